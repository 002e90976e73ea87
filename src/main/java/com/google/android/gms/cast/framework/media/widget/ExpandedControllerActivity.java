/*
 * Shows the controls of the current cast session in full screen: the title and artwork of the
 * loaded media, a status line naming the device, and a skip-ad button. onCreate finds the views
 * and sets up the artwork loader and the session manager. Each onResume looks up the session and
 * its media client, finishes the activity if either is missing or fails its check, then registers
 * the listeners and fills the screen once. onPause unregisters the same listener instances and
 * stops the skip-button timer, and onDestroy releases the loader. The static helpers give the
 * listener and callback classes access to the views and the refreshers.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.OooO0O0_2;
import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.OooOOO;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.OooO;

import java.util.Timer;

/**
 * The expanded controller of the current cast session: the artwork and title of the media, a
 * status line naming the device, and the skip button while an ad plays. It closes when the session
 * ends or the media goes away.
 */
public class ExpandedControllerActivity extends AppCompatActivity {
    /** Set while media is being loaded, so an empty status does not close the screen. */
    boolean OoooOOO;
    /**
     * The same listener and callback instances must be used to register in onResume and unregister
     * in onPause, so each one is created once per activity.
     */
    private final SessionEventListener OooOO0O = new SessionEventListener(this, null);
    private final MediaControllerListener OooOO0o = new MediaControllerListener(this, null);
    private final ExpandedControllerCallback OooOOO0 = new ExpandedControllerCallback(this);
    /**
     * Created in onCreate and released in onDestroy; loaded artwork comes back through the
     * callback set on it.
     */
    private com.google.android.gms.cast.framework.media.internal.OooO0O0_2 OooOOO;
    private View OooOOOO;
    private ImageView OooOOOo;
    private View OooOOo0;
    private TextView OooOOo;
    private TextView OooOOoo;
    /**
     * Stays null when there is no cast context, and onResume then finishes the activity.
     */
    @Nullable
    private OooOOO OooOo00;
    @Nullable
    private OooO0o OooOo0;
    /**
     * Non-null only while the skip-button ticks run; OooOo0O cancels it and sets it back to null.
     */
    @Nullable
    private Timer OooOo0O;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cast_expanded_controller_activity);
        OooOOOO = findViewById(R.id.background_place_holder_image_view);
        OooOOOo = findViewById(R.id.background_image_view);
        OooOOo0 = findViewById(R.id.skip_ad_button);
        OooOOo = findViewById(R.id.status_text);
        OooOOoo = findViewById(R.id.title_view);
        OooOOo0.setOnClickListener(new ExpandedClickListener(this));
        OooOOO = new com.google.android.gms.cast.framework.media.internal.OooO0O0_2(getApplicationContext());
        OooOOO.OooO0OO(new ArtworkLoadCallback(this));
        OooO0O0_2 castContext = OooO0O0_2.OooO0o(this);
        OooOo00 = castContext == null ? null : castContext.OooO0OO();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        // The session is looked up again on each resume because it can change while the activity
        // is paused.
        OooOo0 = OooOo00 == null ? null : OooOo00.OooO0OO();
        // Returning early skips all registration when there is no usable session.
        if (OooOo0 == null || !OooOo0.OooO0OO()) {
            finish();
            return;
        }
        OooOo00.OooO00o(OooOO0O, OooO0o.class);
        OooOo0.OooOOOo(OooOOO0);
        OooO client = OooO(this);
        if (client == null || !client.OooOOOO()) {
            finish();
            return;
        }
        client.addListener(OooOO0o);
        // Fills the status, the title and artwork, and the skip button right away instead of
        // waiting for the first event.
        OooOO0O(this);
        OooOO0o(this);
        OooOOO0(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPause() {
        // Checks for null because onResume may have finished before the session manager or session
        // was set.
        if (OooOo00 != null) {
            OooOo00.OooO0O0(OooOO0O, OooO0o.class);
        }
        if (OooOo0 != null) {
            OooOo0.OooOo00(OooOOO0);
            // Gets the client straight from the session, without OooO's check, so the listener is
            // removed even when that check now fails.
            OooO client = OooOo0.OooOOo();
            if (client != null) {
                client.removeListener(OooOO0o);
            }
        }
        // Stops the ticks so the skip button is not updated while the activity is paused.
        OooOo0O();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        OooOOO.OooO00o();
        super.onDestroy();
    }

    /**
     * Does nothing when there is no timer, so it can be called again and again.
     */
    private void OooOo0O() {
        if (OooOo0O != null) {
            OooOo0O.cancel();
            OooOo0O = null;
        }
    }

    @Nullable
    static OooO OooO(ExpandedControllerActivity activity) {
        OooO0o session = activity.OooOo0;
        return session == null || !session.OooO0OO() ? null : session.OooOOo();
    }

    static View OooO0o(ExpandedControllerActivity activity) {
        return activity.OooOOOO;
    }

    static ImageView OooO0o0(ExpandedControllerActivity activity) {
        return activity.OooOOOo;
    }

    static View OooO0oO(ExpandedControllerActivity activity) {
        return activity.OooOOo0;
    }

    static TextView OooO0oo(ExpandedControllerActivity activity) {
        return activity.OooOOo;
    }

    /** The status line names the device the media plays on. */
    static void OooOO0O(ExpandedControllerActivity activity) {
        // Without a device, the previous status text stays.
        CastDevice device = activity.OooOo0 == null ? null : activity.OooOo0.getCastDevice();
        if (device != null) {
            activity.OooOOo.setText(activity.getString(R.string.cast_casting_to_device, device.OooOOOO()));
        }
    }

    /** Title and artwork of the loaded media; the placeholder shows until the artwork arrives. */
    static void OooOO0o(ExpandedControllerActivity activity) {
        OooO client = OooO(activity);
        MediaInfo info = client == null ? null : client.OooOO0();
        MediaMetadata metadata = info == null ? null : info.Oooo000();
        // A null anywhere in the client, media or metadata chain clears the title.
        activity.OooOOoo.setText(metadata == null ? null : metadata.OooOo0o(MediaMetadata.KEY_TITLE));
        if (metadata == null || metadata.OooOOoo().isEmpty()) {
            activity.OooOOOO.setVisibility(View.VISIBLE);
            activity.OooOOOo.setVisibility(View.GONE);
            return;
        }
        // Only the first image of the metadata is loaded.
        activity.OooOOO.OooO0Oo(metadata.OooOOoo().get(0).getUrl());
    }

    /** The skip button shows while an ad plays; a timer keeps it up to date. */
    static void OooOOO0(ExpandedControllerActivity activity) {
        OooO client = OooO(activity);
        boolean playingAd = client != null && client.OooOO0O() != null && client.OooOO0O().isPlayingAd();
        activity.OooOOo0.setVisibility(playingAd ? View.VISIBLE : View.GONE);
        if (!playingAd) {
            activity.OooOo0O();
        } else if (activity.OooOo0O == null) {
            activity.OooOo0O = new Timer();
            // Runs the first tick at once and then every 1000 ms.
            activity.OooOo0O.scheduleAtFixedRate(new UiUpdateTask(activity, client), 0L, 1000L);
        }
    }

    /** A timer tick: the skip button can be pressed while the ad clip of this session plays. */
    static void OooOO0(ExpandedControllerActivity activity, OooO controller) {
        // If the session's client is no longer the one this timer was started for, the tick stops
        // the timer.
        if (controller != OooO(activity)) {
            activity.OooOo0O();
            return;
        }
        // The button can be clicked only when both the media status and its OooOOOO value are
        // present.
        activity.OooOOo0.setClickable(controller.OooOO0O() != null && controller.OooOO0O().OooOOOO() != null);
    }
}
