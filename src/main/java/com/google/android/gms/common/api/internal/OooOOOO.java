package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a registered listener under its key until the registration is removed; clearing it lets
 * the listener go.
 */
public final class OooOOOO<L> {
    @Nullable
    private volatile L OooO00o;
    @Nullable
    private volatile OooO00o<L> OooO0O0;

    public OooOOOO(@NonNull L listener, @NonNull String listenerType) {
        this.OooO00o = com.google.android.gms.common.internal.o000oOoO.OooOO0(listener, "Listener must not be null");
        this.OooO0O0 = new OooO00o<>(listener, com.google.android.gms.common.internal.Preconditions.OooO0o(listenerType));
    }

    /** Drops the listener and its key. */
    public void OooO00o() {
        OooO00o = null;
        OooO0O0 = null;
    }

    /** The key of the listener, or null once cleared. */
    @Nullable
    public OooO00o<L> OooO0O0() {
        return OooO0O0;
    }

    /** The listener, or null once cleared. */
    @Nullable
    public L OooO0OO() {
        return OooO00o;
    }

    /** Identifies a listener by the listener object itself and its type name. */
    public static final class OooO00o<L> {
        private final L OooO00o;
        private final String OooO0O0;

        OooO00o(L listener, String listenerType) {
            this.OooO00o = listener;
            this.OooO0O0 = listenerType;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OooO00o)) {
                return false;
            }
            OooO00o<?> other = (OooO00o<?>) obj;
            return OooO00o == other.OooO00o && OooO0O0.equals(other.OooO0O0);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(OooO00o) * 31 + OooO0O0.hashCode();
        }
    }
}
