/*
 * Base activity that wraps its context through MediaManager, sets content from an optional layout
 * id and binds views with ButterKnife. It passes any "KEY_PAGE_PARAMS" bundle to onPageParams at
 * creation and on each new intent. Content changes drive the initData and initAfterContent hooks,
 * and onDestroy releases the binding.
 */
package com.zensatro.chinatv.iptv.base;

import app.media.manager.MediaManager;
import app.pip.listener.PipManager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tg.virtualbox.activity.VBBaseActivity;

public class BaseActivity extends VBBaseActivity {

    protected Context activity;
    static {
        PipManager.registerListener();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent, and anything read later, see the new
        // extras.
        setIntent(intent);
        dispatchPageParams(getIntent());
    }

    private void dispatchPageParams(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("KEY_PAGE_PARAMS");
            if (bundle != null) {
                onPageParams(bundle);
            }
        }
    }

    protected void onPageParams(Bundle bundle){

    }

    @Override
    public void attachBaseContext(Context newBase) {
        newBase = MediaManager.wrapContext(newBase);
        super.attachBaseContext(newBase);
    }

    private Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero or negative id skips setContentView, so a subclass can set content itself.
        if (getLayoutResId() > 0)
            setContentView(getLayoutResId());
        activity = this;
        unbinder = ButterKnife.bind(this);

        dispatchPageParams(getIntent());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(Color.parseColor("#1c1c1c"));
        }
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void initData() {

    }

    protected void initAfterContent() {

    }

    /**
     * Fires whenever window content is set. When getLayoutResId supplies a layout, both hooks run
     * inside onCreate's setContentView, before activity is assigned, before the ButterKnife bind
     * and before page params are dispatched.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initData();
        initAfterContent();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }
}
