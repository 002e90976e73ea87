/*
 * Lists the current hot sports matches and opens the player for a tapped match that has started.
 * Unlike the focus-match page there is no login check. lazyLoad builds the list, adapter and tap
 * handler and then fetches, and each later time the page becomes visible the list is fetched
 * again. Each fetch shows the loading view, then either the filled list or the error view.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.model.bean.HotMatchData;
import com.zensatro.chinatv.iptv.model.bean.Match;
import com.zensatro.chinatv.iptv.ui.activity.SportPlayActivity;
import com.zensatro.chinatv.iptv.ui.adapter.HotMatchAdapter;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportHotMatchFragment extends LazyFragment {
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rv_list)
    SafeRecyclerView rvList;

    private HotMatchAdapter adapter;

    /**
     * When true, a successful fetch scrolls back to the first row after the new data is set.
     */
    private boolean scrollToTop = false;

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_hot_match;
    }

    @Override
    public void lazyLoad() {
        // Builds the layout manager, adapter and tap handler, then makes the first fetch;
        // loadHotMatches depends on this having run.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HotMatchAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Match data = (Match) adapter.getItem(position);
                if (data == null) {
                    return;
                }

                // Status labels for tracking: 0, 1 and 2 map to not started, live and finished.
                // Any other status is tracked with an empty label.
                String status = "";
                if (data.getStatus() == 0) {
                    status = getString(R.string.not_started);
                } else if (data.getStatus() == 1) {
                    status = getString(R.string.live_broadcasting);
                } else if (data.getStatus() == 2) {
                    status = getString(R.string.finished);
                }

                // A failure in tracking is caught and ignored, so the tap still goes on to the
                // toast or the player.
                try {
                    Map objMap = new HashMap<>();
                    objMap.put("comp_name", data.getCompetition());
                    objMap.put("comp_status", status);
                    EventTracker.track("hot_match_click", objMap);
                } catch (Exception e) {}

                // For example, status 1 builds a bundle with the match id, status 1 and the title,
                // then opens SportPlayActivity from the application context. Status 0 only shows a
                // toast.
                if (data.getStatus() == 0) {
                    CommonToast.showToast(getString(R.string.match_not_started));
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", data.getMatchID());
                    bundle.putInt("KEY_STATUS", data.getStatus());
                    bundle.putString("KEY_TITLE", data.getTitle());
                    ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), SportPlayActivity.class, bundle);
                }
            }
        });

        loadHotMatches();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a refetch; before lazyLoad has run, the call returns at
        // once.
        if (isVisibleToUser) {
            loadHotMatches();
        }
    }

    public void loadHotMatches() {
        // Until the first lazyLoad has made the list there is nothing to fill; lazyLoad loads it.
        if (adapter == null) return;
        // Only the loading view stays visible while the request is waiting.
        ViewVisibilityUtils.show(llLoading);
        ViewVisibilityUtils.hide(llError);
        ViewVisibilityUtils.hide(rvList);
        ApiRepository.getInstance().getHotMatches(new ResultCallback<HotMatchData>() {
            @Override
            public void onSuccess(HotMatchData data) {
                ViewVisibilityUtils.hide(llLoading);
                // A null result, a null list and an empty list are all shown as the error view.
                if (data != null && data.getHotMatchList() != null && data.getHotMatchList().size() > 0) {
                    ViewVisibilityUtils.show(rvList);
                    ViewVisibilityUtils.hide(llError);
                    List<Match> focusMatchList = data.getHotMatchList();
                    adapter.setNewData(focusMatchList);

                    if (scrollToTop) {
                        rvList.scrollToPosition(0);
                    }
                }
                else {
                    ViewVisibilityUtils.hide(rvList);
                    ViewVisibilityUtils.show(llError);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A failed request ends in the same state as an empty result: list and loading
                // hidden, error shown.
                ViewVisibilityUtils.hide(rvList);
                ViewVisibilityUtils.hide(llLoading);
                ViewVisibilityUtils.show(llError);
            }
        });
    }
}
