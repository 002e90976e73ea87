/*
 * Shows a three-column grid of content cards that the user narrows by tab, label, country, time,
 * status and sort, plus a personalized-label mode that uses a separate request. lazyLoad builds
 * the adapter and listeners, then loadFilterData fetches the filter options from AppDataCache or
 * the network. Those options pass through applyFilterData and applyFilterLabels into the selected*
 * fields and the FilterView, and loadContent then requests page 1. Every filter click, refresh and
 * load-more reuses the shared page, cards and personalTag state and calls one of the two loaders.
 * filterView moves between the adapter header and the flContainer overlay as the list scrolls, and
 * user actions and load times are reported through EventTracker.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.DiscoverData;
import com.zensatro.chinatv.iptv.model.bean.FilterData;
import com.zensatro.chinatv.iptv.model.bean.ModuleBean;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.ui.activity.HomeActivity;
import com.zensatro.chinatv.iptv.ui.activity.SearchActivity;
import com.zensatro.chinatv.iptv.ui.adapter.FilterContentListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.AppDataCache;
import com.zensatro.chinatv.iptv.util.LogUtils;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.CircleHeader;
import com.zensatro.chinatv.iptv.widget.FilterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页面
 */
public class ExploreFragment extends LazyFragment {
    /**
     * Grid of result cards; filterView is attached to its adapter as a header whenever it is not
     * shown in the flContainer overlay.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_container)
    FrameLayout flContainer; //帧布局: 筛选视图容器
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_hide)
    ImageView hideImg;
    @BindView(R.id.cl_hide)
    ConstraintLayout hideView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;  //线性布局：空布局
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh; //刷新布局
    @BindView(R.id.refreshHeader)
    CircleHeader refreshHeader; //刷新头布局
    @BindView(R.id.refreshFooter)
    CircleFooter refreshFooter;  //加载更多底部布局
    @BindView(R.id.iv_filter)
    ImageView ivFilter; //筛选按钮
    @BindView(R.id.tv_to_search)
    TextView tvToSearch; //搜索框
    @BindView(R.id.iv_search)
    ImageView ivSearch; //搜索按钮
    @BindView(R.id.tv_reset_filter)
    TextView tvResetFilter; //重置筛选按钮

    /**
     * Created only in the normal lazyLoad path, so it stays null when lazyLoad takes the
     * secondFlag branch; onHiddenChanged uses that null to skip reloading.
     */
    private FilterContentListAdapter adapter;
    /**
     * cards holds every item loaded into the list across pages. Every path that sets page back to
     * 1 clears it, a first-page reply replaces it, and other non-empty replies append to it.
     */
    private List<Card> cards = new ArrayList<>();
    /**
     * Tab names for the category row; filled from the FilterData entry at selectedTabIndex in
     * applyFilterData, and empty until then.
     */
    private List<String> tabNames = new ArrayList<>();
    /**
     * Options of the current tab, refilled by applyFilterLabels; the onXxxClick callbacks index
     * these lists with the position FilterView reports.
     */
    private List<String> labels = new ArrayList<>();
    private List<String> countries = new ArrayList<>();
    private List<String> times = new ArrayList<>();
    private List<String> statuses = new ArrayList<>();
    private List<String> sorts = new ArrayList<>();
    /**
     * 1-based page number sent in request bodies; load-more increments it before the request and a
     * failed request steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply shorter than this marks the end of the data.
     */
    private int pageSize = 30;
    /**
     * Set from data.getTotal() on each non-empty reply.
     */
    private int total = -1;
    /**
     * Written by onScrolled: true only when item 0 is the first visible item and its top edge is
     * exactly at 0.
     */
    private boolean atListTop = true;
    private boolean initialized = true;
    /**
     * Running sum of vertical scroll distance, reset to 0 on each non-empty first-page reply;
     * compared with filterView's height to decide whether ivFilter shows.
     */
    private int scrollOffset = 0;
    /**
     * One FilterData per tab, from AppDataCache or the filters request; selectedTabIndex indexes
     * it.
     */
    private List<FilterData> filterDataList = new ArrayList<>();
    private int selectedTabIndex = 0; //筛选标签index
    private long pageStartTime; //访问开始时间
    private long pauseTime;  //暂停时间
    private FilterView filterView; //筛选视图
    /**
     * Gates toggleFilterPanel; only onScrolled sets it true, once the list is scrolled past
     * filterView and the empty layout is hidden.
     */
    private boolean filterEnabled = false;
    /**
     * Start and end stamps used to compute load_time for content_get events of the regular filter
     * query.
     */
    private long requestStartTime; //请求开始时间
    private long listEndTime; //请求结束时间
    /**
     * Result of the last request, reported as suc_display.
     */
    private boolean loadSucceeded; //加载成功
    /**
     * Stamps for load_time of personalized requests; the start is set only in onCustomLabelClick.
     */
    private long customLabelStartTime;
    private long customLabelEndTime;

