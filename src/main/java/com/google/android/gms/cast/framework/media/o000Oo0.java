/*
 * Immutable holder for seven values, all set once in the constructor: three booleans, an int, a
 * nullable and a non-null string, and a nullable media session token. The fields are public and
 * final, so callers read them directly and they cannot change after construction.
 */
package com.google.android.gms.cast.framework.media;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

final class o000Oo0 {

    public final boolean OooO0O0;
    public final int OooO0OO;
    @Nullable
    public final String OooO0Oo;
    public final String OooO0o0;
    @Nullable
    public final MediaSessionCompat.Token OooO00o;
    public final boolean OooO0o;
    public final boolean OooO0oO;

    public o000Oo0(boolean enabled, int index, @Nullable String tag, String label, @Nullable MediaSessionCompat.Token mediaSessionToken, boolean showPause, boolean showStop) {
        this.OooO0O0 = enabled;
        this.OooO0OO = index;
        this.OooO0Oo = tag;
        this.OooO0o0 = label;
        this.OooO00o = mediaSessionToken;
        this.OooO0o = showPause;
        this.OooO0oO = showStop;
    }
}
