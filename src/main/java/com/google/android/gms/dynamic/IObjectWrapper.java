/*
 * Declares the binder interface for wrapped objects, plus a stub base whose static helper turns a
 * raw IBinder into an IObjectWrapper. The helper reuses an in-process implementation when the
 * binder offers one and otherwise wraps the binder in a proxy.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.OooOo00;

public interface IObjectWrapper extends IInterface {

	abstract class OooO00o_2 extends OooOo00 implements IObjectWrapper {

		public OooO00o_2() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}

		/**
		 * Returns the binder's local interface if it has one, else a proxy for the binder.
		 */
		@NonNull
		public static IObjectWrapper OooOo0(@NonNull IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}

			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			// The instanceof check makes a local interface of some other type fall through to the
			// proxy path instead of failing the cast.
			if (queryLocalInterface instanceof IObjectWrapper) {
				return (IObjectWrapper) queryLocalInterface;
			}

			return new OooO0OO_2(iBinder);
		}
	}
}
