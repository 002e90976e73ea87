/*
 * Shows the user's favorited on-demand videos in a three-column grid, loaded by loadWatchList
 * through ApiRepository. Logged-in users get pages of pageSize items, and the pull-up load-more
 * listener advances currentPage for each new page. Otherwise a single call returns the whole list,
 * and load-more is closed at once. lazyLoad builds the adapter, and onResume resets to page 1 and
 * reloads, so initViews and lazyLoad must run before loadWatchList touches recyclerView or
 * adapter. favoriteList mirrors what has been loaded and is cleared on each full reload.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.FavoriteData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.ui.adapter.VodWatchListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.VipDialogHelper;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播收藏列表页面
 */
public class VodWatchListFragment extends LazyFragment {

    private final static String logTag = VodWatchListFragment.class.getSimpleName() + "_TAG";
    //收藏的视频信息列表
    private List<FavoriteVideoData> favoriteList = new ArrayList<>();
    private VodWatchListAdapter adapter;

    /**
     * 1-based page index for the logged-in request; it is incremented before a load-more request
     * and rolled back if that request fails.
     */
    private int currentPage = 1;
    /**
     * Page size sent to the server and also the threshold for detecting the last page: a page
     * shorter than this ends load-more.
     */
    private int pageSize = 10;

    SafeRecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    CircleFooter footer;
    LinearLayout loadingLayout;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_watchlist_vod;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView = (SafeRecyclerView) view.findViewById(R.id.rv_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_refresh);
        footer = (CircleFooter) view.findViewById(R.id.srl_footer);
        loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
        //设置上拉加载
        ViewVisibilityUtils.hide(footer);
        // Only pull-up loading is used here; pull-down refresh is turned off, and full reloads
        // come from onResume instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(footer);
                // The page is advanced before the request, so onFailure decrements it again and
                // the next pull retries the same page.
                currentPage++;
                loadWatchList();
            }
        });
    }

    /**
     * 懒加载
     */
    @Override
    public void lazyLoad() {
        //创建数据Adapter列表
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VodWatchListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // When ModuleStore's secondFlag is set, the click opens a dialog for secondModule
                // instead of the detail screen.
                if (ModuleStore.getInstance().secondFlag) {
                    VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().secondModule, getParentFragmentManager());
                    return;
                }
                // The clicked item is read from the adapter's data, cast to FavoriteVideoData, and
                // passed to the detail screen with its id and the fixed label 收藏.
                FavoriteVideoData item = (FavoriteVideoData) adapter.getData().get(position);
                VodActivity.startVodActivity(getContext(), item.getId(), item, "收藏", "");
            }
        });
        recyclerView.setAdapter(adapter);
        showLoading11();
        loadWatchList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen restarts from page 1 with an empty favoriteList and shows the
        // loading view until the first response.
        currentPage = 1;
        favoriteList.clear();
        showLoading11();
        loadWatchList();
    }
    /**
     * 加载收藏列表
     */
    private void loadWatchList() {
        hideError();
        // Logged-out users take the branch that fetches the whole favorites list in one call;
        // currentPage is not used there.
        if (!UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance().getFavoriteVideos(2, true, new ResultCallback<List<FavoriteVideoData>>() {
                @Override
                public void onSuccess(List<FavoriteVideoData> data) {
                    hideLoading10();
                    // An empty result shows the no-collection error view and clears the grid.
                    if (data.size() == 0) {
                        showError(R.drawable.ic_no_collect_data, R.string.page_error_no_collection);
                        adapter.setList(null);
                    } else {
                        hideError();
                        favoriteList.clear();
                        favoriteList.addAll(data);
                        adapter.setList(favoriteList);
                        if(refreshLayout!=null){
                            // The full list arrived in one response, so both the refresh layout
                            // and the adapter's load-more module are told there is nothing more to
                            // load.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                @Override
                public void onFailure(int errCode, String errMsg) {
                    hideLoading10();
                    showError(R.drawable.ic_no_collect_data, R.string.page_error_no_collection);
                }
            });
        } else {
            ApiRepository.getInstance().getFavoriteList(currentPage, pageSize, new ResultCallback<FavoriteData>() {
                @Override
                public void onSuccess(FavoriteData data) {

                    List<FavoriteVideoData> list = data.getList();
                    hideLoading10();
                    // Stops the load-more animation whatever the result, and hides the footer that
                    // onLoadMore showed.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                    ViewVisibilityUtils.hide(footer);
                    if (list != null && list.size() > 0) {
                        favoriteList.addAll(list);
                        // Page 1 replaces the adapter contents and scrolls to the top; later pages
                        // are appended.
                        if (currentPage == 1) {
                            hideError();
                            adapter.setList(list);
                            recyclerView.scrollToPosition(0);
                        } else {
                            adapter.addData(list);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // An empty page 1 means there are no favorites at all; an empty later page
                        // just ends load-more.
                        if (currentPage == 1) {
                            showError(R.drawable.ic_no_collect_data, R.string.page_error_no_collection);
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    // A short or missing page is taken as the last one: with pageSize 10, a page
                    // of 7 items ends load-more, while exactly 10 items leaves it open for another
                    // request.
                    if (list == null || list.size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                @Override
                public void onFailure(int errCode, String errMsg) {
                    hideLoading10();
                    if (refreshLayout != null) {
                        // Passing false marks the load-more as failed in the refresh layout.
                        refreshLayout.finishLoadMore(false);
                    }
                    ViewVisibilityUtils.hide(footer);
                    // A failed first page shows the error view; a failed later page undoes the
                    // increment from onLoadMore so the same page is requested next time.
                    if (currentPage == 1) {
                        showError(R.drawable.ic_no_collect_data, R.string.page_error_no_collection);
                    } else {
                        currentPage--;
                    }
                }
            });
        }
    }
    private void showLoading11() {
        ViewVisibilityUtils.show(loadingLayout);
    }
    private void hideLoading10() {
        ViewVisibilityUtils.hide(loadingLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregister in onStop, so the fragment receives bus
        // events only while it is started.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }
}
