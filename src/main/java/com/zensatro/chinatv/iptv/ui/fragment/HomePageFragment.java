/*
 * Builds the home page: a header with logo and search box, and a tab strip over a pager of list
 * pages, or a single promotional image instead. lazyLoad paints the header, then either hides the
 * tabs and content to show the first module's image, or builds the tabs through loadTabs from
 * cached tab data or an API request. setupTabs turns each tab into a HomeListFragment page.
 * tabNames is shared by click tracking and by onHiddenChanged, which reloads when it is empty.
 * startTime and pauseTime measure visible time, which is reported on each pause.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.base.FragmentLazyStatePageAdapter;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.model.bean.ModuleBean;
import com.zensatro.chinatv.iptv.model.bean.TabData;
import com.zensatro.chinatv.iptv.ui.activity.HomeActivity;
import com.zensatro.chinatv.iptv.ui.activity.SearchActivity;
import com.zensatro.chinatv.iptv.ui.fragment.cache.TabVodHolder;
import com.zensatro.chinatv.iptv.ui.fragment.sub.HomeListFragment;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.ColorUtils2;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.LogUtils;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.PageFragmentFactory;
import com.zensatro.chinatv.iptv.widget.DsjTabLayout;
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager;
import com.zensatro.chinatv.iptv.widget.OnTabSelectListener;
import com.zensatro.chinatv.iptv.widget.SearchInputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment extends LazyFragment {

    private final static String TAG = HomePageFragment.class.getSimpleName();
    private ImageView logoView;
    private SearchInputView searchInputView;
    private DsjTabLayout tabLayout;
    private LinearLayout headerLayout;
    private FrameLayout contentLayout;
    private FixFlashViewPager viewPager;
    private FragmentLazyStatePageAdapter pageAdapter;
    /**
     * Tab titles in pager order, so a page position indexes its name. Empty means no tabs have
     * been built yet, which onHiddenChanged treats as a reason to load again.
     */
    private ArrayList<String> tabNames = new ArrayList<>();
    /**
     * Measured after layout and only logged here.
     */
    private int headerHeight;
    private ImageView hideImage;
    private ConstraintLayout hideLayout;
    /**
     * Start of the current visible interval, reset on view creation, on each show and on each
     * resume while shown.
     */
    private long startTime;
    private long pauseTime;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Set here too, so a pause before any show or resume still measures from view creation.
        startTime = System.currentTimeMillis();

        logoView = rootView.findViewById(R.id.iv_logo);
        searchInputView = rootView.findViewById(R.id.search_input_view);
        tabLayout = (DsjTabLayout) rootView.findViewById(R.id.tb_layout);
        int mAppWidth = ScreenUtils.getScreenWidth();
        // Each tab is one fifth of the screen width, e.g. a 1080 px screen gives 216 px tabs, so
        // about five fit across.
        tabLayout.setTabWidth(mAppWidth * 1.0f / 5);
        headerLayout = rootView.findViewById(R.id.home_header);
        contentLayout = rootView.findViewById(R.id.fl_content);
        viewPager = rootView.findViewById(R.id.home_fm_view_pager);
        hideImage = rootView.findViewById(R.id.iv_hide);
        hideLayout = rootView.findViewById(R.id.cl_hide);

        // 设置只显示输入框
        searchInputView.setOnlyShow(true);
        // The box only displays; tapping it opens the search screen through onSearchClick.
        searchInputView.setOnClickListener(this::onSearchClick);

        // Top padding equal to the status bar height keeps the header's content below the status
        // bar.
        headerLayout.setPadding(0, SystemBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        // 获取头部布局高度
        headerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Read in a posted runnable because the height is only known after the header has
                // been laid out.
                headerHeight = headerLayout.getHeight();
                Log.d(TAG, "run: headerHeight = " + headerHeight);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A position with no entry in tabNames, or any tracking error, is swallowed so tab
                // switching itself is unaffected.
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tab_name", tabNames.get(position));
                    EventTracker.track("vodtab_click", map);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Opens the search screen first, then tracks the click with its position label; a tracking
     * failure is ignored.
     */
    private void onSearchClick(View view) {
        ActivityNavigator.startActivity(getHostActivity(), SearchActivity.class);
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("search_position", "影视");
            EventTracker.track("searchbox_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * Exposes the header, including its status bar padding, to other code.
     */
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }


    private void setupTabs(List<TabData.Tabs> tabs) {
        // A second load (first show of a page added hidden runs lazyLoad and the retry in
        // onHiddenChanged) rebuilds the pages, so the names start over with them.
        tabNames.clear();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // One page per tab, in list order; the loop index becomes the page's position argument.
        for (int a = 0; a < tabs.size(); a++) {
            TabData.Tabs bean = tabs.get(a);
            // The factory is keyed by the simple class name, and its result must be a
            // HomeListFragment or the casts throw.
            Fragment f = (HomeListFragment) PageFragmentFactory.create(HomeListFragment.class.getSimpleName());
            Bundle data = new Bundle();
            // Each page receives its tab id as a string pageId, the tab name and its position; the
            // same id string is set as the page key.
            data.putString("pageId", String.valueOf(bean.getId()));
            data.putString("tabName", bean.getName());
            data.putInt("position", a);
            f.setArguments(data);
            ((HomeListFragment) f).setPageKey(String.valueOf(bean.getId()));
            fragments.add(f);
            titles.add(bean.getName());
            tabNames.add(bean.getName());
        }
        // A fresh adapter replaces any previous one. It uses the child fragment manager, so the
        // pages belong to this fragment.
        pageAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pageAdapter);
        // The tab strip is bound to the pager with the same names, in the same order as the pages.
        tabLayout.setViewPager(viewPager, tabNames.toArray(new String[tabNames.size()]));
        tabLayout.setTextBold(1);
        // The first tab is selected after each rebuild.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void lazyLoad() {
        // The header always gets this fixed dark color before either branch runs.
        applyHeaderColor(Color.parseColor("#1c1c1c"));
        if (ModuleStore.getInstance().secondFlag) {
            // 隐藏内容区和标签栏
            ViewVisibilityUtils.hide(contentLayout, tabLayout);
            // The image and its click targets appear only when the first module has a non-empty
            // mobile picture; otherwise the tabs and content stay hidden and nothing replaces
            // them.
            ModuleBean bean = ModuleStore.getInstance().firstModule;
            if (bean != null && !TextUtils.isEmpty(bean.getMobilePic())) {
                ImageLoader3.loadImage(hideImage, bean.getMobilePic(), true);
                if (hideLayout != null) {
                    // 显示图片
                    hideLayout.setVisibility(View.VISIBLE);
                    // 设置点击事件
                    hideLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtils.logDebugDefault("-----111");
                            if (getHostActivity() instanceof HomeActivity) {
                                HomeActivity activity = (HomeActivity) getHostActivity();
                                // Uses the module captured when lazyLoad ran; a host that is not
                                // HomeActivity ignores the tap.
                                activity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                            }
                        }
                    });
                    // 设置点击事件
                    hideImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same jump as the layout's click, so a tap on the image or on its
                            // surrounding area opens the same target.
                            if (getHostActivity() instanceof HomeActivity) {
                                HomeActivity activity = (HomeActivity) getHostActivity();
                                activity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                            }
                        }
                    });
                }
            }
        } else {
            loadTabs();
        }
    }

    /**
     * Cached tabs are used synchronously and skip hideLoading. Only the network path hides the
     * loading state, on both success and failure.
     */
    private void loadTabs() {
        // 优先用缓存
        if (TabVodHolder.peekInstance() != null && TabVodHolder.peekInstance().getTabData() != null
                && TabVodHolder.peekInstance().getTabData().getTabs() != null
                && !TabVodHolder.peekInstance().getTabData().getTabs().isEmpty()) {
            setupTabs(TabVodHolder.peekInstance().getTabData().getTabs());
        } else {
            ApiRepository.getInstance().getTabs(new ResultCallback<TabData>() {
                @Override
                public void onSuccess(TabData tabData) {
                    hideLoading();
                    List<TabData.Tabs> tabs = tabData.getTabs();
                    // A null or empty list builds nothing, leaving tabNames empty so the next show
                    // retries.
                    if (tabs != null && !tabs.isEmpty()) {
                        setupTabs(tabs);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Chooses text, logo and search box styling from enableColor's lightness. Both branches pick
     * the same values, so only the header background changes with enableColor.
     */
    private void applyHeaderColor(int enableColor) {
        int textNormalColor, textSelectColor, textHintTextColor, logoIcon, searchBgRes, searchIconRes;
        String colorHex = ColorUtils2.toHexString(enableColor);
        if (ColorUtils2.isLightColor(colorHex)) {
            textHintTextColor = getResources().getColor(R.color.white_60);
            textNormalColor = getResources().getColor(R.color.white_80);
            textSelectColor = getResources().getColor(R.color.white);
            logoIcon = R.mipmap.ic_logo;
            searchBgRes = R.drawable.shape_solid_white20_radius40;
            searchIconRes = R.mipmap.search_white;
        } else {
            textHintTextColor = getResources().getColor(R.color.white_60);
            textNormalColor = getResources().getColor(R.color.white_80);
            textSelectColor = getResources().getColor(R.color.white);
            logoIcon = R.mipmap.ic_logo;
            searchBgRes = R.drawable.shape_solid_white20_radius40;
            searchIconRes = R.mipmap.search_white;
        }
        headerLayout.setBackgroundColor(enableColor);
        // The logo is hidden for the promote and mars channels and shown otherwise.
        if (ChannelUtils.isPromote() || ChannelUtils.isMars()) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageResource(logoIcon);
        }
        // Applies the chosen styling: the selected text color and the hint color go to the search
        // box, and the selected and unselected colors go to the tabs.
        searchInputView.setBackground(searchBgRes);
        searchInputView.setIcon(searchIconRes);
        searchInputView.setTextColor(textSelectColor, textHintTextColor);
        tabLayout.setTextSelectColor(textSelectColor);
        tabLayout.setTextUnselectColor(textNormalColor);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Retries loading whenever the page is shown with no tabs built, e.g. after a failed or
        // empty fetch.
        if (!hidden && tabNames.isEmpty()) {
            loadTabs();
        }

        if (!hidden) {
            // Each show starts a new timing interval, so hidden time is not counted in the next
            // report.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume restarts timing only while shown; a hidden page keeps its old start.
        if (!isHidden()) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        // Only a positive interval is reported. startTime is set in initViews, each time the
        // fragment is shown and on each resume while shown, so each report covers time since the
        // latest show or resume.
        if (pauseTime - startTime > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("page_name", "影视");
            // Milliseconds are rounded up to whole seconds, e.g. 1500 ms gives 1.5 and then 2, and
            // 1 ms gives 1.
            map.put("duration", (int) Math.ceil((float) (pauseTime - startTime) / 1000));
            EventTracker.track("page_view", map);
        }
    }
}
