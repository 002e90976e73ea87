/*
 * A base class with empty defaults for each activity callback the dispatcher relays. Subclasses
 * override only the hooks they need. Boolean hooks default to false, meaning not handled.
 */
package com.tg.virtualbox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * Abstract even though every method has a body. A subclass that overrides nothing does nothing.
 */
public abstract class VBBaseActivityProxy {

    /**
     * 参考 {@link android.app.Activity#onActivityResult}
     */
    public void onActivityResult(VBBaseActivity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * Has no framework counterpart reference, unlike its neighbours. It receives the context the
     * activity is attached with.
     */
    public void onAttach(VBBaseActivity activity, Context context) {

    }

    /**
     * 参考 {@link android.app.Activity#onStart}
     */
    public void onStart(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onConfigurationChanged}
     */
    public void onConfigurationChanged(VBBaseActivity activity, Configuration newConfig) {

    }

    /**
     * 参考 {@link android.app.Activity#onResume}
     */
    public void onResume(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onCreate}
     */
    public void onCreate(VBBaseActivity activity, @Nullable Bundle savedInstanceState) {

    }

    /**
     * 参考 {@link android.app.Activity#onPause}
     */
    public void onPause(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onTouchEvent}
     */
    public boolean onTouchEvent(VBBaseActivity activity, MotionEvent ev) {
        // False reports the touch as not handled, so a proxy that leaves this alone adds no
        // handled signal to reverseNotify.
        return false;
    }

    /**
     * 参考 {@link android.app.Activity#onDestroy}
     */
    public void onDestroy(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onKeyDown}
     */
    public boolean onKeyDown(VBBaseActivity activity, int keyCode, KeyEvent event) {
        // The default of not handled leaves key-down handling to other proxies or to the activity.
        return false;
    }

    /**
     * 参考 {@link android.app.Activity#onKeyMultiple}
     */
    public boolean onKeyMultiple(VBBaseActivity activity, int keyCode, int repeatCount, KeyEvent event) {
        // The same not-handled default as the single key methods.
        return false;
    }

    /**
     * 参考 {@link android.app.Activity#onKeyUp}
     */
    public boolean onKeyUp(VBBaseActivity activity, int keyCode, KeyEvent event) {
        // Returning false keeps a key up unclaimed unless a subclass overrides it.
        return false;
    }

    /**
     * 参考 {@link android.app.Activity#onWindowFocusChanged}
     */
    public void onWindowFocusChanged(VBBaseActivity activity, boolean hasFocus) {

    }

    /**
     * 参考 {@link android.app.Activity#onNewIntent}
     */
    public void onNewIntent(VBBaseActivity activity, Intent intent) {

    }

    /**
     * 参考 {@link android.app.Activity#onBackPressed}
     */
    public void onBackPressed(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onMultiWindowModeChanged}
     */
    public void onMultiWindowModeChanged(VBBaseActivity activity, boolean isInMultiWindowMode, Configuration newConfig) {

    }

    /**
     * 参考 {@link android.app.Activity#onStop}
     */
    public void onStop(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onRestart}
     */
    public void onRestart(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onSaveInstanceState}
     */
    public void onSaveInstanceState(VBBaseActivity activity, Bundle outState) {

    }

    /**
     * 参考 {@link android.app.Activity#onUserLeaveHint}
     */
    public void onUserLeaveHint(VBBaseActivity activity) {

    }

    /**
     * Pairs with onAttach. It is empty by default, so subclasses clean up here only if they
     * attached something.
     */
    public void onDetach(VBBaseActivity activity) {

    }

    /**
     * 参考 {@link android.app.Activity#onGenericMotionEvent}
     */
    public boolean onGenericMotionEvent(VBBaseActivity activity, MotionEvent event) {
        // Defaults to unhandled, like touch, so generic motion falls through unless it is
        // overridden.
        return false;
    }

    /**
     * 参考 {@link android.app.Activity#onPictureInPictureModeChanged}
     */

    public void onPictureInPictureModeChanged(VBBaseActivity activity, boolean isInPictureInPictureMode) {

    }
}
