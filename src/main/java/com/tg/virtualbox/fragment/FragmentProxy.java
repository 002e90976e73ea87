/*
 * Defines the hooks that a VBBaseFragment's proxy manager sends each lifecycle and visibility
 * callback to. Each hook gets the fragment as its first argument, so one proxy instance can be
 * registered on several fragments and still tell them apart. FragmentProxyManager itself extends
 * this class and overrides all twenty hooks to forward them. Proxies are attached through
 * VBBaseFragment.registerProxy or FragmentProxyManager.DEFAULT_PROXIES.
 */
package com.tg.virtualbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Receives the lifecycle callbacks of a {@link VBBaseFragment}. Every callback
 * does nothing by default, so subclasses override only the ones they need.
 */
public abstract class FragmentProxy {

    public void onActivityCreated2(VBBaseFragment fragment, Bundle savedInstanceState) {
    }

    public void onActivityResult2(VBBaseFragment fragment, int requestCode, int resultCode, Intent data) {
    }

    public void onAttach2(VBBaseFragment fragment, Context context) {
    }

    public void onConfigurationChanged2(VBBaseFragment fragment, Configuration newConfig) {
    }

    public void onCreate2(VBBaseFragment fragment, @Nullable Bundle savedInstanceState) {
    }

    public void onDestroy2(VBBaseFragment fragment) {
    }

    public void onDestroyView2(VBBaseFragment fragment) {
    }

    public void onDetach2(VBBaseFragment fragment) {
    }

    public void onHiddenChanged2(VBBaseFragment fragment, boolean hidden) {
    }

    public void onMultiWindowModeChanged2(VBBaseFragment fragment, boolean isInMultiWindowMode) {
    }

    public void onPause2(VBBaseFragment fragment) {
    }

    public void onPictureInPictureModeChanged2(VBBaseFragment fragment, boolean isInPictureInPictureMode) {
    }

    public void onResume2(VBBaseFragment fragment) {
    }

    public void onSaveInstanceState2(VBBaseFragment fragment, Bundle outState) {
    }

    /**
     * Unlike the other hooks this name has no 2 suffix; VBBaseFragment calls it from
     * setUserVisibleHint after the hint has already been fed into checkVisibility.
     */
    public void onUserVisibleHintChanged(VBBaseFragment fragment, boolean isVisibleToUser) {
    }

    public void onStart2(VBBaseFragment fragment) {
    }

    public void onStop2(VBBaseFragment fragment) {
    }

    public void onViewCreated2(VBBaseFragment fragment, View view, Bundle savedInstanceState) {
    }

    public void onViewStateRestored2(VBBaseFragment fragment, Bundle savedInstanceState) {
    }

    /**
     * VBBaseFragment sends this from checkVisibility only when its stored visibility flag flips,
     * so those calls for one fragment alternate true, false, true.
     */
    public void onVisibleChanged2(VBBaseFragment fragment, boolean visible) {
    }
}
