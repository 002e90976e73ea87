/*
 * Lazily loaded tab page that shows one page's banner headers and content cards in a vertical list
 * and fades the parent HomePageFragment's header from transparent to a solid color as the list
 * scrolls. handlePageParams reads pageId, tabName and position, and initViews binds the views,
 * adapter and retry button and measures the parent header. reload() renders cached VodPageData
 * from TabVodHolder on the first load of position 0, and otherwise requests the page from
 * ApiRepository. renderPage() turns the headers into a single banner item followed by one item per
 * non-empty card. setUserVisibleHint reloads a visible page whose adapter is empty, and scrolls a
 * hidden page back to the top.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.model.bean.VodPageData;
import com.zensatro.chinatv.iptv.model.pagedata.BannerInfo;
import com.zensatro.chinatv.iptv.model.pagedata.BannerItem;
import com.zensatro.chinatv.iptv.ui.adapter.HomeCardListAdapter;
import com.zensatro.chinatv.iptv.ui.fragment.HomePageFragment;
import com.zensatro.chinatv.iptv.ui.fragment.cache.TabVodHolder;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: Tab子页面列表
 */
public class HomeListFragment extends LazyFragment {

    private RecyclerView recyclerView;
    private HomeCardListAdapter adapter;
    private LinearLayout loadingLayout;
    private RelativeLayout errorLayout;
    private TextView retryButton;
    private int pageId;
    private String tabName;
    private int position = 0;

    /**
     * Stays true until renderPage() first runs, and the global cache is consulted only while it is
     * true.
     */
    private boolean firstLoad = true;

    /**
     * Scroll distance in pixels over which the header goes from fully transparent to fully opaque.
     */
    private int scrollThreshold = 0; // 滑动阈值
    private LinearLayout headerView; // 滑动的目标View

    /**
     * Used as the header height until the posted measurement below replaces it, and as the list's
     * top padding when there is no banner.
     */
    private int headerHeight = 360; // header高度


    @Override
    protected void handlePageParams(Bundle bundle) {
        super.handlePageParams(bundle);

        // Integer.parseInt throws if the "pageId" argument is missing or not a whole number, so
        // callers must pass it as a numeric string.
        pageId = Integer.parseInt(bundle.getString("pageId"));
        tabName = bundle.getString("tabName");
        position = bundle.getInt("position");
    }

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_home_card_list;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        //RecyclerView 绑定
        recyclerView = view.findViewById(R.id.rv_home_card_list);
        loadingLayout = view.findViewById(R.id.ll_loading);

        retryButton = view.findViewById(R.id.tv_retry);
        errorLayout = view.findViewById(R.id.rl_error);
        // 设置重试按钮点击事件
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        // 设置条目动画为 null
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeCardListAdapter(getActivity());
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // 获取到 fragment 的 parentFragment
        if (getParentFragment() instanceof HomePageFragment) {
            HomePageFragment parentFragment = (HomePageFragment) getParentFragment();
            // 获取父Fragment中的某个其他的view
            headerView = parentFragment.getHeaderLayout();
            // Posting defers the read until after layout, when getHeight() returns the measured
            // size instead of 0.
            headerView.post(new Runnable() {
                @Override
                public void run() {
                    // 获取 headerView 的高度
                    headerHeight = headerView.getHeight();
                    // For example, on a density of 3, dpToPx(375) is 1125; with a 180 px header
                    // and a 75 px status bar the threshold is 1125 - 180 - 75 = 870.
                    scrollThreshold = DisplayUtils.dpToPx(375.0F) - headerHeight - ImmersionBar.getStatusBarHeight(getContext());
                }
            });
        }

        // 计算滚动阈值
        scrollThreshold = DisplayUtils.dpToPx(375.0F) - headerHeight - ImmersionBar.getStatusBarHeight(getContext());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sum of every dy since the list was last at the top, which tracks how far the list sits
            // from the top.
            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the list can no longer scroll up it is at the top, so the running sum is
                // reset to 0 and any drift in the summed dy values is dropped.
                totalDy = recyclerView.canScrollVertically(-1) ? totalDy + dy : 0;

