/*
 * Shows a date-ordered match schedule that loads a first page lazily and then extends it in both
 * directions. pullDirection and date describe the next request: empty for the first load, "up"
 * with the earliest loaded date on pull-to-refresh to prepend rows, and "down" with the latest
 * date on load-more to append rows. Each response is merged into matches and the adapter together.
 * todayIndex is then recomputed and drives a back-to-today button that shows while today's row is
 * off screen. Position 0 sends matchId as the fourth request argument; other positions send it as
 * the first.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.model.bean.MatchData;
import com.zensatro.chinatv.iptv.model.bean.MatchListData;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.ui.adapter.MatchAdapter;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.CircleHeader;
import com.zensatro.chinatv.iptv.widget.itemdecoration.StickyTopDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表界面
 */
public class CompetitionListFragment extends LazyFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back_today)
    ImageView ivBackToday;
    @BindView(R.id.ll_back_today)
    LinearLayout llBackToday;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.footer)
    CircleFooter footer;
    @BindView(R.id.header)
    CircleHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;

    /**
     * Index of this page among its siblings, read from arguments; 0 selects the other argument
     * layout in loadMatches.
     */
    private int position;
    private String matchName, matchId;
    /**
     * Direction sent with the next request: "" for the initial load, "up" for refresh, "down" for
     * load-more.
     */
    private String pullDirection = "";
    /**
     * Anchor date for the next request; empty on the first load, then the date of the first or
     * last loaded match.
     */
    private String date = "";

    /**
     * Kept in the same order as the adapter's rows, so an index into matches is also a list
     * position.
     */
    private List<MatchData> matches = new ArrayList<>();
    private MatchAdapter adapter;

    /**
     * Position of the first match dated today, or -1 when none is loaded; recomputed after each
     * successful response.
     */
    private int todayIndex = -1;

    private StickyTopDecoration stickyDecoration;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_competition_list;
    }

    @Override
    protected void handlePageParams(Bundle arguments) {
        super.handlePageParams(arguments);
        // Missing keys give null strings and position 0.
        matchId = arguments.getString("id");
        matchName = arguments.getString("name");
        position = arguments.getInt("position");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The layout manager is created here but attached to rvList only in lazyLoad.
        layoutManager = new LinearLayoutManager(getActivity());
        stickyDecoration = new StickyTopDecoration(getActivity());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pullDirection = "down";

                // With nothing loaded, date keeps its previous value, which lazyLoad sets to
                // empty.
                if (!matches.isEmpty()) {
                    date = matches.get(matches.size() - 1).getDate();
                }
                loadMatches();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pullDirection = "up";

                if (!matches.isEmpty()) {
                    date = matches.get(0).getDate();
                }
                loadMatches();
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // There is nothing to point to until a response has found today's row.
                if (todayIndex < 0) {
                    return;
                }
                // Example: with rows 3 to 9 visible and todayIndex 12, today is below the screen,
                // so the arrow points down; with todayIndex 1 it points up.
                if (isPositionBeyondVisible(todayIndex)) {
                    ivBackToday.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    ivBackToday.setImageResource(R.drawable.ic_arrow_up);
                }

                // The button hides while today's row is on screen and shows otherwise.
                if (isPositionVisible(todayIndex)) {
                    llBackToday.setVisibility(View.GONE);
                } else {
                    llBackToday.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(CompetitionListFragment.class.getSimpleName(), "onStart" + position);
        // The fragment is registered only between onStart and onStop, so events reach it only
        // while it is started.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(CompetitionListFragment.class.getSimpleName(), "onStop" + position);
        EventBusUtils.unregister(this);
    }

    @Override
    public void lazyLoad() {
        Log.d(CompetitionListFragment.class.getSimpleName(), "lazyInit: " + position);
        rvList.setLayoutManager(layoutManager);
        adapter = new MatchAdapter();
        rvList.setAdapter(adapter);

        // Clearing direction and date makes loadMatches request the initial page.
        pullDirection = "";
        date = "";
        ViewVisibilityUtils.show(llLoading);
        loadMatches();
    }


    /**
     * True when position lies in the inclusive range of visible rows, and false before the layout
     * manager exists. When no row is visible, both bounds are RecyclerView.NO_POSITION (-1), so
     * only -1 matches.
     */
    public boolean isPositionVisible(int position) {
        if (layoutManager == null) {
            return false;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return position >= firstVisibleItemPosition && position <= lastVisibleItemPosition;
    }

    /**
     * True only when position is past the last visible row, meaning below the screen. The first
     * comparison follows from the second whenever first is at most last.
     */
    public boolean isPositionBeyondVisible(int position) {
        if (layoutManager == null) {
            return false;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return position > firstVisibleItemPosition && position > lastVisibleItemPosition;
    }


    /**
     * 加载赛程
     */
    private void loadMatches() {
        if (position == 0) {
            // The direction is captured when the request is sent, so the reply is handled by that
            // direction even if a later pull changes the field before it arrives.
            ApiRepository.getInstance().getMatchList("", pullDirection, date, matchId, new ResultCallback<MatchListData>() {
                // The direction this request was sent with.
                private final String pullDirection = CompetitionListFragment.this.pullDirection;

                @Override
                public void onSuccess(MatchListData data) {
                    ViewVisibilityUtils.hide(llLoading);

                    if (data != null &&
                            data.getMatchDate() != null &&
                            data.getMatchDate().size() > 0) {
                        // Reset before the merge so the scan below reflects only the updated list.
                        todayIndex = -1;
                        // Initial load: the adapter's list is replaced, and the sticky decoration
                        // is attached once data first arrives.
                        if (TextUtils.isEmpty(pullDirection)) {
                            matches.addAll(data.getMatchDate());
                            adapter.setNewData(data.getMatchDate());
                            rvList.addItemDecoration(stickyDecoration);
                        } else if (pullDirection.equals("up")) {
                            refreshLayout.finishRefresh();

                            // Prepending shifts the existing rows down. Scrolling to the last new
                            // row (index 4 when 5 arrive) brings into view the row just above the
                            // one that was previously at the top.
                            matches.addAll(0, data.getMatchDate());
                            adapter.addData(0, data.getMatchDate());
                            rvList.scrollToPosition(data.getMatchDate().size() - 1);
                        } else if (pullDirection.equals("down")) {
                            refreshLayout.finishLoadMore();

                            matches.addAll(data.getMatchDate());
                            adapter.addData(data.getMatchDate());
                        }
                    } else{
                        // An empty or missing response still ends both pull indicators so the user
                        // can pull again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    // Finds the first row whose date text exactly equals the current date string.
                    for (int i = 0; i < matches.size(); i++) {
                        if (TextUtils.equals(matches.get(i).getDate(), DateUtils3.getCurrentDate())) {
                            todayIndex = i;
                            break;
                        }
                    }
                    // Only the initial load jumps: to today's row if it was found, otherwise to
                    // the last row. Later pulls keep the scroll position set above.
                    if (todayIndex >= 0) {
                        if (TextUtils.isEmpty(pullDirection)) {
                            layoutManager.scrollToPositionWithOffset(todayIndex, 0);
                        }
                    } else {
                        if (pullDirection.isEmpty() && matches.size() > 0) {
                            layoutManager.scrollToPositionWithOffset(matches.size() - 1, 0);
                        }
                    }
                }

                // Both pull indicators are finished; matches and todayIndex are left unchanged.
                @Override
                public void onFailure(int errCode, String errMsg) {
                    ViewVisibilityUtils.hide(llLoading);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        } else {
            // Same handling as the position 0 branch; only the request arguments differ, with
            // matchId sent first.
            ApiRepository.getInstance().getMatchList(matchId, pullDirection, date, "", new ResultCallback<MatchListData>() {
                // The direction this request was sent with.
                private final String pullDirection = CompetitionListFragment.this.pullDirection;

                @Override
                public void onSuccess(MatchListData data) {
                    ViewVisibilityUtils.hide(llLoading);
                    if (data != null &&
                            data.getMatchDate() != null &&
                            data.getMatchDate().size() > 0) {
                        todayIndex = -1;
                        if (TextUtils.isEmpty(pullDirection)) {
                            matches.addAll(data.getMatchDate());
                            adapter.setNewData(data.getMatchDate());
                            rvList.addItemDecoration(stickyDecoration);
                        } else if (pullDirection.equals("up")) {
                            refreshLayout.finishRefresh();
                            matches.addAll(0, data.getMatchDate());
                            adapter.addData(0, data.getMatchDate());
                            rvList.scrollToPosition(data.getMatchDate().size() - 1);
                        } else if (pullDirection.equals("down")) {
                            refreshLayout.finishLoadMore();
                            matches.addAll(data.getMatchDate());
                            adapter.addData(data.getMatchDate());
                        }
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    for (int i = 0; i < matches.size(); i++) {
                        if (TextUtils.equals(matches.get(i).getDate(), DateUtils3.getCurrentDate())) {
                            todayIndex = i;
                            break;
                        }
                    }
                    if (todayIndex >= 0) {
                        if (TextUtils.isEmpty(pullDirection)) {
                            layoutManager.scrollToPositionWithOffset(todayIndex, 0);
                        }
                    } else {
                        if (pullDirection.isEmpty() && matches.size() > 0) {
                            layoutManager.scrollToPositionWithOffset(matches.size() - 1, 0);
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    ViewVisibilityUtils.hide(llLoading);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        }
    }

    /**
     * Scrolls today's row to the top of the list; does nothing until it has been found.
     */
    @OnClick({R.id.ll_back_today})
    public void onClick() {
        if (todayIndex >= 0) {
            layoutManager.scrollToPositionWithOffset(todayIndex, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(CompetitionListFragment.class.getSimpleName(), "onResume" + position);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(CompetitionListFragment.class.getSimpleName(), "onPause" + position);
    }
}
