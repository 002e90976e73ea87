/*
 * Every void lifecycle hook calls super first and then the dispatcher, with this activity as the
 * first argument. Every boolean input hook asks the dispatcher first and falls back to super only
 * when it returns false. The single dispatcher is created with the instance, so it exists before
 * attachBaseContext, the earliest hook here.
 */
package com.tg.virtualbox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the framework: forwards its lifecycle and input callbacks to its dispatcher,
 * after its own super call. A boolean hook consumed by a proxy returns true without super.
 */
public class VBBaseActivity extends AppCompatActivity {

    protected final VBBaseActivityDispatcher mDispatcher = new VBBaseActivityDispatcher();

    public VBBaseActivityDispatcher getDispatcher() {
        return mDispatcher;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Running after super means the dispatcher sees the activity with its base context already
        // attached.
        mDispatcher.onAttach(this, newBase);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher.onCreate(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mDispatcher.onStart(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mDispatcher.onRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDispatcher.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mDispatcher.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDispatcher.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDispatcher.onDestroy(this);
        // onDetach is sent only here, right after onDestroy, so the dispatcher always sees destroy
        // before detach.
        mDispatcher.onDetach(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDispatcher.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDispatcher.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mDispatcher.onNewIntent(this, intent);
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which may finish the activity, has already run when the
        // dispatcher is told.
        super.onBackPressed();
        mDispatcher.onBackPressed(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // After super, so the dispatcher's entries go into a bundle that already holds the
        // framework's saved state.
        mDispatcher.onSaveInstanceState(this, outState);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        mDispatcher.onUserLeaveHint(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mDispatcher.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        mDispatcher.onMultiWindowModeChanged(this, isInMultiWindowMode, newConfig);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Only the mode flag is forwarded; newConfig goes to super alone.
        mDispatcher.onPictureInPictureModeChanged(this, isInPictureInPictureMode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true from the dispatcher short-circuits the ||, so super never sees the key. On false
        // the result is whatever super returns, for example true for a key it handles.
        return mDispatcher.onKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mDispatcher.onKeyUp(this, keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return mDispatcher.onKeyMultiple(this, keyCode, repeatCount, event)
                || super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same order as onKeyDown: the dispatcher gets the event first, and super gets it only on
        // false.
        return mDispatcher.onTouchEvent(this, event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mDispatcher.onGenericMotionEvent(this, event) || super.onGenericMotionEvent(event);
    }
}
