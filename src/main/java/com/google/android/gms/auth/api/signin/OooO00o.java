/*
 * Builds an OooO0OO_2 client from a context and sign-in options, after passing the options through
 * o000oOoO.OooO.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.o000oOoO;

public final class OooO00o {

  @NonNull
    public static OooO0OO_2 OooO00o(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new OooO0OO_2(context, o000oOoO.OooO(options));  // 返回 OooO0OO_2 对象
    }
}
