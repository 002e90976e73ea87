/*
 * Ties the views of an activity to the current cast session. Each bound view's click runs one of
 * the package-private actions here against the session's media client. Per-view controllers are
 * attached when a session starts or resumes and detached when it ends or is suspended. Media
 * client events refresh every controller, except that OooO is skipped while the seek bar is
 * dragged and OooO0O0 and OooO0OO are ignored. Attachment happens at most once until the next
 * detach.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.OooOOO;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of a media screen to the current cast session (UIMediaController): the bound
 * views' clicks go to the session's media, and the view controllers follow the session and its
 * media status.
 */
public class OooO0O0_2 implements SessionManagerListener<OooO0o>, OooO.OooO0O0_2 {
    /**
     * The activity that owns the views; used to show the track dialog and to start the expanded
     * controller.
     */
    private final Activity OooO00o;
    /**
     * Null when there is no cast context; then no session is ever attached.
     */
    @Nullable
    private final OooOOO OooO0O0;
    /**
     * Controllers grouped by view; one view may hold several, and only OooOOO0 drops them.
     */
    private final Map<View, List<OooO00o>> OooO0OO = new HashMap<>();
    /**
     * The media client of the attached session, null while detached; every media action checks it
     * first.
     */
    @Nullable
    private OooO OooO0Oo;
    /** Set while the user drags the seek bar. */
    private boolean OooO0o0;

    public OooO0O0_2(@NonNull Activity activity) {
        this.OooO00o = activity;
        com.google.android.gms.cast.framework.OooO0O0_2 castContext = com.google.android.gms.cast.framework.OooO0O0_2.OooO0o(activity);
        this.OooO0O0 = castContext == null ? null : castContext.OooO0OO();
        if (OooO0O0 != null) {
            // Registered before attaching to the current session, so later start and end events
            // are not missed.
            OooO0O0.OooO00o(this, OooO0o.class);
            OooO0o(OooO0O0.OooO0OO());
        }
    }

    /** Stops following the session; the controllers are told the session is gone. */
    public void OooOOO0() {
        // Detaching first gives every controller its OooO0o() call while the controllers are still
        // in the map.
        OooOOoo();
        OooO0OO.clear();
        if (OooO0O0 != null) {
            OooO0O0.OooO0O0(this, OooO0o.class);
        }
    }

    /** Adds a controller of the view; it follows the session from now on. */
    public void OooO0O0(View view, OooO00o controller) {
        List<OooO00o> controllers = OooO0OO.get(view);
        if (controllers == null) {
            controllers = new ArrayList<>();
            OooO0OO.put(view, controllers);
        }
        controllers.add(controller);
        OooO0o session = OooO0O0 == null ? null : OooO0O0.OooO0OO();
        // A controller added while a connected session exists is attached and refreshed at once,
        // because it missed the attach pass.
        if (session != null && session.OooO0OO()) {
            controller.OooO0o0(session);
            controller.OooO0OO();
        }
    }

    public void OooO0OO(ImageView view) {
        view.setOnClickListener(new com.google.android.gms.cast.framework.media.progress.OooO(this));
    }

    public void OooO0Oo(ImageView view) {
        view.setOnClickListener(new com.google.android.gms.cast.framework.media.progress.OooO0o(this));
        OooO0O0(view, new com.google.android.gms.internal.cast.o000(view, OooO00o));
    }

    public void OooO0o0(View view, long skipStepMs) {
        view.setOnClickListener(new OooOOO0(this, skipStepMs));
    }

    public void OooO0oo(View view, long skipStepMs) {
        view.setOnClickListener(new com.google.android.gms.cast.framework.media.progress.OooOOO(this, skipStepMs));
    }

    public void OooO(View view) {
        view.setOnClickListener(new OooOo(this));
    }

    public void OooOO0(View view) {
        view.setOnClickListener(new OooOo00(this));
    }

    public void OooOO0O(CastSeekBar seekBar) {
        seekBar.OooOO0o = new OooOOOO(this);
    }

    private void OooO0o(@Nullable OooO0o session) {
        // A start while already attached is ignored; the client stays bound to the first session
        // until OooOOoo runs.
        if (session == null || !session.OooO0OO() || OooO0Oo != null) {
            return;
        }
        OooO0Oo = session.OooOOo();
        if (OooO0Oo != null) {
            OooO0Oo.addListener(this);
        }
        for (List<OooO00o> controllers : OooO0OO.values()) {
            for (OooO00o controller : controllers) {
                controller.OooO0o0(session);
            }
        }
        // Controllers read the status once, after all of them have the session.
        OooOOo();
    }

    private void OooOOoo() {
        // Does nothing when already detached, so an ending event followed by an ended event
        // detaches only once.
        if (OooO0Oo == null) {
            return;
        }
        OooO0Oo.removeListener(this);
        OooO0Oo = null;
        for (List<OooO00o> controllers : OooO0OO.values()) {
            for (OooO00o controller : controllers) {
                controller.OooO0o();
            }
        }
    }

