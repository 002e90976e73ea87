/*
 * Connects the views of LiveNewActivity's layout to its fields and click handling, and later
 * releases them. The constructor looks up each view by resource id under the given root. It checks
 * the view's type, stores the view on the activity and, for clickable views, installs a debouncing
 * listener that sends every click to the activity's single onClick method. Each clickable view is
 * also kept in a private field, so unbind can detach its listener after the activity's fields are
 * cleared. The constructor must run on the UI thread once the layout exists, and a second unbind
 * throws.
 */
package com.zensatro.chinatv.iptv.ui.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mob.app.streamflixtv.brave.retreat.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep this object and call unbind when the
 * views are no longer needed.
 */
public class LiveNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private LiveNewActivity target;

    /**
     * Each of these fields holds one view that received a click listener. They are kept apart from
     * the activity's fields so unbind can still reach the views after those fields are nulled.
     * viewTvOpenVip has no matching activity field at all.
     */
    private View viewBack;
    private View viewIvBack;
    private View viewIvCollect;
    private View viewIvShare;
    private View viewIvMore;
    private View viewIvPlayOrPause;
    private View viewIvSwitchScreen;
    private View viewIvProgram;
    private View viewIvPlayOrPauseFull;
    private View viewTvJoinGroup;
    private View viewRlCollect;
    private View viewTvRefresh;
    private View viewLlReview;
    private View viewLlViewType;
    private View viewLlDefinition;
    private View viewLlChangeChannel;
    private View viewLlBackLive;
    private View viewTvOpenVip;

    @UiThread
    public LiveNewActivity_ViewBinding(final LiveNewActivity target, View source) {
        this.target = target;

        // Reused for every clickable view, so one lookup result can be cast into the activity
        // field and also kept in the matching private field.
        View view;
        // findRequiredView throws instead of returning null when R.id.back is absent under source,
        // so later steps never receive a null view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView confirms that the found view is an ImageView before assigning it. If the layout
        // switches to another widget type, construction fails here rather than at first use.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // Butter Knife's debouncing listener ignores further clicks, on this or any other
        // debounced view, until a reset posted after the first click has run on the main thread. A
        // quick double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler. onClick receives the clicked view
                // and has to tell the sources apart itself, for example by id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType performs the lookup and the type check in one call. It is used
        // for views that need a field but no listener.
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'flVideoContainer'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvNetSpeed = Utils.findRequiredViewAsType(source, R.id.tv_net_speed, "field 'tvNetSpeed'", TextView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        // A second back control with its own id. Both back views go to the same onClick, so
        // whether they behave alike is decided there.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvReviewTag = Utils.findRequiredViewAsType(source, R.id.tv_review_tag, "field 'tvReviewTag'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", TextView.class);
        target.llTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
        // Only the collect icon gets a listener here. tvCollect next to it is bound as a field
        // only, so this binding sends no click from it to onClick.
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        viewIvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top containers are bound as plain fields, presumably for the activity to show or
        // hide. No listener is attached to them.
        target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
        // The inline play/pause control. Its full-screen counterpart, ivPlayOrPauseFull, is bound
        // separately below and uses the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClick'");
        target.ivPlayOrPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
        viewIvPlayOrPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The screen-switch and program icons each get their own debounced listener, but they
        // share one handler with every other clickable view.
        view = Utils.findRequiredView(source, R.id.iv_switch_screen, "field 'ivSwitchScreen' and method 'onClick'");
        target.ivSwitchScreen = Utils.castView(view, R.id.iv_switch_screen, "field 'ivSwitchScreen'", ImageView.class);
        viewIvSwitchScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_program, "field 'ivProgram' and method 'onClick'");
        target.ivProgram = Utils.castView(view, R.id.iv_program, "field 'ivProgram'", ImageView.class);
        viewIvProgram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
        // currentTextFull, endTextFull and seekbarFull are bound without any listener. Seek
        // handling, if any, has to be attached by the activity itself.
        target.currentTextFull = Utils.findRequiredViewAsType(source, R.id.currentTextFull, "field 'currentTextFull'", TextView.class);
        target.endTextFull = Utils.findRequiredViewAsType(source, R.id.endTextFull, "field 'endTextFull'", TextView.class);
        target.seekbarFull = Utils.findRequiredViewAsType(source, R.id.seekbarFull, "field 'seekbarFull'", SeekBar.class);
        // The same play/pause action for the full-screen bar, through its own id. A change to one
        // control's behaviour in onClick should cover both ids.
        view = Utils.findRequiredView(source, R.id.iv_play_or_pause_full, "field 'ivPlayOrPauseFull' and method 'onClick'");
        target.ivPlayOrPauseFull = Utils.castView(view, R.id.iv_play_or_pause_full, "field 'ivPlayOrPauseFull'", ImageView.class);
        viewIvPlayOrPauseFull = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvBackLive, tvDefinition and tvChangeChannel are only labels here. The clickable views
        // are the ll_back_live, ll_definition and ll_change_channel containers bound further down.
        target.tvBackLive = Utils.findRequiredViewAsType(source, R.id.tv_back_live, "field 'tvBackLive'", TextView.class);
        target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
        target.tvChangeChannel = Utils.findRequiredViewAsType(source, R.id.tv_change_channel, "field 'tvChangeChannel'", TextView.class);
        target.llBottomFull = Utils.findRequiredViewAsType(source, R.id.ll_bottom_full, "field 'llBottomFull'", LinearLayout.class);
        target.ivPlayError = Utils.findRequiredViewAsType(source, R.id.iv_play_error, "field 'ivPlayError'", ImageView.class);
        target.tvPlayError = Utils.findRequiredViewAsType(source, R.id.tv_play_error, "field 'tvPlayError'", TextView.class);
        // tvJoinGroup is checked as a TextView, unlike the image controls. If the layout element
        // changes type, the field type and this class argument must change with it.
        view = Utils.findRequiredView(source, R.id.tv_join_group, "field 'tvJoinGroup' and method 'onClick'");
        target.tvJoinGroup = Utils.castView(view, R.id.tv_join_group, "field 'tvJoinGroup'", TextView.class);
        viewTvJoinGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlPlayError = Utils.findRequiredViewAsType(source, R.id.rl_play_error, "field 'rlPlayError'", RelativeLayout.class);
        // The RecyclerViews are only located here. No adapter or layout manager is set by this
        // binding, so the activity has to supply them before any items appear.
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
        target.ivLiveCollect = Utils.findRequiredViewAsType(source, R.id.iv_live_collect, "field 'ivLiveCollect'", ImageView.class);
        target.tvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'tvCollectTitle'", TextView.class);
        // rlCollect is clickable as a whole RelativeLayout. Its children ivLiveCollect and
        // tvCollectTitle, bound just above, have no listeners of their own.
        view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
        target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        viewRlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
        target.tvRecentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_title, "field 'tvRecentTitle'", TextView.class);
        target.llRecent = Utils.findRequiredViewAsType(source, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
        target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rv_recent, "field 'rvRecent'", RecyclerView.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'llBottomContent'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // The NestedScrollView from androidx is the scrolling parent of the content lists. It is
        // bound as a field only.
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.tvViewType = Utils.findRequiredViewAsType(source, R.id.tv_view_type, "field 'tvViewType'", TextView.class);
        target.tvNetworkError = Utils.findRequiredViewAsType(source, R.id.tv_network_error, "field 'tvNetworkError'", TextView.class);
        // The refresh text inside the network-error panel is clickable, while the panel
        // rlNetworkError itself is bound below with no listener.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
        target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        viewTvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rl_network_error, "field 'rlNetworkError'", RelativeLayout.class);
        target.rvProgram = Utils.findRequiredViewAsType(source, R.id.rv_program, "field 'rvProgram'", RecyclerView.class);
        // llReviewView is checked as a RelativeLayout despite its name. The check uses the class
        // passed here, so the layout element must stay a RelativeLayout or construction fails.
        target.llReviewView = Utils.findRequiredViewAsType(source, R.id.ll_review_view, "field 'llReviewView'", RelativeLayout.class);
        // llReview, in contrast, is a clickable LinearLayout that sends clicks to onClick.
        view = Utils.findRequiredView(source, R.id.ll_review, "field 'llReview' and method 'onClick'");
        target.llReview = Utils.castView(view, R.id.ll_review, "field 'llReview'", LinearLayout.class);
        viewLlReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_view_type, "field 'llViewType' and method 'onClick'");
        target.llViewType = Utils.castView(view, R.id.ll_view_type, "field 'llViewType'", LinearLayout.class);
        viewLlViewType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llSubtitles is bound between clickable neighbours but gets no listener, so this binding
        // sends none of its taps to onClick.
        target.llSubtitles = Utils.findRequiredViewAsType(source, R.id.ll_subtitles, "field 'llSubtitles'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_definition, "field 'llDefinition' and method 'onClick'");
        target.llDefinition = Utils.castView(view, R.id.ll_definition, "field 'llDefinition'", LinearLayout.class);
        viewLlDefinition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The change-channel and back-to-live containers follow the same pattern: the field is
        // cast to LinearLayout, the view is saved for unbind, and clicks go to onClick.
        view = Utils.findRequiredView(source, R.id.ll_change_channel, "field 'llChangeChannel' and method 'onClick'");
        target.llChangeChannel = Utils.castView(view, R.id.ll_change_channel, "field 'llChangeChannel'", LinearLayout.class);
        viewLlChangeChannel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back_live, "field 'llBackLive' and method 'onClick'");
        target.llBackLive = Utils.castView(view, R.id.ll_back_live, "field 'llBackLive'", LinearLayout.class);
        viewLlBackLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining containers, the TabLayout and the non-VIP panel are fields only. Tab
        // selection listeners are not set up here.
        target.rlFullOperation = Utils.findRequiredViewAsType(source, R.id.rl_full_operation, "field 'rlFullOperation'", RelativeLayout.class);
        target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
        target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
        target.notVipLayout = Utils.findRequiredViewAsType(source, R.id.not_vip_layout, "field 'notVipLayout'", LinearLayout.class);
        // tv_open_vip is bound to the click method only. It gets no activity field, so its
        // description string names only the method, and this binding reaches the view only through
        // viewTvOpenVip.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
        viewTvOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the field can be cleared before the nulling sequence. The
        // null check turns a second call into an IllegalStateException instead of a
        // NullPointerException.
        LiveNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field at this point marks the binding as used, even though the rest of the
        // method keeps working through the local copy.
        this.target = null;

        // Nulls every field the constructor assigned, in the same sequence, so the activity stops
        // referring to the view tree. Activity code that reads these fields after unbind sees
        // null.
        target.back = null;
        target.backView = null;
        target.flVideoContainer = null;
        target.progressBar = null;
        target.tvNetSpeed = null;
        target.rlLoading = null;
        target.ivBack = null;
        target.tvReviewTag = null;
        target.tvName = null;
        target.tvProgramName = null;
        target.llTopLeft = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.ivShare = null;
        target.ivMore = null;
        target.llTopRight = null;
        target.topView = null;
        target.ivPlayOrPause = null;
        target.ivSwitchScreen = null;
        target.ivProgram = null;
        target.rlOperation = null;
        target.currentTextFull = null;
        target.endTextFull = null;
        target.seekbarFull = null;
        target.ivPlayOrPauseFull = null;
        target.tvBackLive = null;
        target.tvDefinition = null;
        target.tvChangeChannel = null;
        target.llBottomFull = null;
        target.ivPlayError = null;
        target.tvPlayError = null;
        target.tvJoinGroup = null;
        target.rlPlayError = null;
        target.rvCategory = null;
        target.rvChannel = null;
        target.ivLiveCollect = null;
        target.tvCollectTitle = null;
        target.rlCollect = null;
        target.rvCollect = null;
        target.tvRecentTitle = null;
        target.llRecent = null;
        target.rvRecent = null;
        target.llHot = null;
        target.rvHot = null;
        target.llBottomContent = null;
        target.llContent = null;
        target.nsvContent = null;
        target.tvViewType = null;
        target.tvNetworkError = null;
        target.tvRefresh = null;
        target.rlNetworkError = null;
        target.rvProgram = null;
        target.llReviewView = null;
        target.llReview = null;
        target.llViewType = null;
        target.llSubtitles = null;
        target.llDefinition = null;
        target.llChangeChannel = null;
        target.llBackLive = null;
        target.rlFullOperation = null;
        target.llLive = null;
        target.tbLayout = null;
        target.notVipLayout = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity through the captured target. The saved view reference is then cleared as
        // well.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvCollect.setOnClickListener(null);
        viewIvCollect = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvPlayOrPause.setOnClickListener(null);
        viewIvPlayOrPause = null;
        viewIvSwitchScreen.setOnClickListener(null);
        viewIvSwitchScreen = null;
        viewIvProgram.setOnClickListener(null);
        viewIvProgram = null;
        viewIvPlayOrPauseFull.setOnClickListener(null);
        viewIvPlayOrPauseFull = null;
        viewTvJoinGroup.setOnClickListener(null);
        viewTvJoinGroup = null;
        viewRlCollect.setOnClickListener(null);
        viewRlCollect = null;
        viewTvRefresh.setOnClickListener(null);
        viewTvRefresh = null;
        viewLlReview.setOnClickListener(null);
        viewLlReview = null;
        viewLlViewType.setOnClickListener(null);
        viewLlViewType = null;
        viewLlDefinition.setOnClickListener(null);
        viewLlDefinition = null;
        viewLlChangeChannel.setOnClickListener(null);
        viewLlChangeChannel = null;
        viewLlBackLive.setOnClickListener(null);
        viewLlBackLive = null;
        // viewTvOpenVip is cleared like the others even though no activity field mirrors it,
        // because it is this binding's only reference to that view and its listener.
        viewTvOpenVip.setOnClickListener(null);
        viewTvOpenVip = null;
    }
}
