/*
 * Helpers for equality, hashing and readable output. OooO00o compares two Bundles by size, keys
 * and values, checking each value with the null-safe OooO0O0. OooO0OO hashes its arguments.
 * OooO0Oo starts a builder that gathers name=value pairs and prints them after the object's simple
 * class name.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class Oooo000 {
    public static boolean OooO00o(@NonNull Bundle bundle, @NonNull Bundle bundle2) {
        // Two nulls count as equal; exactly one null does not.
        if (bundle == null || bundle2 == null) {
            if (bundle == bundle2) {
                return true;
            }
            return false;
        } else if (bundle.size() != bundle2.size()) {
            return false;
        } else {
            Set<String> keySet = bundle.keySet();
            // The sizes are already equal, so containing the other's keys means the two key sets
            // match.
            if (!keySet.containsAll(bundle2.keySet())) {
                return false;
            }
            // Each value is checked with OooO0O0; a mismatch at any key ends the loop with false.
            for (String str : keySet) {
                if (!OooO0O0(bundle.get(str), bundle2.get(str))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean OooO0O0(@Nullable Object obj, @Nullable Object obj2) {
        boolean result = false;
        // The same reference, including two nulls, is equal. Otherwise a null first argument gives
        // false, and anything else defers to equals.
        if (obj != obj2) {
            if (obj == null) {
                return result;
            }
            if (!obj.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    public static int OooO0OO(@NonNull Object... objArr) {
        // The hash runs over the arguments in order, so the same values in another order can hash
        // differently.
        return Arrays.hashCode(objArr);
    }

    @NonNull
    public static OooO00o OooO0Oo(@NonNull Object obj) {
        return new OooO00o(obj, null);
    }

    public static final class OooO00o {
        private final Object OooO0O0;
        private final List OooO00o;

        OooO00o(Object obj, o000O0o ignored) {
            o000oOoO.OooO(obj);
            this.OooO0O0 = obj;
            this.OooO00o = new ArrayList();
        }

        @NonNull
        @CanIgnoreReturnValue
        public OooO00o OooO00o(@NonNull String str, @Nullable Object obj) {
            List list = this.OooO00o;
            o000oOoO.OooO(str);
            // String concatenation renders a null value as the text null.
            list.add(str + "=" + obj);
            return this;
        }

        @Override
        @NonNull
        public String toString() {
            // Example: pairs a=1 and b=null added for a Foo print as Foo{a=1, b=null}; with no
            // pairs the output is Foo{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.OooO0O0.getClass().getSimpleName());
            sb.append('{');
            int size = this.OooO00o.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) this.OooO00o.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