    /** The controllers read the media status again. */
    private void OooOOo() {
        for (List<OooO00o> controllers : OooO0OO.values()) {
            for (OooO00o controller : controllers) {
                controller.OooO0OO();
            }
        }
    }

    /** Play/pause toggle. */
    void Oooo0oo(ImageView view) {
        if (OooO0Oo == null) {
            return;
        }
        if (OooO0Oo.OooOo00()) {
            OooO0Oo.OooOoo0();
        } else {
            OooO0Oo.OooOooo();
        }
    }

    /** Mute toggle. */
    void Oooo0oO(ImageView view) {
        OooO0o session = OooO0O0 == null ? null : OooO0O0.OooO0OO();
        if (session != null && session.OooO0OO()) {
            session.setMute(!session.OooOOoo());
        }
    }

    /** Forward by the skip step, not past the end. */
    void Oooo0o0(View view, long skipStepMs) {
        if (OooO0Oo != null) {
            // Clamped to the duration only when the duration is positive. For example, position
            // 25000 with step 10000 and duration 30000 seeks to 30000; with duration 0 it seeks to
            // 35000.
            long duration = OooO0Oo.OooOOO();
            long position = OooO0Oo.OooO0Oo() + skipStepMs;
            OooO0Oo.Oooo000(duration > 0 ? Math.min(position, duration) : position);
        }
    }

    /** Rewind by the skip step, not before the start. */
    void Oooo(View view, long skipStepMs) {
        if (OooO0Oo != null) {
            // Never goes below 0: position 5000 with step 10000 seeks to 0.
            OooO0Oo.Oooo000(Math.max(0L, OooO0Oo.OooO0Oo() - skipStepMs));
        }
    }

    /** Skip to the next queue item. */
    void OoooOoO(View view) {
        if (OooO0Oo != null) {
            OooO0Oo.queueNext();
        }
    }

    /** Skip to the previous queue item. */
    void OoooOoo(View view) {
        if (OooO0Oo != null) {
            OooO0Oo.queuePrev();
        }
    }

    /** Opens the track chooser. */
    void Oooo0OO(View view) {
        // The dialog needs a FragmentActivity's fragment manager; from any other activity nothing
        // opens.
        if (OooO0Oo != null && OooO00o instanceof FragmentActivity) {
            new TracksChooserDialogFragment().show(((FragmentActivity) OooO00o).getSupportFragmentManager(), "TRACKS_CHOOSER_DIALOG_TAG");
        }
    }

    /** Opens the expanded controller named in the cast options. */
    void Oooo0o(View view) {
        com.google.android.gms.cast.framework.OooO0O0_2 castContext = com.google.android.gms.cast.framework.OooO0O0_2.OooO0o(OooO00o);
        CastMediaOptions options = castContext == null ? null : castContext.OooO00o().OooOO0o();
        String className = options == null ? null : options.OooOOOO();
        // Nothing opens when the cast options name no class.
        if (className != null) {
            OooO00o.startActivity(new Intent().setClassName(OooO00o, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    void OooooOO(CastSeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user mark a drag; progress set by code leaves the flag alone.
        if (fromUser) {
            OooO0o0 = true;
        }
    }

    void OooooOo(CastSeekBar seekBar) {
        OooO0o0 = true;
    }

    /** The drag ended: the media seeks to where the bar was left. */
    void Oooooo0(CastSeekBar seekBar) {
        // The flag is cleared before the seek, so the events that follow refresh the controllers
        // again. The bar's progress is used as the seek position.
        OooO0o0 = false;
        if (OooO0Oo != null) {
            OooO0Oo.Oooo000(seekBar.getProgress());
        }
    }

    @Override
    public void onSessionStarting(@NonNull OooO0o session) {}

    @Override
    public void onSessionStarted(@NonNull OooO0o session, @NonNull String sessionId) {
        OooO0o(session);
    }

    @Override
    public void onSessionStartFailed(@NonNull OooO0o session, int error) {}

    @Override
    public void onSessionEnding(@NonNull OooO0o session) {
        OooOOoo();
    }

    @Override
    public void onSessionEnded(@NonNull OooO0o session, int error) {
        OooOOoo();
    }

    @Override
    public void onSessionResuming(@NonNull OooO0o session, @NonNull String sessionId) {}

    @Override
    public void onSessionResumed(@NonNull OooO0o session, boolean wasSuspended) {
        OooO0o(session);
    }

    @Override
    public void onSessionResumeFailed(@NonNull OooO0o session, int error) {}

    @Override
    public void onSessionSuspended(@NonNull OooO0o session, int reason) {
        OooOOoo();
    }

    @Override
    public void OooO() {
        // Skipped while the seek bar is dragged; refreshing resumes with the first OooO after
        // Oooooo0 clears the flag.
        if (!OooO0o0) {
            OooOOo();
        }
    }

    @Override
    public void OooO00o() {
        OooOOo();
    }

    @Override
    public void OooO0oO() {
        OooOOo();
    }

    /**
     * This event and OooO0OO are ignored.
     */
    @Override
    public void OooO0O0() {}

    @Override
    public void OooOO0o() {
        OooOOo();
    }

    @Override
    public void OooO0OO() {}
}
