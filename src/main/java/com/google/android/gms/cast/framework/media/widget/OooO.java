package com.google.android.gms.cast.framework.media.widget;

/**
 * The bounds a CastSeekBar is given: progress, maximum, the offset of its start, the seekable
 * window and whether that window applies (live streams).
 */
public final class OooO {
    public int OooO00o;
    public int OooO0O0;
    public int OooO0OO;
    public int OooO0Oo;
    public int OooO0o0;
    public boolean OooO0o;
}
