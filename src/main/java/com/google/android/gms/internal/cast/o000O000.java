/*
 * Drives an ImageView as a play, pause or stop toggle from the state of the client returned by the
 * inherited OooO0O0(). OooO() tests that client's checks in a fixed order. It then either shows
 * one of three drawables through OooO0oO or falls back to OooO0oo, which reveals the optional
 * secondary view. The flag OooOO0O links the two: OooO0oo records whether the image held
 * accessibility focus, and OooO0oO uses that to send a focus event back when the drawable changes.
 */
package com.google.android.gms.internal.cast;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;
import com.google.android.gms.common.util.OooOOO;

public final class o000O000 extends OooO00o {
    private final ImageView OooO0O0;
    private final Drawable OooO0o0;
    private final Drawable OooO0oO;
    private final Drawable OooO;
    private final String OooO0o;
    private final String OooO0oo;
    private final String OooOO0;
    @Nullable private final View OooO0OO;
    private final boolean OooO0Oo;

    private boolean OooOO0O = false;

    public o000O000(ImageView imageView, Context context,
                    Drawable playDrawable, Drawable pauseDrawable,
                    Drawable stopDrawable, @Nullable View secondaryView,
                    boolean useInvisible) {
        this.OooO0O0 = imageView;
        this.OooO0o0 = playDrawable;
        this.OooO0oO = pauseDrawable;
        // A null stop drawable falls back to the pause drawable, so the stop branch reuses the
        // pause image when none is given.
        this.OooO = stopDrawable != null ? stopDrawable : pauseDrawable;
        this.OooO0o = context.getString(R.string.cast_play);
        this.OooO0oo = context.getString(R.string.cast_pause);
        this.OooOO0 = context.getString(R.string.cast_stop);
        this.OooO0OO = secondaryView;
        this.OooO0Oo = useInvisible;

        // The image stays disabled until a refresh reaches one of the enabling branches.
        imageView.setEnabled(false);
    }

    // Shows the play, pause or stop image that matches the current player state.
    private final void OooO() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO()) {
            OooO0O0.setEnabled(false);
            return;
        }
        // Branches are tried in order and only the first passing one applies; if none passes, the
        // image keeps its previous drawable, visibility and enabled state.
        if (remoteMediaClient.OooOo00()) {
            if (remoteMediaClient.OooOOo0()) {
                OooO0oO(OooO, OooOO0);
            } else {
                OooO0oO(OooO0oO, OooO0oo);
            }
        } else if (remoteMediaClient.OooOOOo()) {
            OooO0oo(false);
        } else if (remoteMediaClient.OooOOoo()) {
            OooO0oO(OooO0o0, OooO0o);
        } else if (remoteMediaClient.OooOOo()) {
            OooO0oo(true);
        }
    }

    private final void OooO0oO(Drawable drawable, String contentDescription) {
        // Compared before the swap, so a focus event goes out only when the drawable really
        // changes.
        boolean shouldSendAccessibilityEvent = !drawable.equals(OooO0O0.getDrawable());

        OooO0O0.setImageDrawable(drawable);
        OooO0O0.setContentDescription(contentDescription);
        OooO0O0.setVisibility(0);
        OooO0O0.setEnabled(true);

        if (OooO0OO != null) {
            // 8 is View.GONE, so the secondary view leaves the layout while an image is shown.
            OooO0OO.setVisibility(8);
        }

        if (shouldSendAccessibilityEvent && OooOO0O) {
            OooO0O0.sendAccessibilityEvent(8);
        }
    }

    @TargetApi(21)
    private final void OooO0oo(boolean isLoading) {
        // OooOO0O is refreshed only when OooOOO.OooO0o0() passes, as View.isAccessibilityFocused
        // needs API 21; otherwise the last recorded value stays.
        if (OooOOO.OooO0o0()) {
            OooOO0O = OooO0O0.isAccessibilityFocused();
        }
        if (OooO0OO != null) {
            OooO0OO.setVisibility(0);
            if (OooOO0O) {
                OooO0OO.sendAccessibilityEvent(8);
            }
        }
        // 4 is View.INVISIBLE, which keeps the image's space in layout; otherwise it stays VISIBLE
        // (0) beside the secondary view.
        OooO0O0.setVisibility(true == OooO0Oo ? 4 : 0);
        OooO0O0.setEnabled(!isLoading);
    }

    @Override
    public final void OooO0OO() {
        OooO();
    }

    @Override
    public final void OooO0Oo() {
        OooO0oo(true);
    }

    @Override
    public final void OooO0o() {
        this.OooO0O0.setEnabled(false);
        super.OooO0o();
    }

    @Override
    public final void OooO0o0(OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooO();
    }
}
