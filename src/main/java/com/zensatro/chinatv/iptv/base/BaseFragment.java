/*
 * Base fragment that inflates an optional layout, binds it with ButterKnife, hands the arguments
 * bundle to handlePageParams on attach and reports page start and end to MobclickAgent under
 * pageKey. It also inflates loading and error placeholders on demand from ViewStubs inside the
 * root view. Those helpers work only after onCreateView has produced rootView from a layout that
 * contains the stubs.
 */
package com.zensatro.chinatv.iptv.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.ErrorView;
import com.zensatro.chinatv.iptv.widget.HideView;
import com.tg.virtualbox.fragment.VBBaseFragment;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends VBBaseFragment {

    protected View rootView;
    private FragmentActivity mHostActivity;
    private ViewStub mLoadingView;
    private ErrorView errorView;
    private HideView hideView;
    private Unbinder unbinder;
    /**
     * Name passed to MobclickAgent on resume and pause; it holds whatever setPageKey last stored,
     * or null if it was never set.
     */
    private String pageKey;

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String key) {
        this.pageKey = key;
    }

    protected int getFragmentLayoutResId() {
        return 0;
    }

    protected void initViews(View rootView) {
    }

    protected void handlePageParams(Bundle bundle) {

    }

    protected FragmentActivity getHostActivity() {
        return mHostActivity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // If the layout id is 0, super's view is returned; errors from inflating, binding or
        // initViews propagate to the caller.
        if (getFragmentLayoutResId() > 0) {
            mHostActivity = getActivity();
            View fragmentView = inflater.inflate(getFragmentLayoutResId(), container, false);
            if (fragmentView != null) {
                rootView = fragmentView;
                // A freshly inflated view makes stub references kept from an earlier view stale,
                // so both are cleared and looked up again when needed.
                mLoadingView = null;
                errorView = null;
                unbinder = ButterKnife.bind(this, fragmentView);
                initViews(fragmentView);
                return fragmentView;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Arguments are handled during attach, before any view exists, so handlePageParams must
        // not touch views.
        Bundle args = getArguments();
        if (args != null) {
            handlePageParams(args);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageKey());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageKey());
    }

    //加载中
    protected void showLoading() {
        if (mLoadingView == null)
            mLoadingView = rootView.findViewById(R.id.v_loading);
        if (mLoadingView == null)
            throw new IllegalArgumentException("layout need add (ViewStub) layout_loading.xml");
        mLoadingView.setVisibility(View.VISIBLE);
    }
    protected void hideLoading() {
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.GONE);
    }

    protected void showError() {
        if (errorView == null) {
            if (rootView == null)
                throw new IllegalArgumentException("rootView is null");
            ViewStub mVError = rootView.findViewById(R.id.v_error);
            if (mVError == null)
                throw new IllegalArgumentException("layout need add (ViewStub) layout_error.xml");
            // Making the stub visible inflates the error layout, after which the ErrorView inside
            // it can be found by R.id.error_view. The reference is then cached so later calls skip
            // this lookup.
            mVError.setVisibility(View.VISIBLE);
            errorView = (ErrorView) rootView.findViewById(R.id.error_view);
        }
        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    protected void showError(int img, int hint) {
        // showError either leaves errorView non-null or throws, so the setters below never see
        // null; img and hint are resource ids.
        showError();
        errorView.setIcon(img);
        errorView.setText(hint);
    }

    protected void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
