package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

/** An {@link IObjectWrapper} under the copy's other name. */
public interface OooO00o extends IObjectWrapper {

    /** The stub side; turns a binder into a wrapper. */
    abstract class OooO00o_2 extends IObjectWrapper.OooO00o_2 implements OooO00o {

        @Nullable
        public static OooO00o OooOo0(@Nullable IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof OooO00o) {
                return (OooO00o) local;
            }
            return new OooO0OO_2(iBinder);
        }
    }
}
