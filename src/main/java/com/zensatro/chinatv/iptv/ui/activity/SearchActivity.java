/*
 * Search screen with an input box above two fragments, one for search history and one for results,
 * only one of which is shown at a time. The input view's callbacks drive the switch: a search
 * hands the keyword to the results fragment and brings it forward, while clearing refreshes and
 * shows the history. Search clicks and time spent on the page are reported to EventTracker. The
 * activity is registered with the event bus only between onStart and onStop.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.BaseFragment;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.base.FragmentNavigator;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.ui.fragment.SearchHistoryFragment;
import com.zensatro.chinatv.iptv.ui.fragment.SearchResultFragment;
import com.zensatro.chinatv.iptv.util.ColorUtils2;
import com.zensatro.chinatv.iptv.util.CoreExtKt;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.widget.SearchInputView;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseNewActivity {

    private ImageView backView;
    private SearchInputView searchInputView;
    private LinearLayout topView;//标题布局
    private SearchHistoryFragment historyFragment;//搜索历史界面
    private SearchResultFragment resultFragment;//搜索结果界面
    /**
     * startTime is set at creation and on every resume, pauseTime on every pause; their difference
     * becomes the duration sent in onPause.
     */
    private long startTime, pauseTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        startTime = System.currentTimeMillis();
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }
        backView = findViewById(R.id.back);
        searchInputView = findViewById(R.id.search_input_view);
        topView = findViewById(R.id.top_view);

        // The listener reads historyFragment and resultFragment only when it fires, so it relies
        // on both being created below before any search or clear event arrives.
        backView.setOnClickListener(this::onBackClick);
        searchInputView.keyBoardShow();
        searchInputView.setSearchInputListener(new SearchInputView.SearchInputLinstener() {
            @Override
            public void onSearch(String search, boolean input) {
                performSearch(search, input);
            }

            @Override
            public void onClear() {
                historyFragment.refreshHistory();
                switchFragment(historyFragment, resultFragment);
            }
        });
        searchInputView.setEditable(true);

        historyFragment = new SearchHistoryFragment();
        resultFragment = new SearchResultFragment();

        // Both fragments are added once and from then on only shown or hidden, so each keeps its
        // state across switches.
        FragmentNavigator.addFragments(this, R.id.content_container, 0,
                historyFragment, resultFragment);
        // Runs after the views are found, because it styles searchInputView.
        applySearchTheme(Color.parseColor("#141414"));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only the visible fragment may reach RESUMED, while the hidden one is capped at STARTED, so
     * resume-time work runs only for the one on screen. commitAllowingStateLoss lets the switch go
     * through even after state has been saved, though then it is not part of the restored state.
     */
    private void switchFragment(BaseFragment showFragment, BaseFragment hideFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(showFragment);
        ft.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED);
        ft.hide(hideFragment);
        ft.setMaxLifecycle(hideFragment, Lifecycle.State.STARTED);
        ft.commitAllowingStateLoss();
    }

    /**
     * 根据背景色设置搜索框样式
     *
     * @param backgroundColor 背景色
     */
    private void applySearchTheme(int backgroundColor) {
        // The -1 defaults never survive, since both branches assign every value. Both branches
        // also pick the same white text and hint, translucent background and white icon, so the
        // light-or-dark test does not change the result; initViews passes the dark #141414.
        int backgroundRes = -1;
        int hintRes = -1;
        int textRes = -1;
        int iconRes = -1;
        // 获取背景颜色对应的十六进制代码
        String hexRGB = ColorUtils2.toHexString(backgroundColor);
        boolean isLightColor = ColorUtils2.isLightColor(hexRGB);

        if (isLightColor) {
            hintRes = getResources().getColor(R.color.white_60);
            getResources().getColor(R.color.white_80);
            textRes = getResources().getColor(R.color.white);

            backgroundRes = R.drawable.shape_solid_white20_radius40;
            iconRes = R.mipmap.search_white;
        } else {
            hintRes = getResources().getColor(R.color.white_60);
            getResources().getColor(R.color.white_80);
            textRes = getResources().getColor(R.color.white);

            backgroundRes = R.drawable.shape_solid_white20_radius40;
            iconRes = R.mipmap.search_white;
        }
        searchInputView.setBackground(backgroundRes);
        searchInputView.setIcon(iconRes);
        searchInputView.setTextColor(textRes, hintRes);
    }

    /**
     * The switch to results happens on every call, even for a repeated keyword. Only searches with
     * manual true are reported, with search_result fixed to the same value each time, and tracking
     * errors are swallowed so the search itself goes ahead.
     */
    public void performSearch(String message, boolean manual) {
        if (resultFragment != null) {
            resultFragment.setKeyword(message);
        }
        switchFragment(resultFragment, historyFragment);
        if (manual) {
            try {
                String searchResult = "有";
                Map<String, Object> properties = new HashMap<>();
                properties.put("search_message", message);
                properties.put("search_source", "手动输入");
                properties.put("search_result", searchResult);
                EventTracker.trackEvent("search_click", properties);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The keyword goes to the input view with the input flag false, and this method reports the
     * event itself, labelled with the history source.
     */
    public void searchFromHistory(String keyword) {
        searchInputView.inputToResult(keyword, false);
        try {
            String searchResult = "有";
            Map<String, Object> properties = new HashMap<>();
            properties.put("search_message", keyword);
            properties.put("search_source", "搜索历史");
            properties.put("search_result", searchResult);
            EventTracker.trackEvent("search_click", properties);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the activity is
        // started.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause sends its own page_view, so leaving and coming back twice yields two events.
        pauseTime = System.currentTimeMillis();
        try {
            String pageName = "搜索";
            // Duration is in whole seconds, rounded up; for example, 1200 ms is reported as 2.
            // startTime is reset in onResume, so the count runs from the latest resume.
            int time = (int) Math.ceil((pauseTime - startTime) / 1000.0f);
            Map<String, Object> properties = new HashMap<>();
            properties.put("page_name", pageName);
            properties.put("duration", time);
            EventTracker.trackEvent("page_view", properties);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only on Android 8.0 (API 26) and later is the request code forwarded to
            // CoreExtKt.activityResultInstallApk8; earlier versions do nothing beyond the super
            // call.
            CoreExtKt.activityResultInstallApk8(this, requestCode);
        }
    }

}
