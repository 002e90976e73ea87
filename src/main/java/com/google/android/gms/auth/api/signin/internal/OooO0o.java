/*
 * Callback base whose three sign-in callbacks all throw UnsupportedOperationException. Each
 * subclass overrides only the callback its operation expects, and any other callback fails.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class OooO0o extends o00O0O {

	@Override
	public void o0ooOoO(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void o00o0O(GoogleSignInAccount account, Status status) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void o00Oo0(Status status) {
		throw new UnsupportedOperationException();
	}
}
