/*
 * Drives the sport tab, which has a collapsible header banner for one featured match, a horizontal
 * row of sport projects, and a two-page pager of hot and followed match lists. Loading starts in
 * lazyLoad, which either fetches the match and the projects or, when the module store flag is set,
 * replaces the sport content with one clickable module picture. The fetched match is kept in
 * currentMatch, where bindMatch renders it and the header click and app-bar listener read it.
 * Coming back to the page refetches the match and reloads both sub-lists, and onPause reports how
 * long the page was visible.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.base.FragmentLazyStatePageAdapter;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.listener.AppBarStateChangeListener;
import com.zensatro.chinatv.iptv.model.bean.Match;
import com.zensatro.chinatv.iptv.model.bean.ModuleBean;
import com.zensatro.chinatv.iptv.model.bean.Project;
import com.zensatro.chinatv.iptv.model.bean.ProjectData;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.ui.activity.CompetitionActivity;
import com.zensatro.chinatv.iptv.ui.activity.HomeActivity;
import com.zensatro.chinatv.iptv.ui.activity.SportPlayActivity;
import com.zensatro.chinatv.iptv.ui.adapter.ProjectAdapter;
import com.zensatro.chinatv.iptv.ui.fragment.sub.SportFocusMatchFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.SportHotMatchFragment;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.LogUtils;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.widget.DsjTabLayout;
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager;
import com.zensatro.chinatv.iptv.widget.SimpleScrollbar;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportFragment extends LazyFragment {

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.iv_header_match)
    ImageView ivHeaderMatch;
    @BindView(R.id.rl_two_team)
    RelativeLayout rlTwoTeam;
    @BindView(R.id.cl_hide)
    ConstraintLayout hideView;
    @BindView(R.id.iv_team_b)
    ImageView ivTeamB;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.iv_team_a)
    ImageView ivTeamA;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tb_layout)
    DsjTabLayout tbLayout;
    @BindView(R.id.view_pager)
    FixFlashViewPager viewPager;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.scroll_bar)
    SimpleScrollbar scrollBar;
    @BindView(R.id.tv_other_title)
    TextView tvOtherTitle;
    @BindView(R.id.tv_other_time)
    TextView tvOtherTime;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.tv_two_team_time)
    TextView tvTwoTeamTime;
    @BindView(R.id.tv_two_team_title)
    TextView tvTwoTeamTitle;
    @BindView(R.id.tv_two_team_score)
    TextView tvTwoTeamScore;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_hide)
    ImageView hideImg;

    /**
     * Log tag used by the lifecycle and listener log lines.
     */
    private String tag = SportFragment.class.getSimpleName();

    private FragmentLazyStatePageAdapter pageAdapter;
    /**
     * Tab captions handed to the tab layout, kept in the same order as the pager's pages.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    private ProjectAdapter projectAdapter;
    private SportHotMatchFragment hotMatchFragment;
    private SportFocusMatchFragment focusMatchFragment;

    /**
     * Stays true until the first onResume, which only clears it.
     */
    private boolean firstResume = true;
    /**
     * Holds the last non-null match from loadMatch. It is null until the first successful fetch,
     * so banner tracking and clicks have to cope with null.
     */
    private Match currentMatch;
    /**
     * Marks the start of the current visible period. It is reset in initViews, in later onResume
     * calls and when onHiddenChanged shows the page, and onPause measures duration from it.
     */
    private long lastResumeTime;
    private long pauseTime;
    /**
     * Is true until bindMatch sends the first banner-display event. Later display events come only
     * from the app bar reaching its expanded state.
     */
    private boolean bannerTracked = true;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_sport;
    }

    // Pushes the project row down by up to 44dp as the app bar collapses.
    @SuppressLint("HandlerLeak")
    private final Handler offsetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollRangeFactor = msg.arg1;
            // Messages run 50ms after the offset is posted, so the bar may already be null by
            // then, and in that case the message is dropped.
            if (appbarLayout == null) {
                return;
            }
            // Taking the absolute value ignores the offset's sign, and doubling reaches the full
            // margin at half the bar's height. For example, with a height of 400px, an offset of
            // -100 gives 0.5 and a 22dp margin, while -300 gives 1.5, which is clamped to 1 for
            // 44dp.
            float scale = Math.abs(scrollRangeFactor * 2f / appbarLayout.getHeight());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlProject.getLayoutParams();
            float topMargin;
            if (scale > 1f) {
                topMargin = 1f;
            } else {
                topMargin = scale;
            }

            layoutParams.topMargin = DisplayUtils.dpToPx(44 * topMargin);
            rlProject.setLayoutParams(layoutParams);

        }
    };

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        lastResumeTime = System.currentTimeMillis();
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d(tag, "onStateChanged: " + state.name());
                // Each expansion re-sends the banner display event. Before a match has loaded,
                // currentMatch is null, and the exception is swallowed, so no event is sent.
                if (state == State.EXPANDED) {
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("comp_name", currentMatch.getCompetition());
                        EventTracker.trackEvent("sport_banner_display", params);
                    } catch (Exception ignored) {
                    }
                } else if (state == State.COLLAPSED) {
                }
            }

            @Override
            public void onOffset(int offset) {
                // Each offset is posted with a 50ms delay instead of being applied at once. Only
                // arg1 carries the offset value.
                Message message = Message.obtain();
                message.arg1 = offset;
                offsetHandler.sendMessageDelayed(message, 50);

            }
        });

        // The projects scroll horizontally, and the custom scrollbar follows that RecyclerView's
        // position.
        rvProject.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        projectAdapter = new ProjectAdapter();
        rvProject.setAdapter(projectAdapter);
        scrollBar.bindRecyclerView(rvProject);
        projectAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the competition screen for the tapped project with its id and name,
                // started from the application context. The click is logged afterwards, so a
                // tracking failure cannot stop navigation.
                Project project = (Project) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", project.getId());
                bundle.putString("KEY_TITLE", project.getName());
                ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), CompetitionActivity.class, bundle);
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("project_name", project.getName());
                    EventTracker.trackEvent("sport_project_click", params);
                } catch (Exception ignored) {
                }

            }
        });

        setupTabs();
    }

    private void setupTabs() {
        // Pages and titles are added in the same order, so tab 0 is hot matches and tab 1 is
        // followed matches. The titles list feeds the adapter, while the tabTitles field feeds the
        // tab layout.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        hotMatchFragment = new SportHotMatchFragment();
        focusMatchFragment = new SportFocusMatchFragment();
        fragmentList.add(hotMatchFragment);
        fragmentList.add(focusMatchFragment);

        titles.add(getString(R.string.hot_matches));
        tabTitles.add(getString(R.string.hot_matches));

        titles.add(getString(R.string.my_focus_matches));
        tabTitles.add(getString(R.string.my_focus_matches));

        pageAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragmentList, titles);

        viewPager.setAdapter(pageAdapter);

        // The listener only logs the scrolled page position, and selection and scroll-state
        // changes are ignored.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(tag, "onPageScrolled" + position);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tbLayout.setViewPager(viewPager, tabTitles.toArray(new String[tabTitles.size()]));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(tag, "onHiddenChanged" + hidden);
        // Only becoming visible triggers a refresh. The match is refetched, the visible timer
        // restarts, and both sub-lists are told to scroll to top before reloading. Unlike
        // onResume, this path does not re-expand the app bar.
        if (!hidden) {
            loadMatch();
            lastResumeTime = System.currentTimeMillis();
            hotMatchFragment.setScrollToTop(true);
            focusMatchFragment.setScrollToTop(true);
            hotMatchFragment.loadHotMatches();
            focusMatchFragment.lazyLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        // The time visible is rounded up to whole seconds, so 2500ms is reported as 3. A zero or
        // negative span sends nothing.
        if (pauseTime - lastResumeTime > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("page_name", getString(R.string.sport_page));
            params.put("duration", (int) Math.ceil((pauseTime - lastResumeTime) / 1000f));
            EventTracker.trackEvent("page_view", params);
        }
    }

    @Override
    public void lazyLoad() {

        // When the module flag is set, the page shows only the module's picture instead of sport content.
        if (ModuleStore.getInstance().thirdFlag) {
            // Without a module or a picture the method returns with nothing loaded, and the sport
            // views stay as they are.
            if (ModuleStore.getInstance().thirdModule == null || TextUtils.isEmpty(ModuleStore.getInstance().thirdModule.getMobilePic())) {
                return;
            }
            // Hides the header and the pager, then shows the module picture. Both the picture and
            // its container open the module target through HomeActivity with the bean's package
            // name, download URL and launch URL, and do nothing under any other host.
            ViewVisibilityUtils.hide(appbarLayout, viewPager);
            ModuleBean bean = ModuleStore.getInstance().thirdModule;
            if (bean != null && !TextUtils.isEmpty(bean.getMobilePic()) && hideView != null) {
                ImageLoader3.loadImage(hideImg, bean.getMobilePic(), true);
                hideView.setVisibility(View.VISIBLE);
                hideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.logDebugDefault("-----111");
                        if (getHostActivity() instanceof HomeActivity) {
                            HomeActivity homeActivity = (HomeActivity) getHostActivity();
                            homeActivity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                        }

                    }
                });
                hideImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getHostActivity() instanceof HomeActivity) {
                            HomeActivity homeActivity = (HomeActivity) getHostActivity();
                            homeActivity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                        }
                    }
                });
            }
            // Returning here skips loadMatch and loadProjects, so in this mode the match banner
            // and project row are never fetched.
            return;
        }

        loadMatch();
        loadProjects();
    }


    private void loadProjects() {
        ApiRepository.getInstance().getProjects(new ResultCallback<ProjectData>() {
            @Override
            public void onSuccess(ProjectData data) {
                // A null or empty project list keeps the adapter's current items. A failure
                // likewise changes nothing.
                if (data == null || data.getProjectList() == null || data.getProjectList().isEmpty()) {
                    return;
                }
                projectAdapter.setNewData(data.getProjectList());

            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });

    }

    private void loadMatch() {
        ApiRepository.getInstance().getMatch(new ResultCallback<Match>() {
            @Override
            public void onSuccess(Match data) {
                // A null match keeps the previous currentMatch and header. currentMatch is set
                // before bindMatch because bindMatch's tracking reads it.
                if (data != null) {
                    currentMatch = data;
                    bindMatch(data);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    private void bindMatch(Match item) {
        // The first bound match sends one banner display event, and clearing the flag stops later
        // refetches from repeating it.
        if (bannerTracked) {

            try {
                Map<String, Object> params = new HashMap<>();
                params.put("comp_name", currentMatch.getCompetition());
                EventTracker.trackEvent("sport_banner_display", params);
            } catch (Exception ignored) {
            }
            bannerTracked = false;
        }

        // An empty field leaves whatever the view already shows, so a refetch with missing data
        // keeps the older text or image.
        if (!TextUtils.isEmpty(item.getPhoneBanner())) {
            ImageLoader3.loadImage(ivHeaderMatch, item.getPhoneBanner(), false);
        }
        // Two or more teams select the head-to-head layout, which uses only the first two entries.
        // With fewer teams, the single-title layout is shown.
        if (item.getConfrontTeams() != null && item.getConfrontTeams().size() > 1) {
            ViewVisibilityUtils.show(rlTwoTeam);
            ViewVisibilityUtils.hide(llOther);

            if (!TextUtils.isEmpty(item.getCompetition())) {
                tvTwoTeamTitle.setText(item.getCompetition());
            }
            if (item.getStartTime() > 0) {
                // The time reads as DateUtils3's relative-day text, a space, then the 24-hour
                // time, such as 19:05. It is skipped when the start time is zero or negative.
                tvTwoTeamTime.setText(DateUtils3.formatRelativeDay(item.getStartTime()) + " " + DateUtils3.format2(item.getStartTime(), "HH:mm"));
            }
            if (!TextUtils.isEmpty(item.getConfrontTeams().get(0).getName())) {
                tvTeamA.setText(item.getConfrontTeams().get(0).getName());
            }
            if (!TextUtils.isEmpty(item.getConfrontTeams().get(1).getName())) {
                tvTeamB.setText(item.getConfrontTeams().get(1).getName());
            }
            if (!TextUtils.isEmpty(item.getConfrontTeams().get(0).getImage())) {
                ImageLoader3.loadImage(ivTeamA, item.getConfrontTeams().get(0).getImage(), false);
            }
            if (!TextUtils.isEmpty(item.getConfrontTeams().get(1).getImage())) {
                ImageLoader3.loadImage(ivTeamB, item.getConfrontTeams().get(1).getImage(), false);
            }

            // Status 0 shows VS. Any other status shows the two scores as "a - b", so scores of 2
            // and 1 give "2 - 1".
            if (item.getStatus() == 0) {
                tvTwoTeamScore.setText("VS");
            } else if (item.getStatus() == 1) {
                tvTwoTeamScore.setText(item.getConfrontTeams().get(0).getScore() + " - " + item.getConfrontTeams().get(1).getScore());
            } else {
                tvTwoTeamScore.setText(item.getConfrontTeams().get(0).getScore() + " - " + item.getConfrontTeams().get(1).getScore());
            }

        } else {
            // With fewer than two teams, the competition, title and time are shown in the
            // single-match layout.
            ViewVisibilityUtils.hide(rlTwoTeam);
            ViewVisibilityUtils.show(llOther);

            if (!TextUtils.isEmpty(item.getCompetition())) {
                tvOtherTitle.setText(item.getCompetition());
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvOtherName.setText(item.getTitle());
            }
            if (item.getStartTime() > 0) {
                tvOtherTime.setText(DateUtils3.formatRelativeDay(item.getStartTime()) + " " + DateUtils3.format2(item.getStartTime(), "HH:mm"));
            }


        }
    }

    @OnClick({R.id.rl_header, R.id.iv_header_match})
    public void onClick(View v) {
        // Both header views share this handler, and nothing happens until a match has loaded.
        switch (v.getId()) {
            case R.id.iv_header_match:
            case R.id.rl_header:
                if (currentMatch != null) {
                    // Statuses 0, 1 and 2 map to text labels for tracking. Any other status sends
                    // an empty label.
                    String status = "";
                    if (currentMatch.getStatus() == 0) {
                        status = getString(R.string.not_started);
                    } else if (currentMatch.getStatus() == 1) {
                        status = getString(R.string.live_broadcasting);
                    } else if (currentMatch.getStatus() == 2) {
                        status = getString(R.string.finished);
                    }
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("comp_name", currentMatch.getCompetition());
                        params.put("comp_status", status);
                        EventTracker.trackEvent("sport_banner_click", params);
                    } catch (Exception ignored) {
                    }

                    // A match that has not started only shows a toast. Any other match opens the
                    // play screen with its id, status and title.
                    if (currentMatch.getStatus() == 0) {
                        CommonToast.showToast(getString(R.string.match_not_started));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", currentMatch.getMatchID());
                    bundle.putInt("KEY_STATUS", currentMatch.getStatus());
                    bundle.putString("KEY_TITLE", currentMatch.getTitle());
                    ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), SportPlayActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps event delivery limited to the started
        // period.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag. Each later one refetches the match, restarts the
        // visible timer, reloads both sub-lists without scrolling them to top, and expands the app
        // bar with animation.
        if (firstResume) {
            firstResume = false;
        } else {
            loadMatch();
            lastResumeTime = System.currentTimeMillis();
            hotMatchFragment.setScrollToTop(false);
            focusMatchFragment.setScrollToTop(false);
            hotMatchFragment.loadHotMatches();
            focusMatchFragment.lazyLoad();
            appbarLayout.setExpanded(true, true);
        }
        Log.d(tag, "onResume");

    }


}
