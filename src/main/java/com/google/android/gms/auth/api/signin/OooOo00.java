/*
 * Result converter for Oooo0.OooO00o: it casts the result to OooO0o and returns its account, which
 * may be null. The constructor argument is unused.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Oooo0;

final class OooOo00 implements Oooo0.OooO00o {
	OooOo00(OooOOOO holder) {
	}

	@Override
	@Nullable
	public final Object OooO00o(com.google.android.gms.common.api.OooOOO res) {
		OooO0o signInResult = (OooO0o) res;
		return signInResult.OooO0OO();
	}
}
