/*
 * Keeps one headless fragment per activity and passes the fragment's lifecycle calls on to the
 * callbacks stored in it under string tags. OooO0oo looks for the fragment first in a weak cache,
 * then by tag in the activity's fragment manager, and adds a new one only when neither gives a
 * live fragment. Each lifecycle method records how far the fragment has got and then calls every
 * callback. Saved state is split into one sub-bundle per tag: onSaveInstanceState writes it and
 * onCreate hands it back.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The headless platform fragment that holds the lifecycle callbacks of an activity which is not
 * a FragmentActivity. Its state counts the lifecycle steps passed: 1 created, 2 started,
 * 3 resumed, 4 stopped, 5 destroyed.
 */
public final class zzb extends Fragment implements OooOOO {
    private static final String TAG = "LifecycleFragmentImpl";
    /**
     * The keys are weak so that a finished activity can be collected. The value is a WeakReference
     * because the fragment refers to its activity, and a strong value would keep the key reachable
     * and the entry alive.
     */
    private static final WeakHashMap<Activity, WeakReference<zzb>> OooOO0O = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> OooOO0o = Collections.synchronizedMap(new androidx.collection.ArrayMap<>());
    /**
     * This stays 0 until onCreate runs; OooO00o treats any value above 0 as a fragment whose
     * lifecycle has begun.
     */
    private int OooOOO0 = 0;
    @Nullable
    private Bundle OooOOO;

    /** The fragment of the activity, added when it has none. */
    static zzb OooO0oo(Activity activity) {
        WeakReference<zzb> ref = OooOO0O.get(activity);
        zzb fragment = ref != null ? ref.get() : null;
        if (fragment != null) {
            return fragment;
        }
        // A cache miss, or a cached fragment that was already collected, falls back to a fragment
        // added earlier under TAG.
        fragment = (zzb) activity.getFragmentManager().findFragmentByTag(TAG);
        // A fragment that is being removed is not reused, so a new one is added.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        if (fragment == null || fragment.isRemoving()) {
            fragment = new zzb();
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        OooOO0O.put(activity, new WeakReference<>(fragment));
        return fragment;
    }

    @Nullable
    @Override
    public final <T> T OooO0O0(@NonNull String tag, @NonNull Class<T> callbackType) {
        // Class.cast returns null for an absent tag and throws ClassCastException when the stored
        // callback is of another type.
        return callbackType.cast(OooOO0o.get(tag));
    }

    @Override
    public final void OooO00o(@NonNull String tag, @NonNull LifecycleCallback callback) {
        // A tag holds only one callback; adding a second one under the same tag throws and keeps
        // the first.
        if (OooOO0o.containsKey(tag)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
        }
        OooOO0o.put(tag, callback);
        // Once onCreate has run, the new callback has missed the earlier calls. So instead of
        // running anything inline, this posts o00O0OOO to the main looper with this fragment, the
        // callback and its tag.
        if (OooOOO0 > 0) {
            new com.google.android.gms.internal.base.OooOO0(Looper.getMainLooper()).post(new o00O0OOO(this, callback, tag));
        }
    }

    @Nullable
    @Override
    public final Activity OooO0OO() {
        return getActivity();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOOO0 = 1;
        OooOOO = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : OooOO0o.entrySet()) {
            // Each callback gets only the sub-bundle stored under its own tag, or null when there
            // is no saved state or no entry for the tag.
            entry.getValue().OooO0o(savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        OooOOO0 = 2;
        for (LifecycleCallback callback : OooOO0o.values()) {
            callback.OooOO0();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        OooOOO0 = 3;
        for (LifecycleCallback callback : OooOO0o.values()) {
            callback.OooO0oo();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every callback sees every result; nothing here filters by request code.
        for (LifecycleCallback callback : OooOO0o.values()) {
            callback.OooO0o0(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, LifecycleCallback> entry : OooOO0o.entrySet()) {
            // Each callback fills its own fresh bundle, which is stored under its tag so that
            // onCreate can give it back after re-creation.
            Bundle state = new Bundle();
            entry.getValue().OooO(state);
            outState.putBundle(entry.getKey(), state);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        OooOOO0 = 4;
        for (LifecycleCallback callback : OooOO0o.values()) {
            callback.OooOO0O();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        OooOOO0 = 5;
        for (LifecycleCallback callback : OooOO0o.values()) {
            callback.OooO0oO();
        }
    }

    /** The lifecycle steps the fragment has passed. */
    static int OooO0OO(zzb fragment) {
        return fragment.OooOOO0;
    }

    /** The state the fragment was created with, or null. */
    @Nullable
    static Bundle OooO0o0(zzb fragment) {
        return fragment.OooOOO;
    }
}
