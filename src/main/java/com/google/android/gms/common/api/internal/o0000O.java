package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/**
 * A call that may need features of the service: it says which, and whether missing ones are
 * resolved.
 */
abstract class o0000O extends o00O00o0 {

    o0000O(int type) {
        super(type);
    }

    /** True when missing features are to be resolved. */
    abstract boolean OooO0o(o0000Ooo<?> connection);

    /** The features the call needs, or null. */
    @Nullable
    abstract Feature[] OooO0oO(o0000Ooo<?> connection);

    /** A {@link oo000o} call run for a task: its outcome completes the task source. */
    static final class OooO00o<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT> extends o0000O {
        private final oo000o<A, ResultT> OooO0O0;
        private final com.google.android.gms.tasks.OooO<ResultT> OooO0OO;
        private final o00Oo0 OooO0Oo;

        OooO00o(int type, oo000o<A, ResultT> call, com.google.android.gms.tasks.OooO<ResultT> source, o00Oo0 mapper) {
            super(type);
            this.OooO0O0 = call;
            this.OooO0OO = source;
            this.OooO0Oo = mapper;
            // A call that resolves missing features cannot be a best-effort write.
            if (type == 2 && call.OooO0OO()) {
                throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            }
        }

        @Override
        public void OooO00o(@NonNull Status reason) {
            OooO0OO.OooO0Oo(OooO0Oo.OooO00o(reason));
        }

        @Override
        public void OooO0O0(@NonNull Exception reason) {
            OooO0OO.OooO0Oo(reason);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void OooO0OO(o0000Ooo<?> connection) throws DeadObjectException {
            try {
                OooO0O0.OooO0O0((A) connection.OooOo00(), OooO0OO);
            } catch (RuntimeException e) {
                OooO0OO.OooO0Oo(e);
            }
        }

        @Override
        public void OooO0Oo(@NonNull o0OO00O tracker, boolean sensitive) {
            tracker.OooO0Oo(OooO0OO, sensitive);
        }

        @Override
        boolean OooO0o(o0000Ooo<?> connection) {
            return OooO0O0.OooO0OO();
        }

        @Nullable
        @Override
        Feature[] OooO0oO(o0000Ooo<?> connection) {
            return OooO0O0.OooO0o0();
        }
    }
}
