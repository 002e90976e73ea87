/*
 * Binds the views of a live-channel playback fragment's layout to that fragment's fields and
 * routes their clicks to it. The constructor looks up each view by resource id in the given root
 * view and stores it in a field of the target fragment. For 17 views, it also installs a
 * debouncing click listener that forwards to the fragment's single onClick(View) method. unbind()
 * reverses this: it nulls every field it set on the fragment, then detaches each listener it
 * installed. Bind once after the layout is inflated, then call unbind exactly once when the view
 * is torn down.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.SearchInputView;

/**
 * One instance serves one fragment and one inflated view tree. It holds the only references it
 * needs to undo the binding later.
 */
public class LiveFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs. unbind() uses null here as its "already
     * cleared" marker.
     */
    private LiveFragment target;

    // Views that received a click listener, kept so unbind() can clear them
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
    /**
     * tv_open_vip has no matching field on the fragment, so this saved reference is the only
     * handle kept on that view.
     */
    private View viewTvOpenVip;

    /**
     * Must run on the main thread, because it touches views and sets listeners. Every lookup is
     * required: if an id is absent from source, the lookup throws. Fields assigned before the
     * throw stay set on the fragment.
     */
    @UiThread
    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        // Stored so unbind() can reach the same fragment later. The click listeners below capture
        // the constructor parameter instead, so they keep working regardless of this field.
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class in one step.
        // It throws IllegalStateException when the id is missing or the type differs. The quoted
        // string names the field in that error message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", SearchInputView.class);
        target.homeHeader = Utils.findRequiredViewAsType(source, R.id.home_header, "field 'homeHeader'", LinearLayout.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'flVideoContainer'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvNetSpeed = Utils.findRequiredViewAsType(source, R.id.tv_net_speed, "field 'tvNetSpeed'", TextView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        // Views that get a click handler are fetched as plain View first. That untyped reference
        // is then both cast into the fragment field and kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the runtime type and fails with the same description text if the layout
        // holds a different widget class under iv_back.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Keeping the view here, not relying on target.ivBack, lets unbind() remove the listener
        // after the fragment field has already been nulled.
        viewIvBack = view;
        // The debouncing base class swallows rapid repeat clicks. Only clicks that pass through
        // reach doClick. Each bound view gets its own listener instance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same fragment method with the clicked view
                // as argument. So onClick must tell views apart itself, for example by id. Adding
                // a new clickable view means handling its id there too.
                target.onClick(p0);
            }
        });
        target.tvReviewTag = Utils.findRequiredViewAsType(source, R.id.tv_review_tag, "field 'tvReviewTag'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", TextView.class);
        target.llTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
        // Same three-step pattern as iv_back: look up untyped, cast into the field, keep the raw
        // view for unbind, then attach the forwarding listener.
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
        target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClick'");
        target.ivPlayOrPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
        viewIvPlayOrPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // These ids use camel case rather than the underscore style of the others. The R.id
        // constant must match the layout exactly or the required lookup throws.
        target.currentTextFull = Utils.findRequiredViewAsType(source, R.id.currentTextFull, "field 'currentTextFull'", TextView.class);
        target.endTextFull = Utils.findRequiredViewAsType(source, R.id.endTextFull, "field 'endTextFull'", TextView.class);
        // Bound as SeekBar. The layout element under seekbarFull must be a SeekBar or a subclass,
        // or the cast check fails.
        target.seekbarFull = Utils.findRequiredViewAsType(source, R.id.seekbarFull, "field 'seekbarFull'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_play_or_pause_full, "field 'ivPlayOrPauseFull' and method 'onClick'");
        target.ivPlayOrPauseFull = Utils.castView(view, R.id.iv_play_or_pause_full, "field 'ivPlayOrPauseFull'", ImageView.class);
        viewIvPlayOrPauseFull = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBackLive = Utils.findRequiredViewAsType(source, R.id.tv_back_live, "field 'tvBackLive'", TextView.class);
        target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
        target.tvChangeChannel = Utils.findRequiredViewAsType(source, R.id.tv_change_channel, "field 'tvChangeChannel'", TextView.class);
        target.llBottomFull = Utils.findRequiredViewAsType(source, R.id.ll_bottom_full, "field 'llBottomFull'", LinearLayout.class);
        target.ivPlayError = Utils.findRequiredViewAsType(source, R.id.iv_play_error, "field 'ivPlayError'", ImageView.class);
        target.tvPlayError = Utils.findRequiredViewAsType(source, R.id.tv_play_error, "field 'tvPlayError'", TextView.class);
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
        // Lists are bound as RecyclerView only. Adapters and layout managers are not set here, so
        // the fragment must supply them after binding.
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
        target.ivLiveCollect = Utils.findRequiredViewAsType(source, R.id.iv_live_collect, "field 'ivLiveCollect'", ImageView.class);
        target.tvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'tvCollectTitle'", TextView.class);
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
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.tvViewType = Utils.findRequiredViewAsType(source, R.id.tv_view_type, "field 'tvViewType'", TextView.class);
        target.flVideoControl = Utils.findRequiredViewAsType(source, R.id.fl_video_control, "field 'flVideoControl'", FrameLayout.class);
        target.tvNetworkError = Utils.findRequiredViewAsType(source, R.id.tv_network_error, "field 'tvNetworkError'", TextView.class);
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
        // Despite the ll prefix, the field and this cast use RelativeLayout. The check follows the
        // class argument, not the name, so the layout's ll_review_view must be a RelativeLayout.
        target.llReviewView = Utils.findRequiredViewAsType(source, R.id.ll_review_view, "field 'llReviewView'", RelativeLayout.class);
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
        target.rlFullOperation = Utils.findRequiredViewAsType(source, R.id.rl_full_operation, "field 'rlFullOperation'", RelativeLayout.class);
        target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
        target.notVipLayout = Utils.findRequiredViewAsType(source, R.id.not_vip_layout, "field 'notVipLayout'", LinearLayout.class);
        target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
        // Field and id names differ here: hideView reads cl_hide and hideImg reads iv_hide. A
        // search by field name will not find the id.
        target.hideView = Utils.findRequiredViewAsType(source, R.id.cl_hide, "field 'hideView'", ConstraintLayout.class);
        target.hideImg = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'hideImg'", ImageView.class);
        // Bound only for its click. The description mentions just the method, and no fragment
        // field receives this view, so unbind() has no field to null for it.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
        // Saved so unbind() can clear the listener. Without it, the view would keep a listener
        // holding the fragment after unbinding.
        viewTvOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set. A subclass overriding this must call super, as the
     * annotation requires, or the fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the method keep working with the fragment after the instance field is
        // cleared just below.
        LiveFragment target = this.target;
        // A second call finds null and throws rather than silently doing nothing. Callers must
        // pair each binding with exactly one unbind().
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so even if a later step throws, a repeat call still
        // reports bindings already cleared.
        this.target = null;

        // Nulls each fragment field assigned in the constructor: 67 fields, matching the
        // constructor's assignments one for one. This drops the fragment's references to the old
        // view tree so that tree can be collected while the fragment lives on. A field added to
        // the constructor needs a matching line here.
        target.ivLogo = null;
        target.searchInputView = null;
        target.homeHeader = null;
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
        target.flVideoControl = null;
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
        target.notVipLayout = null;
        target.tbLayout = null;
        target.hideView = null;
        target.hideImg = null;

        // Listeners are removed separately from the field clearing, because each listener captured
        // the fragment directly. Removing it stops a late click on a stale view from calling
        // onClick on the fragment. It also breaks the view-to-fragment reference.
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
        // The last of the 17 listener views. Each saved view is cleared after its listener is
        // detached, so this instance keeps no views once unbinding ends.
        viewTvOpenVip.setOnClickListener(null);
        viewTvOpenVip = null;
    }
}
