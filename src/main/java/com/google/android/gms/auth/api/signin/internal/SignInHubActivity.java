package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

/**
 * Screen that runs a Google sign-in for the app and hands its result back. The sign-in service of
 * Play services is not rebuilt, so no sign-in is granted: the result is always "canceled".
 */
public class SignInHubActivity extends FragmentActivity {
    private int resultCode = Activity.RESULT_CANCELED;
    @Nullable
    private Intent resultData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultCode = Activity.RESULT_CANCELED;
        resultData = null;
        LoaderManager.getInstance(this).initLoader(0, null, new o0OOO0o(this, null));
    }

    /** The result code to finish with. */
    static int OooO0o0(SignInHubActivity activity) {
        return activity.resultCode;
    }

    /** The result data to finish with. */
    @Nullable
    static Intent OooO0o(SignInHubActivity activity) {
        return activity.resultData;
    }
}
