/*
 * Forwards the loaded bitmap unchanged, including null, to the owning o0ooOOo through its static
 * OooO0oO with code 3.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

final class o00Oo0 implements OooO00o {
    final o0ooOOo OooO00o;

    o00Oo0(o0ooOOo owner) {
        this.OooO00o = owner;
    }

    @Override
    public final void OooO00o(@Nullable Bitmap bitmap) {
        o0ooOOo.OooO0oO(this.OooO00o, bitmap, 3);
    }
}
