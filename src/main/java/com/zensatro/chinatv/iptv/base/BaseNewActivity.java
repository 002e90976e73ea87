/*
 * Abstract FragmentActivity base whose onCreate sets the subclass layout, binds views with
 * ButterKnife and delivers any "KEY_PAGE_PARAMS" bundle to onPageParams. It then calls initViews
 * followed by initData, so both hooks can rely on bound views and received params. It also owns at
 * most one loading dialog, which onDestroy dismisses.
 */
package com.zensatro.chinatv.iptv.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zensatro.chinatv.iptv.widget.loading.XLoadingDialog;

public abstract class BaseNewActivity extends FragmentActivity {

    private Unbinder unbinder;
    private XLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike BaseActivity there is no id check, so getLayoutResId must return a valid layout
        // resource.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);

        dispatchPageParams(getIntent());
        initViews();
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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

    protected void onPageParams(Bundle bundle) {
    }

    protected abstract void initData();

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        dismissLoading();
    }

    public void showLoading(String message) {
        // A dialog that is already showing keeps its original message; the new text is dropped
        // rather than replacing it.
        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        loadingDialog = XLoadingDialog.with(this)
                .setOrientation(LinearLayout.VERTICAL)
                .setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference lets the next showLoading build a new dialog.
            loadingDialog = null;
        }
    }
}
