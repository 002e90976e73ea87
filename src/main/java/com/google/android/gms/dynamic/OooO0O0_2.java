package com.google.android.gms.dynamic;

import androidx.annotation.NonNull;

/** Wraps an object as {@link ObjectWrapper} does, typed as {@link OooO00o}. */
public final class OooO0O0_2 {

    private OooO0O0_2() {}

    @NonNull
    public static OooO00o o0000OOO(@NonNull Object object) {
        return (OooO00o) ObjectWrapper.wrap(object);
    }
}
