/*
 * Shows a two-page watch list: a tab strip above a view pager holding a VOD list page and a live
 * list page. initViews pads the root by the status bar height and finds the tab layout and pager.
 * The pages and adapter are built only when lazyLoad runs, which needs initViews to have run first
 * so both views exist.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.FragmentLazyStatePageAdapter;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.LiveWatchListFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.VodWatchListFragment;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.widget.DsjTabLayout;
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager;

import java.util.ArrayList;
import java.util.List;

public class WatchListFragment extends LazyFragment {
    private static final String TAG = WatchListFragment.class.getSimpleName() + "_TAG";

    private DsjTabLayout tbLayout;
    private FixFlashViewPager viewPager;
    private VodWatchListFragment vodFragment;
    private LiveWatchListFragment liveFragment;

    private FragmentLazyStatePageAdapter pagerAdapter;
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_watchlist;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        /* 处理顶部空隙 */
        int h = SystemBarUtil.getStatusBarHeight(getHostActivity());
        view.setPadding(0, h, 0, 0);
        tbLayout = view.findViewById(R.id.tb_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }

    private void initTabs() {
        List<Fragment> fms = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        vodFragment = new VodWatchListFragment();
        liveFragment = new LiveWatchListFragment();

        fms.add(vodFragment);
        fms.add(liveFragment);
        titles.add(getString(R.string.tab_home));
        this.titles.add(getString(R.string.tab_home));
        titles.add(getString(R.string.live_channel));
        this.titles.add(getString(R.string.live_channel));

        // The adapter receives the local titles list while the tab layout receives the field's
        // list. Both hold the same two strings in the same order.
        pagerAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fms, titles);
        viewPager.setAdapter(pagerAdapter);
        tbLayout.setViewPager(viewPager, this.titles.toArray(new String[this.titles.size()]));
    }

    @Override
    public void lazyLoad() {
        // Tabs are built on the first lazy load rather than in initViews, so the child pages are
        // created only when this page is first loaded.
        initTabs();
    }
}
