/*
 * Immutable options holding one nullable API string. Equality and hashing depend only on that
 * string, and a nested builder creates instances.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class o00Ooo implements com.google.android.gms.common.api.OooO00o.OooO0o {

    @NonNull
    public static final o00Ooo OooOO0O = o00Ooo.OooO00o().OooO00o();
    @Nullable
    private final String OooOO0o;

    @NonNull
    public final Bundle OooO0O0() {
        // The "api" entry is added only when the string is non-null.
        Bundle bundle = new Bundle();
        if (OooOO0o != null) {
            bundle.putString("api", OooOO0o);
        }
        return bundle;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof o00Ooo)) {
            return false;
        }
        o00Ooo options = (o00Ooo) obj;
        // Uses a null-safe comparison, so two options that both hold null are equal.
        return Objects.equal(OooOO0o, options.OooOO0o);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(OooOO0o);
    }

    /**
     * The second parameter is ignored; only the string is kept.
     */
    o00Ooo(String str, o0OOO0o emptyHolder) {
        OooOO0o = str;
    }

    @NonNull
    public static OooO00o OooO00o() {
        return new OooO00o(null);
    }

    public static class OooO00o
    {
        @Nullable
        private String OooO00o;

        OooO00o(o0ooOOo builderMarker)
        {
        }

        @NonNull
        public o00Ooo OooO00o()
        {
            return new o00Ooo(OooO00o, null);
        }
    }
}
