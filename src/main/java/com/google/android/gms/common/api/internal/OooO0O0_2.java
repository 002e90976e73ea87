/*
 * Bundles an API, its options and an attribution tag into an immutable key whose hash is computed
 * once from all three at construction. The static factory is the only way to build one, and
 * equality compares the same three fields that feed the hash.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OooO00o;

import java.util.Arrays;

/**
 * The key of an API as one caller uses it: the API, the options and the attribution tag. Calls
 * that share a key share one connection.
 */
public final class OooO0O0_2<O extends OooO00o.OooO0o> {
    private final int OooO00o;
    private final OooO00o<O> OooO0O0;
    @Nullable
    private final O OooO0OO;
    @Nullable
    private final String OooO0Oo;

    private OooO0O0_2(OooO00o<O> api, @Nullable O options, @Nullable String attributionTag) {
        this.OooO0O0 = api;
        this.OooO0OO = options;
        this.OooO0Oo = attributionTag;
        // Arrays.hashCode folds the three values in order and counts a null as zero. Because the
        // fields are final, the cached hash stays in step with equals for the key's lifetime.
        this.OooO00o = Arrays.hashCode(new Object[]{api, options, attributionTag});
    }

    @NonNull
    public static <O extends OooO00o.OooO0o> OooO0O0_2<O> OooO00o(@NonNull OooO00o<O> api, @Nullable O options,
                                                                 @Nullable String attributionTag) {
        return new OooO0O0_2<>(api, options, attributionTag);
    }

    /** The name of the API. */
    @NonNull
    public final String OooO0O0() {
        return OooO0O0.OooO0OO();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof cannot check the type argument, so keys with different option types are told
        // apart only by their field values.
        if (!(obj instanceof OooO0O0_2)) {
            return false;
        }
        OooO0O0_2<?> other = (OooO0O0_2<?>) obj;
        return com.google.android.gms.common.internal.Objects.equal(OooO0O0, other.OooO0O0)
                && com.google.android.gms.common.internal.Objects.equal(OooO0OO, other.OooO0OO)
                && com.google.android.gms.common.internal.Objects.equal(OooO0Oo, other.OooO0Oo);
    }

    @Override
    public final int hashCode() {
        return OooO00o;
    }
}