    //数据封装
    private String selectedTabName; //筛选标签名称
    private String selectedLabel;
    private String selectedCountry; //国家
    private String selectedTime; //时间
    private String selectedSort; //排序
    private String selectedStatus; //状态
    /**
     * When non-empty, load-more and pull-to-refresh go through loadPersonalizedContent instead of
     * loadContent.
     */
    private String personalTag; //个性化标签

    @Override
    protected int getFragmentLayoutResId() {
        // Layout that holds every view bound with @BindView in this fragment.
        return R.layout.fragment_explore;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        //设置访问开始时间
        pageStartTime = System.currentTimeMillis();
        // Top padding equal to the status bar height keeps the content below the status bar.
        rootView.setPadding(0, SystemBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);

        //初始化筛选视图
        filterView = new FilterView(getContext());
        // Turning off clipping lets child views draw outside the bounds and padding of filterView.
        filterView.setClipChildren(false);  //不裁剪
        filterView.setClipToPadding(false); //不裁剪
        //隐藏筛选图标
        ViewVisibilityUtils.hide(ivFilter);

        //点击回调事件
        filterView.setOnFilterClick(new FilterView.onFilterClick() {
            @Override
            public void onCategoryClick(int position) {
                // Every filter change follows the same order: call srlRefresh.resetNoMoreData, go back to
                // page 1 with cards empty, and clear personalTag. Clearing personalTag sends
                // load-more and pull-to-refresh back to the regular filter query.
                if (null != srlRefresh) srlRefresh.resetNoMoreData();

                //重置数据
                page = 1; //重置为第一页
                cards.clear();
                personalTag = ""; //重置个性化标签

                //设置Tab名称
                if (null != tabNames && position >= 0 && position < tabNames.size()) { //position范围判断
                    selectedTabName = tabNames.get(position); //选中的Tab名称
                    updateTitle(); //更新标题

                    // showLoading2 hides rvList and llEmpty; resetAdapterFooter detaches the
                    // header so filterView can move into flContainer.
                    showLoading2(); //显示加载视图
                    resetAdapterFooter();

                    //显示筛选视图
                    if (flContainer != null && filterView != null) {
                        // Emptying the container first keeps filterView its only child and avoids
                        // adding filterView while it is still attached there.
                        if (flContainer.getChildCount() > 0) { //先移除所有子视图
                            flContainer.removeAllViews();
                        }
                        flContainer.addView(filterView);
                        ViewVisibilityUtils.show(flContainer);
                    }

                    //子标签
                    if (null != filterDataList && position >= 0 && position < filterDataList.size()) { //position范围判断
                        selectedTabIndex = position; //选中的Tab index
                        //重置筛选条件
                        applyFilterLabels();
                    }

                    // Requests page 1 with the new selections; on a non-empty reply loadContent
                    // moves filterView from the overlay back into the list header.
                    loadContent(); //加载内容
                }
            }

            @Override
            public void onLabelClick(int position) {
                if (null != srlRefresh) srlRefresh.resetNoMoreData();

                //设置标签
                selectedLabel = labels.get(position);

                //重置数据
                page = 1;
                cards.clear();
                personalTag = ""; //重置个性化标签

                // loadContent stamps requestStartTime again because page is now 1, so content_get
                // measures from that later stamp.
                requestStartTime = System.currentTimeMillis(); //请求开始时间

                showLoading2();
                resetAdapterFooter();

                //显示筛选视图
                if (flContainer != null && filterView != null) {
                    if (flContainer.getChildCount() > 0) { //先移除所有子视图
                        flContainer.removeAllViews();
                    }
                    flContainer.addView(filterView);
                    ViewVisibilityUtils.show(flContainer);
                }

                //加载内容
                loadContent();

                //埋点
                Map<String, Object> paramsTrack = new HashMap<>();
                paramsTrack.put("content_label", selectedLabel);
                paramsTrack.put("tab_name", selectedTabName);
                EventTracker.track("conditions_click", paramsTrack);
            }

            @Override
            public void onCountryClick(int position) {
                if (null != srlRefresh) srlRefresh.resetNoMoreData();

                //设置国家
                selectedCountry = countries.get(position);
                //重置数据
                page = 1;
                cards.clear();
                personalTag = ""; //重置个性化标签

                requestStartTime = System.currentTimeMillis(); //请求开始时间

                showLoading2();
                resetAdapterFooter();

                //显示筛选视图
                if (flContainer != null && filterView != null) {
                    if (flContainer.getChildCount() > 0) { //先移除所有子视图
                        flContainer.removeAllViews();
                    }
                    flContainer.addView(filterView);
                    ViewVisibilityUtils.show(flContainer);
                }

                //加载内容
                loadContent();

                //埋点
                Map<String, Object> paramsTrack = new HashMap<>();
                // Reports the chosen country with the current tab as country_click.
                paramsTrack.put("content_country", selectedCountry);
                paramsTrack.put("tab_name", selectedTabName);
                EventTracker.track("country_click", paramsTrack);
            }

            @Override
            public void onTimeClick(int position) {
                if (null != srlRefresh) srlRefresh.resetNoMoreData();

                //设置时间
                selectedTime = times.get(position);
                //重置数据
                page = 1;
                cards.clear();
                personalTag = ""; //重置个性化标签

                requestStartTime = System.currentTimeMillis(); //请求开始时间

                showLoading2();
                resetAdapterFooter();

                //显示筛选视图
                if (flContainer != null && filterView != null) {
                    if (flContainer.getChildCount() > 0) { //先移除所有子视图
                        flContainer.removeAllViews();
                    }
                    flContainer.addView(filterView);
                    ViewVisibilityUtils.show(flContainer);
                }

                //加载内容
                loadContent();

                //埋点
                Map<String, Object> paramsTrack = new HashMap<>();
                // Reports the chosen time with the current tab as time_click.
                paramsTrack.put("content_time", selectedTime);
                paramsTrack.put("tab_name", selectedTabName);
                EventTracker.track("time_click", paramsTrack);
            }

            @Override
            public void onStatusClick(int position) {
                if (null != srlRefresh) srlRefresh.resetNoMoreData();

                //设置状态
                selectedStatus = statuses.get(position);
                //重置数据
                page = 1;
                cards.clear();
                personalTag = ""; //重置个性化标签

                requestStartTime = System.currentTimeMillis(); //请求开始时间

                showLoading2();
                resetAdapterFooter();

                //显示筛选视图
                if (flContainer != null && filterView != null) {
                    if (flContainer.getChildCount() > 0) { //先移除所有子视图
                        flContainer.removeAllViews();
                    }
                    flContainer.addView(filterView);
                    ViewVisibilityUtils.show(flContainer);
                }

                //加载内容
                loadContent();

                //埋点
                Map<String, Object> paramsTrack = new HashMap<>();
                // Reports the chosen status with the current tab under the event name ep_click.
                paramsTrack.put("content_status", selectedStatus);
                paramsTrack.put("tab_name", selectedTabName);
                EventTracker.track("ep_click", paramsTrack);
            }

            //排序
            @Override
            public void onSortClick(int position) {
                if (null != srlRefresh) srlRefresh.resetNoMoreData();

                //设置排序
                selectedSort = sorts.get(position);
                //重置数据
                page = 1;
                cards.clear();
                personalTag = ""; //重置个性化标签

                // The title shows sort·tab, so a sort change refreshes it; the other filter rows
                // do not appear in the title.
                updateTitle(); //更新标题

                requestStartTime = System.currentTimeMillis(); //请求开始时间

                showLoading2();
                resetAdapterFooter();

                //显示筛选视图
                if (flContainer != null && filterView != null) {
                    if (flContainer.getChildCount() > 0) { //先移除所有子视图
                        flContainer.removeAllViews();
                    }
                    flContainer.addView(filterView);
                    ViewVisibilityUtils.show(flContainer);
                }

                //加载内容
                loadContent();

                //埋点
                Map<String, Object> paramsTrack = new HashMap<>();
                // Reports the chosen sort with the current tab as sort_click.
                paramsTrack.put("content_sort", selectedSort);
                paramsTrack.put("tab_name", selectedTabName);
                EventTracker.track("sort_click", paramsTrack);
            }

            //个性化标签
            @Override
            public void onCustomLabelClick(int position) {
                if (null != srlRefresh) srlRefresh.resetNoMoreData();

                //重置筛选条件：tab不变
                resetFilterSelections(true);

                resetAdapterFooter();

                //显示筛选视图
                if (flContainer != null && filterView != null) {
                    if (flContainer.getChildCount() > 0) { //先移除所有子视图
                        flContainer.removeAllViews();
                    }
                    flContainer.addView(filterView);
                    ViewVisibilityUtils.show(flContainer);
                }

                //显示加载视图
                showLoading2();

                // Start of the load_time reported by the personalized content_get event after page
                // 1 returns.
                customLabelStartTime = System.currentTimeMillis();

                //重置数据
                page = 1;
                cards.clear();

                // The personalized request sends only the tab name, this tag as label, page and
                // pageSize; the other selections are not sent.
                loadPersonalizedContent(personalTag);

                //埋点
                try {
                    Map<String, Object> paramsTrack = new HashMap<>();
                    paramsTrack.put("tab_name", selectedTabName);
                    paramsTrack.put("p_tag", personalTag);
                    EventTracker.track("personalized_click", paramsTrack);
                } catch (Exception E) {
                }
            }
        });
    }

