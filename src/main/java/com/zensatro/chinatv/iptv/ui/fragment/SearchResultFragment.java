/*
 * Hosts the search results as a tab strip over a view pager of result lists, built when lazyLoad
 * runs. In the mode reported by UserSettings.isHide, only the live list is shown; otherwise the
 * all, home and live lists appear in that order. A keyword given to setKeyword reaches the lists
 * through the event bus rather than through direct calls.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.FragmentLazyStatePageAdapter;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.network.event.SearchKeyword;
import com.zensatro.chinatv.iptv.ui.fragment.sub.SearchListFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.SearchLiveListFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.SearchVodListFragment;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.widget.DsjTabLayout;
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends LazyFragment {
    private static final String TAG = SearchResultFragment.class.getSimpleName() + "_TAG";
    private SearchListFragment searchListFragment;
    @BindView(R.id.tb_layout)
    DsjTabLayout tbLayout;
    private SearchVodListFragment vodListFragment;
    @BindView(R.id.view_pager)
    FixFlashViewPager viewPager;
    private FragmentLazyStatePageAdapter pagerAdapter;
    private SearchLiveListFragment liveListFragment;
    /**
     * Titles handed to the tab strip; filled alongside the local titles list in initTabs.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private String keyword = "";

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    public void lazyLoad() {
        initTabs();
    }

    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // All three lists are created in both modes, but only those added to fragments reach the
        // pager.
        this.searchListFragment = new SearchListFragment();
        this.vodListFragment = new SearchVodListFragment();
        this.liveListFragment = new SearchLiveListFragment();
        // only the live tab is shown in this mode
        if (UserSettings.getInstance().isHide()) {
            fragments.add(this.liveListFragment);
        } else {
            fragments.add(this.searchListFragment);
            fragments.add(this.vodListFragment);
            fragments.add(this.liveListFragment);
            titles.add(getString(R.string.all));
            this.tabTitles.add(getString(R.string.all));
            titles.add(getString(R.string.tab_home));
            this.tabTitles.add(getString(R.string.tab_home));
        }
        // The live title is added in both branches, so it matches the live fragment's position:
        // index 0 in the hidden mode, index 2 otherwise.
        titles.add(getString(R.string.live));
        this.tabTitles.add(getString(R.string.live));
        // The child fragment manager ties the pages' lifecycle to this fragment.
        this.pagerAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragments, titles);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The tab strip takes the titles as an array and is bound to the pager once the adapter is
        // set.
        this.tbLayout.setViewPager(this.viewPager, this.tabTitles.toArray(new String[this.tabTitles.size()]));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // A sticky post keeps the last keyword on the bus, so subscribers that register later
        // still receive it.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SearchKeyword(keyword));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so this fragment receives events only while it is
        // started.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }
}
