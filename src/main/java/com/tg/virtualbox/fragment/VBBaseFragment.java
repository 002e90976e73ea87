/*
 * Adds proxy dispatch and a derived visibility flag to an AndroidX Fragment. Most lifecycle
 * overrides run the Fragment implementation first and then report the same event to
 * mFragmentProxyManager. Visibility is computed in checkVisibility from three inputs: the parent's
 * visibility (an enclosing VBBaseFragment's flag, otherwise whether this fragment is between
 * onResume and onStop), Fragment.isVisible, and the user visible hint. When the result flips,
 * onVisibleChanged tells nested VBBaseFragments that subscribed in onAttach and then the proxies,
 * so visibility changes travel down the fragment tree.
 */
package com.tg.virtualbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;

import java.util.LinkedList;

/**
 * Listens to attach state of its own root view, and as a FragmentVisibilityListener lets a parent
 * VBBaseFragment push its visibility into it.
 */
public class VBBaseFragment extends Fragment implements View.OnAttachStateChangeListener, FragmentVisibilityListener {

    /**
     * Created per instance in the field initializer, so proxies can be registered right after
     * construction, before onAttach.
     */
    public FragmentProxyManager mFragmentProxyManager = new FragmentProxyManager();
    /**
     * Null until getBaseInnerProxy first runs, which then reuses the same instance.
     */
    public BaseInnerProxy mBaseInnerProxy;

    /**
     * Set in onAttach only when the Fragment parent is a VBBaseFragment, cleared in onDetach;
     * while null, visibility falls back to mParentActivityVisible.
     */
    public VBBaseFragment mParentFragment;

    /**
     * Last computed visibility; changed only in checkVisibility, and every change there is
     * followed by onVisibleChanged.
     */
    public boolean mFragmentVisible = false;
    /**
     * True from onResume until onStop; used as parent visibility only for fragments without a
     * VBBaseFragment parent.
     */
    public boolean mParentActivityVisible = false;

    /**
     * Child VBBaseFragments attached under this one; each receives this fragment's new visibility
     * through onFragmentVisibilityChanged.
     */
    public LinkedList<FragmentVisibilityListener> mVisibilityListeners = new LinkedList<FragmentVisibilityListener>();

    public VBBaseFragment() {
        super();
        mParentFragment = null;
    }

    @NonNull
    public final FragmentProxy getBaseInnerProxy() {
        if (null == mBaseInnerProxy) {
            mBaseInnerProxy = new BaseInnerProxy();
        }
        return mBaseInnerProxy;
    }

    public LinkedList<FragmentProxy> getProxies() {
        return mFragmentProxyManager.getProxies();
    }