    // 更新标题
    private void updateTitle() {
        // Posting to tvTitle runs setText on the UI thread after the current work, and the
        // Runnable reads selectedSort and selectedTabName when it runs, so later changes made by
        // the caller are shown. With sort "A" and tab "B" the title reads "A·B".
        try {
            if (tvTitle != null) {
                tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.setText(selectedSort + "·" + selectedTabName);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * adapter.removeAllHeaderView is called only when an adapter exists and holds items. Any exception is
     * swallowed.
     */
    private void resetAdapterFooter() {
        try {
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.removeAllHeaderView();
            }
        } catch (Exception ignored) {
        }
    }

    //设置刷新
    private void setupRefresh() {
        // One listener serves both gestures of the SmartRefreshLayout; each picks the loader from
        // personalTag.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(refreshFooter);
                //页码累加，加载更多
                page++;
                if (!TextUtils.isEmpty(personalTag)) {
                    loadPersonalizedContent(personalTag);
                } else {
                    //加载内容
                    loadContent();
                }
            }

            //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(refreshHeader);
                // Pull-to-refresh always starts over at page 1 with cards emptied, so the
                // first-page reply replaces the list instead of appending.
                if (!TextUtils.isEmpty(personalTag)) {
                    //重置数据
                    page = 1;
                    cards.clear();
                    loadPersonalizedContent(personalTag);
                } else {
                    cards.clear();
                    page = 1;
                    loadContent();
                }
            }
        });
    }

    /**
     * Used when no cards are loaded: rvList is hidden, so filterView is detached from the header
     * and shown in flContainer to keep the filters reachable. Removing filterView before adding it
     * again avoids adding a view that already has that parent.
     */
    private void refreshFilterPanel() {
        resetAdapterFooter();
        if (flContainer.getVisibility() == View.VISIBLE) { //显示
            if (null != flContainer) {
                ViewVisibilityUtils.hide(flContainer);
                flContainer.removeView(filterView);
            }
        }
        if (null != flContainer && null != filterView) {
            flContainer.addView(filterView); //添加
            ViewVisibilityUtils.show(flContainer);
        }
    }

    /**
     * Puts filterView back as the list header; callers remove it from flContainer first. Any
     * exception from the adapter is swallowed.
     */
    private void addFilterHeader() {
        try {
            if (adapter != null) {
                adapter.addHeaderView(filterView);
            }
        } catch (Exception ignored) {
        }
    }

    //加载页面内容
    private void loadContent() {
        // Only the first page restarts the timer, matching content_get, which is reported for page
        // 1 only.
        if (page == 1) requestStartTime = System.currentTimeMillis(); //请求开始时间
        // 1. 先拼装 JSON
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("chName", selectedTabName);
            bodyJson.put("label", selectedLabel);
            bodyJson.put("country", selectedCountry);
            bodyJson.put("time", selectedTime);
            bodyJson.put("status", selectedStatus);
            bodyJson.put("sort", selectedSort);
            bodyJson.put("page", page);
            bodyJson.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the JSON text as the request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                bodyJson.toString()
        );
        ApiRepository.getInstance().getDiscoverByBody(requestBody, new ResultCallback<DiscoverData>() {
            @Override
            public void onSuccess(DiscoverData data) {
                //加载更多刷新关闭
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                ViewVisibilityUtils.hide(refreshHeader);
                ViewVisibilityUtils.hide(refreshFooter);
                //隐藏加载
                hideLoading2();
                loadSucceeded = true;

                listEndTime = System.currentTimeMillis();
                //数据判空
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    // A first page starts at the top, so scrollOffset restarts at 0 and filterView
                    // returns from the overlay to the list header.
                    if (page == 1) {
                        //重置滚动偏移量
                        scrollOffset = 0;
                        resetAdapterFooter();
                        //移除筛选区域
                        if (flContainer.getVisibility() == View.VISIBLE) {
                            if (null != flContainer) {
                                ViewVisibilityUtils.hide(flContainer);
                                flContainer.removeView(filterView);
                            }
                        }
                        addFilterHeader(); //添加筛选区域
                    }

                    ViewVisibilityUtils.show(rvList);
                    ViewVisibilityUtils.hide(llEmpty);

                    // cards follows the adapter data: cleared and refilled on page 1, appended on
                    // later pages. The item click handler reads cards by position.
                    if (page == 1) cards.clear();
                    cards.addAll(data.getList());

                    if (page == 1) {
                        // setNewData replaces the adapter's items; later pages use addData and
                        // report loadMoreComplete to the adapter's load-more module.
                        adapter.setNewData(data.getList());
                        rvList.scrollToPosition(0);//滚动到顶部
                    } else {
                        adapter.addData(data.getList());
                        adapter.getLoadMoreModule().loadMoreComplete(); //完成
                    }

                    total = data.getTotal();
                    // A short page ends paging: with pageSize 30 and 12 items, the adapter and the
                    // refresh layout are both told there is no more data, and load-more stays off
                    // until a filter change calls resetNoMoreData.
                    if (data.getList().size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();  //完成
                        srlRefresh.finishLoadMoreWithNoMoreData(); //设置加载全部
                    }
                } else {
                    // An empty reply shows the empty state only when no cards are loaded; an empty
                    // later page leaves the loaded cards on screen.
                    if (cards.size() == 0) {
                        ViewVisibilityUtils.show(llEmpty);
                        ViewVisibilityUtils.hide(ivFilter); //隐藏图标
                        filterEnabled = false;

                        ViewVisibilityUtils.hide(rvList); //隐藏内容视图
                        //刷新筛选面板
                        refreshFilterPanel();
                    }
                }

                try {
                    if (page == 1) {
                        Map<String, Object> paramsTrack = new HashMap<>();
                        paramsTrack.put("suc_display", loadSucceeded);
                        // Elapsed time is rounded up to whole seconds: 1200 ms gives 1.2, and
                        // Math.ceil gives 2.
                        paramsTrack.put("load_time", (int) Math.ceil(((listEndTime - requestStartTime)) / 1000.0F));
                        EventTracker.track("content_get", paramsTrack);
                    }

                } catch (Exception E) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //加载更多刷新关闭
                if (null != srlRefresh) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
                ViewVisibilityUtils.hide(refreshHeader);
                ViewVisibilityUtils.hide(refreshFooter);

                //隐藏加载
                hideLoading2();

                loadSucceeded = false;
                listEndTime = System.currentTimeMillis();

                //判空
                if (cards.size() == 0) {
                    ViewVisibilityUtils.show(llEmpty);
                    ViewVisibilityUtils.hide(ivFilter); //隐藏图标
                    filterEnabled = false;

                    ViewVisibilityUtils.hide(rvList); //隐藏内容视图
                    //刷新筛选面板
                    refreshFilterPanel();
                }

                try {
                    if (page == 1) {
                        Map<String, Object> paramsTrack = new HashMap<>();
                        paramsTrack.put("suc_display", loadSucceeded);
                        // On failure load_time holds a text value instead of a number of seconds.
                        paramsTrack.put("load_time", "失败");
                        EventTracker.track("content_get", paramsTrack);
                    }

                } catch (Exception E) {
                }
                // Undoes the increment from onLoadMore so a retry asks for the same page; a
                // failure on page 1 leaves page at 1.
                if (page > 1) page--;
            }
        });
    }

    //加载个性化内容
    private void loadPersonalizedContent(String currentLabel) {
        // 1. 先拼装 JSON
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("chName", selectedTabName);
            bodyJson.put("label", currentLabel);
            bodyJson.put("page", page);
            bodyJson.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                bodyJson.toString()
        );

        ApiRepository.getInstance().getDiscoverPage(requestBody, new ResultCallback<DiscoverData>() {
            @Override
            public void onSuccess(DiscoverData data) {
                //加载更多刷新关闭
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();

                ViewVisibilityUtils.hide(refreshHeader);
                ViewVisibilityUtils.hide(refreshFooter);

                //隐藏加载
                hideLoading2();
                loadSucceeded = true;
                // End stamp for the personalized load_time, paired with customLabelStartTime.
                customLabelEndTime = System.currentTimeMillis();

                //数据判空
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    ViewVisibilityUtils.show(rvList);
                    ViewVisibilityUtils.hide(llEmpty);

                    if (page == 1) cards.clear();
                    cards.addAll(data.getList());

                    // As in loadContent, a first page resets scrollOffset and moves filterView
                    // from the overlay back into the list header.
                    if (page == 1) {
                        //重置滚动偏移量
                        scrollOffset = 0;
                        resetAdapterFooter();
                        //移除筛选区域
                        if (flContainer.getVisibility() == View.VISIBLE) {
                            if (null != flContainer) {
                                ViewVisibilityUtils.hide(flContainer);
                                flContainer.removeView(filterView);
                            }
                        }
                        addFilterHeader(); //添加筛选区域
                        ViewVisibilityUtils.show(rvList);
                        ViewVisibilityUtils.hide(llEmpty);
                    }

                    if (page == 1) {
                        adapter.setNewData(data.getList());
                        rvList.scrollToPosition(0);//滚动到顶部
                    } else {
                        adapter.addData(data.getList());
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    total = data.getTotal();
                    // Same end-of-data rule as the regular query: fewer than pageSize items stops
                    // further load-more.
                    if (data.getList().size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd(); //没有更多数据
                        srlRefresh.finishLoadMoreWithNoMoreData(); //设置加载全部
                    }
                } else {
                    // The empty state appears only when no cards are loaded.
                    if (cards.size() == 0) {
                        ViewVisibilityUtils.show(llEmpty);
                        ViewVisibilityUtils.hide(ivFilter); //隐藏图标
                        filterEnabled = false;

                        ViewVisibilityUtils.hide(rvList); //隐藏内容视图
                        //刷新筛选面板
                        refreshFilterPanel();
                    }
                }

                /*推荐内容get埋点*/
                if (page == 1) {
                    if (page == 1) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("suc_display", true);
                        param.put("load_time", (int) Math.ceil(((customLabelEndTime - customLabelStartTime) / 1000.0F)));

                        EventTracker.track("content_get", param);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //加载更多刷新关闭
                if (null != srlRefresh) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }

                ViewVisibilityUtils.hide(refreshHeader);
                ViewVisibilityUtils.hide(refreshFooter);

                //隐藏加载
                hideLoading2();

                loadSucceeded = false;
                customLabelEndTime = System.currentTimeMillis();

                //判空
                if (cards.size() == 0) {
                    ViewVisibilityUtils.show(llEmpty);
                    ViewVisibilityUtils.hide(ivFilter); //隐藏图标
                    filterEnabled = false;

                    ViewVisibilityUtils.hide(rvList); //隐藏内容视图
                    //刷新筛选面板
                    refreshFilterPanel();
                }

                /*推荐内容get埋点*/
                if (page == 1) {
                    if (page == 1) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("suc_display", false);
                        // On failure load_time holds a text value instead of a number of seconds.
                        param.put("load_time", "失败");

                        EventTracker.track("content_get", param);
                    }
                }
                // Steps back the increment from onLoadMore so the failed page is requested again
                // next time.
                if (page > 1) page--;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        //页面展示时设置页面开始时间
        if (!hidden) {
            pageStartTime = System.currentTimeMillis();
            // No adapter means lazyLoad has not built the list, or it took the secondFlag branch,
            // so there is nothing to reload.
            if (adapter == null) return;
            //防止重复添加
            cards.clear();
            // false also resets the tab to index 0 and reloads that tab's option lists through
            // applyFilterLabels.
            resetFilterSelections(false); //重置筛选条件
            //筛选加载
            page = 1;
            requestStartTime = System.currentTimeMillis(); //设置请求开始时间
            showLoading2(); //显示加载视图
            ViewVisibilityUtils.hide(llEmpty); //隐藏错误布局
            loadContent(); //加载内容

            // The title is posted after loadContent starts and shows the reset sort and tab.
            updateTitle();  //更新标题
        }
    }

    //生命周期方法
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the visit timer so the next onPause reports only time since resuming.
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause reports one page_view for the time since the latest pageStartTime.
        pauseTime = System.currentTimeMillis();
        if (pauseTime - pageStartTime > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("page_name", "发现");
            // Duration is rounded up to whole seconds, so a 61500 ms visit reports 62. The check
            // above skips the event when no time has passed since pageStartTime. pageStartTime is
            // reset in initViews, in applyFilterData, in onResume and each time the fragment is shown again.
            param.put("duration", (int) Math.ceil((pauseTime - pageStartTime) / 1000.0F));
            EventTracker.track("page_view", param);
        }
    }

    @Override
    public void lazyLoad() {
        if (ModuleStore.getInstance().secondFlag) {
            ViewVisibilityUtils.hide(flContent, tvTitle);
            // Without a module or an image URL, hideView keeps the visibility set in the layout.
            if (ModuleStore.getInstance().firstModule == null || TextUtils.isEmpty(ModuleStore.getInstance().firstModule.getMobilePic()))
                return;
            final ModuleBean bean = ModuleStore.getInstance().firstModule;
            if (bean == null || TextUtils.isEmpty(bean.getMobilePic()) || hideView == null)
                return;
            ImageLoader3.loadImage(hideImg, bean.getMobilePic(), true);
            hideView.setVisibility(View.VISIBLE);
            // The container and the image get the same handler; the jump happens only when the
            // host activity is a HomeActivity.
            hideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.logDebugDefault("-----111");
                    if (getHostActivity() instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) getHostActivity();
                        homeActivity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                    }
                }
            });
            hideImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getHostActivity() instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) getHostActivity();
                        homeActivity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                    }
                }
            });
            return;
        }
        // On the first call tabNames is still empty, so the literal fallback is used until
        // applyFilterData takes the first real tab name.
        selectedTabName = (tabNames != null && tabNames.size() > 0) ? tabNames.get(0) : "电影";
        // Three columns. GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager
        // casts in onScrolled and toggleFilterPanel hold.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvList.setLayoutManager(gridLayoutManager);

        adapter = new FilterContentListAdapter();
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //越界检查
                if (position >= cards.size()) {
                    return;
                }
                Card videoData = cards.get(position);
                //是否个性化标签
                if (TextUtils.isEmpty(personalTag)) { //非个性化标签
                    try {
                        Map<String, Object> param = new HashMap<>();
                        param.put("content_name", videoData.getName());
                        param.put("tab_name", selectedTabName);
                        param.put("c_tag", selectedLabel);
                        param.put("content_country", selectedCountry);
                        param.put("content_time", selectedTime);
                        param.put("content_ep", selectedStatus);
                        param.put("content_order", selectedSort);
                        EventTracker.track("screenvod_click", param);
                    } catch (Exception ignored) {
                    }

                } else {
                    try {
                        Map<String, Object> param = new HashMap<>();
                        param.put("content_name", videoData.getName());
                        param.put("tab_name", selectedTabName);
                        param.put("p_tag", personalTag);
                        EventTracker.track("personalvod_click", param);
                    } catch (Exception ignored) {
                    }

                }
                // Opens the detail screen for the card's id, with a new FavoriteVideoData and the
                // page label as arguments.
                VodActivity.startVodActivity(getContext(), videoData.getId(), new FavoriteVideoData(), "发现", "");
            }
        });
        rvList.setAdapter(adapter);

        //触摸事件
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("ExploreFragment", "motionEvent:" + event.getAction());
                //手指按下
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (flContainer.getVisibility() == View.VISIBLE) { //显示
                        if (null != flContainer) {
                            ViewVisibilityUtils.hide(flContainer);
                            flContainer.removeView(filterView);
                        }
                        addFilterHeader(); //添加筛选区域
                    }
                    return true;
                }
                return false;
            }
        });

        //滚动事件
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("ExploreFragment", "onScrollStateChanged:" + newState);
                //停止滚动时，把筛选区域从浮层移回列表头部
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && flContainer.getVisibility() == View.VISIBLE) {
                    if (null != flContainer) {
                        flContainer.removeView(filterView);
                        ViewVisibilityUtils.hide(flContainer);
                    }
                    addFilterHeader(); //添加筛选区域
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("ExploreFragment", "onScrolled:" + "dx:" + dx + "dy:" + dy);
                //0. 累加滚动偏移量
                scrollOffset += dy;

                //1. 判断筛选按钮是否可见: 滚过筛选视图之前隐藏
                if (scrollOffset > filterView.getHeight()) {
                    ViewVisibilityUtils.show(ivFilter);
                    //错误页面出现的时候不启用
                    if (llEmpty.getVisibility() != View.VISIBLE) {
                        filterEnabled = true;
                    }
                } else {
                    ViewVisibilityUtils.hide(ivFilter);
                    filterEnabled = false;
                }

                //2. 判断是否在列表顶部
                boolean isAtTop = false;
                // The list counts as at the top only when item 0 is the first visible item and its
                // top edge is exactly at 0.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisiblePos == 0) {
                        //检查第一个item的top是否在顶部
                        if (layoutManager.findViewByPosition(firstVisiblePos).getTop() == 0) {
                            isAtTop = true;
                        }
                    }
                }
                //判断是否在列表顶
                atListTop = isAtTop;
            }
        });
        // New items fade in through the adapter's built-in alpha animation.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Refresh handlers are set before the first load so gestures can start as soon as data
        // arrives.
        setupRefresh();

        //加载数据
        loadFilterData();
    }

    //加载筛选标签数据
    private void loadFilterData() {
        showLoading2();

        //1. 从数据缓存获取，没有再发起网络请求
        filterDataList = AppDataCache.getFilterDataList();
        if (filterDataList != null && !filterDataList.isEmpty()) {
            applyFilterData(); //应用筛选数据
        } else {
            //2. 获取筛选标签
            ApiRepository.getInstance().getFilters(new ResultCallback<List<FilterData>>() {
                @Override
                public void onSuccess(List<FilterData> data) {
                    filterDataList = data;

                    AppDataCache.setFilterDataList(filterDataList); //设置筛选数据到数据缓存

                    applyFilterData(); //应用筛选数据
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Without filter options no content request starts, so the empty state appears
                    // with filterView shown in the overlay.
                    hideLoading2(); //加载失败，隐藏加载视图
                    //显示错误视图
                    ViewVisibilityUtils.show(llEmpty);
                    ViewVisibilityUtils.hide(ivFilter); //隐藏图标
                    filterEnabled = false;

                    ViewVisibilityUtils.hide(rvList); //隐藏内容视图
                    //刷新筛选面板
                    refreshFilterPanel();
                }
            });
        }
    }

    //应用当前Tab的筛选条件
    private void applyFilterLabels() {
        if (filterDataList == null || filterDataList.isEmpty()) {
            return;
        }

        //1. 设置标签筛选数据-默认选中第一个
        if (selectedTabIndex < 0 || selectedTabIndex >= filterDataList.size()) {
            selectedTabIndex = 0; //默认第一个
        }

        labels = filterDataList.get(selectedTabIndex).getLabel();
        if (labels != null && !labels.isEmpty()) {
            selectedLabel = labels.get(0); //默认选中第一个
            filterView.initLabelList(labels);
        }

        //2. 设置地区数据-默认选中第一个
        countries = filterDataList.get(selectedTabIndex).getCountry();
        if (countries != null && !countries.isEmpty()) {
            selectedCountry = countries.get(0); //默认选中第一个
            filterView.initCountryList(countries);
        }

        //3. 设置时间数据-默认选中第一个
        times = filterDataList.get(selectedTabIndex).getTime();
        if (times != null && !times.isEmpty()) {
            selectedTime = times.get(0); //默认选中第一个
            filterView.initTimeList(times);
        }

        //4. 设置状态数据-默认选中第一个
        statuses = filterDataList.get(selectedTabIndex).getStatus();
        if (statuses != null && !statuses.isEmpty()) {
            selectedStatus = statuses.get(0); //默认选中第一个
            filterView.initStatusList(statuses);
        } else {
            // Status is the only row with a fallback: it becomes an empty list and an empty
            // selection instead of keeping the old value.
            selectedStatus = ""; //默认空字符串
            statuses = new ArrayList<>();
            filterView.initStatusList(statuses);
        }

        //5. 设置排序数据-默认选中第一个
        sorts = filterDataList.get(selectedTabIndex).getSort();
        if (sorts != null && !sorts.isEmpty()) {
            selectedSort = sorts.get(0); //默认选中第一个
            filterView.initSortList(sorts);
        }
    }

    //应用筛选数据并加载内容
    private void applyFilterData() {
        if (filterDataList == null || filterDataList.isEmpty()) {
            return;
        }

        //1. 设置Tab标签数据-默认选中第一个
        if (selectedTabIndex < 0 || selectedTabIndex >= filterDataList.size()) {
            selectedTabIndex = 0; //默认第一个
        }
        tabNames = filterDataList.get(selectedTabIndex).getTabName();
        if (tabNames != null && !tabNames.isEmpty()) {
            selectedTabName = tabNames.get(0); //默认选中第一个
            filterView.initCategoryList(tabNames);
        }

        //初始化筛选标签
        applyFilterLabels();

        //更新标题
        updateTitle();

        //重置访问开始时间
        pageStartTime = System.currentTimeMillis();

        //设置默认值
        selectedTabName = (tabNames != null && tabNames.size() > 0) ? tabNames.get(0) : "电影";
        //加载内容
        loadContent();
    }

    //显示加载视图
    private void showLoading2() {
        ViewVisibilityUtils.show(llLoading);
        ViewVisibilityUtils.hide(rvList);
        ViewVisibilityUtils.hide(llEmpty);
    }

    //隐藏加载视图
    private void hideLoading2() {
        ViewVisibilityUtils.hide(llLoading);
    }

    //重置筛选条件
    private void resetFilterSelections(boolean fromCustomLabel) {
        //Tab名称标签：
        if (!fromCustomLabel && null != tabNames && tabNames.size() > 0) {
            selectedTabName = tabNames.get(0); //默认选中第一个
            selectedTabIndex = 0;
            applyFilterLabels();
        }

        //标签标签：
        if (null != labels && labels.size() > 0) {
            selectedLabel = labels.get(0); //默认选中第一个
        }
        //国家标签
        if (null != countries && countries.size() > 0) {
            selectedCountry = countries.get(0); //默认选中第一个
        }

        //重置时间标签
        if (null != times && times.size() > 0) {
            selectedTime = times.get(0); //默认选中第一个
        }

        //状态标签
        if (null != statuses && statuses.size() > 0) {
            selectedStatus = statuses.get(0); //默认选中第一个
        }

        //排序标签
        if (null != sorts && sorts.size() > 0) {
            selectedSort = sorts.get(0); //默认选中第一个
        }

        //重置视图
        if (filterView!= null) {
            filterView.resetFilter(fromCustomLabel);
        }
    }

    //重置筛选
    private void onResetFilterClicked() {
        try {
            resetFilterSelections(false); //重置筛选条件
            requestStartTime = System.currentTimeMillis();
            //重新加载筛选标签数据
            loadFilterData();
            ViewVisibilityUtils.hide(llEmpty); //隐藏错误布局
            updateTitle();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes five view ids here: filter icon and title toggle the panel, the two
     * search views open SearchActivity, and the reset text restores the defaults.
     */
    @OnClick({R.id.iv_filter, R.id.tv_title, R.id.tv_to_search, R.id.iv_search, R.id.tv_reset_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter:
            case R.id.tv_title:
                toggleFilterPanel(); //切换筛选面板状态
                break;
            case R.id.tv_to_search:
            case R.id.iv_search:
                //跳转到搜索界面
                ActivityNavigator.startActivity(getContext(), SearchActivity.class);

                /*搜索按钮埋点*/
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("search_position", "发现");
                    EventTracker.track("searchbox_click", param);
                } catch (Exception ignored) {
                }
                break;
            case R.id.tv_reset_filter:
                onResetFilterClicked();
                break;
        }
    }

    //切换筛选面板状态
    private void toggleFilterPanel() {
        //筛选不可用时不处理
        if (!filterEnabled) {
            return;
        }
        try {
            //显示:点击隐藏
            if (flContainer.getVisibility() == View.VISIBLE) {
                //移除筛选区域
                if (null != flContainer) {
                    flContainer.removeView(filterView);
                    ViewVisibilityUtils.hide(flContainer);
                }
                addFilterHeader(); //添加筛选区域

                ViewVisibilityUtils.hide(flContainer);
            } else { //点击显示：第一个item完整显示时不处理
                // The overlay opens only when item 0, the header holding filterView, is not fully
                // visible or the list has no children; any load-more in progress is finished
                // before filterView leaves the header.
                if (rvList == null ||
                        rvList.getLayoutManager() == null ||
                        rvList.getLayoutManager().getChildCount() <= 0 ||
                        ((LinearLayoutManager) rvList.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
                    //关闭刷新
                    if (srlRefresh.isLoading()) {
                        srlRefresh.finishLoadMore();
                    }
                    adapter.removeHeaderView(filterView);
                    flContainer.addView(filterView); //添加筛选区域
                    ViewVisibilityUtils.show(flContainer);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }
}
