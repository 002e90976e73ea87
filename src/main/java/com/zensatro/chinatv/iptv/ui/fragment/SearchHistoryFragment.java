/*
 * Shows the search screen's idle state: a row of past-search keyword tags read from AppDataCache
 * and a paged list of recommended cards fetched from ApiRepository. initViews sets up the
 * hot-search list and its click routing, then draws the history; lazyLoad fetches the
 * recommendations and splits them into pages. The refresh controls step pageIndex through those
 * pages, and the clear control empties the stored history. Tapping a history tag hands its keyword
 * to the host SearchActivity, while tapping a recommended card opens a live or on-demand detail
 * screen unless a ModuleStore flag shows a dialog instead.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.SearchRecommend;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.ui.activity.SearchActivity;
import com.zensatro.chinatv.iptv.ui.adapter.SearchRecommendListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.util.AppDataCache;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.VipDialogHelper;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHistoryFragment extends LazyFragment {
    private static final String TAG = SearchHistoryFragment.class.getSimpleName() + "_TAG";
    @BindView(R.id.clear_history_btn)
    ImageView clearHistoryBtn;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    private SearchRecommendListAdapter hotSearchAdapter;
    /**
     * Replaced wholesale by refreshHistory with the list from AppDataCache; renderHistoryTags
     * draws one tag per entry, in list order.
     */
    private List<String> historyKeywords = new ArrayList();
    @BindView(R.id.rl_hot_search)
    RelativeLayout rlHotSearch;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.search_history_layout)
    LinearLayout searchHistoryLayout;
    @BindView(R.id.search_history_view)
    FlowLayout searchHistoryView;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * Replaced by the response list in lazyLoad; the pages in recommendPages are subList views
     * backed by this list.
     */
    private List<Card> recommendCards = new ArrayList();
    /**
     * Each inner list holds up to nine cards, and pageIndex selects the one on screen.
     */
    private List<List<Card>> recommendPages = new ArrayList();
    /**
     * Index into recommendPages of the page shown; starts at 0 and wraps back to 0 after the last
     * page.
     */
    private int pageIndex = 0;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Orientation 1 is LinearLayoutManager.VERTICAL, so hot-search rows stack top to bottom
        // without reversing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        this.rvHotSearch.setLayoutManager(layoutManager);
        this.rvHotSearch.setHasFixedSize(true);
        SearchRecommendListAdapter searchRecommendListAdapter = new SearchRecommendListAdapter();
        this.hotSearchAdapter = searchRecommendListAdapter;
        this.rvHotSearch.setAdapter(searchRecommendListAdapter);
        this.hotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FavoriteVideoData dbVideoData = new FavoriteVideoData();
                // The card is read back from the adapter by position, so it is an item of the page
                // currently displayed.
                Card card = (Card) adapter.getItem(position);
                dbVideoData.setId(card.getId());
                // Image and name are copied only when non-empty; otherwise the FavoriteVideoData
                // defaults stay.
                if (!TextUtils.isEmpty(card.getImg())) {
                    dbVideoData.setImg(card.getImg());
                }
                if (!TextUtils.isEmpty(card.getName())) {
                    dbVideoData.setName(card.getName());
                }
                if (!TextUtils.isEmpty(card.getLabel())) {
                    // A label equal to the localized live string routes to the live screen as type
                    // 1; any other non-empty label routes to the on-demand screen as type 2.
                    if (card.getLabel().equals(SearchHistoryFragment.this.getString(R.string.live))) {
                        // When firstFlag is set, a dialog for firstModule is shown and the method
                        // returns, skipping both navigation and the hotsearch_click event below.
                        if (ModuleStore.getInstance().firstFlag) {
                            VipDialogHelper.showHideModuleDialog(SearchHistoryFragment.this.getHostActivity(), ModuleStore.getInstance().firstModule, SearchHistoryFragment.this.getParentFragmentManager());
                            return;
                        }
                        dbVideoData.setType(1);
                        LiveNewActivity.start(SearchHistoryFragment.this.getContext(), card.getId(), dbVideoData);
                        // channel_click is logged with an empty group name and the hot-search
                        // string as the click source.
                        Map<String, Object> params = new HashMap<>();
                        params.put("group_name", "");
                        params.put("channel_name", card.getName());
                        params.put("channelclick_source", SearchHistoryFragment.this.getString(R.string.hot_search));
                        EventTracker.logEvent("channel_click", params);
                    } else {
                        if (ModuleStore.getInstance().secondFlag) {
                            VipDialogHelper.showHideModuleDialog(SearchHistoryFragment.this.getHostActivity(), ModuleStore.getInstance().secondModule, SearchHistoryFragment.this.getParentFragmentManager());
                            return;
                        }
                        dbVideoData.setType(2);
                        VodActivity.startVodActivity(SearchHistoryFragment.this.getContext(), card.getId(), dbVideoData, SearchHistoryFragment.this.getString(R.string.hot_search), "");
                    }
                } else {
                    // A card with no label is treated as on-demand content and gated by secondFlag
                    // as in the labelled case, but it passes a literal source string instead of
                    // the hot_search resource.
                    if (ModuleStore.getInstance().secondFlag) {
                        VipDialogHelper.showHideModuleDialog(SearchHistoryFragment.this.getHostActivity(), ModuleStore.getInstance().secondModule, SearchHistoryFragment.this.getParentFragmentManager());
                        return;
                    }
                    dbVideoData.setType(2);
                    VodActivity.startVodActivity(SearchHistoryFragment.this.getContext(), card.getId(), dbVideoData, "热搜", "");
                }
                // If the label is null, getLabel().equals throws here and the empty catch skips
                // the event, so no hotsearch_click is logged for such cards.
                try {
                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("content_name", card.getName());
                    params2.put("content_type", card.getLabel().equals(SearchHistoryFragment.this.getString(R.string.live)) ? SearchHistoryFragment.this.getString(R.string.live) : SearchHistoryFragment.this.getString(R.string.vod_content));
                    // Adapter positions are zero-based, so the first card is reported as 1; the
                    // number is relative to the current page, not the whole list.
                    params2.put("content_number", position + 1);
                    EventTracker.logEvent("hotsearch_click", params2);
                } catch (Exception e) {
                }
            }
        });
        // History is drawn as soon as the views exist, independent of the network load in
        // lazyLoad.
        refreshHistory();
    }

    @Override
    public void lazyLoad() {
        ApiRepository.getInstance().getSearchRecommend(new ResultCallback<SearchRecommend>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // On any error the whole hot-search section is hidden, and pages already built are
                // left as they are.
                ViewVisibilityUtils.hide(SearchHistoryFragment.this.rlHotSearch);
            }

            @Override
            public void onSuccess(SearchRecommend data) {
                SearchHistoryFragment.this.recommendCards.clear();
                // The clear above empties the old list before the field is pointed at the response
                // list.
                SearchHistoryFragment.this.recommendCards = data.getData();
                if (SearchHistoryFragment.this.recommendCards.size() > 0) {
                    ViewVisibilityUtils.show(SearchHistoryFragment.this.rlHotSearch);
                    // split the recommendations into pages of nine
                    for (int i = 0; i < SearchHistoryFragment.this.recommendCards.size(); i += 9) {
                        // Example: 20 cards give subLists [0,9), [9,18) and [18,20), so three
                        // pages of 9, 9 and 2 cards; Math.min keeps the last bound at the list
                        // size.
                        SearchHistoryFragment.this.recommendPages.add(SearchHistoryFragment.this.recommendCards.subList(i, Math.min(i + 9, SearchHistoryFragment.this.recommendCards.size())));
                    }
                    // Shows the page at the current pageIndex, which is 0 unless a refresh has
                    // already moved it.
                    SearchHistoryFragment.this.hotSearchAdapter.setList(SearchHistoryFragment.this.recommendPages.get(SearchHistoryFragment.this.pageIndex));
                    return;
                }
                // An empty response hides the section, just as a failure does.
                ViewVisibilityUtils.hide(SearchHistoryFragment.this.rlHotSearch);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: " + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: " + hidden);
    }

    public void refreshHistory() {
        // Empties the list currently held before the field is replaced with the cached one.
        this.historyKeywords.clear();
        List<String> searchHistory = AppDataCache.getSearchHistory();
        this.historyKeywords = searchHistory;
        // Visibility 8 is View.GONE, so with no history the section takes no space; the 0 below is
        // View.VISIBLE.
        if (searchHistory.size() == 0) {
            this.searchHistoryLayout.setVisibility(8);
            return;
        }
        this.searchHistoryLayout.setVisibility(0);
        renderHistoryTags();
    }

    private void renderHistoryTags() {
        // Removing every tag first makes each call a full redraw, so repeated refreshes do not
        // duplicate tags.
        this.searchHistoryView.removeAllViews();
        this.searchHistoryView.setIsLimitLine(true);
        // A null or empty history leaves the flow layout empty.
        if (this.historyKeywords == null || this.historyKeywords.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.historyKeywords.size(); i++) {
            // The 16dp value is the horizontal padding; the vertical padding is 6dp.
            int dimensionPixelSize = ScreenUtils.dipToPx(16.0f);
            TextView tagView = new TextView(getHostActivity());
            // Gravity 17 is Gravity.CENTER and size unit 2 is TypedValue.COMPLEX_UNIT_SP, so each
            // label is centred at 16sp.
            tagView.setGravity(17);
            tagView.setTextSize(2, 16.0f);
            tagView.setTextColor(getHostActivity().getResources().getColor(R.color.white));
            tagView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_solid_242424_radius20));
            tagView.setPadding(dimensionPixelSize, ScreenUtils.dipToPx(6.0f), dimensionPixelSize, ScreenUtils.dipToPx(6.0f));
            // -2 is WRAP_CONTENT for width and height, so each tag sizes to its text; the 12dp
            // right and bottom margins space the tags in the flow.
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(0, 0, ScreenUtils.dipToPx(12.0f), ScreenUtils.dipToPxInContext(getHostActivity(), 12.0f));
            tagView.setLayoutParams(layoutParams);
            // Captured as a final local so that each tag's listener searches its own keyword.
            final String keyword = this.historyKeywords.get(i);
            tagView.setText(keyword);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SearchHistoryFragment.this.onKeywordClick(keyword, view);
                }
            });
            this.searchHistoryView.addView(tagView);
        }
    }

    private void onKeywordClick(String keyword, View it) {
        // Tag taps do nothing unless the host activity is a SearchActivity.
        if (getHostActivity() instanceof SearchActivity) {
            ((SearchActivity) getHostActivity()).searchFromHistory(keyword);
        }
    }

    @OnClick({R.id.clear_history_btn, R.id.tv_refresh, R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_history_btn:
                // Stores an empty list; refreshHistory then reads it back and hides the history
                // section.
                AppDataCache.setSearchHistory(new ArrayList());
                refreshHistory();
                return;
            case R.id.iv_refresh:
            case R.id.tv_refresh:
                // Refresh is ignored until lazyLoad has built at least one page.
                if (this.recommendPages == null || this.recommendPages.size() <= 0) {
                    return;
                }
                // Advances one page and wraps: with three pages the index goes 0, 1, 2, 0.
                if (this.pageIndex < this.recommendPages.size() - 1) {
                    this.pageIndex++;
                } else {
                    this.pageIndex = 0;
                }
                // The adapter is told the new page number before it receives that page's cards.
                this.hotSearchAdapter.setCurrentPage(this.pageIndex);
                this.hotSearchAdapter.setList(this.recommendPages.get(this.pageIndex));
                return;
            default:
                return;
        }
    }
}
