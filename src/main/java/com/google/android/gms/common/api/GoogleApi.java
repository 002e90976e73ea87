package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

/** {@link OooO0OO_2} under its public name. */
public class GoogleApi<O extends com.google.android.gms.common.api.OooO00o.OooO0o> extends OooO0OO_2<O> {

    public GoogleApi(@NonNull Context context, @NonNull com.google.android.gms.common.api.OooO00o<O> api, @NonNull O options,
                     @NonNull OooO0OO_2.OooO00o settings) {
        super(context, api, options, settings);
    }

    /** {@link OooO0OO_2.OooO00o} under its public name. */
    public static class Settings extends OooO0OO_2.OooO00o {
        /** Failures become ApiExceptions; results come on the main looper. */
        @NonNull
        public static final Settings DEFAULT_SETTINGS = new Settings(ApiException::new, Looper.getMainLooper());

        protected Settings(@NonNull com.google.android.gms.common.api.internal.o00Oo0 mapper, @NonNull Looper looper) {
            super(mapper, looper);
        }
    }
}
