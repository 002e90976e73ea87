/*
 * Immutable value object holding a long, an int, a boolean and a nullable JSON object, made
 * through a nested builder. The builder starts with 0, 0, false and null. equals compares all four
 * fields, using a helper for the JSON object, and hashCode hashes the same four.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class OooOO0O {
    private final long OooO00o;
    private final int OooO0O0;
    private final boolean OooO0OO;
    @Nullable
    private final JSONObject OooO0Oo;

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof OooOO0O)) {
            return false;
        } else {
            OooOO0O other = (OooOO0O)object;
            // Primitives are compared with ==, and the JSON object through the helper.
            return this.OooO00o == other.OooO00o && this.OooO0O0 == other.OooO0O0 && this.OooO0OO == other.OooO0OO && com.google.android.gms.common.internal.Oooo000.OooO0O0(this.OooO0Oo, other.OooO0Oo);
        }
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hashes.
        return com.google.android.gms.common.internal.Oooo000.OooO0OO(this.OooO00o, this.OooO0O0, this.OooO0OO, this.OooO0Oo);
    }

    OooOO0O(long position, int id, boolean embedded, JSONObject customData, o00O000 marker) {
        this.OooO00o = position;
        this.OooO0O0 = id;
        this.OooO0OO = embedded;
        // The JSON object is kept by reference; later changes by the caller show through OooO00o.
        this.OooO0Oo = customData;
    }

    @Nullable
    public JSONObject OooO00o() {
        return this.OooO0Oo;
    }

    public long OooO0O0() {
        return this.OooO00o;
    }

    public int OooO0OO() {
        return this.OooO0O0;
    }

    public boolean OooO0Oo() {
        return this.OooO0OO;
    }

    /**
     * Builder whose setters return itself for chaining. Each OooO00o call builds a separate object
     * from the current values.
     */
    public static class OooO00o {
        private long OooO00o;
        private int OooO0O0 = 0;
        private boolean OooO0OO;
        @Nullable
        private JSONObject OooO0Oo;

        @NonNull
        public OooOO0O OooO00o() {
            // Null fills the unused last constructor parameter.
            return new OooOO0O(this.OooO00o, this.OooO0O0, this.OooO0OO, this.OooO0Oo, (o00O000)null);
        }

        @NonNull
        public OooO00o OooO0O0(@Nullable JSONObject customData) {
            this.OooO0Oo = customData;
            return this;
        }

        @NonNull
        public OooO00o OooO0OO(boolean embedded) {
            this.OooO0OO = embedded;
            return this;
        }

        @NonNull
        public OooO00o OooO0Oo(long position) {
            this.OooO00o = position;
            return this;
        }

        @NonNull
        public OooO00o OooO0o0(int id) {
            this.OooO0O0 = id;
            return this;
        }
    }
}
