/*
 * Runs a keyword search and shows the mixed live and on-demand results in a paged list. The
 * keyword arrives as a sticky SearchKeyword event, and both that event and the fragment becoming
 * visible reset to page 1 and call searchVideos; the load-more listener raises page and calls it
 * again. searchVideos records the keyword in the saved search history, posts a JSON request, and
 * applies only the reply to the most recent request, replacing the list for page 1 and appending
 * for later pages. Tapping a row opens the live player or the on-demand player, or a module dialog
 * when the matching ModuleStore flag is set.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network.event.SearchKeyword;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.model.bean.SearchResultData;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.ui.adapter.SearchListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.AppDataCache;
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

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchListFragment extends LazyFragment {
    /**
     * The view fields are filled by SearchListFragment_ViewBinding.
     */
    @BindView(R.id.rv_list)
    SafeRecyclerView rvList;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.e_iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshFooter)
    CircleFooter refreshFooter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private SearchListAdapter adapter;
    /**
     * Sent as "flag" in every request body, and never changed from 0 here.
     */
    private int searchFlag = 0;
    /**
     * Gathers every item received for the current keyword, and is emptied whenever a search
     * restarts at page 1.
     */
    private List<VodInfoData> results = new ArrayList<>();
    /**
     * The last keyword received, reused by load-more and by setUserVisibleHint. While it is empty,
     * becoming visible starts no search.
     */
    private String keyword = "";
    private int page = 1;
    // Raised for every request so that only the reply to the latest one is applied.
    private int requestSeq = 0;
    /**
     * The number of rows asked for per page, and also the threshold below which a reply counts as
     * the last page.
     */
    private int pageSize = 20;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_search_result_list;
    }

    /**
     * Left empty because the search is started by the keyword event and by visibility changes.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Because the subscription is sticky, a keyword posted before registration in onStart is
     * delivered on registration, so the search still runs.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(SearchKeyword model) {
        keyword = model.getKeyword();
        page = 1;
        results.clear();
        if (srlRefresh != null) {
            // Clears the no-more-data state left by an earlier keyword so that load-more works
            // again for the new one.
            srlRefresh.setNoMoreData(false);
        }
        searchVideos(keyword);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Pull-down refresh is off, so only load-more from the bottom fetches further pages.
        srlRefresh.setEnableRefresh(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(20.0F)));
        adapter = new SearchListAdapter();
        rvList.setAdapter(adapter);

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(refreshFooter);
                page++;
                searchVideos(keyword);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FavoriteVideoData s = new FavoriteVideoData();
                VodInfoData data = (VodInfoData) adapter.getItem(position);

                // The id is always copied. The image and name are copied only when they are
                // non-empty, otherwise the FavoriteVideoData keeps its own values.
                s.setId(data.getId());
                if (!TextUtils.isEmpty(data.getPicurl())) {
                    s.setImg(data.getPicurl());
                }
                if (!TextUtils.isEmpty(data.getName())) {
                    s.setName(data.getName());
                }

                // A countStr equal to the live label marks a live channel (type 1). Any other
                // countStr, or an empty one, is treated as on-demand (type 2).
                if (!TextUtils.isEmpty(data.getCountStr())) {
                    if (data.getCountStr().equals(getString(R.string.live))) {
                        // The live branch checks firstFlag and shows secondModule, while the
                        // on-demand branches check secondFlag and show firstModule.
                        if (ModuleStore.getInstance().firstFlag) {
                            VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().secondModule,getParentFragmentManager());
                        } else {
                            s.setType(1);
                            Map<String, Object> params1 = new HashMap<>();
                            params1.put("group_name", "");
                            params1.put("channel_name", data.getName());
                            params1.put("channelclick_source", getString(R.string.search_source));
                            com.zensatro.chinatv.iptv.event.EventTracker.track("channel_click",params1);
                            LiveNewActivity.start(getContext(), data.getId(), s);
                        }
                    } else {
                        if (ModuleStore.getInstance().secondFlag) {
                            VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().firstModule,getParentFragmentManager());
                        } else {
                            s.setType(2);
                            VodActivity.startVodActivity(getContext(), data.getId(), s, getString(R.string.search_source),"");
                        }
                    }
                } else {
                    if (ModuleStore.getInstance().secondFlag) {
                        VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().firstModule,getParentFragmentManager());
                    } else {
                        s.setType(2);
                        VodActivity.startVodActivity(getContext(), data.getId(), s, "搜索","");
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("SearchListFragment", "setUserVisibleHint: " + isVisibleToUser);
        // Only becoming visible with a keyword already set re-runs the search, from page 1 with
        // cleared results.
        if (isVisibleToUser) {
            if(!TextUtils.isEmpty(keyword)){
                page = 1;
                results.clear();
                if (srlRefresh != null) {
                    srlRefresh.setNoMoreData(false);
                }
                searchVideos(keyword);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the sticky event means that registering again in the next onStart does not
        // redeliver the old keyword.
        EventBusUtils.removeStickyEvent(SearchKeyword.class);
        EventBusUtils.unregister(this);
    }

    public void searchVideos(String keyword) {
        ViewVisibilityUtils.hide(llNoData);

        // Moves the keyword to the front of the saved history. For example, [b, a, c] searched
        // with a gives [a, b, c], and an unseen d gives [d, b, a, c].
        List<String> searchList = AppDataCache.getSearchHistory();
        if (searchList != null) {
            if (searchList.contains(keyword)) {
                searchList.remove(keyword);
            }
            searchList.add(0, keyword);
            // Each call adds at most one entry, so dropping one from the end is enough. Ten
            // entries plus a new keyword make 11, and the oldest is removed to get back to 10.
            if (searchList.size() > 10) {
                searchList.remove(searchList.size() - 1);
            }
        }
        AppDataCache.setSearchHistory(searchList);

        // Only page 1 swaps the list for the full loading view. Later pages show the footer
        // instead.
        if (page == 1) {
            showLoading7();
        }
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("word", keyword);
            requestData.put("page", page);
            requestData.put("pageSize", pageSize);
            requestData.put("flag", searchFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        // Each request takes a new number. If keyword A gets seq 1 and keyword B then gets seq 2,
        // A's reply finds requestSeq at 2 and is ignored.
        final int seq = ++requestSeq;
        ApiRepository.getInstance().searchResults(requestBody, new ResultCallback<SearchResultData>() {
            @Override
            public void onSuccess(SearchResultData data) {
                // A stale reply changes nothing, not even the footer or the loading view, because
                // the newer request will settle them.
                if (seq != requestSeq) {
                    return;
                }
                ViewVisibilityUtils.hide(refreshFooter);
                showResultList();
                ViewVisibilityUtils.hide(llNoData);
                if (srlRefresh != null) {
                    srlRefresh.finishLoadMore();
                }
                // An empty later page only ends paging; only page 1 shows the no-data view.
                if (data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                    if (page == 1) {
                        ViewVisibilityUtils.show(llNoData);
                        adapter.setList(null);
                    } else if (srlRefresh != null) {
                        srlRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ViewVisibilityUtils.show(rvList);
                    // Appends for every page; page 1 starts from the list that the search reset
                    // cleared.
                    results.addAll(data.getData().getList());
                    if (page == 1) {
                        adapter.setList(data.getData().getList());
                        rvList.scrollToPosition(0);
                    } else {
                        adapter.addData(data.getData().getList());
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // A short page is treated as the last one. For example, 13 results with
                    // pageSize 20 runs loadMoreEnd and finishLoadMoreWithNoMoreData.
                    if (data.getData().getList().size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        srlRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (seq != requestSeq) {
                    return;
                }
                ViewVisibilityUtils.hide(refreshFooter);
                showResultList();
                // A failure on any page hides the list and shows the no-data view. Only a later
                // page steps back, so the next load-more retries it.
                ViewVisibilityUtils.show(llNoData);
                if (srlRefresh != null) {
                    srlRefresh.finishLoadMore();
                }
                ViewVisibilityUtils.hide(rvList);
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * showLoading7 and showResultList swap the loading view and the result list in opposite
     * directions.
     */
    private void showLoading7() {
        ViewVisibilityUtils.show(llLoading);
        ViewVisibilityUtils.hide(rvList);
    }

    private void showResultList() {
        ViewVisibilityUtils.hide(llLoading);
        ViewVisibilityUtils.show(rvList);
    }
}