    public boolean isFragmentVisible() {
        return mFragmentVisible;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFragmentProxyManager.onActivityCreated2(this, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFragmentProxyManager.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested VBBaseFragment subscribes to its parent so the parent's visibility flips reach
        // it; a parent of any other Fragment type is ignored and mParentActivityVisible is used
        // instead.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof VBBaseFragment) {
            mParentFragment = (VBBaseFragment) parentFragment;
            mParentFragment.addOnVisibilityChange(this);
        }
        mFragmentProxyManager.onAttach2(this, context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFragmentProxyManager.onConfigurationChanged2(this, newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentProxyManager.onCreate2(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragmentProxyManager.onDestroy2(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFragmentProxyManager.onDestroyView2(this);
    }

    @Override
    public void onDetach() {
        // Unsubscribes from the parent before the Fragment detach, recomputes visibility while
        // mParentFragment is still set, and only then clears the reference.
        if (null != mParentFragment) {
            mParentFragment.removeOnVisibilityChange(this);
        }
        super.onDetach();
        // If the fragment is still marked visible, the false trigger differs from
        // mFragmentVisible, so the flag is recomputed and a change is reported to children and
        // proxies.
        checkVisibility(false);
        mParentFragment = null;
        mFragmentProxyManager.onDetach2(this);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public final void onFragmentVisibilityChanged(boolean visible) {
        checkVisibility(visible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden maps to a false trigger and shown to a true one; the stored flag still depends on
        // the parent and the user hint.
        checkVisibility(!hidden);
        mFragmentProxyManager.onHiddenChanged2(this, hidden);
    }

    @RequiresApi(api = 26)
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        mFragmentProxyManager.onMultiWindowModeChanged2(this, isInMultiWindowMode);
    }

    @Override
    public void onPause() {
        super.onPause();
        mFragmentProxyManager.onPause2(this);
    }

    @RequiresApi(api = 26)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        mFragmentProxyManager.onPictureInPictureModeChanged2(this, isInPictureInPictureMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the activity side visible before proxies get onResume2, so any onVisibleChanged2
        // reaches them first.
        onActivityVisibilityChanged(true);
        mFragmentProxyManager.onResume2(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragmentProxyManager.onSaveInstanceState2(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mFragmentProxyManager.onStart2(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the activity flag in onStop rather than onPause, so a paused but still started
        // fragment keeps counting as visible.
        onActivityVisibilityChanged(false);
        mFragmentProxyManager.onStop2(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Root view attach is a true trigger: with parent, isVisible and hint all true, a fragment
        // marked invisible becomes visible here.
        checkVisibility(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens to its own root view so that window attach and detach feed checkVisibility.
        view.addOnAttachStateChangeListener(this);
        mFragmentProxyManager.onViewCreated2(this, view, savedInstanceState);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unsubscribes on the first detach; a view that is detached and later reattached without
        // being recreated no longer reaches onViewAttachedToWindow.
        v.removeOnAttachStateChangeListener(this);
        checkVisibility(false);
    }

    @RequiresApi(api = 17)
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mFragmentProxyManager.onViewStateRestored2(this, savedInstanceState);
    }

    public void onVisibleChanged(boolean visible) {
        // Children are told before proxies; an override of this method that skips super stops
        // propagation to both nested fragments and proxies.
        for (FragmentVisibilityListener listener : mVisibilityListeners) {
            listener.onFragmentVisibilityChanged(visible);
        }
        mFragmentProxyManager.onVisibleChanged2(this, visible);
    }

    /**
     * Registers on this fragment's manager only; a proxy meant for every fragment goes into
     * FragmentProxyManager.DEFAULT_PROXIES before the fragment is created.
     */
    public void registerProxy(@Nullable FragmentProxy iVBBaseFragmentProxy) {
        mFragmentProxyManager.registerProxy(iVBBaseFragmentProxy);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is applied to visibility before proxies get onUserVisibleHintChanged, so any
        // onVisibleChanged2 arrives first.
        checkVisibility(isVisibleToUser);
        mFragmentProxyManager.onUserVisibleHintChanged(this, isVisibleToUser);
    }

    public void unregisterProxy(@Nullable FragmentProxy iVBBaseFragmentProxy) {
        mFragmentProxyManager.unregisterProxy(iVBBaseFragmentProxy);
    }

    private void addOnVisibilityChange(FragmentVisibilityListener fragmentVisibilityListener) {
        mVisibilityListeners.add(fragmentVisibilityListener);
    }

    private void checkVisibility(boolean trigger) {
        // The trigger only gates the work: when it equals the stored flag nothing happens.
        // Example: stored false, trigger true from onResume, activity flag true, isVisible true,
        // hint true gives visible true and one onVisibleChanged(true); with the hint false the
        // result stays false and nothing is sent.
        if (trigger != mFragmentVisible) {
            // 当前状态变化了
            boolean visible = false;
            // Parent visibility comes from the enclosing VBBaseFragment's flag when there is one,
            // otherwise from the onResume/onStop flag.
            if (null != mParentFragment ? mParentFragment.isFragmentVisible() : mParentActivityVisible) {
                // Activity可见
                if (super.isVisible() && getUserVisibleHint()) {
                    // Fragment可见
                    visible = true;
                }
            }
            // The trigger can disagree with the result, for example a true trigger while the
            // parent is invisible, so the computed value is compared again before anything fires.
            if (visible != mFragmentVisible) {
                mFragmentVisible = visible;
                onVisibleChanged(mFragmentVisible);
            }
        }
    }

    private void onActivityVisibilityChanged(boolean visible) {
        // Stored first so that checkVisibility reads the new activity state.
        mParentActivityVisible = visible;
        checkVisibility(visible);
    }

    private void removeOnVisibilityChange(FragmentVisibilityListener fragmentVisibilityListener) {
        mVisibilityListeners.remove(fragmentVisibilityListener);
    }

    /**
     * Each hook calls the Fragment superclass method of the same name on the enclosing instance,
     * skipping VBBaseFragment's overrides and therefore the manager and the visibility logic; the
     * fragment argument is ignored. onUserVisibleHintChanged and onVisibleChanged2 stay as the
     * inherited empty hooks.
     */
    private final class BaseInnerProxy extends FragmentProxy {

        public BaseInnerProxy() {
            super();
        }

        @Override
        public void onActivityCreated2(VBBaseFragment fragment, Bundle savedInstanceState) {
            VBBaseFragment.super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onActivityResult2(VBBaseFragment fragment, int requestCode, int resultCode, Intent data) {
            VBBaseFragment.super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onAttach2(VBBaseFragment fragment, Context context) {
            VBBaseFragment.super.onAttach(context);
        }

        @Override
        public void onConfigurationChanged2(VBBaseFragment fragment, Configuration newConfig) {
            VBBaseFragment.super.onConfigurationChanged(newConfig);
        }

        @Override
        public void onCreate2(VBBaseFragment fragment, @Nullable Bundle savedInstanceState) {
            VBBaseFragment.super.onCreate(savedInstanceState);
        }

        @Override
        public void onDestroy2(VBBaseFragment fragment) {
            VBBaseFragment.super.onDestroy();
        }

        @Override
        public void onDestroyView2(VBBaseFragment fragment) {
            VBBaseFragment.super.onDestroyView();
        }

        @Override
        public void onDetach2(VBBaseFragment fragment) {
            VBBaseFragment.super.onDetach();
        }

        @Override
        public void onHiddenChanged2(VBBaseFragment fragment, boolean hidden) {
            VBBaseFragment.super.onHiddenChanged(hidden);
        }

        @Override
        public void onMultiWindowModeChanged2(VBBaseFragment fragment, boolean isInMultiWindowMode) {
            VBBaseFragment.super.onMultiWindowModeChanged(isInMultiWindowMode);
        }

        @Override
        public void onPause2(VBBaseFragment fragment) {
            VBBaseFragment.super.onPause();
        }

        @Override
        public void onPictureInPictureModeChanged2(VBBaseFragment fragment, boolean isInPictureInPictureMode) {
            VBBaseFragment.super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        }

        @Override
        public void onResume2(VBBaseFragment fragment) {
            VBBaseFragment.super.onResume();
        }

        @Override
        public void onSaveInstanceState2(VBBaseFragment fragment, Bundle outState) {
            VBBaseFragment.super.onSaveInstanceState(outState);
        }

        @Override
        public void onStart2(VBBaseFragment fragment) {
            VBBaseFragment.super.onStart();
        }

        @Override
        public void onStop2(VBBaseFragment fragment) {
            VBBaseFragment.super.onStop();
        }

        @Override
        public void onViewCreated2(VBBaseFragment fragment, View view, Bundle savedInstanceState) {
            VBBaseFragment.super.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onViewStateRestored2(VBBaseFragment fragment, Bundle savedInstanceState) {
            VBBaseFragment.super.onViewStateRestored(savedInstanceState);
        }
    }
}
