/*
 * Shows the signed-in user's focused sports matches in a list, or a login prompt when nobody is
 * signed in. A fetch through ApiRepository switches between the loading, error and list views and
 * fills a HotMatchAdapter. Tapping a row logs a click event and then either shows a toast or opens
 * SportPlayActivity. Fetches start from the lazy-load hook, from becoming visible, and from sticky
 * Sentinel and LoginState events, which arrive only between onStart and onStop while the fragment
 * is registered.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.network.event.LoginState;
import com.zensatro.chinatv.iptv.network.event.Sentinel;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.FocusMatchData;
import com.zensatro.chinatv.iptv.model.bean.Match;
import com.zensatro.chinatv.iptv.ui.activity.SportPlayActivity;
import com.zensatro.chinatv.iptv.ui.adapter.HotMatchAdapter;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.InputEmailNavigator;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SportFocusMatchFragment extends LazyFragment {
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rv_list)
    SafeRecyclerView rvList;

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    
    private HotMatchAdapter adapter;

    /**
     * When true, each successful fetch jumps the list back to its first row after replacing the
     * data; false keeps the current scroll position.
     */
    private boolean scrollToTop = false;

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_focus_match;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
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
                // Maps status to a tracking label: 0 is not started, 1 is live and 2 is finished.
                // Any other value, say 3, leaves the empty string, and because 3 is not 0 the tap
                // still opens the player.
                String status = "";
                if (data.getStatus() == 0) {
                    status = getString(R.string.not_started);
                } else if (data.getStatus() == 1) {
                    status = getString(R.string.live_broadcasting);
                } else if (data.getStatus() == 2) {
                    status = getString(R.string.finished);
                }

                // An exception thrown while building or sending the event is caught and dropped,
                // so the navigation below still runs.
                try {
                    Map objMap = new HashMap<>();
                    objMap.put("comp_name", data.getCompetition());
                    objMap.put("comp_status", status);
                    EventTracker.track("focus_match_click", objMap);
                } catch (Exception e) {}

                // Status 0 gets a toast instead of the player. Other statuses pass id, status and
                // title under KEY_ID, KEY_STATUS and KEY_TITLE, starting the activity from the
                // application context.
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
    }

    /**
     * Fetches only for a signed-in user; otherwise the login panel is shown and the list is left
     * as it was.
     */
    @Override
    public void lazyLoad() {
        if (UserSettings.getInstance().isLoggedIn()) {
            ViewVisibilityUtils.hide(llLogin);
            loadMatches();
        }
        else {
            ViewVisibilityUtils.show(llLogin);
        }
    }

    /**
     * Repeats the login check each time the page becomes visible, so returning to it refetches the
     * matches; being hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (UserSettings.getInstance().isLoggedIn()) {
                ViewVisibilityUtils.hide(llLogin);
                loadMatches();
            }
            else {
                ViewVisibilityUtils.show(llLogin);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(Sentinel s){
        Log.e("SportFocusMatchFragment","onMessageEvent: " + s);
        // The Sentinel is removed from the sticky store when it arrives, so it triggers one
        // refetch. LoginState below is left sticky and is handled again each time onStart
        // registers.
        EventBusUtils.removeStickyEvent(Sentinel.class);
        if (UserSettings.getInstance().isLoggedIn()) {
            loadMatches();
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(LoginState s){
        // A signed-in state refetches and hides the login panel; a signed-out one hides the list
        // and shows the login panel.
        if(s.getLoggedIn()){
            loadMatches();
            ViewVisibilityUtils.hide(llLogin);
        }else{
            ViewVisibilityUtils.hide(rvList);
            ViewVisibilityUtils.show(llLogin);
        }
    }

    public void loadMatches() {
        // The list is made in initViews; before the page's view exists there is nothing to fill.
        if (adapter == null) return;
        // Only the loading view is visible while the request runs.
        ViewVisibilityUtils.show(llLoading);
        ViewVisibilityUtils.hide(llError);
        ViewVisibilityUtils.hide(rvList);
        ApiRepository.getInstance().getFocusMatches(new ResultCallback<FocusMatchData>() {
            @Override
            public void onSuccess(FocusMatchData data) {
                ViewVisibilityUtils.hide(llLoading);
                // A null result, a null list or an empty list all count as no data and show the
                // error view, the same as a failed request.
                if (data != null && data.getMatchItemList() != null && data.getMatchItemList().size() > 0) {
                    ViewVisibilityUtils.show(rvList);
                    ViewVisibilityUtils.hide(llError);
                    List<Match> focusMatchList = data.getMatchItemList();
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
                ViewVisibilityUtils.hide(llLoading);
                ViewVisibilityUtils.hide(rvList);
                ViewVisibilityUtils.show(llError);
            }
        });
    }

    @OnClick(R.id.tv_login)
    public void onClick(){
        // Opens the email input flow with the sport-page and my-focus-matches strings and the host
        // activity.
        InputEmailNavigator.INSTANCE.openInputEmail(getString(R.string.sport_page), getString(R.string.my_focus_matches), getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events reach the fragment only while it
        // is started. Registering delivers any pending sticky events at once.
        EventBusUtils.register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }
}
