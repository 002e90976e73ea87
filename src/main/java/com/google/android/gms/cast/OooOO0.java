/*
 * Immutable value object holding a boolean, a long, a double, a long array, a JSON object and two
 * strings, built through its nested builder. The builder starts at true, -1 and 1.0, with the rest
 * null. It has setters only for the boolean and the long, so the other fields keep these defaults.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class OooOO0 {
    private final boolean OooO00o;
    private final long OooO0O0;
    private final double OooO0OO;
    @Nullable
    private final long[] OooO0Oo;
    @Nullable
    private final JSONObject OooO0o0;
    @Nullable
    private final String OooO0o;
    @Nullable
    private final String OooO0oO;

    public static class OooO00o {
        private boolean OooO00o = true;
        /**
         * If OooO0OO is never called, the built object reports -1 from OooO0o.
         */
        private long OooO0O0 = -1L;
        private double OooO0OO = 1.0D;
        @Nullable
        private String OooO0o;
        @Nullable
        private String OooO0oO;
        private long[] OooO0Oo;
        @Nullable
        private JSONObject OooO0o0;

        @NonNull
        public OooOO0 OooO00o() {
            // Null fills the unused last constructor parameter; the builder can be reused to build
            // more objects from its current values.
            return new OooOO0(this.OooO00o, this.OooO0O0, this.OooO0OO, this.OooO0Oo, this.OooO0o0, this.OooO0o, this.OooO0oO, (o000O0) null);
        }

        @NonNull
        public OooO00o OooO0O0(boolean enabled) {
            this.OooO00o = enabled;
            return this;
        }

        @NonNull
        public OooO00o OooO0OO(long position) {
            this.OooO0O0 = position;
            return this;
        }
    }

    OooOO0(boolean enabled, long position, double duration, long[] customData, JSONObject jsonData, String title, String subtitle, o000O0 marker) {
        this.OooO00o = enabled;
        this.OooO0O0 = position;
        this.OooO0OO = duration;
        // The array and the JSON object are stored by reference, not copied, so later changes by
        // the caller show through the getters.
        this.OooO0Oo = customData;
        this.OooO0o0 = jsonData;
        this.OooO0o = title;
        this.OooO0oO = subtitle;
    }

    @Nullable
    public long[] OooO00o() {
        // Returns the stored array itself, so changing it changes this object.
        return this.OooO0Oo;
    }

    public boolean OooO0O0() {
        return this.OooO00o;
    }

    @Nullable
    public String OooO0OO() {
        return this.OooO0o;
    }

    @Nullable
    public String OooO0Oo() {
        return this.OooO0oO;
    }

    public long OooO0o() {
        return this.OooO0O0;
    }

    @Nullable
    public JSONObject OooO0o0() {
        return this.OooO0o0;
    }

    public double OooO0oO() {
        return this.OooO0OO;
    }
}
