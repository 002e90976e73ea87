/*
 * Implements the internal Oooo0 callback interface by fanning each call out to the manager's
 * listeners: status callbacks from OooO.Ooooo00 first, then the OooOO0O_2 media listeners. Two
 * calls, OooO and OooO00o, first run OooO0O0 to copy derived ad data into the status and media
 * info; several calls reach only the media listeners.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import java.util.List;

final class o000000O implements com.google.android.gms.cast.internal.Oooo0 {
    final OooO OooO00o;

    /**
     * Does nothing unless OooO.OoooO returns an object and OooOO0O() returns a MediaStatus; media
     * info may be null, in which case only the status is updated.
     */
    private final void OooO0O0() {
        if (OooO.OoooO(OooO00o) != null) {
            MediaStatus mediaStatus = OooO00o.OooOO0O();
            if (mediaStatus != null) {
                // The status receives OooO0O0's result for that same status through
                // Ooooo00().OooO00o.
                mediaStatus.Ooooo00().OooO00o(OooO.OoooO(OooO00o).OooO0O0(mediaStatus));
                // The ad break list is computed from the status and then set on the media info,
                // not on the status.
                List<AdBreakInfo> adBreakList = OooO.OoooO(OooO00o).OooO00o(mediaStatus);
                MediaInfo mediaInfo = OooO00o.OooOO0();
                if (mediaInfo != null) {
                    mediaInfo.OoooO00().OooO00o(adBreakList);
                }
            }
        }
    }

    @Override
    public final void OooO() {
        OooO0O0();
        // Ooooo0o runs after the ad data update and before either listener list is notified.
        OooO.Ooooo0o(OooO00o);
        OooO mediaManager = OooO00o;
        // Status callbacks get OooO(), media listeners get OooO0oO().
        for (OooO.OooO0O0_2 statusCallback : (List<OooO.OooO0O0_2>) OooO.Ooooo00(mediaManager)) {
            statusCallback.OooO();
        }
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO0oO();
        }
    }

    @Override
    public final void OooO00o() {
        OooO0O0();
        OooO mediaManager = OooO00o;
        for (OooO.OooO0O0_2 statusCallback : (List<OooO.OooO0O0_2>) OooO.Ooooo00(mediaManager)) {
            statusCallback.OooO00o();
        }
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO0OO();
        }
    }

    /**
     * No ad data refresh for this call; only the two listener lists are notified.
     */
    @Override
    public final void OooO0o0() {
        OooO mediaManager = OooO00o;
        for (OooO.OooO0O0_2 statusCallback : (List<OooO.OooO0O0_2>) OooO.Ooooo00(mediaManager)) {
            statusCallback.OooO0oO();
        }
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO0Oo();
        }
    }

    /**
     * Only media listeners hear this call; status callbacks are skipped, as in the other
     * single-list calls below.
     */
    @Override
    public final void OooO0oo() {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooOOO();
        }
    }

    @Override
    public final void OooOo(MediaQueueItem[] mediaQueueItemArr) {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooOO0(mediaQueueItemArr);
        }
    }

    @Override
    public final void OooOo0O() {
        OooO mediaManager = OooO00o;
        for (OooO.OooO0O0_2 statusCallback : (List<OooO.OooO0O0_2>) OooO.Ooooo00(mediaManager)) {
            statusCallback.OooO0O0();
        }
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO0o0();
        }
    }

    /**
     * The same MediaError object goes to every media listener.
     */
    @Override
    public final void OooOo0o(MediaError mediaError) {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO0O0(mediaError);
        }
    }

    @Override
    public final void OooOoO(int[] iArr, int i) {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO(iArr, i);
        }
    }

    @Override
    public final void OooOoO0(int[] iArr) {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooOOO0(iArr);
        }
    }

    @Override
    public final void OooOoOO(int[] iArr) {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooOO0O(iArr);
        }
    }

    /**
     * Both lists and the int are passed through unchanged.
     */
    @Override
    public final void OooOoo(List list, List list2, int i) {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooOO0o(list, list2, i);
        }
    }

    @Override
    public final void OooOoo0(int[] iArr) {
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO0oo(iArr);
        }
    }

    /**
     * Status callbacks get OooOO0o(), media listeners OooO00o().
     */
    @Override
    public final void zza() {
        OooO mediaManager = OooO00o;
        for (OooO.OooO0O0_2 statusCallback : (List<OooO.OooO0O0_2>) OooO.Ooooo00(mediaManager)) {
            statusCallback.OooOO0o();
        }
        for (OooO.OooO00o mediaListener : (List<OooO.OooO00o>) OooO00o.OooOO0O_2) {
            mediaListener.OooO00o();
        }
    }

    /**
     * The marker argument is not stored; only the manager is kept.
     */
    o000000O(OooO mediaManager, o000000 marker) {
        OooO00o = mediaManager;
    }
}
