package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/** What a client binds to: the start action, the package serving it, the bind flags and dynamic lookup. */
public final class o00oOoo {
    @Nullable
    private final String action;
    @Nullable
    private final String packageName;
    private final int bindFlags;
    private final boolean useDynamicLookup;

    public o00oOoo(@Nullable String action, @Nullable String packageName, int bindFlags, boolean useDynamicLookup) {
        this.action = action;
        this.packageName = packageName;
        this.bindFlags = bindFlags;
        this.useDynamicLookup = useDynamicLookup;
    }

    /** The flags to bind with. */
    public final int OooO00o() {
        return bindFlags;
    }

    /** The intent that binds the service: its action in its package. */
    public final Intent OooO0OO(Context context) {
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof o00oOoo)) return false;
        o00oOoo other = (o00oOoo) o;
        return Objects.equal(action, other.action) && Objects.equal(packageName, other.packageName)
                && bindFlags == other.bindFlags && useDynamicLookup == other.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(action, packageName, bindFlags, useDynamicLookup);
    }

    @Override
    public String toString() {
        return action == null ? String.valueOf(packageName) : action;
    }
}
