/*
 * Shows the home screen: a header with a logo and a search box that opens SearchActivity, and a
 * tab strip over a view pager with one HomeCardListFragment per tab. initViews finds the views and
 * pads the header below the status bar. lazyLoad then requests the tab list; on success setupTabs
 * builds the pages, and on failure an error is shown. lazyLoad also colours the header at once,
 * through applyTheme. Because applyTheme uses the header, logo, search and tab views, initViews
 * must have run before lazyLoad.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.base.FragmentLazyStatePageAdapter;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.model.bean.HomeTabData;
import com.zensatro.chinatv.iptv.ui.activity.SearchActivity;
import com.zensatro.chinatv.iptv.ui.fragment.sub.HomeCardListFragment;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.util.ColorUtils2;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.PageFragmentFactory;
import com.zensatro.chinatv.iptv.widget.DsjTabLayout;
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager;
import com.zensatro.chinatv.iptv.widget.SearchInputView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyFragment {

    private static final String logTag = HomeFragment.class.getSimpleName();

    private SearchInputView searchInputView;
    private LinearLayout headerView;
    private ImageView logoView;
    private DsjTabLayout tabLayout;
    private FragmentLazyStatePageAdapter pagerAdapter;
    private FixFlashViewPager viewPager;
    /**
     * Kept as a field so the titles outlive setupTabs. Each setupTabs call appends to it without
     * clearing it first.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        logoView = (ImageView) view.findViewById(R.id.iv_logo);
        searchInputView = view.findViewById(R.id.search_input_view);
        tabLayout = view.findViewById(R.id.tb_layout);
        headerView = view.findViewById(R.id.home_header);
        viewPager = view.findViewById(R.id.home_fm_view_pager);
        // The search view is set to show-only mode, and the listener below opens the search screen
        // instead.
        searchInputView.setOnlyShow(true);
        searchInputView.setOnClickListener(v -> openSearch(v));

        // Top padding equal to the status bar height places the header content under the system
        // bar.
        headerView.setPadding(0, SystemBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
    }

    private void openSearch(View v) {
        ActivityNavigator.startActivity(getHostActivity(), SearchActivity.class);
    }

    private void setupTabs(List<HomeTabData.HomeTab> tabList) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (HomeTabData.HomeTab tab : tabList) {
            // The object the factory returns is cast to HomeCardListFragment, which throws if it
            // is another type.
            HomeCardListFragment subFragment = (HomeCardListFragment) PageFragmentFactory.create(HomeCardListFragment.class.getSimpleName());
            Bundle bundle = new Bundle();
            // The whole tab object goes into the arguments under key_home_card_params, which needs
            // HomeTab to be Serializable. Its page id is also set directly as the page key.
            bundle.putSerializable("key_home_card_params", tab);
            subFragment.setArguments(bundle);
            subFragment.setPageKey(tab.getPageId());
            fragments.add(subFragment);
            titles.add(tab.getName());
            tabTitles.add(tab.getName());
        }

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // For tab names "News" and "Sports", the pager gets pages 0 and 1 and the tab layout gets
        // {"News","Sports"}. Page 0 is selected below.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[tabTitles.size()]));
        tabLayout.setTextBold(1);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void lazyLoad() {
        // The loading state is hidden in both callbacks, before anything else runs there.
        showLoading();
        ApiRepository.getInstance().getHomeTabs(new ResultCallback<HomeTabData>() {
            @Override
            public void onSuccess(HomeTabData homeTabData) {
                HomeFragment.this.hideLoading();
                List<HomeTabData.HomeTab> tabList = homeTabData.getData();
                // A null or empty list leaves the pager without an adapter and shows no error,
                // unlike onFailure.
                if (tabList == null || tabList.isEmpty()) {
                    return;
                }
                HomeFragment.this.setupTabs(tabList);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                HomeFragment.this.hideLoading();
                TelneRiaLogger.debugTagged(logTag, "errCode: " + errCode + ", errMsg: " + errMsg);
                HomeFragment.this.showError();
            }
        });

        // Called right after the request starts, whatever its outcome, so the header is coloured
        // while the tabs load.
        applyTheme(Color.parseColor("#1c1c1c"));
    }


    /**
     * Both branches choose the same icon, logo, background and colours, so lightBg does not change
     * the result. Only bgColor and the promote check alter what is shown.
     */
    private void applyTheme(int bgColor) {
        int searchHintTextColor;
        int searchBg;
        int tabUnselectedTextColor;
        int logoRes;
        int searchIcon;
        int tabSelectedTextColor;

        // The int colour is turned into a hex string before the lightness test, for example
        // #1c1c1c as passed from lazyLoad.
        boolean lightBg = ColorUtils2.isLightColor(ColorUtils2.toHexString(bgColor));
        if (lightBg) {
            // 浅色背景
            searchIcon = R.mipmap.search_white;
            logoRes = R.mipmap.ic_logo;
            searchBg = R.drawable.shape_solid_white20_radius40;
            tabUnselectedTextColor = getResources().getColor(R.color.white_80);
            tabSelectedTextColor = getResources().getColor(R.color.color_FF8032);
            searchHintTextColor = getResources().getColor(R.color.white_60);
        } else {
            // 深色背景
            searchIcon =  R.mipmap.search_white;
            logoRes =  R.mipmap.ic_logo;
            searchBg = R.drawable.shape_solid_white20_radius40;
            tabUnselectedTextColor = getResources().getColor(R.color.white_80);
            tabSelectedTextColor = getResources().getColor(R.color.color_FF8032);
            searchHintTextColor = getResources().getColor(R.color.white_60);
        }
        headerView.setBackgroundColor(bgColor);
        // On a promote channel the logo is hidden, and logoRes is never applied.
        if (ChannelUtils.isPromote()) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageResource(logoRes);
        }
        searchInputView.setBackground(searchBg);
        searchInputView.setIcon(searchIcon);
        // The selected-tab colour doubles as the search text colour, with the hint in white_60.
        searchInputView.setTextColor(tabSelectedTextColor, searchHintTextColor);
        tabLayout.setTextSelectColor(tabSelectedTextColor);
        tabLayout.setTextUnselectColor(tabUnselectedTextColor);
    }
}
