/*
 * Shows paged search results for a keyword and opens a live or on-demand screen when a row is
 * tapped. A sticky SearchKeyword event, or the fragment becoming visible with a keyword set,
 * resets paging to page 1 and calls loadPage. loadPage stores the keyword in the search history,
 * posts a JSON query, and applies the reply only while the fragment's keyword and page still match
 * those the request was sent with. Load-more advances page and calls loadPage again, and a failed
 * later page rolls page back. Taps are blocked by a module dialog while the second module flag is
 * set.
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
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.event.EventTracker;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchVodListFragment extends LazyFragment {

    @BindView(R.id.rv_list)
    SafeRecyclerView rvList;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.refreshFooter)
    CircleFooter refreshFooter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.e_iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    private SearchListAdapter adapter;
    /**
     * Sent unchanged as the "flag" field of every search request.
     */
    private int requestFlag = 1;
    /**
     * Collects every row received for the current keyword; it is cleared whenever paging restarts
     * at page 1.
     */
    private List<VodInfoData> vodList = new ArrayList<>();
    private String keyword = "";
    /**
     * 1-based page of the latest request; onLoadMore raises it, and onFailure lowers it again when
     * above 1.
     */
    private int page = 1;
    /**
     * A reply shorter than this ends load-more: for example 7 rows close paging, while 20 rows
     * leave it open for the next page.
     */
    private int pageSize = 20;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_search_result_list;
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Being sticky, the last posted SearchKeyword is delivered as soon as onStart registers.
     * srlRefresh is null-checked because the views may be unbound. setNoMoreData(false) reopens
     * load-more closed by the previous keyword.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(SearchKeyword event) {
        keyword = event.getKeyword();
        page = 1;
        vodList.clear();
        if (srlRefresh != null) {
            srlRefresh.setNoMoreData(false);
        }
        loadPage(keyword);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // Pull-to-refresh is off, so the layout serves only load-more.
        srlRefresh.setEnableRefresh(false);
        //设置RecyclerView样式
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(20.0F)));
        adapter = new SearchListAdapter();
        rvList.setAdapter(adapter);
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(refreshFooter);
                // page is raised before loadPage reads it, so the next page is requested.
                page++;
                loadPage(keyword);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the second module flag is set, a tap only shows that module's dialog and
                // opens nothing.
                if (ModuleStore.getInstance().secondFlag) {
                    VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().secondModule, getParentFragmentManager());
                    return;
                }
                FavoriteVideoData videoData = new FavoriteVideoData();
                VodInfoData vodInfoData = (VodInfoData) adapter.getItem(position);
                //设置id
                videoData.setId(vodInfoData.getId());
                //设置图片
                if (!TextUtils.isEmpty(vodInfoData.getPicurl())) {
                    videoData.setImg(vodInfoData.getPicurl());
                }
                //设置名称
                if (!TextUtils.isEmpty(vodInfoData.getName())) {
                    videoData.setName(vodInfoData.getName());
                }
                //设置视频类型
                if (!TextUtils.isEmpty(vodInfoData.getCountStr())) {
                    // A count string equal to the live label sends type 1, a channel_click event
                    // and the live screen. Any other non-empty value goes to the on-demand screen
                    // as type 2.
                    if (vodInfoData.getCountStr().equals(getString(R.string.live))) {
                        videoData.setType(1);
                        Map<String, Object> channelClickProps = new HashMap<>();
                        channelClickProps.put("group_name", "");
                        channelClickProps.put("channel_name", vodInfoData.getName());
                        channelClickProps.put("channelclick_source", getString(R.string.search_source));
                        EventTracker.track("channel_click", channelClickProps);
                        LiveNewActivity.start(getContext(), vodInfoData.getId(), videoData);
                    } else {
                        videoData.setType(2);
                        VodActivity.startVodActivity(getContext(), vodInfoData.getId(), videoData, getString(R.string.search_source), "");
                    }
                } else {
                    // With no count string the row is treated as on-demand, and a literal source
                    // string is passed instead of the search_source resource.
                    videoData.setType(2);
                    VodActivity.startVodActivity(getContext(), vodInfoData.getId(), videoData, "搜索", "");
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("SearchListFragment", "setUserVisibleHint: " + isVisibleToUser);
        // Becoming visible with a non-empty keyword reloads from page 1 and replaces the shown
        // rows. This can run before the views exist, hence the null check.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(keyword)) {
                page = 1;
                vodList.clear();
                if (srlRefresh != null) {
                    srlRefresh.setNoMoreData(false);
                }
                loadPage(keyword);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //register eventbus
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //unregister eventbus
        EventBusUtils.removeStickyEvent(SearchKeyword.class);
        EventBusUtils.unregister(this);
    }

    /**
     * 查询接口 flag代表类型（接口就1点播 2直播）
     * @param keyword  keyword
     */
    public void loadPage(String keyword) {
        ViewVisibilityUtils.hide(llNoData);
        //获取历史记录
        List<String> searchHistory = AppDataCache.getSearchHistory();
        //存入缓存
        if (searchHistory != null) {
            //先查询是否有相同关键字记录
            if (searchHistory.contains(keyword)) {
                searchHistory.remove(keyword);
            }
            // Keeps the history newest-first with at most 10 entries. A repeated keyword is moved
            // to the front without growing the list. A new one on a full list pushes out the
            // oldest entry.
            searchHistory.add(0, keyword);
            if (searchHistory.size() > 10) {
                searchHistory.remove(searchHistory.size() - 1);
            }
        }
        AppDataCache.setSearchHistory(searchHistory);
        // Only page 1 swaps the list for the loading view; later pages show the footer instead.
        if (page == 1) {
            showLoading();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("word", keyword);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("flag", requestFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Captured with the keyword parameter so the callbacks can tell whether the fragment has
        // moved on. Example: page 2 of one keyword is in flight when a new keyword resets page to
        // 1; the reply's page 2 no longer equals 1, so it is ignored. A reply for the same keyword
        // and page number still passes.
        final int requestPage = page;
        ApiRepository.getInstance().searchResults(body, new ResultCallback<SearchResultData>() {
            @Override
            public void onSuccess(SearchResultData data) {
                // Here keyword is the method parameter captured at send time, while
                // SearchVodListFragment.this.keyword is the field as it is now.
                if (!keyword.equals(SearchVodListFragment.this.keyword) || requestPage != page) {
                    return;
                }
                ViewVisibilityUtils.hide(refreshFooter);
                hideLoading();
                ViewVisibilityUtils.hide(llNoData);
                if (srlRefresh != null) {
                    srlRefresh.finishLoadMore();
                }
                // When the reply has no rows, page 1 clears the adapter and shows the no-data
                // view. A later page leaves the shown rows as they are and closes load-more.
                if (data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                    if (page == 1) {
                        ViewVisibilityUtils.show(llNoData);
                        adapter.setList(null);
                    } else if (srlRefresh != null) {
                        srlRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ViewVisibilityUtils.show(rvList);
                    vodList.addAll(data.getData().getList());
                    // Page 1 hands the list to setList and scrolls back to the top. Later pages go
                    // to addData.
                    if (page == 1) {
                        adapter.setList(data.getData().getList());
                        rvList.scrollToPosition(0);
                    } else {
                        adapter.addData(data.getData().getList());
                    }
                    // A short page calls finishLoadMoreWithNoMoreData on the refresh layout. See pageSize.
                    if (data.getData().getList().size() < pageSize) {
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (!keyword.equals(SearchVodListFragment.this.keyword) || requestPage != page) {
                    return;
                }
                // Undoes onLoadMore's increment so the next scroll asks for the same page again.
                // Example: page goes from 3 to 4, the request fails, page returns to 3, and the
                // next scroll requests 4.
                if (page > 1) {
                    page--;
                }
                ViewVisibilityUtils.hide(refreshFooter);
                hideLoading();
                // Every failure that passes the check, on any page, hides the list and shows the
                // no-data view.
                ViewVisibilityUtils.show(llNoData);
                if (srlRefresh != null) {
                    srlRefresh.finishLoadMore();
                }
                ViewVisibilityUtils.hide(rvList);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called only for page 1, so later pages keep the list visible while loading.
     */
    protected void showLoading() {
        ViewVisibilityUtils.show(llLoading);
        ViewVisibilityUtils.hide(rvList);
    }

    /**
     * Also shows the list again, so success and failure paths both get rvList back before
     * adjusting it.
     */
    protected void hideLoading() {
        ViewVisibilityUtils.hide(llLoading);
        ViewVisibilityUtils.show(rvList);
    }
}
