/*
 * Connects a VodActivity to the views of its layout and sends taps on chosen views to the
 * activity's single onClick method. The constructor looks up each view by resource id in source
 * and casts it to the widget class of the matching field, then stores it on the target. For a
 * clickable view it also keeps the raw View in a private field here and installs a
 * DebouncingOnClickListener that forwards the tap to target.onClick. unbind undoes this by
 * clearing the activity's fields, detaching every listener and dropping the stored views. The
 * constructor runs once after the layout exists, and unbind may run only once after it, because a
 * second call throws.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.ExpandTextView;
import com.zensatro.chinatv.iptv.widget.VodVipView;
import com.zensatro.chinatv.iptv.widget.vod.VodSwitchLineErrorView;
import com.zensatro.chinatv.iptv.widget.vod.VodSwitchLineTips;
import com.zensatro.chinatv.iptv.widget.vod.VodTipsOpenVipView;

public class VodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. unbind sets it to null and uses that
   * null to detect a repeated call, so it doubles as the "still bound" flag.
   */
  private VodActivity activity;

  /**
   * Each of these fields keeps the exact View that got a click listener in the constructor. unbind
   * can then detach the listeners through them after it has already nulled the activity's own
   * fields, which it does first.
   */
  private View ivBackView;
  private View ivTopShareView;
  private View ivMoreView;
  private View ivPlayOrPauseView;
  private View ivSwitchScreenView;
  private View tvTagView;
  private View rlEpisodeView;
  private View ivPlayOrPauseFullView;
  private View tvRetryView;
  private View ivBackErrorView;
  private View castBtnView;
  private View llCollectView;
  private View llShareView;
  private View llDownloadView;
  private View llRelatedView;
  private View llLockFullView;
  private View llViewTypeView;
  private View llPlaySpeedView;
  private View llNextEpisodeView;
  private View llSwitchEpisodeView;
  private View ivBackCastView;
  private View tvCancelCastView;
  /**
   * Unlike the fields above it, this view has no field on the activity. This reference is the only
   * one kept to it, and it is the only way unbind can reach its listener.
   */
  private View llVodLineView;

  /**
   * Every lookup below needs the id to exist under source. A missing id, or a view whose class
   * differs from the requested one, makes the Butter Knife Utils call throw, and the quoted
   * description names the field or method in that error. Binding is all-or-nothing in practice: a
   * failure part way leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public VodActivity_ViewBinding(VodActivity target, View source) {
    // Stored first so that unbind can reach the same activity later. The listeners below capture
    // the constructor parameter target directly, not this field, so clearing the field alone would
    // not stop them.
    this.activity = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no click handler.
    target.video_container = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'video_container'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNetSpeed = Utils.findRequiredViewAsType(source, R.id.tv_net_speed, "field 'tvNetSpeed'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // Clickable views take two steps, findRequiredView and then castView, because the raw View is
    // needed three times: for the typed field, for the private field here, and to attach the
    // listener. The description mentions both the field and onClick so that an error names both.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread has
    // handled the previous one. The guard is shared by all such listeners, so a fast double tap on
    // this view, or on two of these views at once, reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view in this class calls the same onClick with itself as the argument.
        // The activity has to tell the views apart by their id, so giving a view a new id here
        // means updating that dispatch too.
        target.onClick(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
    // Same lookup, cast, store and listen sequence as for ivBack. The private field lets unbind
    // remove this listener later.
    view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'ivTopShare' and method 'onClick'");
    target.ivTopShare = Utils.castView(view, R.id.iv_top_share, "field 'ivTopShare'", ImageView.class);
    ivTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The same four steps as above apply to ivMore.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Plain lookup with no listener, so taps on this container are not routed to onClick by this
    // class.
    target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    // Clicks here and on the separate ivPlayOrPauseFull view below both arrive at the same
    // onClick. The two are told apart only by their view ids.
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClick'");
    target.ivPlayOrPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    ivPlayOrPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Bound without a listener. The tappable counterpart is llNextEpisode, which is wired further
    // down.
    target.ivNextEpisode = Utils.findRequiredViewAsType(source, R.id.iv_next_episode, "field 'ivNextEpisode'", ImageView.class);
    // Gets a listener like the other clickable views, so onClick receives it with the
    // iv_switch_screen id.
    view = Utils.findRequiredView(source, R.id.iv_switch_screen, "field 'ivSwitchScreen' and method 'onClick'");
    target.ivSwitchScreen = Utils.castView(view, R.id.iv_switch_screen, "field 'ivSwitchScreen'", ImageView.class);
    ivSwitchScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tvSwitchEpisode is only bound here, while llSwitchEpisode below is the one that receives
    // clicks.
    target.tvSwitchEpisode = Utils.findRequiredViewAsType(source, R.id.tv_switch_episode, "field 'tvSwitchEpisode'", TextView.class);
    target.rlOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A TextView can receive clicks as well, so this one is wired the same way as the image
    // buttons and is cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The RelativeLayout itself takes the click. The RecyclerView rvEpisode bound next is only
    // looked up, so taps on list items are not handled by this class.
    view = Utils.findRequiredView(source, R.id.rl_episode, "field 'rlEpisode' and method 'onClick'");
    target.rlEpisode = Utils.castView(view, R.id.rl_episode, "field 'rlEpisode'", RelativeLayout.class);
    rlEpisodeView = view;
    // As with the other listeners, the anonymous class captures target. unbind must remove it, or
    // this view keeps the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Both lists are plain lookups. Any adapter or item click handling lies outside this binding.
    target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'rvEpisode'", RecyclerView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // These are the progress text and seek bar for the normal layout. The matching views with a
    // Full suffix are bound separately below, and each set is a distinct view.
    target.currentText = Utils.findRequiredViewAsType(source, R.id.currentText, "field 'currentText'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.endText = Utils.findRequiredViewAsType(source, R.id.endText, "field 'endText'", TextView.class);
    target.flVideoControl = Utils.findRequiredViewAsType(source, R.id.fl_video_control, "field 'flVideoControl'", FrameLayout.class);
    target.gestureIvPlayerVolume = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_volume, "field 'gestureIvPlayerVolume'", ImageView.class);
    // The field names and resource ids here are spelled exactly as they stand. The strings must
    // match the activity's fields and the layout's ids character for character, or compilation or
    // the lookup fails.
    target.getureTvVolumePercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_volume_percentage, "field 'getureTvVolumePercentage'", TextView.class);
    target.gestureVolumeLayout = Utils.findRequiredViewAsType(source, R.id.gesture_volume_layout, "field 'gestureVolumeLayout'", RelativeLayout.class);
    target.gestureIvPlayerBright = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_bright, "field 'gestureIvPlayerBright'", ImageView.class);
    target.getureTvBrightPercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_bright_percentage, "field 'getureTvBrightPercentage'", TextView.class);
    target.gestureBrightLayout = Utils.findRequiredViewAsType(source, R.id.gesture_bright_layout, "field 'gestureBrightLayout'", RelativeLayout.class);
    target.gestureIvProgress = Utils.findRequiredViewAsType(source, R.id.gesture_iv_progress, "field 'gestureIvProgress'", ImageView.class);
    target.getureTvProgressTime = Utils.findRequiredViewAsType(source, R.id.geture_tv_progress_time, "field 'getureTvProgressTime'", TextView.class);
    target.gestureProgressLayout = Utils.findRequiredViewAsType(source, R.id.gesture_progress_layout, "field 'gestureProgressLayout'", RelativeLayout.class);
    // Second set of time labels and seek bar. They have their own ids, so the activity must update
    // both sets if it shows progress in both.
    target.currentTextFull = Utils.findRequiredViewAsType(source, R.id.currentTextFull, "field 'currentTextFull'", TextView.class);
    target.endTextFull = Utils.findRequiredViewAsType(source, R.id.endTextFull, "field 'endTextFull'", TextView.class);
    target.seekbarFull = Utils.findRequiredViewAsType(source, R.id.seekbarFull, "field 'seekbarFull'", SeekBar.class);
    // A separate play or pause button with its own id. It has its own listener and private field,
    // distinct from ivPlayOrPauseView.
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause_full, "field 'ivPlayOrPauseFull' and method 'onClick'");
    target.ivPlayOrPauseFull = Utils.castView(view, R.id.iv_play_or_pause_full, "field 'ivPlayOrPauseFull'", ImageView.class);
    ivPlayOrPauseFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llBottomFull = Utils.findRequiredViewAsType(source, R.id.ll_bottom_full, "field 'llBottomFull'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.tvPlayError = Utils.findRequiredViewAsType(source, R.id.tv_play_error, "field 'tvPlayError'", TextView.class);
    // Sits in the play error area bound just after it. Like the other clickable views, it is cast
    // to the class of its field, here TextView.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rlPlayError = Utils.findRequiredViewAsType(source, R.id.rl_play_error, "field 'rlPlayError'", RelativeLayout.class);
    target.tvViewType = Utils.findRequiredViewAsType(source, R.id.tv_view_type, "field 'tvViewType'", TextView.class);
    target.tvPlaySpeed = Utils.findRequiredViewAsType(source, R.id.tv_play_speed, "field 'tvPlaySpeed'", TextView.class);
    // A second back control with its own id, distinct from iv_back. onClick receives it as a
    // different view.
    view = Utils.findRequiredView(source, R.id.iv_back_error, "field 'ivBackError' and method 'onClick'");
    target.ivBackError = Utils.castView(view, R.id.iv_back_error, "field 'ivBackError'", ImageView.class);
    ivBackErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The MediaRouteButton is only looked up with no listener set here. The castBtn image below is
    // the one routed to onClick.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.media_route_button, "field 'mediaRouteButton'", MediaRouteButton.class);
    // Cast to ImageView and routed to onClick like the other image buttons.
    view = Utils.findRequiredView(source, R.id.castBtn, "field 'castBtn' and method 'onClick'");
    target.castBtn = Utils.castView(view, R.id.castBtn, "field 'castBtn'", ImageView.class);
    castBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The whole LinearLayout is clickable. ivCollect and tvCollect, bound earlier, have no
    // listeners of their own from this class.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    // The cast class must match both the field's declared type and the element in the layout.
    // llShare and llDownload are cast to FrameLayout, while the other fields starting with ll are
    // cast to LinearLayout.
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", FrameLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onClick'");
    // FrameLayout cast, as with llShare. castView throws if the layout element at ll_download has
    // a different class.
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", FrameLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Routed to onClick like the other clickable layouts, with its raw view kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_related, "field 'llRelated' and method 'onClick'");
    target.llRelated = Utils.castView(view, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
    llRelatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    // The clickable container for the lock control. ivLockFull, bound later, is only looked up.
    view = Utils.findRequiredView(source, R.id.ll_lock_full, "field 'llLockFull' and method 'onClick'");
    target.llLockFull = Utils.castView(view, R.id.ll_lock_full, "field 'llLockFull'", LinearLayout.class);
    llLockFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rlFullOperation = Utils.findRequiredViewAsType(source, R.id.rl_full_operation, "field 'rlFullOperation'", RelativeLayout.class);
    // tvViewType and tvPlaySpeed were bound earlier as plain text fields. These two containers are
    // the clickable parts.
    view = Utils.findRequiredView(source, R.id.ll_view_type, "field 'llViewType' and method 'onClick'");
    target.llViewType = Utils.castView(view, R.id.ll_view_type, "field 'llViewType'", LinearLayout.class);
    llViewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Wired with the same listener pattern as the view type container.
    view = Utils.findRequiredView(source, R.id.ll_play_speed, "field 'llPlaySpeed' and method 'onClick'");
    target.llPlaySpeed = Utils.castView(view, R.id.ll_play_speed, "field 'llPlaySpeed'", LinearLayout.class);
    llPlaySpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The field name and the resource id differ here. The field tvLineName is bound to
    // R.id.tv_line, so searching for either name alone will not find the other.
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLineName'", TextView.class);
    // This container takes clicks for the next episode control. The image ivNextEpisode inside it
    // was bound without a listener.
    view = Utils.findRequiredView(source, R.id.ll_next_episode, "field 'llNextEpisode' and method 'onClick'");
    target.llNextEpisode = Utils.castView(view, R.id.ll_next_episode, "field 'llNextEpisode'", LinearLayout.class);
    llNextEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ivSwitchEpisode = Utils.findRequiredViewAsType(source, R.id.iv_switch_episode, "field 'ivSwitchEpisode'", ImageView.class);
    // Clickable counterpart to ivSwitchEpisode and tvSwitchEpisode, which are only looked up.
    view = Utils.findRequiredView(source, R.id.ll_switch_episode, "field 'llSwitchEpisode' and method 'onClick'");
    target.llSwitchEpisode = Utils.castView(view, R.id.ll_switch_episode, "field 'llSwitchEpisode'", LinearLayout.class);
    llSwitchEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ivLockFull = Utils.findRequiredViewAsType(source, R.id.iv_lock_full, "field 'ivLockFull'", ImageView.class);
    // A third back control with its own id and listener, apart from iv_back and iv_back_error.
    view = Utils.findRequiredView(source, R.id.iv_back_cast, "field 'ivBackCast' and method 'onClick'");
    target.ivBackCast = Utils.castView(view, R.id.iv_back_cast, "field 'ivBackCast'", ImageView.class);
    ivBackCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ivCast = Utils.findRequiredViewAsType(source, R.id.iv_cast, "field 'ivCast'", ImageView.class);
    target.tvCast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tvCast'", TextView.class);
    // Wired the same way as the other clickable TextViews.
    view = Utils.findRequiredView(source, R.id.tv_cancel_cast, "field 'tvCancelCast' and method 'onClick'");
    target.tvCancelCast = Utils.castView(view, R.id.tv_cancel_cast, "field 'tvCancelCast'", TextView.class);
    tvCancelCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rlCast = Utils.findRequiredViewAsType(source, R.id.rl_cast, "field 'rlCast'", RelativeLayout.class);
    // The app's own widget classes are requested by class. The lookup fails if the layout places a
    // different class at these ids. The field lineErrorView is bound to the id switch_line_view,
    // so the two names differ.
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", VodSwitchLineTips.class);
    target.lineErrorView = Utils.findRequiredViewAsType(source, R.id.switch_line_view, "field 'lineErrorView'", VodSwitchLineErrorView.class);
    target.tipsOpenView = Utils.findRequiredViewAsType(source, R.id.tips_open_view, "field 'tipsOpenView'", VodTipsOpenVipView.class);
    target.vipView = Utils.findRequiredViewAsType(source, R.id.vip_view, "field 'vipView'", VodVipView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandTextView.class);
    // Plain text lookups with no listeners.
    target.tvTmdb = Utils.findRequiredViewAsType(source, R.id.tv_tmdb, "field 'tvTmdb'", TextView.class);
    target.tvDban = Utils.findRequiredViewAsType(source, R.id.tv_dban, "field 'tvDban'", TextView.class);
    target.ivShareJf = Utils.findRequiredViewAsType(source, R.id.iv_share_jf, "field 'ivShareJf'", ImageView.class);
    // The description names only the method because no field receives this view. Its only
    // reference is stored in llVodLineView.
    view = Utils.findRequiredView(source, R.id.ll_vod_line, "method 'onClick'");
    llVodLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version. The order is: guard, clear the stored
   * activity, null the activity's fields, then detach the listeners and drop the private view
   * references.
   */
  @CallSuper
  @Override
  public void unbind() {
    VodActivity target = activity;
    // A second call finds activity already null and throws instead of running a second time.
    // Callers must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated or re-entrant call trips the guard above.
    activity = null;

    // Nulling these fields stops the activity from holding its views after unbind. Any activity
    // code that touches them afterwards sees null and must not run after unbind.
    target.video_container = null;
    target.progressBar = null;
    target.tvNetSpeed = null;
    target.rlLoading = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTopLeft = null;
    target.ivTopShare = null;
    target.ivMore = null;
    target.llTopRight = null;
    target.topView = null;
    target.ivPlayOrPause = null;
    target.ivNextEpisode = null;
    target.ivSwitchScreen = null;
    target.tvSwitchEpisode = null;
    target.rlOperation = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.tvName = null;
    target.tvTag = null;
    target.rlEpisode = null;
    target.rvEpisode = null;
    target.tvRecommend = null;
    target.rvRecommend = null;
    target.llContent = null;
    target.currentText = null;
    target.seekBar = null;
    target.endText = null;
    target.flVideoControl = null;
    target.gestureIvPlayerVolume = null;
    target.getureTvVolumePercentage = null;
    target.gestureVolumeLayout = null;
    target.gestureIvPlayerBright = null;
    target.getureTvBrightPercentage = null;
    target.gestureBrightLayout = null;
    target.gestureIvProgress = null;
    target.getureTvProgressTime = null;
    target.gestureProgressLayout = null;
    target.currentTextFull = null;
    target.endTextFull = null;
    target.seekbarFull = null;
    target.ivPlayOrPauseFull = null;
    target.llBottomFull = null;
    target.contentContainer = null;
    target.tvPlayError = null;
    target.tvRetry = null;
    target.rlPlayError = null;
    target.tvViewType = null;
    target.tvPlaySpeed = null;
    target.ivBackError = null;
    target.mediaRouteButton = null;
    target.castBtn = null;
    target.llCollect = null;
    target.llShare = null;
    target.llDownload = null;
    target.llRelated = null;
    target.llOperation = null;
    target.llLockFull = null;
    target.rlFullOperation = null;
    target.llViewType = null;
    target.llPlaySpeed = null;
    target.tvLineName = null;
    target.llNextEpisode = null;
    target.ivSwitchEpisode = null;
    target.llSwitchEpisode = null;
    target.ivLockFull = null;
    target.ivBackCast = null;
    target.ivCast = null;
    target.tvCast = null;
    target.tvCancelCast = null;
    target.rlCast = null;
    target.tipsView = null;
    target.lineErrorView = null;
    target.tipsOpenView = null;
    target.vipView = null;
    target.expandTextView = null;
    target.tvTmdb = null;
    target.tvDban = null;
    target.ivShareJf = null;

    // Each listener captured the activity, so removing it cuts the link from the view back to the
    // activity. Every private view field was set in the constructor, so none of these is null on
    // the first unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopShareView.setOnClickListener(null);
    ivTopShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivPlayOrPauseView.setOnClickListener(null);
    ivPlayOrPauseView = null;
    ivSwitchScreenView.setOnClickListener(null);
    ivSwitchScreenView = null;
    tvTagView.setOnClickListener(null);
    tvTagView = null;
    rlEpisodeView.setOnClickListener(null);
    rlEpisodeView = null;
    ivPlayOrPauseFullView.setOnClickListener(null);
    ivPlayOrPauseFullView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackErrorView.setOnClickListener(null);
    ivBackErrorView = null;
    castBtnView.setOnClickListener(null);
    castBtnView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llRelatedView.setOnClickListener(null);
    llRelatedView = null;
    llLockFullView.setOnClickListener(null);
    llLockFullView = null;
    llViewTypeView.setOnClickListener(null);
    llViewTypeView = null;
    llPlaySpeedView.setOnClickListener(null);
    llPlaySpeedView = null;
    llNextEpisodeView.setOnClickListener(null);
    llNextEpisodeView = null;
    llSwitchEpisodeView.setOnClickListener(null);
    llSwitchEpisodeView = null;
    ivBackCastView.setOnClickListener(null);
    ivBackCastView = null;
    tvCancelCastView.setOnClickListener(null);
    tvCancelCastView = null;
    // The last view has no activity field, so clearing its listener and this reference is all that
    // unbinding it takes.
    llVodLineView.setOnClickListener(null);
    llVodLineView = null;
  }
}
