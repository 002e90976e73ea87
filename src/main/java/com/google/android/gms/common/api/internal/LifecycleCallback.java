package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * A callback told of the lifecycle of an activity, through a headless fragment ({@link zzd} in a
 * FragmentActivity, {@link zzb} otherwise) that the activity holds.
 */
public class LifecycleCallback {
    /** The fragment this callback lives in. */
    @NonNull
    protected final OooOOO OooOO0O;

    protected LifecycleCallback(@NonNull OooOOO host) {
        this.OooOO0O = host;
    }

    /** The fragment of the activity that holds lifecycle callbacks, added if there is none yet. */
    @NonNull
    public static OooOOO OooO0OO(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            return zzd.OooO0oo((FragmentActivity) activity);
        }
        return zzb.OooO0oo(activity);
    }

    /** The activity of the host. */
    @Nullable
    public Activity OooO0O0() {
        return OooOO0O.OooO0OO();
    }

    /** onCreate, with the saved state or null. */
    @MainThread
    public void OooO0o(@Nullable Bundle savedInstanceState) {
    }

    /** onStart. */
    @MainThread
    public void OooOO0() {
    }

    /** onResume. */
    @MainThread
    public void OooO0oo() {
    }

    /** onSaveInstanceState. */
    @MainThread
    public void OooO(@NonNull Bundle outState) {
    }

    /** onStop. */
    @MainThread
    public void OooOO0O() {
    }

    /** onDestroy. */
    @MainThread
    public void OooO0oO() {
    }

    /** onActivityResult. */
    @MainThread
    public void OooO0o0(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
