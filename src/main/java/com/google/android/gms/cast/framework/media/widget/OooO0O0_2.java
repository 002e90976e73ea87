package com.google.android.gms.cast.framework.media.widget;

/**
 * An ad break drawn on a CastSeekBar: where it starts (ms from the bar start), how long it is,
 * and whether it was watched.
 */
public final class OooO0O0_2 {
    public final int OooO00o;
    public final int OooO0O0;
    public final boolean OooO0OO;

    public OooO0O0_2(int position, int duration, boolean watched) {
        this.OooO00o = position;
        this.OooO0O0 = duration;
        this.OooO0OO = watched;
    }
}
