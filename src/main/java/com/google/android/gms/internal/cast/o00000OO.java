package com.google.android.gms.internal.cast;

import android.content.Context;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.OooO;

import java.util.List;

/**
 * A UI controller for a closed captions button.
 */
public final class o00000OO extends com.google.android.gms.cast.framework.media.progress.OooO00o {
    /**
     * Both descriptions are resolved once here, so a later locale change is not reflected while
     * this controller lives.
     */
    private final View OooO0O0;
    private final String OooO0OO;
    private final String OooO0Oo;

    /**
     * Constructs a new controller for the UI view for controlling captions.
     * @param view The view.
     * @param context The context used to load the content descriptions.
     */
    public o00000OO(View view, Context context) {
        this.OooO0O0 = view;

        this.OooO0OO =
                context.getString(
                                com.google.android.gms.cast.framework.R.string.cast_closed_captions);
        this.OooO0Oo =
                context.getString(
                                com.google.android.gms.cast.framework.R.string
                                        .cast_closed_captions_unavailable);
        // Disabled until a session starts and OooO0oO finds usable tracks.
        view.setEnabled(false);
    }

    /**
     * Updates the enabled state and contentDescription of the UI element depending on the captions
     * availability.
     */
    private final void OooO0oO() {
        // Any missing link (no client, OooOOOO() false, no MediaInfo, null or empty track list)
        // disables the button and shows the "unavailable" description.
        OooO remoteMediaClient = OooO0O0();
        MediaInfo mediaInfo;
        List<MediaTrack> mediaTracks;
        if (remoteMediaClient == null
                || !remoteMediaClient.OooOOOO()
                || (mediaInfo = remoteMediaClient.OooOO0()) == null
                || (mediaTracks = mediaInfo.OooOoOO()) == null
                || mediaTracks.isEmpty()) {
            OooO0O0.setEnabled(false);
            OooO0O0.setContentDescription(OooO0Oo);
            return;
        }
        // A type 1 track, or more than one type 2 track, gives the user something to choose.
        int numberOfCCTracks = 0;
        boolean hasSelectableTracks = false;
        for (MediaTrack track : mediaTracks) {
            if (track.OooOoOO() == 2) {
                numberOfCCTracks++;
                if (numberOfCCTracks > 1) {
                    hasSelectableTracks = true;
                    break;
                }
            } else if (track.OooOoOO() == 1) {
                hasSelectableTracks = true;
                break;
            }
        }
        // Even with selectable tracks, the button is disabled while OooOo0() is true.
        if (!hasSelectableTracks || remoteMediaClient.OooOo0()) {
            OooO0O0.setEnabled(false);
            OooO0O0.setContentDescription(OooO0Oo);
            return;
        }
        OooO0O0.setEnabled(true);
        OooO0O0.setContentDescription(OooO0OO);
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    @Override
    public final void OooO0Oo() {
        OooO0O0.setEnabled(false);
    }
    /**
     * Called when the session has become disconnected. We'll reset the state.
     */
    @Override
    public final void OooO0o() {
        // Only the enabled state is reset; the content description keeps its last value.
        OooO0O0.setEnabled(false);
        super.OooO0o();
    }

    /**
     * Called when a new Cast Session has just been started. We'll set the button to be enabled.
     *
     * @param session The new session.
     */
    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o session) {
        super.OooO0o0(session);
        // OooO0oO runs right after and sets the final enabled state and description.
        OooO0O0.setEnabled(true);
        OooO0oO();
    }
}