                if (totalDy <= scrollThreshold) {
                    // 随着滚动过程中，背景透明度渐变
                    float progress = (float) totalDy / scrollThreshold;
                    headerView.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.color_141414), progress));
                } else {
                    // Past the threshold the header stays fully opaque however far the list
                    // scrolls.
                    headerView.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.color_141414), 1f));
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        reload();
    }

    /**
     * Used by both the first load and the retry button. It scrolls to the top, hides the list and
     * error view and shows the loader before choosing the cached or network data.
     */
    private void reload(){
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        recyclerView.setVisibility(View.GONE);
        showLoading4();
        hideError();
        // 是否全局缓存初始化过
        if (position == 0 && firstLoad && TabVodHolder.getInstance().getVodPageData() != null){
            hideLoading4();
            renderPage(TabVodHolder.getInstance().getVodPageData());
        } else {
            ApiRepository.getInstance().getVodPage(pageId, new ResultCallback<VodPageData>() {
                @Override
                public void onSuccess(VodPageData vodDetailData) {
                    hideLoading4();
                    renderPage(vodDetailData);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    hideLoading4();
                    ViewVisibilityUtils.hide(recyclerView);
                    showErrorView();
                }
            });
        }
    }

    private void renderPage(VodPageData vodPageData) {
        // Catching Throwable means unexpected data, such as a null field, ends in the error view
        // instead of a crash.
        try {
            // 重新请求刷新之前，清空适配器缓存
            if (adapter.getItemCount() > 0) {
                adapter.setItems(new ArrayList<>());
            }
            // 渲染顶部Banner数据
            List<VodPageData.Headers> headers = vodPageData.getHeaders();
            if (headers != null && !headers.isEmpty()) {
                // All headers are packed into one banner item of view type 6, each entry using
                // jump type 2 with the header id as its jump id.
                BannerItem bannerItem = new BannerItem();
                bannerItem.setViewType(6);
                bannerItem.setTabName(tabName);
                List<BannerInfo> bannerInfoList = new ArrayList<>();
                for (VodPageData.Headers cardData : headers) {
                    BannerInfo bannerInfo = new BannerInfo();

                    bannerInfo.setName(cardData.getName());
                    bannerInfo.setSubName(cardData.getFocusName());
                    bannerInfo.setImage(cardData.getPhoneImg());
                    bannerInfo.setJumpId(String.valueOf(cardData.getId()));
                    bannerInfo.setJumpType(2);

                    bannerInfoList.add(bannerInfo);
                }
                bannerItem.setBannerInfoList(bannerInfoList);
                adapter.addItem(bannerItem);
            } else {
                // 没有顶部Banner，重设顶部高度
                recyclerView.setPadding(0,headerHeight,0,0);
            }
            // 渲染下方数据源
            List<VodPageData.Cards> cards = vodPageData.getCards();
            if (cards != null && !cards.isEmpty()) {
                for (VodPageData.Cards card : cards) {
                    // 过滤卡片数据为 null 的
                    if (card.getCard() != null && card.getCard().size() > 0){
                        card.setViewType(4);
                        card.setTabName(tabName);
                        adapter.addItem(card);
                    }
                }
            }
            ViewVisibilityUtils.show(recyclerView);
        } catch (Throwable e) {
            showErrorView();
            ViewVisibilityUtils.hide(recyclerView);
        }
        // Cleared even when rendering failed, so every later reload goes to the network.
        firstLoad = false;
    }

    private void showErrorView() {
        ViewVisibilityUtils.show(errorLayout);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // adapter is null until initViews has run; once it exists, a visible page with no items
        // loads again.
        if (visible && adapter != null && adapter.getItemCount() == 0) {
            lazyLoad();
        }
        Log.d("HomeListFragment","setUserVisibleHint:"+visible);
        // A hidden page goes back to the top, so its scroll listener resets totalDy when it is
        // next scrolled.
        if (!visible) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Also hides the error layout, so a retry swaps the error view for the loader.
     */
    private void showLoading4() {
        ViewVisibilityUtils.show(loadingLayout);
        ViewVisibilityUtils.hide(errorLayout);
    }

    private void hideLoading4() {
        ViewVisibilityUtils.hide(loadingLayout);
    }
}
