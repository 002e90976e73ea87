/*
 * Factory that creates o00Oo0 telemetry clients, either with default options or with given
 * options.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public class o00O0O
{

    public o00O0O()
    {
    }

    @NonNull
    public static o00Oo0 OooO00o(@NonNull Context context)
    {
        // Uses the shared default options, whose API string is null.
        return OooO0O0(context, o00Ooo.OooOO0O);
    }

    @NonNull
    public static o00Oo0 OooO0O0(@NonNull Context context, @NonNull o00Ooo options)
    {
        return new com.google.android.gms.common.internal.telemetry.OooO0o(context, options);
    }
}
