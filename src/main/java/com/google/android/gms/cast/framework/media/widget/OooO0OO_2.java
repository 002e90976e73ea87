package com.google.android.gms.cast.framework.media.widget;

/**
 * The ad clip progress a CastSeekBar draws in place of the media progress.
 */
public final class OooO0OO_2 {
    public final int OooO00o;
    public final int OooO0O0;

    public OooO0OO_2(int progress, int max) {
        this.OooO00o = progress;
        this.OooO0O0 = max;
    }
}
