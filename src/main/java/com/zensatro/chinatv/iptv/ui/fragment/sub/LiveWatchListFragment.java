/*
 * Shows the user's saved live channels as a vertical list and opens the live player when one is
 * tapped. lazyLoad builds the RecyclerView and adapter and starts the first fetch. onResume resets
 * to page 1 and fetches again, and the load-more listener advances page before each further fetch.
 * loadFavorites picks its source by login state: logged-out users get one unpaged request, while
 * logged-in users get pages of pageSize items, where page 1 replaces the list and later pages are
 * appended. The favorites field mirrors the adapter's rows so that a tapped position can be looked
 * up in it.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.zensatro.chinatv.iptv.ui.adapter.LiveWatchListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.VipDialogHelper;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveWatchListFragment extends LazyFragment {

    private static final String TAG = LiveWatchListFragment.class.getSimpleName() + "_TAG";

    SafeRecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    CircleFooter footer;
    LinearLayout loadingLayout;

    /**
     * Created in lazyLoad, and used without a null check by both loadFavorites callbacks and the
     * item click listener.
     */
    private LiveWatchListAdapter adapter;
    /**
     * Kept in the same order as the adapter's rows, so favorites.get(position) in the click
     * listener returns the tapped item.
     */
    private List<FavoriteVideoData> favorites = new ArrayList<>();
    /**
     * 1-based page of the logged-in request. Load-more raises it before fetching, and a failed
     * later page lowers it again so the next load-more asks for the same page.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_watchlist_live;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        recyclerView = rootView.findViewById(R.id.rv_list);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
        footer = rootView.findViewById(R.id.srl_footer);
        loadingLayout = rootView.findViewById(R.id.ll_loading);

        // The footer stays hidden until a load-more starts, and the success and failure callbacks
        // hide it again.
        ViewVisibilityUtils.hide(footer);
        // Pull-down refresh is off, so the bottom load-more is the only gesture. The list returns
        // to page 1 through onResume instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(footer);
                // The page is raised before the call because loadFavorites reads the field when it
                // builds the request.
                page++;
                loadFavorites();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1, so on returning from another screen the list is
        // replaced rather than appended to.
        page = 1;
        showLoading6();
        loadFavorites();
    }


    private void loadFavorites() {
        hideError();
        if (!UserSettings.getInstance().isLoggedIn()) {
            // The logged-out path always asks for page 1 and ignores the page field. A non-empty
            // reply is shown whole, and paging is closed with finishLoadMoreWithNoMoreData and
            // loadMoreEnd, so load-more does not fetch again.
            ApiRepository.getInstance().getFavoriteVideos(1,true, new ResultCallback<List<FavoriteVideoData>>() {
                @Override
                public void onSuccess(List<FavoriteVideoData> data) {
                    hideLoading6();
                    // An empty result shows the no-collection state over an emptied adapter.
                    if(data.size() == 0){
                        showError(R.drawable.ic_no_collect_data,R.string.page_error_no_collection);
                        adapter.setList(null);
                    }else {
                        hideError();
                        // Clearing before addAll keeps a repeated load, such as one from onResume,
                        // from duplicating rows.
                        favorites.clear();
                        favorites.addAll(data);
                        adapter.setList(favorites);
                        if(refreshLayout != null){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    hideLoading6();
                    showError(R.drawable.ic_no_collect_data,R.string.page_error_no_collection);
                }
            });
        } else {
            ApiRepository.getInstance().getFavorites(page, pageSize, new ResultCallback<FavoriteData>() {
                @Override
                public void onSuccess(FavoriteData data) {
                    // The list may be null. Both checks below treat null like an empty page.
                    List<FavoriteVideoData> list = data.getList();
                    hideLoading6();
                    // The load-more animation ends and the footer is hidden whether or not the
                    // page brought items.
                    if(refreshLayout != null){
                        refreshLayout.finishLoadMore();
                    }
                    ViewVisibilityUtils.hide(footer);
                    // Page 1 starts a fresh list; later pages keep the earlier items and append to
                    // them.
                    if (page == 1) {
                        favorites.clear();
                    }
                    if (list != null && list.size() > 0) {
                        favorites.addAll(list);
                        if (page == 1) {
                            hideError();
                            // The adapter receives the reply list while favorites keeps a copy of
                            // its elements, in the same order, so positions still line up.
                            adapter.setList(list);
                            recyclerView.scrollToPosition(0);
                        } else {
                            adapter.addData(list);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        if (page == 1) {
                            showError(R.drawable.ic_no_collect_data,R.string.page_error_no_collection);
                            adapter.setList(null);
                        } else {
                            // An empty later page only ends paging, and the rows already shown
                            // stay.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    // A missing or short page counts as the last one. For example, 7 items with
                    // pageSize 10 runs loadMoreEnd and finishLoadMoreWithNoMoreData.
                    if (list == null || list.size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        if(refreshLayout != null){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    hideLoading6();
                    if(refreshLayout != null){
                        refreshLayout.finishLoadMore();
                    }
                    ViewVisibilityUtils.hide(footer);
                    // On page 1 the no-collection state is shown and the adapter keeps whatever
                    // rows it already had.
                    if (page == 1) {
                        showError(R.drawable.ic_no_collect_data, R.string.page_error_no_collection);
                    } else {
                        // Undoing the earlier page++ makes the next load-more retry the page that
                        // failed. For example, if page 3 fails, page goes back to 2 and the next
                        // load-more asks for 3 again.
                        page--;
                    }
                }
            });
        }
    }

    @Override
    public void lazyLoad() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 8dp of spacing between rows.
        recyclerView.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8.0F)));
        recyclerView.setHasFixedSize(false);
        adapter = new LiveWatchListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When firstFlag is set, a tap shows the module dialog instead of opening the
                // player.
                if (ModuleStore.getInstance().firstFlag) {
                    VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().secondModule, getParentFragmentManager());
                } else {
                    // Passes the channel id and the whole favorite item to the player, then
                    // records a channel_click event with the channel's name.
                    LiveNewActivity.start(getContext(), favorites.get(position).getId(), favorites.get(position));
                    Map<String, Object> params = new HashMap<>();
                    params.put("group_name", "");
                    params.put("channel_name", favorites.get(position).getName());
                    params.put("channelclick_source", "收藏");
                    com.zensatro.chinatv.iptv.event.EventTracker.track("channel_click",params);
                }
            }
        });
        // The first fetch runs here, after the adapter exists, because the callbacks write into
        // it.
        showLoading6();
        loadFavorites();
    }


    private void showLoading6(){
        ViewVisibilityUtils.show(loadingLayout);
    }

    private void hideLoading6(){
        ViewVisibilityUtils.hide(loadingLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment stays registered with the event bus only between onStart and onStop, where
        // it is unregistered.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }
}
