/*
 * Runs the on-demand title page. It reads the title id and entry data from the page bundle, loads
 * title info, recommendations, actors, labels and watch history, picks an episode and a playable
 * line, and checks that line against login and VIP state. It then plays the line through a
 * LivePlayController, or plays a finished local download instead. Player callbacks drive the
 * loading view, the history resume seek, retries, failover to other lines and play reporting.
 * Touch gestures seek or change volume and brightness, and buttons open episode, line, speed,
 * aspect, feedback, download, share and cast flows. A timed full-screen image dialog follows
 * playback for non-VIP users.
 */
package com.zensatro.chinatv.iptv.ui.detail;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dianshijia.spider.sdk.PlayParams;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.jeffmony.downloader.OooOo00;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.helper.Selector;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.manager.CastDevicesDialog;
import com.zensatro.chinatv.iptv.manager.FeedBackDialog;
import com.zensatro.chinatv.iptv.manager.FullEpisodeListDialog;
import com.zensatro.chinatv.iptv.manager.PlayLineDialog;
import com.zensatro.chinatv.iptv.manager.PlaySpeedDialog;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.manager.ViewTypeDialog;
import com.zensatro.chinatv.iptv.manager.VodDownloadEpisodeListDialog;
import com.zensatro.chinatv.iptv.manager.VodEpisodeListDialog;
import com.zensatro.chinatv.iptv.manager.VodInfoDialog;
import com.zensatro.chinatv.iptv.manager.VodRelatedDialog;
import com.zensatro.chinatv.iptv.model.bean.Actor;
import com.zensatro.chinatv.iptv.model.bean.ActorData;
import com.zensatro.chinatv.iptv.model.bean.AdInsertConfig;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.FeedBackBean;
import com.zensatro.chinatv.iptv.model.bean.FilterRelatedData;
import com.zensatro.chinatv.iptv.model.bean.FullEpisodeData;
import com.zensatro.chinatv.iptv.model.bean.IVodEpisodeItem;
import com.zensatro.chinatv.iptv.model.bean.QiuPianParam;
import com.zensatro.chinatv.iptv.model.bean.RecommendData;
import com.zensatro.chinatv.iptv.model.bean.SpeedData;
import com.zensatro.chinatv.iptv.model.bean.ViewTypeData;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;
import com.zensatro.chinatv.iptv.netspeed.NetSpeedMonitor;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network.event.Marker;
import com.zensatro.chinatv.iptv.network.event.Placeholder;
import com.zensatro.chinatv.iptv.share.ShareActivity;
import com.zensatro.chinatv.iptv.share.ShareExtKt;
import com.zensatro.chinatv.iptv.ui.activity.RelatedAlbumActivity;
import com.zensatro.chinatv.iptv.ui.adapter.FilterContentListAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.VodEpisodeListAdapter;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.AdLog;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.AppContextHolder;
import com.zensatro.chinatv.iptv.util.AppDataCache;
import com.zensatro.chinatv.iptv.util.AppPrefs;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.CoreExtKt;
import com.zensatro.chinatv.iptv.util.DateUtils2;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.DensityUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.InputEmailNavigator;
import com.zensatro.chinatv.iptv.util.storage.KvStore;
import com.zensatro.chinatv.iptv.util.LogUtils;
import com.zensatro.chinatv.iptv.util.ProgressController;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.vipgoods.listener.LoadStateListener;
import com.zensatro.chinatv.iptv.widget.ExpandTextView;
import com.zensatro.chinatv.iptv.widget.VodVipView;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;
import com.zensatro.chinatv.iptv.widget.vod.VodSwitchLineErrorView;
import com.zensatro.chinatv.iptv.widget.vod.VodSwitchLineTips;
import com.zensatro.chinatv.iptv.widget.vod.VodTipsOpenVipView;
import com.tg.virtualbox.utils.AppNetworkUtils;
import com.zalmemex.engine.TvCoreEngine;
import com.telneria.playersdk.api.LivePlayController;
import com.telneria.playersdk.api.SceController;
import com.telneria.playersdk.api.ViewType;
import com.telneria.playersdk.spider.source.NxtSpider;
import com.telneria.playersdk.utils.HandlerUtils;
import com.yanbo.lib_screen.manager.ControlManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 点播
 */
public class VodActivity extends BaseNewActivity implements View.OnTouchListener, LoadStateListener {

    /**
     * Each instance of this page owns its controller, created by initPlayer.
     */
    private LivePlayController player;
    private final String logTag = VodActivity.class.getSimpleName();
    /**
     * Shared monitor from getInstance(). It is started while a play attempt loads or buffers, and
     * stopped on render, ready, error, play-error display and pause; it reports through
     * netSpeedListener.
     */
    private NetSpeedMonitor netSpeedMonitor = NetSpeedMonitor.getInstance();

    /**
     * The player draws into this container through attachView. enterFullScreen gives it
     * MATCH_PARENT height and setSmallScreen a fixed 211 dp height; flVideoControl gets the same
     * layout params so the touch layer covers the picture.
     */
    @BindView(R.id.video_container)
    FrameLayout video_container;
    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_top_share)
    ImageView ivTopShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cancel_cast)
    TextView tvCancelCast;
    @BindView(R.id.tv_net_speed)
    TextView tvNetSpeed;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Small-screen control bar. onTouch and toggleControls read its visibility to decide whether a
     * tap shows or hides the portrait controls.
     */
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperation;
    /**
     * Full-screen control layer, read the same way as rlOperation while isFullScreen is true.
     */
    @BindView(R.id.rl_full_operation)
    RelativeLayout rlFullOperation;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    @BindView(R.id.iv_play_or_pause_full)
    ImageView ivPlayOrPauseFull;
    @BindView(R.id.currentText)
    TextView currentText;
    @BindView(R.id.endText)
    TextView endText;
    @BindView(R.id.currentTextFull)
    TextView currentTextFull;
    @BindView(R.id.endTextFull)
    TextView endTextFull;
    @BindView(R.id.iv_switch_screen)
    ImageView ivSwitchScreen;
    @BindView(R.id.iv_next_episode)
    ImageView ivNextEpisode;
    @BindView(R.id.iv_cast)
    ImageView ivCast;
    @BindView(R.id.iv_switch_episode)
    ImageView ivSwitchEpisode;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Portrait seek bar. seekbarFull is its landscape twin; onPrepared binds both to
     * operationController, and both feed seekProgress through identical listeners.
     */
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.seekbarFull)
    SeekBar seekbarFull;
    @BindView(R.id.ll_bottom_full)
    LinearLayout llBottomFull;
    @BindView(R.id.iv_lock_full)
    ImageView ivLockFull;
    @BindView(R.id.ll_download)
    FrameLayout llDownload;
    @BindView(R.id.geture_tv_volume_percentage)
    TextView getureTvVolumePercentage;
    @BindView(R.id.gesture_volume_layout)
    RelativeLayout gestureVolumeLayout;
    @BindView(R.id.geture_tv_bright_percentage)
    TextView getureTvBrightPercentage;
    @BindView(R.id.gesture_bright_layout)
    RelativeLayout gestureBrightLayout;
    @BindView(R.id.geture_tv_progress_time)
    TextView getureTvProgressTime;
    @BindView(R.id.gesture_progress_layout)
    RelativeLayout gestureProgressLayout;
    /**
     * Overlay shown while a cast session or DLNA device is playing. onResume does not restart the
     * local player while it is visible.
     */
    @BindView(R.id.rl_cast)
    RelativeLayout rlCast;
    @BindView(R.id.tv_cast)
    TextView tvCast;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_play_speed)
    LinearLayout llPlaySpeed;
    @BindView(R.id.tv_play_speed)
    TextView tvPlaySpeed;
    @BindView(R.id.rl_play_error)
    RelativeLayout rlPlayError;
    @BindView(R.id.iv_back_error)
    ImageView ivBackError;
    @BindView(R.id.tv_play_error)
    TextView tvPlayError;
    @BindView(R.id.ll_next_episode)
    LinearLayout llNextEpisode;
    @BindView(R.id.iv_back_cast)
    ImageView ivBackCast;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.gesture_iv_player_volume)
    ImageView gestureIvPlayerVolume;
    @BindView(R.id.gesture_iv_progress)
    ImageView gestureIvProgress;
    @BindView(R.id.gesture_iv_player_bright)
    ImageView gestureIvPlayerBright;
    /**
     * Shown in initViews only when no VIP is active. It is hidden once onLoadStateChanged reports
     * VIP and refreshed on each onResume.
     */
    @BindView(R.id.vip_view)
    VodVipView vipView;
    @BindView(R.id.ll_share)
    FrameLayout llShare;
    @BindView(R.id.tv_dban)
    TextView tvDban;
    @BindView(R.id.tv_tmdb)
    TextView tvTmdb;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_episode)
    RelativeLayout rlEpisode;
    @BindView(R.id.rv_episode)
    RecyclerView rvEpisode;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_view_type)
    LinearLayout llViewType;
    @BindView(R.id.tv_switch_episode)
    TextView tvSwitchEpisode;
    @BindView(R.id.ll_switch_episode)
    LinearLayout llSwitchEpisode;
    @BindView(R.id.media_route_button)
    MediaRouteButton mediaRouteButton;
    @BindView(R.id.castBtn)
    ImageView castBtn;
    @BindView(R.id.ll_lock_full)
    LinearLayout llLockFull;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    /**
     * Prompt raised by checkShowOpenVipTips and hidden at each episode switch.
     */
    @BindView(R.id.tips_open_view)
    VodTipsOpenVipView tipsOpenView;
    /**
     * Short status tips: no best line, line switching progress, auto switch to the best line, and
     * play error.
     */
    @BindView(R.id.tips_view)
    VodSwitchLineTips tipsView;
    @BindView(R.id.expand_text_view)
    ExpandTextView expandTextView;
    /**
     * Blocking panel for the no-line, need-login and no-VIP states. showNoLineError,
     * checkPlayPermission and startPlayback release the player before they show it; onPrepared and
     * a successful line pick hide it.
     */
    @BindView(R.id.switch_line_view)
    VodSwitchLineErrorView lineErrorView;
    @BindView(R.id.tv_line)
    TextView tvLineName;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.tv_view_type)
    TextView tvViewType;
    @BindView(R.id.iv_share_jf)
    ImageView ivShareJf;
    @BindView(R.id.ll_related)
    LinearLayout llRelated;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    /**
     * Touch layer over the video. initViews registers this activity as its OnTouchListener, so
     * every gesture handled in onTouch comes from this view.
     */
    @BindView(R.id.fl_video_control)
    FrameLayout flVideoControl;
    /**
     * Title id from the page bundle. -1 means no id was given, and initData treats that as a
     * reason to finish. The id keys every title request and getCurrentKey.
     */
    private long vodId = -1;
    private String playUrl = "";
    /**
     * Episodes of the title in server order, replaced on each getVodInfo success;
     * currentEpisodeIndex indexes this list.
     */
    private List<VodInfoData.VideoEpisode> episodes = new ArrayList<>();
    /**
     * Episode number, not a list position. It comes from KEY_EPISODE, the history num or the
     * episode's eporder, and it is what watch history, analytics and getCurrentKey store. For a
     * third entry whose eporder is 3, the index is 2 and the num is 3.
     */
    private int currentEpisodeNum = 0;
    /**
     * Position in episodes of the episode on screen. onPageParams sets it to KEY_EPISODE minus
     * one, and switchEpisode changes it only after its bounds check passes.
     */
    private int currentEpisodeIndex = 0;
    private VodEpisodeListAdapter episodeAdapter;
    private FilterContentListAdapter recommendAdapter;
    private List<FeedBackBean> feedbackList = new ArrayList<>();
    private List<ViewTypeData> viewTypeList = new ArrayList<>();
    private List<SpeedData> speedList = new ArrayList<>();
    private ViewType viewType = ViewType.WRAP_CONTENT;
    private String speedText = "1.0X";
    private float playSpeed = 1.0f;
    private ViewTypeDialog viewTypeDialog;
    private PlaySpeedDialog playSpeedDialog;
    private FeedBackDialog feedBackDialog;
    /**
     * Shared progress updater. onPrepared binds it to the player, both seek bars and the four time
     * texts. It is stopped whenever the controls hide or a drag or gesture takes over the
     * position.
     */
    private ProgressController operationController = ProgressController.getInstance();
    /**
     * Range groups of up to 50 episodes for the full-screen episode dialog. buildFullEpisodeList
     * rebuilds them each time the switch-episode button is pressed.
     */
    private List<IVodEpisodeItem> fullEpisodeItems = new ArrayList<>();
    private FullEpisodeListDialog fullEpisodeListDialog;
    /**
     * Title data from getVodInfo, null until that request succeeds. Most title and reporting paths
     * return early or guard while it is null.
     */
    private VodInfoData vodInfo;
    private VodInfoData.VideoEpisode currentEpisode;
    /**
     * The line being played or about to be played. Its checked flag marks it in the line dialog,
     * so every switch clears the old line's flag before setting the new one.
     */
    private VodInfoData.Videos currentLine;

    /**
     * True between enterFullScreen and setSmallScreen. onAutoFullScreenTimeout also sets it
     * directly when the screen is already landscape. Every ad scheduling step rechecks it.
     */
    private boolean isFullScreen = false;
    /**
     * Watch record for this title. It is filled by getWatchHistoryItem, replaced by
     * saveWatchHistory when the episode changes, or created as a stub by switchEpisode. Its num
     * must equal currentEpisodeNum for saveProgress, saveWatchHistory reuse and the resume seek to
     * use it.
     */
    private WatchHistory watchHistory;
    private FavoriteVideoData favoriteData;
    /**
     * Finished-download entry from KEY_DOWNLOAD_DATA. loadVodInfo plays its file only when there
     * is no network connection.
     */
    private VideoTaskItem downloadTask;

    private String fromPage = "";
    private String tabName = "";

    /**
     * Last progress value the user dragged either seek bar to. Both stop-tracking callbacks seek
     * operationController to it.
     */
    private int seekProgress = 0;

    private String actorName;
    private String vodName;
    private String director;
    private String vodDesc;

    private List<Actor> actors = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    /**
     * Screen lock from the lock button. While it is set, onTouch ignores moves and
     * showFullControls keeps the play button and bottom bar hidden; setSmallScreen clears it.
     */
    private boolean isLocked = false;

    private CastContext castContext;
    /**
     * Download tasks read back from the downloader. findDownloadedPath searches them for a local
     * copy of the current address.
     */
    private List<VideoTaskItem> downloadTasks = new ArrayList<>();
    /**
     * One download entry per episode, built once by startDownloadTasks and handed to the download
     * dialog on each open.
     */
    private List<VideoTaskItem> downloadTaskItems = new ArrayList<>();
    /**
     * Main-thread handler used only for the ad dialog runnables, so cancelAdInsertTasks can remove
     * them with removeCallbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single pending ad step: auto full-screen, delayed show or interval re-show. Each
     * scheduler overwrites this field, so cancelAdInsertTasks runs first to remove the step
     * already posted.
     */
    private Runnable adInsertRunnable;
    private Runnable adCountdownRunnable;
    /**
     * Seconds left on a forced ad. It is set from playDuration and decremented once per tick.
     */
    private int adCountdown = 0;
    private Dialog adDialog;
    /**
     * Set just before the ad dialog shows and cleared by dismiss and cancel. It blocks a second
     * dialog and, with a forced config, also the back key.
     */
    private boolean isAdDialogShowing = false;

    /**
     * Ids of lines that failed on the current episode. findNextLine skips them and returns null
     * once their count equals the episode's line count. The list is cleared on episode switch and
     * on destroy.
     */
    private ArrayList<Long> failedLineIds = new ArrayList<>();
    /**
     * Gesture state. The three mode flags say which gesture owns the current touch: they are
     * cleared on ACTION_DOWN and at most one is set on the first qualifying ACTION_MOVE. The start
     * values are captured when a gesture is chosen.
     */
    protected int startVolume;
    protected boolean isSeekingGesture;
    protected boolean isBrightnessGesture;
    protected boolean isVolumeGesture;
    /**
     * Set while a drag or seek gesture is moving the position, and cleared in onPlaybackReady.
     * While it is set, onBufferEnd returns early, so the loading view stays up until playback is
     * ready again.
     */
    private boolean isSeekingByUser;
    protected long gestureStartPosition;
    protected long gestureSeekPosition;
    protected float startBrightness;
    /**
     * Speed callback. The speed label is made visible on the first update, and only if the device
     * reports a network connection; after that only its text changes.
     */
    NetSpeedMonitor.SpeedCallback netSpeedListener = new NetSpeedMonitor.SpeedCallback() {
        @Override
        public void onSpeedUpdate(String speed) {
            if (tvNetSpeed != null) {
                if (!tvNetSpeed.isShown()) {
                    if (AppNetworkUtils.isNetworkConnected(VodActivity.this)) {
                        ViewVisibilityUtils.show(tvNetSpeed);
                    }
                }
                tvNetSpeed.setText(speed + "");
            }
        }
    };

    /**
     * False from each startPlayback until onPrepared. Progress and history are saved only when it
     * is true, and full-screen changes schedule ads or auto full-screen only when it is true.
     */
    private boolean isPrepared = false;
    /**
     * Timing marks for reporting. Page start and end give the page_view duration, loadStart to
     * loadEnd the load time, playBegin to loadReset the play time, and bufferStartTime to
     * frozenEndTime each stall.
     */
    private long pageStartTime;
    private long pageEndTime;
    private long loadStartTime;
    private long loadEndTime;
    private long loadResetTime;
    private long playBeginTime;
    private long frozenEndTime;
    /**
     * Buffering events since the last resetPlayTimer, reported as frozen.
     */
    private int bufferingCount;

    /**
     * Retries of the same address since the last line or episode switch. onPlayerError retries
     * while this is below 3 and canRetry holds.
     */
    private int errorRetryCount = 0;
    /**
     * Allows same-address retries. onPrepared clears it, so once a line has prepared, later errors
     * go straight to failover; switchLine and switchEpisode set it again.
     */
    private boolean canRetry = true;

    /**
     * Address last passed to startPlayback for a network line. onRetryCurrent replays it after
     * forcing the line playable.
     */
    private String pendingUrl = "";
    /**
     * True once onRenderStart has handled the history resume for this play attempt, so a later
     * render start does not seek again.
     */
    private boolean hasResumedPlayback = false;
    /**
     * True while a resume seek may still be buffering. onPlayerError ignores -20000 errors during
     * that time, and buffer end or playback ready clear the flag after 3 s.
     */
    private boolean isResumingPlayback = false;

    /**
     * Session handed over by the cast listener. The cancel-cast button stops its remote media and
     * ends it.
     */
    private CastSession castSession;
    /**
     * Built by createCastSessionListener only when Google cast is supported. It is added in
     * onResume and removed in onPause.
     */
    private SessionManagerListener<CastSession> castSessionListener;

    /**
     * Taken in initViews. onTouch reads and sets the STREAM_MUSIC volume through it.
     */
    private AudioManager audioManager;

    /**
     * Touch-down point of the current gesture. Move offsets are measured from it, and its x picks
     * brightness on the left half or volume on the right half.
     */
    protected float gestureStartY;

    protected float gestureStartX;

    protected boolean isGestureActive;

    /**
     * Size of the control area, taken on the first layout and again at each touch-down.
     */
    private int viewWidth;
    private int viewHeight;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod;
    }

    /**
     * Finishes the page when no title id arrived. It then requests recommendations plus actors and
     * labels; each request fills its own view or list when its callback returns.
     */
    @Override
    protected void initData() {

        if (vodId < 0l) {
            finish();
        }

        loadRecommend();
        loadRelatedInfo();
    }

    private final int maxRetry = 1;

    /**
     * Hands a callback to OooOo00.OooOo().OooOo0O, and that callback stores the items it receives
     * in downloadTasks. If a play attempt runs before the callback has stored anything,
     * findDownloadedPath finds no local copy.
     */
    private void loadDownloadTasks() {
        OooOo00.OooOo().OooOo0O(items -> {
            onDownloadTasksLoaded(items);
        });
    }

    /**
     * Replaces the list instead of appending to it, so a repeated load keeps one copy of each
     * task.
     */
    private void onDownloadTasksLoaded(List<VideoTaskItem> beans) {
        downloadTasks.clear();
        downloadTasks.addAll(beans);
    }

    @Override
    protected void initViews() {
        // Order matters here. Cast setup runs first because it toggles the cast buttons.
        // initPlayer must run before the seek bar listeners and before loadVodInfo, because they
        // all use player.
        initCast();

        SystemBarUtil.setStatusBarColor2(this, getResources().getColor(R.color.black));

        // Page time starts here and restarts whenever a recommendation opens another title.
        pageStartTime = System.currentTimeMillis();

        tvTitle.setVisibility(View.GONE);

        // The share entry points are hidden on the promote and mars channels.
        if (ChannelUtils.isPromote() || ChannelUtils.isMars()) {
            llShare.setVisibility(View.GONE);
            ivTopShare.setVisibility(View.GONE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }

        initPlayer();
        // Recommendations show in a three-column grid.
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        recommendAdapter = new FilterContentListAdapter();
        // Opening a recommendation saves history for what was playing and stops the player. It
        // then starts a new page for the chosen card as a type 2 favorite with source 点播推荐; this
        // page is not finished.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            pageStartTime = System.currentTimeMillis();

            //未播放完成时，记录历史
            saveWatchHistory();

            Card videoData = recommendAdapter.getData().get(position);

            if (player != null) {
                player.stop();
            }

            FavoriteVideoData s = new FavoriteVideoData();
            s.setId(videoData.getId());
            if (!TextUtils.isEmpty(videoData.getImg())) {
                s.setImg(videoData.getImg());
            }
            if (!TextUtils.isEmpty(videoData.getName())) {
                s.setName(videoData.getName());
            }
            s.setType(2);
            startVodActivity(this, videoData.getId(), s, "点播推荐", "");

        });
        rvRecommend.setAdapter(recommendAdapter);

        // Horizontal episode strip. An item click switches episodes and then selects
        // currentEpisodeIndex, which stays at the old index if switchEpisode rejects the position.
        rvEpisode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        episodeAdapter = new VodEpisodeListAdapter(true);
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            switchEpisode(position);
            episodeAdapter.setSelectPosition(currentEpisodeIndex);
        });
        rvEpisode.setAdapter(episodeAdapter);

        // Watch history arrives asynchronously and is only stored. loadVodInfo and onRenderStart
        // use it only if its reply has arrived before they run.
        ApiRepository.getInstance().getWatchHistoryItem(vodId, new ResultCallback<WatchHistory>() {
            @Override
            public void onSuccess(WatchHistory data) {
                watchHistory = data;
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });

        // Download tasks, title info, feedback options and the two dialog lists load last, after
        // the adapters they fill exist.
        loadDownloadTasks();

        loadVodInfo();
        loadFeedbackList();
        initViewTypeList();

        initSpeedList();

        // Portrait seek bar. User drags show the controls, update the progress text and set
        // isSeekingByUser; programmatic updates, where fromUser is false, are ignored.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    showControlsOnSeek();
                    seekProgress = progress;

                    String seekTime = DateUtils2.formatDuration(seekProgress);
                    long totalTimeDuration = player.getDuration();
                    String totalTime = DateUtils2.formatDuration(totalTimeDuration);

                    operationController.updateProgress(seekProgress);
                    getureTvProgressTime.setText(seekTime + "/" + totalTime);

                    isSeekingByUser = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The updater is stopped so it cannot move the thumb back while the finger holds
                // it, and the player pauses during the drag.
                operationController.stopProgress();
                player.pause();

                gestureProgressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves the dragged position to history before seeking, then resumes the player
                // and the updater.
                seekToSliderProgress(seekBar);
                gestureProgressLayout.setVisibility(View.GONE);

                operationController.seekTo(seekProgress);
                player.start();
                operationController.startProgress();

            }
        });
        // Same handling for the landscape seek bar, so both bars share seekProgress.
        seekbarFull.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    showControlsOnSeek();
                    seekProgress = progress;

                    String seekTime = DateUtils2.formatDuration(seekProgress);
                    long totalTimeDuration = player.getDuration();
                    String totalTime = DateUtils2.formatDuration(totalTimeDuration);

                    operationController.updateProgress(seekProgress);
                    getureTvProgressTime.setText(seekTime + "/" + totalTime);

                    isSeekingByUser = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                operationController.stopProgress();
                player.pause();

                gestureProgressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekToSliderProgress(seekBar);
                gestureProgressLayout.setVisibility(View.GONE);

                operationController.seekTo(seekProgress);
                player.start();
                operationController.startProgress();

            }
        });

        // Long-clickable makes the view consume ACTION_DOWN in its own touch handling. That keeps
        // the MOVE and UP events coming to onTouch, even though onTouch returns false.
        flVideoControl.setLongClickable(true);
        flVideoControl.setOnTouchListener(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        ViewTreeObserver viewObserver = flVideoControl.getViewTreeObserver();
        viewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once: the listener removes itself and caches the initial control-area size;
                // ACTION_DOWN re-reads it so rotation is followed.
                flVideoControl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewWidth = flVideoControl.getWidth();
                viewHeight = flVideoControl.getHeight();
            }
        });

        // The VIP banner shows only for non-VIP users. This page registers for VIP state changes
        // here and unregisters in onDestroy.
        VipManager vip = VipManager.INSTANCE;
        if (!vip.isVipActive()) {
            vipView.setVisibility(View.VISIBLE);
        }

        vip.addListener(this);

        startShareAnimation();
    }

    private ObjectAnimator shareAnimator;

    /**
     * Moves the share hint up and down by 10 px four times over 6 s, then hides it for good when
     * the animation ends.
     */
    private void startShareAnimation() {
        shareAnimator = ObjectAnimator.ofFloat(ivShareJf, "translationY", 0, 10, -10, 10, -10, 10, -10, 10, -10, 0);
        shareAnimator.setDuration(6000);
        shareAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivShareJf.setVisibility(View.GONE);
            }
        });
        shareAnimator.start();
    }

    /**
     * 滑动进度条得到的进度
     */

    private void seekToSliderProgress(SeekBar seekBar) {
        // Converts the drag to seconds and saves it to history: the fraction of the bar times the
        // duration in ms, divided by 1000. With max 1000, progress 250 and a 7,200,000 ms title,
        // 0.25 × 7,200,000 = 1,800,000 ms, saved as 1800 s.
        long totalTimeDuration = player.getDuration();
        int currentPosition = (int) ((seekProgress * 1.0f / seekBar.getMax()) * totalTimeDuration) / 1000;
        saveProgress(currentPosition);
    }

    private void initCast() {
        // With Google cast support, the media route button replaces castBtn and a session listener
        // and CastContext are set up; otherwise castBtn drives DLNA casting. Either way a
        // cast_show event names the cast type. Any exception from setup is swallowed so the page
        // still opens.
        try {
            if (UserSettings.getInstance().isSupportGoogle()) {
                mediaRouteButton.setVisibility(View.VISIBLE);
                mediaRouteButton.setRemoteIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cast));
                castBtn.setVisibility(View.GONE);
                createCastSessionListener();
                castContext = CastContext.getSharedInstance(this);
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("cast_type", "Cast");
                    EventTracker.trackEvent("cast_show", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mediaRouteButton.setVisibility(View.GONE);
                castBtn.setVisibility(View.VISIBLE);
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("cast_type", "DLNA");
                    EventTracker.trackEvent("cast_show", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // While a forced ad dialog is showing, back does nothing. In landscape, back returns to
        // the small screen and restores the content and status bar; in portrait it closes the
        // page.
        if (isAdDialogShowing && adDialog != null && adDialog.isShowing()) {
            AdInsertConfig config = AppPrefs.getInstance().getAdInsertConfig();
            if (config != null && config.getForce() == 1) {
                return;
            }
        }
        if (!isPortrait()) {
            ViewVisibilityUtils.show(llContent);
            setSmallScreen(video_container);
            showSystemUi();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves position and history only after the player has prepared. It then pauses playback,
        // the progress updater and the speed monitor. The cast listener is removed here and
        // re-added in onResume.
        if (isPrepared) {
            saveCurrentProgress();
            saveWatchHistory();
        }

        if (player != null) {
            player.pause();
        }

        if (operationController != null) {
            operationController.stopProgress();
        }

        if (netSpeedMonitor != null) {
            netSpeedMonitor.stop();
        }

        if (UserSettings.getInstance().isSupportGoogle()) {
            if (castContext != null && castSessionListener != null) {
                castContext.getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancelling an animator also calls
        // onAnimationEnd, which would touch ivShareJf during teardown.
        if (shareAnimator != null) {
            shareAnimator.removeAllListeners();
            shareAnimator.cancel();
        }
        failedLineIds.clear();
        VipManager.INSTANCE.removeListener(this);
        //未播放完成时，记录历史
        if (isPrepared) {
            saveCurrentProgress();
            saveWatchHistory();
        }
        // resetPlayTimer sends the last vod_play report while vodInfo and the player are still
        // available.
        resetPlayTimer();

        // Page view time rounds up to whole seconds, so 61,200 ms gives 62.
        pageEndTime = System.currentTimeMillis();
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("page_name", "点播页面");
            params.put("duration", (int) Math.ceil((pageEndTime - pageStartTime) / 1000F));
            EventTracker.trackEvent("page_view", params);
        } catch (Exception e) {
        }
        // Ad tasks are cancelled first, then the player is stopped together with the parser and
        // the engine.
        cancelAdInsertTasks();
        releasePlayer();
    }

    private void loadRecommend() {
        // Shows the recommendation heading and grid only when the reply has at least one card;
        // empty replies and failures hide both.
        ApiRepository.getInstance().getRecommend(vodId, new ResultCallback<RecommendData>() {
            @Override
            public void onSuccess(RecommendData data) {
                if (null != data && null != data.getCard() && data.getCard().size() > 0) {
                    ViewVisibilityUtils.show(tvRecommend, rvRecommend);
                    recommendAdapter.setNewData(data.getCard());
                } else {
                    ViewVisibilityUtils.hide(tvRecommend, rvRecommend);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ViewVisibilityUtils.hide(tvRecommend, rvRecommend);
            }
        });
    }


    private void loadRelatedInfo() {
        // Fills actors and labels for the related dialog. Empty replies and failures keep the
        // lists the page started with.
        ApiRepository.getInstance().getActorById(vodId, new ResultCallback<ActorData>() {
            @Override
            public void onSuccess(ActorData data) {
                if (null != data && null != data.getActors() && data.getActors().size() > 0) {
                    actors = data.getActors();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });

        ApiRepository.getInstance().getFilterRelated(vodId, new ResultCallback<FilterRelatedData>() {
            @Override
            public void onSuccess(FilterRelatedData data) {
                if (null != data && null != data.getLabels() && data.getLabels().size() > 0) {
                    labels = data.getLabels();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    private void loadVodInfo() {
        // Offline with a finished download, the saved file plays directly and the operation row is
        // hidden; if the file is missing, the page ends. Offline without a finished download, it
        // falls through to the normal request.
        if (!AppNetworkUtils.isNetworkConnected(this)) {
            if (downloadTask != null && downloadTask.isCompleted()) {
                File file = new File(downloadTask.getFilePath());
                if (file.exists()) {
                    startPlayback(downloadTask.getFilePath(), true);
                    if (!TextUtils.isEmpty(downloadTask.getTitle())) {
                        tvName.setText(downloadTask.getTitle());
                    }
                    ViewVisibilityUtils.hide(llOperation);
                    return;
                } else {
                    CommonToast.showToast("文件不存在");
                    finish();
                    return;
                }
            }
        }
        // The speed monitor and the loading view cover the time until title info returns and
        // playback starts.
        if (netSpeedMonitor != null) {
            netSpeedMonitor.start(this);
        }
        ViewVisibilityUtils.show(rlLoading);
        ApiRepository.getInstance().getVodInfo(vodId, new ResultCallback<VodInfoData>() {
            @Override
            public void onSuccess(VodInfoData data) {
                // On success this fills the info area, chooses the episode and line, and starts
                // playback. The vod_display event carries the source page and tab from the bundle.
                vodInfo = data;

                // 事件追踪
                Map<String, Object> params = new HashMap<>();
                params.put("content_name", vodInfo.getName());
                params.put("display_source", fromPage);
                params.put("t_tag", tabName);
                params.put("c_tag", vodInfo.getLabel());
                params.put("p_tag", vodInfo.getCustomLabel());
                EventTracker.trackEvent("vod_display", params);

                tvName.setText(data.getName());
                // Builds the tag line from count, label and 简介, turning every slash into a comma.
                // With count A and label x/y the text is "A , x,y , 简介>"; an empty count leaves a
                // leading " , ".
                StringBuffer tag = new StringBuffer();
                if (!TextUtils.isEmpty(data.getCountStr())) {
                    tag.append(data.getCountStr());
                }
                if (!TextUtils.isEmpty(data.getLabel())) {
                    tag.append(" , ").append(data.getLabel());
                }
                tag.append(" , 简介");
                tvTag.setText(tag.toString().replace("/", ",") + ">");

                vodName = data.getName();
                actorName = data.getActor();
                director = data.getDirector();
                vodDesc = data.getDesc();
                // Scores show only when positive, with one decimal.
                if (data.getTmdbScore() > 0) {
                    tvTmdb.setVisibility(View.VISIBLE);
                    tvTmdb.setText(String.format("%.1f", data.getTmdbScore()));
                }
                if (data.getDoubanScore() > 0) {
                    tvDban.setVisibility(View.VISIBLE);
                    tvDban.setText(String.format("%.1f", data.getDoubanScore()));
                }
                // The description starts collapsed at two lines, measured against the app's screen
                // width.
                expandTextView.initWidth(DensityUtils.getWidth(AppContextHolder.getAppContext()));
                expandTextView.setMaxLines(2);
                expandTextView.setAppendText(true);
                expandTextView.setCloseText(vodDesc);

                episodes = data.getEpisodes();
                episodeAdapter.setEpisodeType(vodInfo.getChname());
                episodeAdapter.setNewData(episodes);

                // Episode choice. From the download list, the index set in onPageParams is used.
                // With history, num 3 maps to index 2, and num 0 or below, or a num past the end
                // of the list, maps to 0. Otherwise the first episode and its eporder are used.
                if (fromPage.equals("下载列表")) {
                    currentEpisode = episodes.get(currentEpisodeIndex);
                } else if (watchHistory != null) {
                    currentEpisodeIndex = (int) Math.max(watchHistory.getNum() - 1, 0);
                    if (currentEpisodeIndex >= episodes.size()) {
                        currentEpisodeIndex = 0;
                    }
                    currentEpisode = episodes.get(currentEpisodeIndex);
                    currentEpisodeNum = (int) watchHistory.getNum();
                } else {
                    currentEpisodeIndex = 0;
                    currentEpisode = episodes.get(currentEpisodeIndex);
                    currentEpisodeNum = currentEpisode.getEporder();
                }

                // The strip selects and scrolls to the chosen episode before any line work, so it
                // is right even when no line can play.
                episodeAdapter.setSelectPosition(currentEpisodeIndex);
                rvEpisode.scrollToPosition(currentEpisodeIndex);
                // Films (电影 or 電影) hide the episode row and switch button and use the bare name as
                // title. Variety shows (综艺) use the episode info; other titles read name plus 第N集.
                if (!data.getChname().equals("电影") && !data.getChname().equals("電影")) {
                    ViewVisibilityUtils.show(rlEpisode, rvEpisode);
                    ViewVisibilityUtils.show(llSwitchEpisode);
                    if (vodInfo.getChname().equals("综艺")) {
                        tvTitle.setText(currentEpisode.getEpInfo());
                    } else {
                        tvTitle.setText(vodInfo.getName() + "第" + currentEpisode.getEporder() + "集");
                    }
                } else {
                    ViewVisibilityUtils.hide(rlEpisode, rvEpisode);
                    ViewVisibilityUtils.hide(llSwitchEpisode);
                    tvTitle.setText(vodInfo.getName());
                }

                // selectBestLine shows the no-line panel itself when nothing is playable, so a
                // null result needs only the early return. In that case favorite data is not
                // rebuilt and the collect state is not checked.
                currentLine = selectBestLine(true, currentEpisode);
                updateCastButtons();

                if (currentLine == null) {
                    return;
                }
                // The VIP prompt is checked before the line is marked checked and played.
                checkShowOpenVipTips();

                currentLine.setChecked(true);

                playSelectedLine();
                // buildFavoriteData must run before checkIsCollect, because checkIsCollect reads
                // the favorite id.
                buildFavoriteData(vodInfo);
                checkIsCollect();

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A failed title request is reported as a play failure, and the page closes after
                // 1 s so the toast stays visible.
                CommonToast.showToast("资源异常,请重试");
                reportPlay(false, "getVodInfo error:" + errMsg);
                HandlerUtils.postDelayed(() -> {
                    finish();
                }, 1000);
            }
        });
    }

    private VodInfoData.Videos selectBestLine(boolean needShowError, VodInfoData.VideoEpisode episode) {
        // Picks the line to play for an episode. Lines without an address are dropped, and the
        // episode's list is replaced by the remaining ones. The first best line, the first normal
        // line and the line matching the history id are noted, and the choice goes to
        // pickLineWithHistory or pickLine. needShowError false, as downloads use it, keeps the
        // no-line panel and its player release out.
        if (episode == null) {
            if (needShowError) {
                showNoLineError();
            }
            return null;
        }

        if (episode.getVideoLine() == null || episode.getVideoLine().isEmpty()) {
            if (needShowError) {
                showNoLineError();
            }
            return null;
        }

        VodInfoData.Videos bestVideo = null;
        VodInfoData.Videos normalVideo = null;
        List<VodInfoData.Videos> lines = new ArrayList<>();
        VodInfoData.Videos historyLineVideo = null;

        for (VodInfoData.Videos video : episode.getVideoLine()) {
            // 过滤可播放线路
            if (TextUtils.isEmpty(video.getPurl())) {
                continue;
            }
            lines.add(video);
            // 获取历史记录线路对象
            if (getHistoryLineId() == video.getlId()) {
                historyLineVideo = video;
            }

            if (isBestLine(video)) {
                if (bestVideo == null) {
                    bestVideo = video;
                }
            } else {
                if (normalVideo == null) {
                    normalVideo = video;
                }
            }
        }

        if (lines.isEmpty()) {
            // 如果没有线路，显示错误
            if (needShowError) {
                showNoLineError();
            }
            return null;
        }

        // Because the episode's list is replaced here, later loops compare against playable lines
        // only: findNextLine, the line dialog, onLoadStateChanged and the failed-id count.
        episode.setVideoLine(lines);

        VodInfoData.Videos selectedVideo = null;
        // 判断是否有历史线路播放
        if (historyLineVideo != null) {
            selectedVideo = pickLineWithHistory(bestVideo, normalVideo, historyLineVideo);
        } else {
            selectedVideo = pickLine(bestVideo, normalVideo);
        }

        // 成功选中了线路，隐藏错误界面
        if (selectedVideo != null && needShowError) {
            hideLineError();
        }
        return selectedVideo;

    }

    private VodInfoData.Videos pickLineWithHistory(@Nullable VodInfoData.Videos bestVideo,
                                                   @Nullable VodInfoData.Videos normalVideo,
                                                   VodInfoData.Videos historyLineVideo) {
        // With a history line: if the episode has only normal lines, the normal line is returned,
        // and VIP users see the no-best-line tip. Otherwise Selector.choose gets whether the
        // history line is best, the history line and the first best line. Returns null only when
        // neither kind exists.
        boolean isVip = VipManager.INSTANCE.isVipActive();
        if (bestVideo != null && normalVideo == null) {
            return Selector.choose(isBestLine(historyLineVideo), historyLineVideo, bestVideo);
        }

        if (bestVideo == null && normalVideo != null) {
            if (isVip) {
                tipsView.showNoBestLine();
            }
            return normalVideo;
        }

        if (bestVideo != null && normalVideo != null) {
            return Selector.choose(isBestLine(historyLineVideo), historyLineVideo, bestVideo);
        }

        return null;
    }

    private VodInfoData.Videos pickLine(@Nullable VodInfoData.Videos bestVideo, @Nullable VodInfoData.Videos normalVideo) {
        // Without a history line: best only returns the best line; normal only returns the normal
        // line with the VIP tip. When both exist the best line is returned, and if no history line
        // id exists the normal line is made playable only for VIP users, which startPlayback
        // checks later.
        boolean isVip = VipManager.INSTANCE.isVipActive();
        if (bestVideo != null && normalVideo == null) {
            return bestVideo;
        }

        if (bestVideo == null && normalVideo != null) {
            if (isVip) {
                tipsView.showNoBestLine();
            }
            return normalVideo;
        }

        if (bestVideo != null && normalVideo != null) {
            if (getHistoryLineId() == -1) {
                normalVideo.setCanPlay(isVip);
            }
            return bestVideo;
        }
        return null;
    }

    private VodInfoData.Videos findNextLine() {
        // 如果没有选集
        if (currentEpisode == null) {
            return null;
        }

        if (failedLineIds.size() == currentEpisode.getVideoLine().size()) {
            // 所有线路都失败了
            return null;
        }

        VodInfoData.Videos bestVideo = null;
        VodInfoData.Videos normalVideo = null;
        for (VodInfoData.Videos video : currentEpisode.getVideoLine()) {
            // 过滤失败的线路
            if (failedLineIds.contains(video.getlId())) {
                continue;
            }
            // 如果是最佳线路，则选择最佳线路，否则选择普通线路
            if (isBestLine(video)) {
                if (bestVideo == null) {
                    bestVideo = video;
                }
            } else {
                if (normalVideo == null) {
                    normalVideo = video;
                }
            }
        }

        VodInfoData.Videos selectedVideo = null;
        if (bestVideo != null) {
            selectedVideo = bestVideo;
        } else if (normalVideo != null) {
            selectedVideo = normalVideo;
        }
        return selectedVideo;
    }

    private void markCurrentLineFailed() {
        // Flags the line as errored for the line dialog and adds its id to failedLineIds, so
        // findNextLine skips it.
        if (this.currentLine != null) {
            this.currentLine.setPlayError(true);
            this.failedLineIds.add(this.currentLine.getlId());
        }
    }

    private void showNoLineError() {
        // 显示无线可用弹窗
        releasePlayer();

        boolean canConfirm = KvStore.getInstance().getBoolean(getCurrentKey());
        lineErrorView.showNoAnyLine(canConfirm);
    }

    private void hideLineError() {
        lineErrorView.setVisibility(View.GONE);
    }

    private String findDownloadedPath(String remoteUrl) {
        // Looks for a finished download of the address. Query strings are cut from both sides
        // before comparing, so a.m3u8?t=1 matches a.m3u8?t=2. The first matching finished task
        // decides: if its file is gone, null is returned without checking later tasks.
        if (TextUtils.isEmpty(remoteUrl)) {
            return null;
        }
        try {
            for (VideoTaskItem item : downloadTasks) {
                if (item == null) {
                    continue;
                }
                String localUrl = item.getUrl();
                if (localUrl.contains("?")) {
                    localUrl = localUrl.substring(0, localUrl.indexOf("?"));
                }
                String tempRemoteUrl = remoteUrl;
                if (remoteUrl.contains("?")) {
                    tempRemoteUrl = remoteUrl.substring(0, remoteUrl.indexOf("?"));
                }
                if (localUrl.equals(tempRemoteUrl) && item.isCompleted()) {
                    File file = new File(item.getFilePath());
                    if (file.exists()) {
                        LogUtils.logDebug(logTag, "checkDownloaded: " + item.getFilePath());
                        return item.getFilePath();
                    } else {
                        return null;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * "起播普通线路" of the line-error view: switches to the first normal (not VIP) line that has an
     * address. The permission gate of playSelectedLine still applies.
     */
    public void playNormalLine() {
        if (currentEpisode == null) {
            return;
        }
        for (VodInfoData.Videos video : currentEpisode.getVideoLine()) {
            if (!video.isVip() && !TextUtils.isEmpty(video.getPurl())) {
                switchLine(video, true);
                return;
            }
        }
    }

    private VodInfoData.Videos findFirstPlayableLine() {
        // Returns the first line that has an address and counts as best. checkShowOpenVipTips
        // reads a non-null result as proof that a better line exists.
        if (currentEpisode == null) {
            return null;
        }

        for (VodInfoData.Videos video : currentEpisode.getVideoLine()) {
            if (TextUtils.isEmpty(video.getPurl())) {
                continue;
            }
            if (!isBestLine(video)) {
                continue;
            }
            return video;
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the local player unless the cast overlay is up. It also re-adds the cast
        // listener removed in onPause and refreshes the VIP banner.
        if (player != null && rlCast.getVisibility() != View.VISIBLE) {
            player.start();
        }

        if (UserSettings.getInstance().isSupportGoogle()) {
            if (castContext != null && castSessionListener != null) {
                castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
            }
        }

        vipView.refreshView();
    }

    private void buildFavoriteData(VodInfoData vodInfo) {
        // Builds the type 2 favorite entry from title data, setting image and name only when
        // non-empty. It replaces any entry that came in the bundle.
        FavoriteVideoData s = new FavoriteVideoData();
        s.setId(vodInfo.getId());
        if (!TextUtils.isEmpty(vodInfo.getPicurl())) {
            s.setImg(vodInfo.getPicurl());
        }
        if (!TextUtils.isEmpty(vodInfo.getName())) {
            s.setName(vodInfo.getName());
        }
        s.setCountStr(vodInfo.getCountStr());
        s.setScore(vodInfo.getScore());
        s.setType(2);
        this.favoriteData = s;
    }

    private void checkIsCollect() {
        // For logged-in users only: calls removeWatchHistoryById with the favorite id and parses
        // the reply text as JSON. Its isFavorite value sets the collect label and icon;
        // toggleCollect later decides by that label text, so the two must stay in step.
        if (UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance().removeWatchHistoryById(favoriteData.getId(), new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        Log.d("checkIsCollect", data.toString());
                        JSONObject jsonObject = new JSONObject(data.toString());
                        boolean isFavorite = jsonObject.optBoolean("isFavorite", false);
                        if (isFavorite) {
                            tvCollect.setText("已收藏");
                            ivCollect.setImageResource(R.drawable.ic_collected);
                        } else {
                            tvCollect.setText("收藏");
                            ivCollect.setImageResource(R.drawable.ic_collect);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
        }
    }

    private long getHistoryLineId() {
        // Line id from the watch record, or -1 when there is no record. pickLine and startPlayback
        // treat -1 as "no history line".
        if (watchHistory == null) {
            return -1;
        }
        return watchHistory.getlId();
    }

    private void saveWatchHistory() {
        // Saves the record for the episode on screen. A record whose num matches is reused: play
        // time and total length are refreshed, and progress is filled only while it is still 0,
        // because most callers run saveProgress just before. Otherwise a new record is built from
        // the title, episode and line. Logged-out users save through saveWatchHistory, logged-in
        // users post a JSON record, and success posts a Placeholder event.
        if (vodInfo == null || currentEpisode == null || player == null) {
            return;
        }

        WatchHistory h = null;
        if (watchHistory != null && watchHistory.getNum() == currentEpisodeNum) {
            h = watchHistory;
            h.setPlayTime(System.currentTimeMillis() / 1000);
            if (player.getDuration() > 0) {
                // Lengths and positions are stored in whole seconds, rounded up, so 95,400 ms
                // becomes 96.
                h.setTotalProgress((int) Math.ceil(player.getDuration() / 1000f));
            }
            if (h.getPlayProgress() == 0 && player.getCurrentPosition() > 0) {
                h.setPlayProgress((int) Math.ceil(player.getCurrentPosition() / 1000f));
            }
        } else {
            WatchHistory history = new WatchHistory();
            history.setPlayTime(System.currentTimeMillis() / 1000);
            history.setType(2);
            history.setImg(vodInfo.getPicurl());
            history.setCid(vodInfo.getId());
            history.setFrom(2);
            if (currentLine != null) {
                history.setlId(currentLine.getlId());
            }
            history.setChName(vodInfo.getChname());
            history.setId(currentEpisode.getEid());
            history.setEid(currentEpisode.getEid());
            // Films keep num 1 and no sub name; series store the episode number as both sub name
            // and num.
            if (vodInfo.getChname().equals("电影") || vodInfo.getChname().equals("電影")) {
                history.setName(vodInfo.getName());
                history.setNum(1);
            } else {
                history.setName(vodInfo.getName());
                history.setSubName(currentEpisode.getEporder() + "");
                history.setNum(currentEpisodeNum);
            }
            history.setTotalProgress((int) Math.ceil(player.getDuration() / 1000f));
            history.setPlayProgress((int) Math.ceil(player.getCurrentPosition() / 1000f));
            watchHistory = history;
            h = history;
        }

        if (!UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance().saveWatchHistory(h, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if (data) {
                        EventBusUtils.post(new Placeholder());
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
        } else {
            try {
                JSONObject requestData = new JSONObject();
                requestData.put("cid", h.getCid());
                requestData.put("eid", h.getEid());
                requestData.put("mid", h.getId());
                requestData.put("lId", h.getlId());
                requestData.put("num", h.getNum());
                requestData.put("img", h.getImg());
                requestData.put("chName", h.getChName());
                requestData.put("name", h.getName());
                requestData.put("playProgress", h.getPlayProgress());
                requestData.put("totalProgress", h.getTotalProgress());
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                ApiRepository.getInstance().postBodyRecord(requestBody, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        EventBusUtils.post(new Placeholder());
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean switchEpisode(int episodeIndex) {
        // Moves to the episode at episodeIndex and starts it. The old episode's position and
        // history are saved first, while currentEpisode still points at it, and failed lines,
        // retries and the play timer are reset. Returns false for an index past the list, when no
        // line can play, or on any exception.
        try {
            // With no record at all, a stub with the current line id is made, so the line choice
            // carries over to the next episode through getHistoryLineId.
            if (watchHistory == null && currentLine != null) {
                watchHistory = new WatchHistory();
                watchHistory.setlId(currentLine.getlId());
            }

            failedLineIds.clear();
            ViewVisibilityUtils.hide(rlPlayError);

            if (isPrepared) {
                saveCurrentProgress();
                saveWatchHistory();
            }

            canRetry = true;
            errorRetryCount = 0;
            resetPlayTimer();
            if (episodeIndex >= episodes.size()) {
                return false;
            }

            tipsOpenView.hide();
            tipsView.hide();

            currentEpisodeIndex = episodeIndex;
            currentEpisode = episodes.get(currentEpisodeIndex);
            currentEpisodeNum = currentEpisode.getEporder();
            updateTitle();

            // 当切换集数时，重置播放进度，确保从头开始播放
            if (watchHistory != null) {
                // Setting num to the new episode makes saveProgress and the render-start check
                // accept this record, while progress 0 keeps onRenderStart from seeking.
                watchHistory.setNum(currentEpisodeNum);
                watchHistory.setPlayProgress(0);
                Log.d(logTag, "切换集数到第" + currentEpisodeNum + "集，重置进度从头播放");
            }

            // The old line's checked flag is cleared before a new line is picked.
            if (currentLine != null) {
                currentLine.setChecked(false);
            }
            currentLine = selectBestLine(true, currentEpisode);
            updateCastButtons();

            if (currentLine == null) {
                return false;
            }
            checkShowOpenVipTips();

            currentLine.setChecked(true);
            playSelectedLine();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void checkShowOpenVipTips() {
        // Shows the open-VIP prompt only for a non-VIP user on a normal line that is allowed to
        // play, and only while some best line exists. Every other case returns without touching
        // the prompt.
        if (currentLine == null) {
            return;
        }

        // 判断是否需要开通VIP
        boolean isBestLine = isBestLine(currentLine);
        if (VipManager.INSTANCE.isVipActive()) {
            return;
        }
        if (isBestLine) {
            return;
        }
        if (!currentLine.isCanPlay()) {
            return;
        }
        if (findFirstPlayableLine() == null) {
            return;
        }

        tipsOpenView.show();
    }

    private boolean isBestLine(@Nullable VodInfoData.Videos video) {
        return true;
    }

    private boolean switchLine(VodInfoData.Videos video, boolean showCommonTips) {
        // Makes video the current line and plays it. Errors and the line panel are hidden, retry
        // state is reset, checked flags move, the history line id is updated and the position is
        // saved before playback restarts. A null line shows the no-line panel and returns false;
        // any other line returns true, even if the permission check then stops playback.
        if (video == null) {
            showNoLineError();
            return false;
        }

        reportLineClick(video.getName());
        boolean isBestLine = isBestLine(video);
        boolean isVip = VipManager.INSTANCE.isVipActive();

        //请求新线路
        hideLineError();
        ViewVisibilityUtils.hide(rlPlayError);

        canRetry = true;
        errorRetryCount = 0;
        if (currentLine != null) {
            currentLine.setChecked(false);
        }
        currentLine = video;
        updateCastButtons();
        currentLine.setChecked(true);

        if (watchHistory != null) {
            watchHistory.setLId(currentLine.getlId());
        }
        // saveCurrentProgress reads the position reached on the old line, so the new line can
        // resume from it through onRenderStart.
        saveCurrentProgress();

        playSelectedLine();

        if (showCommonTips) {
            tipsView.showSwitchLineProgress();
        }
        checkShowOpenVipTips();

        return true;
    }

    private void reportLineClick(String name) {
        // Reads vodInfo without a null check, so it runs only after title info has loaded.
        Map<String, String> params = new HashMap<>();
        params.put("vod_episode", currentEpisodeNum + "");
        params.put("t_tag", tabName);
        params.put("content_name", vodInfo.getName());
        params.put("c_tag", vodInfo.getLabel());
        params.put("p_tag", vodInfo.getCustomLabel());
        params.put("definition_type", name);
        EventTracker.track("vodroad_click", params);
    }

    private void showVipEntry(String from) {
        // Opens the VIP purchase flow with a source tag, the title id and, when loaded, the title
        // name.
        VipManager.INSTANCE.openVipResource(from, String.valueOf(vodId), vodInfo == null ? "" : vodInfo.getName());
    }

    private void playSelectedLine() {
        // Checks permission first, then plays. For lines that count as best,
        // SceController.parseSceUrl rewrites the address and the result is stored back on the
        // line, so playUrl, retries and casting all use the rewritten address.
        if (!checkPlayPermission()) {
            return;
        }

        playUrl = currentLine.getPurl();
        if (isBestLine(currentLine)) {
            Log.e("dev_tag", "点播转换前 = " + playUrl);
            playUrl = SceController.getInstance().parseSceUrl(playUrl);
            Log.e("dev_tag", "点播转换后 = " + playUrl);
            currentLine.setPurl(playUrl);
        }

        updateTitle();
        ViewVisibilityUtils.show(rlLoading);
        playCurrentUrl();
    }

    private boolean checkPlayPermission() {
        // Maps the line's permission code: 1 plays freely, 2 needs login, and 3 or 0 need login
        // plus VIP. For 2, 3 and 0, a refusal releases the player and shows the matching panel.
        // Any other code returns false and shows nothing.
        if (currentLine == null) {
            return false;
        }
        int permission = currentLine.getPlayPermission();
        boolean isLoggedIn = UserSettings.getInstance().isLoggedIn();
        boolean isVip = VipManager.INSTANCE.isVipActive();

        // 免费
        if (permission == 1) {
            return true;

            // 登录
        } else if (permission == 2) {
            if (!isLoggedIn) {
                releasePlayer();
                lineErrorView.showNeedLogin();
                return false;
            }
            return true;

            // VIP
        } else if (permission == 3 || permission == 0) {
            if (isLoggedIn && isVip) {
                return true;
            }
            releasePlayer();
            lineErrorView.showNoVipIntercept();
            return false;
        }

        return false;
    }

    private void updateTitle() {

        // Writes the player title from title and episode data; it does nothing until both have
        // loaded.
        if (vodInfo == null || currentEpisode == null) {
            return;
        }

        if (vodInfo.getChname().equals("综艺")) {
            tvTitle.setText(currentEpisode.getEpInfo());
        } else {
            tvTitle.setText(vodInfo.getName() + "第" + currentEpisode.getEporder() + "集");
        }
    }

    private void updateCastButtons() {
        // Both cast buttons hide while no line is selected and show once one is; showSmallControls
        // later narrows which one stays visible.
        if (currentLine == null) {
            ViewVisibilityUtils.hide(castBtn, mediaRouteButton);
            return;
        }
        ViewVisibilityUtils.show(castBtn, mediaRouteButton);
    }

    @Override
    public void onLoadStateChanged(boolean isVip) {
        // VIP listener. When VIP becomes active, the banner hides and playback moves to the first
        // line with an address that counts as best, showing the auto-switch tip. Without VIP,
        // logged-in users only get the line panel text refreshed.
        if (!isVip) {
            if (UserSettings.getInstance().isLoggedIn()) {
                lineErrorView.updateContent();
            }
            return;
        }
        vipView.setVisibility(View.GONE);
        if (currentEpisode == null || currentEpisode.getVideoLine() == null || currentEpisode.getVideoLine().size() == 0) {
            return;
        }
        VodInfoData.Videos bestVideo = null;
        for (VodInfoData.Videos video : currentEpisode.getVideoLine()) {

            // 过滤可播放线路
            if (TextUtils.isEmpty(video.getPurl())) {
                continue;
            }
            // 判断是否有最佳线路
            if (isBestLine(video)) {
                bestVideo = video;
                break;
            }
        }
        if (bestVideo != null) {
            boolean state = switchLine(bestVideo, false);
            if (state) {
                tipsView.showAutoSwitchBestLine();
                hideLineError();
            }
        }
    }

    public void reportLineFailure() {
        // Posts the title id and the current episode id, or 0 when there is none, as JSON. On
        // success a flag is stored under getCurrentKey, so later no-line panels for this episode
        // open in their confirmed state.
        long eid = currentEpisode == null ? 0 : currentEpisode.getEid();
        QiuPianParam param = new QiuPianParam(vodId, eid);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param));
        ApiRepository.getInstance().postMutation(requestBody, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                KvStore.getInstance().put(getCurrentKey(), true);
                lineErrorView.showNoAnyLine(true);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    private String getCurrentKey() {
        // Key made of title id and episode number: title 42 at episode 3 gives "42_3".
        return vodId + "_" + currentEpisodeNum;
    }

    private void playCurrentUrl() {
        // Prefers a finished local copy of playUrl over the network address; local files skip the
        // line checks in startPlayback.
        String localUrl = findDownloadedPath(playUrl);

        if (!TextUtils.isEmpty(localUrl)) {
            startPlayback(localUrl, true);
        } else {
            startPlayback(playUrl, false);
        }
    }

    private void playNextEpisode() {
        // Compares the episode number with the episode count. Number 3 of 10 advances the index
        // and switches; number 10 of 10 shows the last-episode toast. Titles labelled 电影 never
        // advance.
        if (vodInfo != null && vodInfo.getChname().equals("电影")) {
            return;
        }

        if (currentEpisodeNum < episodes.size()) {
            currentEpisodeIndex++;
            switchEpisode(currentEpisodeIndex);
            episodeAdapter.setSelectPosition(currentEpisodeIndex);
            rvEpisode.scrollToPosition(currentEpisodeIndex);
        } else {
            CommonToast.showToast("已经是最后一集了");
        }
    }

    public boolean toggleEpisodeDialog() {
        // Dismisses the dialog and returns true when it is already added. Otherwise it shows the
        // reused instance and returns false, setting the channel name after 100 ms and the episode
        // items after 200 ms; the click listener is set on every open.
        if (fullEpisodeListDialog != null && fullEpisodeListDialog.isAdded()) {
            fullEpisodeListDialog.dismissAllowingStateLoss();
            return true;
        }

        if (fullEpisodeListDialog == null) {
            fullEpisodeListDialog = FullEpisodeListDialog.newInstance();
        }
        fullEpisodeListDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");

        HandlerUtils.postDelayed(() -> {
            syncEpisodeDialogData();
        }, 100);
        fullEpisodeListDialog.setOnProgramClickListener((episode, position) -> onEpisodeDialogClick(episode, position));
        HandlerUtils.postDelayed(() -> {
            showEpisodeDialogItems();
        }, 200);

        return false;
    }

    private void syncEpisodeDialogData() {
        if (vodInfo == null) {
            return;
        }
        fullEpisodeListDialog.setChannelName(vodInfo.getChname());

    }

    private void onEpisodeDialogClick(int episode, int position) {
        // The dialog's episode number minus one is used as the list index. The strip is then
        // reselected and scrolled to wherever currentEpisodeIndex ended up.
        if (position == episode - 1) {
            switchEpisode(position);
        } else {
            switchEpisode(episode - 1);
        }

        episodeAdapter.setSelectPosition(currentEpisodeIndex);
        if (episodeAdapter != null && rvEpisode != null) {
            episodeAdapter.setSelectPosition(currentEpisodeIndex);
            rvEpisode.scrollToPosition(currentEpisodeIndex);
        }
    }

    private void showEpisodeDialogItems() {
        // Variety shows get the raw episode list. Other titles get the 50-episode groups, and
        // nothing is set when buildFullEpisodeList produced none.
        if (vodInfo == null) {
            return;
        }

        if (vodInfo.getChname().equals("综艺")) {
            fullEpisodeListDialog.setVarietyEpisodeData(episodes, currentEpisodeNum, currentEpisodeIndex);
        } else {
            if (fullEpisodeItems.size() > 0) {
                fullEpisodeListDialog.setFullEpisodeData(fullEpisodeItems, currentEpisodeNum, currentEpisodeIndex);
            }
        }
    }

    private void buildFullEpisodeList() {
        // Splits episodes into groups of 50 for the dialog. Up to 50 episodes gives one group; 120
        // gives 1-50集, 51-100集 and 101-120集 (two full groups plus a remainder of 20); 100 gives
        // two groups and no remainder. Groups are subList views of episodes.
        fullEpisodeItems.clear();

        if (episodes == null || episodes.size() <= 0) {
            return;
        }

        if (episodes.size() <= 50) {
            FullEpisodeData data = new FullEpisodeData();
            data.setViewType(11);
            data.setVideos(episodes);
            data.setTitle("1-" + episodes.size() + "集");
            fullEpisodeItems.add(data);
        } else {

            int arrayCount = episodes.size() / 50;
            int arrayRemainder = episodes.size() % 50;
            for (int i = 0; i < arrayCount; i++) {
                FullEpisodeData data = new FullEpisodeData();
                data.setViewType(11);
                data.setVideos(episodes.subList(i * 50, (i + 1) * 50));
                data.setTitle((i * 50 + 1) + "-" + ((i + 1) * 50) + "集");
                fullEpisodeItems.add(data);
            }

            if (arrayRemainder > 0) {
                FullEpisodeData data = new FullEpisodeData();
                data.setViewType(11);
                data.setVideos(episodes.subList(arrayCount * 50, episodes.size()));
                data.setTitle((arrayCount * 50 + 1) + "-" + episodes.size() + "集");
                fullEpisodeItems.add(data);
            }
        }

    }

    /***********************************************
     * 播放器的逻辑
     ******************************************/

    private void startPlayback(String url, boolean localFile) {
        // Starts a play attempt. A network address needs a current line and is kept in pendingUrl.
        // If the line is not allowed to play and there is no history line, the player is released
        // and the no-VIP panel shows; with a history line the line is only marked playable and
        // nothing starts. Each real attempt clears isPrepared and both resume flags and restarts
        // the load timer, speed monitor and loading view.
        if (!localFile) {
            if (currentLine == null) {
                return;
            }
            pendingUrl = url;
            if (!currentLine.isCanPlay()) {
                if (getHistoryLineId() == -1) {
                    releasePlayer();
                    tipsView.setVisibility(View.GONE);
                    lineErrorView.showNoVipIntercept();
                } else {
                    currentLine.setCanPlay(true);
                }
                return;
            }
        }

        loadStartTime = System.currentTimeMillis();
        isPrepared = false;
        hasResumedPlayback = false;
        isResumingPlayback = false;
        player.play(url);
        netSpeedMonitor.setCallback(netSpeedListener);
        if (netSpeedMonitor != null) {
            netSpeedMonitor.start(this);
        }
        ViewVisibilityUtils.show(rlLoading);
    }

    private void releasePlayer() {
        // Stops the player, clears NxtSpider's last address and stops TvCoreEngine. The page keeps
        // its controller for later play calls.
        if (player != null) {
            player.stop();
        }
        NxtSpider.flushLastUrl();
        TvCoreEngine.getInstance().stop();
    }

    /**
     * A new controller is created each time a page of this kind initialises. Each page keeps its
     * own controller. The listener drives the loading view, the history seek, retries, failover
     * and ad scheduling.
     */
    private void initPlayer() {
        player = new LivePlayController(this);
        // The decoder comes from the user's setting. The stored name must match a DecoderType
        // constant, or valueOf throws.
        player.setDecoderType(com.telneria.playersdk.api.DecoderType.valueOf(UserSettings.getInstance().getDecode()));
        player.setSceMedia(false);
        player.attachView(video_container);
        player.setListener(new LivePlayController.PlayerListener() {

            @Override
            public void onStartParse() {

            }

            @Override
            public void onPlaySourceReady(PlayParams playParams) {

            }

            @Override
            public void onPlayerInfo(int what) {

            }

            // Prepared: hides loading and the line panel, turns off same-address retries, binds
            // the progress updater with the real duration and shows the controls for the current
            // screen mode. The chosen speed is reapplied, and playback pauses again if this page
            // is no longer on top.
            @Override
            public void onPrepared(String playUrl) {
                ViewVisibilityUtils.hide(rlLoading);
                Log.d(logTag, "onPrepared: " + playUrl);
                isPrepared = true;
                canRetry = false;
                lineErrorView.hide();
                int duration = player.getDuration();
                operationController.bind(player, duration, seekBar, seekbarFull, currentText, endText, currentTextFull, endTextFull, true, null);
                operationController.startProgress();

                if (isFullScreen) {
                    showFullControls(false);
                } else {
                    showSmallControls(true);
                }

                // Load time ends and play time begins at the same moment.
                loadEndTime = System.currentTimeMillis();
                playBeginTime = System.currentTimeMillis();

                try {
                    player.setSpeed(playSpeed);
                } catch (Exception e) {
                }

                // AesUtil.isTopActivity tells whether this page is in front; a prepare that lands
                // after the user left is paused again.
                if (!AesUtil.isTopActivity(VodActivity.this, VodActivity.class.getName())) {
                    LogUtils.logDebug(logTag, "manual pause");
                    if (player != null) {
                        player.pause();
                    }
                }
            }

            // First frame: the speed monitor stops, and once per attempt a matching history record
            // seeks forward. With history 1200 s and a 1,500,000 ms title, 1,200,000 is below
            // 1,499,000, so it seeks; with history 1500 s it starts from the beginning. For ads,
            // full screen schedules the dialog and small screen schedules the auto full-screen
            // step.
            @Override
            public void onRenderStart() {
                Log.d(logTag, "onRenderStart: ");
                ViewVisibilityUtils.hide(rlLoading);
                if (netSpeedMonitor != null) {
                    netSpeedMonitor.stop();
                }
                if (!hasResumedPlayback) {
                    // 检查是否需要断点续播
                    if (watchHistory != null && watchHistory.getNum() == currentEpisodeNum && player != null) {
                        long historyProgress = watchHistory.getPlayProgress();
                        int totalDuration = player.getDuration();

                        if (historyProgress > 0 && totalDuration > 0) {
                            int seekPosition = (int) (historyProgress * 1000);
                            if (seekPosition < totalDuration - 1000) {
                                Log.d(logTag, "恢复播放位置: " + historyProgress + "秒");
                                hasResumedPlayback = true;
                                isResumingPlayback = true; // 设置标志位，标记正在断点续播
                                player.seekTo(seekPosition);
                            } else {
                                Log.d(logTag, "保存的播放位置已接近或超过视频总时长，从开始播放");
                                hasResumedPlayback = true;
                            }
                        }
                    }
                }

                // 视频播放成功后，检查是否需要显示广告弹窗
                AdLog.logErrorWithTag("AdInsert", "onRenderStart: isFullScreen=" + isFullScreen);
                if (isFullScreen) {
                    scheduleAdInsertDialog();
                } else {
                    scheduleAutoFullScreen();
                }
            }

            // Errors are handled in this order. -10000 restarts the page on the same episode, and
            // -20000 during a resume is ignored. Any other error stops playback and is reported,
            // then the same address is retried after 1 s, up to three times while canRetry holds.
            // After that the line is marked failed and the next line is tried, and if none is left
            // the play-error panel shows.
            @Override
            public void onPlayerError(int what, int extra, String msg) {

                Log.d(logTag, "onError: what=" + what + ", extra=" + extra +
                        ", isResumingPlayback=" + isResumingPlayback + ", hasResumedPlayback=" + hasResumedPlayback);

                // 优先检查是否是 what = -10000 的错误
                // -10000（MEDIA_ERROR_UNKNOWN）时重启 Activity
                if (what == -10000) {
                    Log.d(logTag, "遇到-10000错误（MEDIA_ERROR_UNKNOWN），重启Activity并播放第"
                            + currentEpisodeNum + "集。extra=" + extra);

                    // 停止播放器和监控
                    if (player != null) {
                        player.stop();
                    }
                    NxtSpider.flushLastUrl();
                    TvCoreEngine.getInstance().stop();
                    if (netSpeedMonitor != null) {
                        netSpeedMonitor.stop();
                    }

                    // 重启 Activity 并播放当前集
                    Intent intent = getIntent();
                    intent.putExtra("KEY_VIDEO_ID", vodId);
                    intent.putExtra("KEY_EPISODE", currentEpisodeNum);
                    if (favoriteData != null) {
                        intent.putExtra("KEY_VIDEO_DATA", favoriteData);
                    }
                    if (!TextUtils.isEmpty(fromPage)) {
                        intent.putExtra("key_from", fromPage);
                    }
                    if (!TextUtils.isEmpty(tabName)) {
                        intent.putExtra("key_tab_name", tabName);
                    }
                    finish();
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }

                // 断点续播过程中出现 -20000 错误时忽略，等待缓冲完成
                if (what == -20000 && (isResumingPlayback || (hasResumedPlayback && isPrepared))) {
                    Log.d(logTag, "断点续播时的加载超时，忽略此错误，等待缓冲完成。extra=" + extra);
                    // 不显示错误，不触发重试，让播放器继续尝试缓冲
                    return;
                }

                if (netSpeedMonitor != null) {
                    netSpeedMonitor.stop();
                }

                ViewVisibilityUtils.hide(rlLoading);
                player.stop();

                loadEndTime = System.currentTimeMillis();

                reportPlay(false, "onError: " + what + " " + extra + " " + msg);

                // errorRetryCount is checked before retryCurrent increments it, so counts 0, 1 and
                // 2 retry and the fourth error fails over.
                if (canRetry && errorRetryCount < 3) {
                    if (currentEpisode == null || TextUtils.isEmpty(playUrl)) {
                        return;
                    }
                    HandlerUtils.postDelayed(() -> retryCurrent(), 1000);
                    return;
                }

                markCurrentLineFailed();
                VodInfoData.Videos nextLine = findNextLine();
                if (nextLine == null) {
                    showPlayError();
                    return;
                }

                if (tipsView != null) {
                    tipsView.showPlayError();
                }

                // switchLine returns true for any non-null line, so this branch ends the failover;
                // showPlayError below runs only if switchLine returns false.
                if (switchLine(nextLine, false)) {
                    currentLine = nextLine;
                    return;
                }

                showPlayError();
            }

            // Counts the retry and replays the same address through playCurrentUrl, so a finished
            // local copy is still preferred.
            private void retryCurrent() {
                errorRetryCount++;
                Log.d(logTag, "onError: " + errorRetryCount);
                if (netSpeedMonitor != null) {
                    netSpeedMonitor.start(VodActivity.this);
                }
                ViewVisibilityUtils.show(rlLoading);
                playCurrentUrl();
            }

            // Each stall starts the monitor and the loading view, counts toward frozen, and stamps
            // bufferStartTime for reportFrozen. A stall after the resume seek marks the page as
            // resuming, so -20000 errors during it are ignored.
            @Override
            public void onBufferStart() {
                Log.d(logTag, "onBufferingStart: isResumingPlayback=" + isResumingPlayback);

                // 断点续播后的缓冲，标记为断点续播状态
                if (!isResumingPlayback && hasResumedPlayback) {
                    isResumingPlayback = true;
                    Log.d(logTag, "检测到断点续播缓冲，设置isResumingPlayback标志");
                }

                netSpeedMonitor.setCallback(netSpeedListener);
                if (netSpeedMonitor != null) {
                    netSpeedMonitor.start(VodActivity.this);
                }
                ViewVisibilityUtils.show(rlLoading);
                bufferingCount++;
                bufferStartTime = System.currentTimeMillis();
            }

            // The whole handler is skipped while the user is seeking, and loading hides only if
            // the player is actually playing. The resume flag clears 3 s later rather than at
            // once, so an error that arrives just after buffering ends is still ignored.
            @Override
            public void onBufferEnd() {
                if (isSeekingByUser) {
                    return;
                }
                if (player.isPlaying()) {
                    if (netSpeedMonitor != null) {
                        netSpeedMonitor.stop();
                    }
                    ViewVisibilityUtils.hide(rlLoading);
                }
                // 断点续播缓冲结束时延迟清除标志位
                if (isResumingPlayback) {
                    Log.d(logTag, "断点续播缓冲结束（onBufferingEnd），延迟清除标志位");
                    HandlerUtils.postDelayed(() -> {
                        isResumingPlayback = false;
                        Log.d(logTag, "断点续播标志位已清除（onBufferingEnd）");
                    }, 3000);
                }
            }

            // At the end of playback, the session is reported and the next episode starts, unless
            // this is the last episode or a film.
            @Override
            public void onPlaybackEnded() {
                resetPlayTimer();
                playNextEpisode();
            }

            // Ready after a stall or a seek: user seeking ends, the stall duration is reported,
            // loading hides, and the pause icons are set if the player is playing. The resume flag
            // clears 3 s later.
            @Override
            public void onPlaybackReady() {
                isSeekingByUser = false;
                frozenEndTime = System.currentTimeMillis();
                reportFrozen();
                if (netSpeedMonitor != null) {
                    netSpeedMonitor.stop();
                }
                ViewVisibilityUtils.hide(rlLoading);

                if (player != null && player.isPlaying()) {
                    if (ivPlayOrPause != null) {
                        ivPlayOrPause.setImageResource(R.drawable.ic_pause);
                    }
                    if (ivPlayOrPauseFull != null) {
                        ivPlayOrPauseFull.setImageResource(R.drawable.ic_pause_big);
                    }
                }
                // 断点续播完成时延迟清除标志位
                if (isResumingPlayback) {
                    Log.d(logTag, "断点续播缓冲完成，延迟清除标志位");
                    HandlerUtils.postDelayed(() -> {
                        isResumingPlayback = false;
                        Log.d(logTag, "断点续播标志位已清除");
                    }, 3000);
                }
            }
        });
        // The aspect mode chosen earlier is applied to each new controller.
        player.setViewType(viewType);
    }

    /**
     * Shows the error panel with its retry button and stops the monitor and progress updater. On
     * the error path, onPlayerError has already stopped the player.
     */
    private void showPlayError() {
        ViewVisibilityUtils.show(rlPlayError);
        if (netSpeedMonitor != null) {
            netSpeedMonitor.stop();
        }
        if (operationController != null) {
            operationController.stopProgress();
        }
    }

    /***********************************************
     * 播放器交互
     ******************************************/
    private void showControlsOnSeek() {
        // Keeps the controls for the current orientation visible while seeking. Pending hides are
        // cancelled and showing posts a fresh 3 s hide, so the bar disappears 3 s after the last
        // move.
        if (!isPortrait()) {
            HandlerUtils.cancel(hideControlsRunnable);
            HandlerUtils.cancel(hideFullControlsRunnable);
            showFullControls(true);
        } else {
            HandlerUtils.cancel(hideFullControlsRunnable);
            HandlerUtils.cancel(hideControlsRunnable);
            showSmallControls(true);
        }
    }

    private void showFullControls(boolean visible) {
        // Showing posts the 3 s auto-hide. When locked, the play button and bottom bar stay hidden
        // and only the layer shows. Hiding stops the updater and cancels both pending hides, and
        // the top bar is hidden only in full screen.
        if (visible) {
            operationController.startProgress();
            ViewVisibilityUtils.show(rlFullOperation);
            if (isLocked) {
                ViewVisibilityUtils.hide(ivPlayOrPauseFull);
            } else {
                ViewVisibilityUtils.show(ivPlayOrPauseFull);
                ViewVisibilityUtils.show(llBottomFull, topView);
            }
            HandlerUtils.postDelayed(hideFullControlsRunnable, 3000);
        } else {
            operationController.stopProgress();
            HandlerUtils.cancel(hideControlsRunnable);
            HandlerUtils.cancel(hideFullControlsRunnable);
            ViewVisibilityUtils.hide(llBottomFull, rlFullOperation);

            if (isFullScreen) {
                ViewVisibilityUtils.hide(topView);
            }
        }
    }

    private void showSmallControls(boolean visible) {
        // Shows the small bar with a 3 s auto-hide. With Google cast, the route button replaces
        // castBtn only for VIP users; without it, castBtn shows. Hiding hides only the cast button
        // of the active kind.
        if (visible) {
            operationController.startProgress();
            ViewVisibilityUtils.show(rlOperation);
            if (UserSettings.getInstance().isSupportGoogle()) {
                if (VipManager.INSTANCE.isVipActive()) {
                    ViewVisibilityUtils.show(mediaRouteButton);
                    ViewVisibilityUtils.hide(castBtn);
                }
            } else {
                ViewVisibilityUtils.hide(mediaRouteButton);
                ViewVisibilityUtils.show(castBtn);
            }
            HandlerUtils.postDelayed(hideControlsRunnable, 3000);
        } else {
            operationController.stopProgress();
            HandlerUtils.cancel(hideControlsRunnable);
            HandlerUtils.cancel(hideFullControlsRunnable);
            ViewVisibilityUtils.hide(rlOperation);
            if (UserSettings.getInstance().isSupportGoogle()) {
                ViewVisibilityUtils.hide(mediaRouteButton);
            } else {
                ViewVisibilityUtils.hide(castBtn);
            }
        }
    }

    /**
     * Posted 3 s after the full controls show. It hides the bottom bar and the layer, and the top
     * bar too in full screen.
     */
    private Runnable hideFullControlsRunnable = new Runnable() {
        @Override
        public void run() {
            ViewVisibilityUtils.hide(llBottomFull, rlFullOperation);
            if (isFullScreen) {
                ViewVisibilityUtils.hide(topView);
            }
        }
    };

    /**
     * Posted 3 s after the small controls show. It hides only the bar and leaves the cast buttons
     * as they are.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            ViewVisibilityUtils.hide(rlOperation);
        }
    };

    /**
     * 页面参数
     */
    @Override
    protected void onPageParams(Bundle bundle) {
        // Reads the page extras. KEY_EPISODE 5 sets index 4; a missing or non-positive value
        // leaves index 0 and number -1 until loadVodInfo sets them.
        super.onPageParams(bundle);
        vodId = bundle.getLong("KEY_VIDEO_ID");
        currentEpisodeNum = bundle.getInt("KEY_EPISODE", -1);
        if (currentEpisodeNum > 0) {
            currentEpisodeIndex = currentEpisodeNum - 1;
        }
        fromPage = bundle.getString("key_from", "");
        tabName = bundle.getString("key_tab_name", "");
        downloadTask = (VideoTaskItem) bundle.getSerializable("KEY_DOWNLOAD_DATA");
        favoriteData = (FavoriteVideoData) bundle.getSerializable("KEY_VIDEO_DATA");
    }

    public static void startVodActivity(Context context, long cid, FavoriteVideoData data, String from, String tabName) {
        // Opens a title page and drops non-positive ids. The launch goes through the application
        // instance and carries the id, source, tab and favorite data.
        if (context == null || cid <= 0) return;
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_VIDEO_ID", cid);
        bundle.putString("key_from", from);
        bundle.putString("key_tab_name", tabName);
        bundle.putSerializable("KEY_VIDEO_DATA", data);
        ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), VodActivity.class, bundle);
    }

    private void loadFeedbackList() {
        // Uses the app-wide cached list when it has items; otherwise it fetches the list and fills
        // the cache for later pages.
        if (AppDataCache.getFeedBackList() != null && AppDataCache.getFeedBackList().size() > 0) {
            feedbackList = AppDataCache.getFeedBackList();
        } else {
            ApiRepository.getInstance().getFeedbackList(new ResultCallback<List<FeedBackBean>>() {
                @Override
                public void onSuccess(List<FeedBackBean> data) {
                    AppDataCache.setFeedBackList(data);
                    feedbackList = data;
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.d(logTag, "getFeedbackList onFail, code:   " + errCode + ", msg:  " + errMsg);
                }
            });
        }
    }

    private void showPlayLineDialog() {
        // Opens the line dialog for the current episode and fills it 100 ms after showing. Nothing
        // opens when the episode has no lines.
        if (VodActivity.this.currentEpisode == null)
            return;
        List<VodInfoData.Videos> videos = VodActivity.this.currentEpisode.getVideoLine();
        if (videos == null || videos.size() == 0) return;
        PlayLineDialog playLineDialog = PlayLineDialog.newInstance();
        playLineDialog.showSelf(VodActivity.this.getSupportFragmentManager(), "PlayLineDialog");
        HandlerUtils.postDelayed(() -> {
            playLineDialog.updateLines(videos);
        }, 100);
        playLineDialog.setOnLineClickListener(video -> {
            onPlayLineSelected(playLineDialog, video);
        });
    }

    private void onPlayLineSelected(PlayLineDialog playLineDialog, VodInfoData.Videos video) {
        // Picking the line already playing keeps the dialog open and does nothing; any other line
        // closes the dialog and switches with the progress tip.
        if (VodActivity.this.currentLine == video) return;
        playLineDialog.dismiss();
        switchLine(video, true);
    }

    private void initSpeedList() {
        // Six speeds from 0.5X to 2.0X, built once. The entries marked true (1.25X, 1.5X, 2.0X)
        // are VIP-only, which onSpeedSelected checks.
        if (speedList.size() > 0) return;
        speedList.add(new SpeedData(0.5f, "0.5X", false));
        speedList.add(new SpeedData(0.75f, "0.75X", false));
        speedList.add(new SpeedData(1f, "1.0X", false));
        speedList.add(new SpeedData(1.25f, "1.25X", true));
        speedList.add(new SpeedData(1.5f, "1.5X", true));
        speedList.add(new SpeedData(2f, "2.0X", true));
    }

    public boolean toggleSpeedDialog() {
        // Same show-or-dismiss pattern as the episode dialog. The current speed label is passed so
        // the dialog can mark it.
        if (playSpeedDialog != null && playSpeedDialog.isAdded()) {
            playSpeedDialog.dismissAllowingStateLoss();
            return true;
        }

        if (playSpeedDialog == null) {
            playSpeedDialog = PlaySpeedDialog.newInstance();
        }
        playSpeedDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");

        HandlerUtils.postDelayed(() -> {
            syncSpeedDialog();
        }, 100);
        playSpeedDialog.setCurrentSpeed(speedText);
        playSpeedDialog.setOnSpeedClickListener(data -> {
            onSpeedSelected(data);
        });

        return false;
    }

    private void syncSpeedDialog() {
        if (speedList.size() > 0) {
            playSpeedDialog.updateSpeeds(speedList);
        }
    }

    private void onSpeedSelected(SpeedData data) {
        // VIP-only speeds open the VIP flow for non-VIP users. Otherwise the speed, its label and
        // the player are updated. onPrepared reapplies playSpeed, so it survives line and episode
        // changes.
        if (data.isVip() && !VipManager.INSTANCE.isVipActive()) {
            showVipEntry("点播&倍速");
            return;
        }

        if (player != null) {
            speedText = data.getSpeedStr();
            playSpeed = data.getSpeed();
            tvPlaySpeed.setText(speedText);

            player.setSpeed(playSpeed);

            try {
                Map<String, Object> params = new HashMap<>();
                params.put("content_name", vodInfo.getName());
                params.put("t_tag", tabName);
                params.put("c_tag", vodInfo.getLabel());
                params.put("p_tag", vodInfo.getCustomLabel());
                params.put("speed_type", speedText);
                EventTracker.trackEvent("vodspeed_click", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initViewTypeList() {
        // Three aspect modes with their labels, built once.
        if (viewTypeList.size() > 0) return;

        viewTypeList.add(new ViewTypeData(ViewType.INTELLIGENT_MATCH_PARENT, "智能全屏"));
        viewTypeList.add(new ViewTypeData(ViewType.MATCH_PARENT, "全屏拉伸"));
        viewTypeList.add(new ViewTypeData(ViewType.WRAP_CONTENT, "原始比例"));
    }

    public boolean toggleViewTypeDialog() {
        // Aspect dialog. A pick is stored in viewType, so initPlayer and the screen-mode changes
        // reapply it.
        if (viewTypeDialog != null && viewTypeDialog.isAdded()) {
            viewTypeDialog.dismissAllowingStateLoss();
            return true;
        }

        if (viewTypeDialog == null) {
            viewTypeDialog = ViewTypeDialog.newInstance();
        }
        viewTypeDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");

        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewTypeList.size() > 0) {
                    viewTypeDialog.setTypes(viewTypeList);
                }
            }
        }, 100);
        viewTypeDialog.setSelectedType(viewType);
        viewTypeDialog.setOnViewTypeClickListener(new ViewTypeDialog.OnViewTypeClickListener() {
            @Override
            public void onViewTypeClick(ViewTypeData data) {
                if (player != null) {
                    viewType = data.getType();
                    tvViewType.setText(data.getName());
                    player.setViewType(viewType);
                }
            }
        });
        return false;
    }

    public boolean toggleFeedbackDialog() {
        // Feedback dialog; a pick goes to submitFeedback.
        if (feedBackDialog != null && feedBackDialog.isAdded()) {
            feedBackDialog.dismissAllowingStateLoss();
            return true;
        }

        if (feedBackDialog == null) {
            feedBackDialog = FeedBackDialog.newInstance();
        }
        feedBackDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");

        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (feedbackList.size() > 0) {
                    feedBackDialog.setFeedbacks(feedbackList);
                }
            }
        }, 100);
        feedBackDialog.setOnFeedbackClickListener(new FeedBackDialog.FeedbackClickListener() {
            @Override
            public void onFeedbackClick(FeedBackBean data) {
                submitFeedback(data);
            }
        });
        return false;
    }

    private void submitFeedback(FeedBackBean feedBack) {
        // Posts the feedback type id and the title id as JSON, reading vodInfo directly, so title
        // info must be loaded. Success shows a toast and tracks vod_feedback, naming films without
        // the episode number and series with it.
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("type", feedBack.getId());
            requestData.put("collectionId", vodInfo.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        ApiRepository.getInstance().postPayload(requestBody, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                CommonToast.showToast("反馈成功");
                if (currentEpisode != null && vodInfo != null) {
                    try {
                        Map<String, Object> params = new HashMap<>();
                        if ("电影".equals(vodInfo.getChname()) || "電影".equals(vodInfo.getChname())) {
                            params.put("content_name", vodInfo.getName());
                        } else {
                            params.put("content_name", vodInfo.getName() + currentEpisode.getEporder());
                        }
                        params.put("feed_error", feedBack.getName());
                        EventTracker.trackEvent("vod_feedback", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    private void setLandscape(Activity activity) {
        // Requests landscape only when the requested orientation is portrait.
        if (isPortrait()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void setPortrait(Activity activity) {
        if (!isPortrait()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPortrait() {
        // Reads the requested orientation, not the current rotation, so it follows setLandscape
        // and setPortrait.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void enterFullScreen(FrameLayout playerLayout) {
        // isFullScreen is set before anything else because scheduleAdInsertDialog returns early
        // when it is false. The container, the video, the touch layer and the loading, error and
        // cast overlays all become MATCH_PARENT; the system bars hide and the full controls show.
        isFullScreen = true;

        AdLog.logErrorWithTag("AdInsert", "setViewFullScreen: 进入全屏，isPrepare=" + isPrepared);
        setLandscape(this);

        // 只有在正常播放时才安排检查是否需要显示弹窗广告
        if (isPrepared) {
            AdLog.logErrorWithTag("AdInsert", "setViewFullScreen: 正在播放，安排显示弹窗");
            scheduleAdInsertDialog();
        } else {
            AdLog.logErrorWithTag("AdInsert", "setViewFullScreen: 未开始播放，不安排弹窗");
        }

        FrameLayout.LayoutParams layoutContainer = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutContainer.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutContainer.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutContainer.gravity = Gravity.CENTER;
        contentContainer.setLayoutParams(layoutContainer);

        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) playerLayout.getLayoutParams();
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerLayout.setLayoutParams(layout);
        flVideoControl.setLayoutParams(layout);
        player.setViewType(viewType);

        FullScreenUtils.hideSystemUi(this);

        FrameLayout.LayoutParams layoutLoading = (FrameLayout.LayoutParams) rlLoading.getLayoutParams();
        layoutLoading.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutLoading.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlLoading.setLayoutParams(layoutLoading);

        FrameLayout.LayoutParams layoutError = (FrameLayout.LayoutParams) rlPlayError.getLayoutParams();
        layoutError.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutError.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlPlayError.setLayoutParams(layoutError);

        FrameLayout.LayoutParams layoutCast = (FrameLayout.LayoutParams) rlCast.getLayoutParams();
        layoutCast.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutCast.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlCast.setLayoutParams(layoutCast);

        ViewVisibilityUtils.show(llTopLeft, tvTitle, ivMore, llBottomFull, ivTopShare, ivMore);
        ViewVisibilityUtils.hide(rlOperation);

        // The next-episode button shows only when there is more than one episode.
        if (episodes != null && episodes.size() > 1) {
            ViewVisibilityUtils.show(llNextEpisode);
        } else {
            ViewVisibilityUtils.hide(llNextEpisode);
        }

        showFullControls(true);
    }

    private void setSmallScreen(FrameLayout playerLayout) {
        // Reverse of enterFullScreen. A showing ad is closed, and auto full-screen is rescheduled
        // when prepared. The video and overlays go back to 211 dp high, the lock clears and the
        // small controls show.
        isFullScreen = false;

        AdLog.logErrorWithTag("AdInsert", "setSmallScreen: 退出全屏，isAdInsertDialogShowing=" + isAdDialogShowing);
        setPortrait(this);
        if (isAdDialogShowing) {
            AdLog.logErrorWithTag("AdInsert", "setSmallScreen: 弹窗正在显示，关闭弹窗");
            cancelAdInsertTasks();
        }

        // 只有在正常播放时才安排自动进入全屏逻辑
        if (isPrepared) {
            AdLog.logErrorWithTag("AdInsert", "setSmallScreen: 正在播放，重新安排自动进入全屏逻辑");
            scheduleAutoFullScreen();
        }

        FrameLayout.LayoutParams layoutContainer = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutContainer.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutContainer.gravity = Gravity.NO_GRAVITY;
        contentContainer.setLayoutParams(layoutContainer);

        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) playerLayout.getLayoutParams();
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.height = DisplayUtils.dpToPx(211);
        playerLayout.setLayoutParams(layout);
        flVideoControl.setLayoutParams(layout);
        player.setViewType(viewType);

        FullScreenUtils.showSystemUi(this);

        FrameLayout.LayoutParams layoutLoading = (FrameLayout.LayoutParams) rlLoading.getLayoutParams();
        layoutLoading.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutLoading.height = DisplayUtils.dpToPx(211);
        rlLoading.setLayoutParams(layoutLoading);

        FrameLayout.LayoutParams layoutError = (FrameLayout.LayoutParams) rlPlayError.getLayoutParams();
        layoutError.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutError.height = DisplayUtils.dpToPx(211);
        rlPlayError.setLayoutParams(layoutError);

        FrameLayout.LayoutParams layoutCast = (FrameLayout.LayoutParams) rlCast.getLayoutParams();
        layoutCast.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutCast.height = DisplayUtils.dpToPx(211);
        rlCast.setLayoutParams(layoutCast);

        isLocked = false;
        ivLockFull.setImageResource(R.drawable.ic_unlock);

        ViewVisibilityUtils.hide(tvTitle, ivMore, llBottomFull, ivTopShare, ivMore, rlFullOperation);
        ViewVisibilityUtils.show(rlOperation, topView);
        showSmallControls(true);
    }

    /******************************************
     * 下载阶段
     ******************************************/

    private void onDownloadClick() {
        // Downloads are VIP-only. Missing storage permissions are requested with code 1, and
        // onRequestPermissionsResult continues the download once they are granted.
        if (!VipManager.INSTANCE.isVipActive()) {
            showVipEntry("点播&下载");
            return;
        }
        if (!checkPermissions(storagePermissions)) {
            Log.d(logTag, "没有权限");
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
            return;
        }
        startDownloadTasks();
    }

    private boolean checkPermissions(String[] permissions) {
        // True only when every listed permission is granted; null or empty lists pass.
        if (permissions == null || permissions.length == 0) {
            return true;
        }

        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    /**
     * Storage permissions checked and requested for downloads.
     */
    private final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the download request. When all results are granted the download
        // starts; otherwise a toast points to the system settings.
        if (requestCode == 1) {
            boolean isAllGranted = true;
            for (int grantRet : grantResults) {
                isAllGranted &= (grantRet == PackageManager.PERMISSION_GRANTED);
            }
            if (isAllGranted) {
                startDownloadTasks();
            } else {
                CommonToast.showToast("权限被拒绝,请到手机设置中打开存储权限");
            }
        }
    }

    private void startDownloadTasks() {
        // Builds one download entry per episode the first time, using each episode's chosen line
        // address signed by CoreExtKt.signUrl, or an empty address when no line can play. It then
        // opens the download dialog with all entries. selectBestLine runs here without the error
        // panel but still trims each episode's line list.
        if (episodes == null || episodes.size() == 0) {
            return;
        }

        if (downloadTaskItems.size() == 0) {
            for (int i = 0; i < episodes.size(); i++) {
                VodInfoData.VideoEpisode episode = episodes.get(i);
                VodInfoData.Videos currentLine = selectBestLine(false, episode);
                String purl = "";
                if (currentLine != null) {
                    purl = currentLine.getPurl();
                    purl = CoreExtKt.signUrl(purl);
                }

                VideoTaskItem videoTaskItem = new VideoTaskItem(purl,
                        vodInfo.getPicurl(), buildTaskTitle(episode),
                        vodInfo.getName(), vodId, episode.getEporder(),
                        vodInfo.getChname(), System.currentTimeMillis());

                downloadTaskItems.add(videoTaskItem);
            }
        }

        VodDownloadEpisodeListDialog dialog = new VodDownloadEpisodeListDialog();
        dialog.showDialog(this, ScreenUtils.getScreenHeight(), vodInfo.getChname(), downloadTaskItems, vodInfo, tabName);
    }

    private String buildTaskTitle(VodInfoData.VideoEpisode episode) {
        // A single-episode title or a missing episode uses the bare name; otherwise the title is
        // name plus 第N集.
        if (episodes.size() == 1 || episode == null) {
            return vodInfo.getName();
        }
        return vodInfo.getName() + " 第" + episode.getEporder() + "集";
    }

    private void saveCurrentProgress() {
        // Saves the player's own position.
        saveProgress(-1);
    }

    private void saveProgress(int progress) {
        // Writes seconds into watchHistory only when the record belongs to the current episode. -1
        // reads the player position and truncates it, so 95,400 ms becomes 95; any other value is
        // taken as seconds.
        if (watchHistory == null || player == null) {
            return;
        }
        if (watchHistory.getNum() != currentEpisodeNum) {
            return;
        }
        if (progress == -1) {
            int currentPos = player.getCurrentPosition();
            watchHistory.setPlayProgress(currentPos / 1000);
            return;
        }
        watchHistory.setPlayProgress(progress);
    }

    /***********************************************
     * 点击事件 ***************************
     ******/
    @OnClick
    public void onClick(View view) {
        // All buttons of the page. The back-style buttons mirror onBackPressed without its ad
        // check.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_error:
            case R.id.iv_back_cast:
                if (!isPortrait()) {
                    ViewVisibilityUtils.show(llContent);
                    setSmallScreen(video_container);
                    showSystemUi();
                } else {
                    finish();
                }
                break;
            // Cancel cast: stops the remote side (Google session or DLNA device), hides the
            // overlay and resumes local playback.
            case R.id.tv_cancel_cast:
                if (UserSettings.getInstance().isSupportGoogle()) {
                    if (castSession != null && castSession.isConnected()) {
                        castSession.getRemoteMediaClient().stop();
                        castContext.getSessionManager().endCurrentSession(true);
                    }
                } else {
                    if (com.yanbo.lib_screen.manager.DeviceManager.getInstance().OooO0Oo() != null) {
                        stopCastDevice();
                    }
                }
                ViewVisibilityUtils.hide(rlCast);
                if (player != null) {
                    player.start();
                }
                break;
            case R.id.ll_download:
                onDownloadClick();
                break;
            // Full screen is entered only from portrait.
            case R.id.iv_switch_screen:
                if (isPortrait()) {
                    ViewVisibilityUtils.hide(llContent);
                    hideSystemUi();
                    enterFullScreen(video_container);
                }
                break;
            case R.id.ll_next_episode:
                playNextEpisode();
                break;
            // The episode groups are rebuilt just before the dialog opens.
            case R.id.ll_switch_episode:
                showFullControls(false);
                buildFullEpisodeList();
                toggleEpisodeDialog();
                break;
            case R.id.ll_play_speed:
                showFullControls(false);
                toggleSpeedDialog();
                break;
            case R.id.ll_view_type:
                showFullControls(false);
                toggleViewTypeDialog();
                break;
            case R.id.ll_collect:
                toggleCollect();
                break;
            case R.id.iv_more:
                showFullControls(false);
                toggleFeedbackDialog();
                break;
            // Share is skipped until title data has loaded. The title goes to ShareExtKt, and a
            // detail link built from the title id goes to ShareActivity.
            case R.id.iv_top_share:
            case R.id.ll_share:
                if (vodInfo == null) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("content_name", vodInfo.getName());
                params.put("t_tag", tabName);
                params.put("share_name", "");
                EventTracker.trackEvent("vodshare_click", params);

                ShareExtKt.setCurrentVodInfo(vodInfo);
                String link = "https://www.share-site.example/vod/detail/" + vodInfo.getId();
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("link", link);
                startActivity(intent);
                break;
            // The play/pause toggles set the icon for the new state; the two buttons keep separate
            // icon sets.
            case R.id.iv_play_or_pause:
                if (player == null) return;
                if (player.isPlaying()) {
                    player.pause();
                    ivPlayOrPause.setImageResource(R.drawable.ic_play);
                } else {
                    player.start();
                    ivPlayOrPause.setImageResource(R.drawable.ic_pause);
                }
                break;
            case R.id.iv_play_or_pause_full:
                if (player == null) return;
                if (player.isPlaying()) {
                    player.pause();
                    ivPlayOrPauseFull.setImageResource(R.drawable.ic_play_big);
                } else {
                    player.start();
                    ivPlayOrPauseFull.setImageResource(R.drawable.ic_pause_big);
                }
                break;
            case R.id.tv_tag:
                VodInfoDialog vodInfoDialog = new VodInfoDialog();
                vodInfoDialog.showDialog(this, ScreenUtils.getScreenHeight() - video_container.getHeight(), vodName, director, actorName, vodDesc);
                break;
            // Locking hides the full controls. Unlocking only changes the icon, and the next tap
            // shows the controls.
            case R.id.ll_lock_full:
                isLocked = !isLocked;
                if (isLocked) {
                    ivLockFull.setImageResource(R.drawable.ic_lock);
                    showFullControls(false);
                } else {
                    ivLockFull.setImageResource(R.drawable.ic_unlock);
                }
                break;
            // Retry replays the current address through playCurrentUrl without resetting the retry
            // or failover state.
            case R.id.tv_retry:
                netSpeedMonitor.start(this);
                ViewVisibilityUtils.show(rlLoading);
                ViewVisibilityUtils.hide(rlPlayError);
                playCurrentUrl();
                break;
            // Related dialog built from the actors and labels fetched earlier. An actor opens the
            // related album by id and tracks the pick; a label opens it by name.
            case R.id.ll_related:
                VodRelatedDialog relatedDialog = new VodRelatedDialog();
                relatedDialog.showDialog(this, ScreenUtils.getScreenHeight() - video_container.getHeight(), actors, labels, new VodRelatedDialog.OnRelatedItemListener() {
                    @Override
                    public void onActorSelected(Actor actor) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_ID", actor.getId());
                        bundle.putString("KEY_TITLE", actor.getName());
                        bundle.putString("KEY_TYPE", "actor");
                        ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), RelatedAlbumActivity.class, bundle);

                        try {
                            Map<String, Object> params = new HashMap<>();
                            params.put("content_name", vodInfo.getName());
                            params.put("t_tag", tabName);
                            params.put("c_tag", vodInfo.getLabel());
                            params.put("p_tag", vodInfo.getCustomLabel());
                            params.put("performer_name", actor.getName());
                            EventTracker.trackEvent("performer_click", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLabelSelected(String label) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_TITLE", label);
                        bundle.putString("KEY_TYPE", "label");
                        ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), RelatedAlbumActivity.class, bundle);
                    }
                });
                break;
            case R.id.ll_vod_line:
                showFullControls(false);
                showPlayLineDialog();
                break;
            case R.id.rl_episode:
                showEpisodeList();
                break;
            // DLNA cast. After a device is picked, an item with title, id, actor, duration and
            // playUrl is sent. The cast overlay then shows, local playback pauses and the remote
            // side seeks to the local position.
            case R.id.castBtn:
                if (vodInfo == null) {
                    return;
                }
                com.yanbo.lib_screen.manager.OooO00o.OooO0o0().OooOO0o();
                CastDevicesDialog dialog = new CastDevicesDialog();
                dialog.showDialog(this, ScreenUtils.getScreenHeight() - video_container.getHeight(), new CastDevicesDialog.CastDeviceSelectListener() {
                    @Override
                    public void onDeviceSelected(com.yanbo.lib_screen.entity.RemoteQueue device) {
                        com.yanbo.lib_screen.OooO0o0.OooO0OO_2 item = new com.yanbo.lib_screen.OooO0o0.OooO0OO_2(vodInfo.getName(),
                                String.valueOf(vodId), vodInfo.getActor(),
                                107362668L, String.valueOf(player.getDuration()), "1280x720", playUrl);
                        com.yanbo.lib_screen.manager.OooO00o.OooO0o0().OooOO0(item);
                        castRemoteItem(item);
                        ViewVisibilityUtils.show(rlCast);
                        if (player != null) {
                            player.pause();
                        }
                        castSeek(player.getCurrentPosition());
                    }
                });
                try {
                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("cast_type", "DLNA");
                    EventTracker.trackEvent("cast_click", params2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void toggleCollect() {
        // Decides by the label text, where 收藏 means not yet collected. Logged-in users add or
        // delete by the favorite id, and success updates the label and icon and posts a Marker
        // event. Logged-out users are sent to email sign-in when adding, and a removal does
        // nothing for them.
        if (tvCollect.getText().equals("收藏")) {
            if (UserSettings.getInstance().isLoggedIn()) {
                try {
                    JSONObject requestData = new JSONObject();
                    requestData.put("id", favoriteData.getId());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                    ApiRepository.getInstance().postBodyAction(requestBody, new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            CommonToast.showToast("收藏成功");
                            tvCollect.setText("已收藏");
                            EventBusUtils.post(new Marker());
                            ivCollect.setImageResource(R.drawable.ic_collected);

                            if (vodInfo == null) {
                                return;
                            }
                            try {
                                Map<String, Object> params = new HashMap<>();
                                params.put("content_name", vodInfo.getName());
                                params.put("t_tag", tabName);
                                params.put("c_tag", vodInfo.getLabel());
                                params.put("p_tag", vodInfo.getCustomLabel());
                                EventTracker.trackEvent("vod_watchlist", params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            CommonToast.showToast(errMsg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                InputEmailNavigator.INSTANCE.openInputEmail("点播", "收藏", this);
            }
        } else {
            if (UserSettings.getInstance().isLoggedIn()) {
                ApiRepository.getInstance().deleteById(favoriteData.getId(), new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        CommonToast.showToast("取消收藏");
                        tvCollect.setText("收藏");
                        EventBusUtils.post(new Marker());
                        ivCollect.setImageResource(R.drawable.ic_collect);

                        if (vodInfo == null) {
                            return;
                        }
                        try {
                            Map<String, Object> params = new HashMap<>();
                            params.put("content_name", vodInfo.getName());
                            params.put("t_tag", tabName);
                            params.put("c_tag", vodInfo.getLabel());
                            params.put("p_tag", vodInfo.getCustomLabel());
                            EventTracker.trackEvent("undo_vod_watchlist", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        CommonToast.showToast(errMsg);
                    }
                });
            }
        }
    }

    private void stopCastDevice() {
        ControlManager.OooOOO().OooOoO0();
        // On success the ControlManager cast state becomes STOPED; a failure shows a toast with
        // the message.
        ControlManager.OooOOO().OooOo(new com.yanbo.lib_screen.OooO0OO.OooO0o() {
            @Override
            public void onSuccess() {
                ControlManager.OooOOO().OooOo0o(ControlManager.CastState.STOPED);
            }

            @Override
            public void onError(int code, String msg) {
                CommonToast.showToast(String.format("Stop cast failed %s", msg));
            }
        });
    }

    private void showEpisodeList() {
        // Episode list dialog sized to the space under the video; a pick switches episodes.
        VodEpisodeListDialog dialog = new VodEpisodeListDialog();
        dialog.showDialog(this, ScreenUtils.getScreenHeight() - video_container.getHeight(), currentEpisodeIndex, vodInfo.getChname(), episodes, index -> {
            onEpisodeListSelect(index);
        });
    }

    private void onEpisodeListSelect(int position) {
        switchEpisode(position);
        episodeAdapter.setSelectPosition(currentEpisodeIndex);
        if (episodeAdapter != null && rvEpisode != null) {
            episodeAdapter.setSelectPosition(currentEpisodeIndex);
            rvEpisode.scrollToPosition(currentEpisodeIndex);
        }
    }

    /**************************************************
     * 手势
     *************************************/
    public void hideSystemUi() {
        SystemBarUtil.hideStatusBar(this);
    }

    public void showSystemUi() {
        SystemBarUtil.showStatusBar(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The gesture overlays are hidden on every up event, before the per-view handling and
        // whatever view sent the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gestureVolumeLayout.setVisibility(View.GONE);
            gestureBrightLayout.setVisibility(View.GONE);
            gestureProgressLayout.setVisibility(View.GONE);
        }

        // Down records the start point and the current size. The first move past 80 px picks one
        // gesture for the rest of the touch, and up ends it. Returning false leaves the events to
        // the view's own handling.
        float mOldX = event.getX();
        float mOldY = event.getY();
        if (v.getId() == R.id.fl_video_control) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isGestureActive = true;
                    viewWidth = v.getWidth();
                    viewHeight = v.getHeight();
                    gestureStartX = mOldX;
                    gestureStartY = mOldY;
                    isVolumeGesture = false;
                    isSeekingGesture = false;
                    isBrightnessGesture = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isLocked) return true;
                    float mOffsetX = mOldX - gestureStartX;
                    float mOffsetY = mOldY - gestureStartY;
                    float absMOffsetX = Math.abs(mOffsetX);
                    float absMOffsetY = Math.abs(mOffsetY);

                    // Horizontal wins. A horizontal offset of 80 px or more seeks, but only while
                    // playing; otherwise the start point picks brightness on the left half and
                    // volume on the right.
                    if (!isSeekingGesture && !isVolumeGesture && !isBrightnessGesture && (absMOffsetX > 80 || absMOffsetY > 80)) {
                        operationController.stopProgress();
                        if (absMOffsetX >= 80) {
                            if (player.isPlaying()) {
                                isSeekingGesture = true;
                                gestureStartPosition = player.getCurrentPosition();
                                Log.d(logTag, "mGestureDownPosition=" + gestureStartPosition);
                            }
                        } else {
                            if (gestureStartX < viewWidth * 0.5f) {
                                isBrightnessGesture = true;
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                // A negative window brightness means the window follows the
                                // system, so the system's 0-255 setting is the start value;
                                // otherwise the window value (0-1) is scaled to 0-255.
                                if (lp.screenBrightness < 0) {
                                    try {
                                        startBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                        Log.i(logTag, "current system brightness: " + startBrightness);
                                    } catch (Settings.SettingNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    startBrightness = lp.screenBrightness * 255;
                                    Log.i(logTag, "current activity brightness: " + startBrightness);
                                }
                            } else {
                                isVolumeGesture = true;
                                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            }
                        }
                    }

                    if (isSeekingGesture) {
                        showControlsOnSeek();
                        long totalTimeDuration = player.getDuration();
                        player.pause();
                        Log.d(logTag, "mGestureDownPosition=" + gestureStartPosition);
                        Log.d(logTag, "totalTimeDuration=" + totalTimeDuration);
                        Log.d(logTag, "deltaX=" + mOffsetX);
                        // A full-width swipe moves one tenth of the duration. On a 1080 px view
                        // with a 3,600,000 ms title, 540 px right gives 54 × 3,600,000 / 1080 =
                        // 180,000 ms ahead; the result is clamped between 0 and the duration.
                        gestureSeekPosition = (int) (gestureStartPosition + (mOffsetX / 10 * totalTimeDuration / viewWidth));
                        if (gestureSeekPosition > totalTimeDuration)
                            gestureSeekPosition = totalTimeDuration;
                        if (gestureSeekPosition <= 0) {
                            gestureSeekPosition = 0;
                        }

                        String seekTime = DateUtils2.formatDuration(gestureSeekPosition);
                        String totalTime = DateUtils2.formatDuration(totalTimeDuration);
                        gestureProgressLayout.setVisibility(View.VISIBLE);

                        getureTvProgressTime.setText(seekTime + "/" + totalTime);
                        operationController.updateProgress((int) gestureSeekPosition);
                        isSeekingByUser = true;
                    }

                    // Moving up raises the volume, and a full-height swipe spans the whole range.
                    // With max 15, a 600 px view and 200 px up, 5 steps are added; starting at 6,
                    // the shown percentage is 40 + 33 = 73%, clamped to 0-100.
                    if (isVolumeGesture) {
                        mOffsetY = -mOffsetY;

                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int mVolume = (int) (mOffsetY * maxVolume / viewHeight);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, startVolume + mVolume, 0);

                        int curVolumePercentage = (int) (startVolume * 100 / maxVolume + mOffsetY * 100 / viewHeight);
                        gestureVolumeLayout.setVisibility(View.VISIBLE);
                        if (curVolumePercentage <= 0) {
                            gestureIvPlayerVolume.setImageResource(R.drawable.souhu_player_silence);
                        } else {
                            gestureIvPlayerVolume.setImageResource(R.drawable.souhu_player_volume);
                        }
                        if (curVolumePercentage > 100) {
                            curVolumePercentage = 100;
                        } else if (curVolumePercentage < 0) {
                            curVolumePercentage = 0;
                        }
                        getureTvVolumePercentage.setText(curVolumePercentage + "%");
                    }

                    // Brightness works the same way on 0-255. Start 128 and 300 px up on a 600 px
                    // view adds 127; (128 + 127) / 255 reaches 1, so the window is set to full.
                    // Values at or below 0 become 0.01.
                    if (isBrightnessGesture) {
                        gestureIvPlayerBright.setImageResource(R.drawable.souhu_player_bright);
                        mOffsetY = -mOffsetY;
                        float mBrightness = (int) (mOffsetY * 255 / viewHeight);
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        if ((startBrightness + mBrightness) / 255 >= 1) {
                            lp.screenBrightness = 1;
                        } else if ((startBrightness + mBrightness) / 255 <= 0) {
                            lp.screenBrightness = (float) 0.01;
                        } else {
                            lp.screenBrightness = (startBrightness + mBrightness) / 255;
                        }
                        getWindow().setAttributes(lp);

                        int curBrightnessPercentage = (int) (startBrightness * 100 / 255 + mOffsetY * 100 / viewHeight);
                        gestureBrightLayout.setVisibility(View.VISIBLE);
                        if (curBrightnessPercentage > 100) {
                            curBrightnessPercentage = 100;
                        } else if (curBrightnessPercentage < 0) {
                            curBrightnessPercentage = 0;
                        }
                        getureTvBrightPercentage.setText(curBrightnessPercentage + "%");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isGestureActive = false;

                    gestureVolumeLayout.setVisibility(View.GONE);
                    gestureBrightLayout.setVisibility(View.GONE);
                    gestureProgressLayout.setVisibility(View.GONE);

                    // Up: a seek gesture commits its position and resumes play; any other touch
                    // toggles the controls.
                    if (isSeekingGesture) {
                        operationController.seekTo((int) gestureSeekPosition);
                        player.start();
                        operationController.startProgress();
                    } else {
                        toggleControls();
                    }

                    if (!isVolumeGesture) {
                        if (isFullScreen) {
                            if (rlFullOperation.getVisibility() == View.VISIBLE) {
                                showFullControls(false);
                            } else {
                                showFullControls(true);
                            }
                        } else {
                            if (rlOperation.getVisibility() == View.VISIBLE) {
                                showSmallControls(false);
                            } else {
                                showSmallControls(true);
                            }
                        }
                    }

                    if (!isBrightnessGesture) {
                        if (isFullScreen) {
                            if (rlFullOperation.getVisibility() == View.VISIBLE) {
                                showFullControls(false);
                            } else {
                                showFullControls(true);
                            }
                        } else {
                            if (rlOperation.getVisibility() == View.VISIBLE) {
                                showSmallControls(false);
                            } else {
                                showSmallControls(true);
                            }
                        }
                    }
                    break;
            }
        }
        return false;
    }

    private void toggleControls() {
        // Flips whichever control set belongs to the current screen mode.
        if (isFullScreen) {
            if (rlFullOperation.getVisibility() == View.VISIBLE) {
                showFullControls(false);
            } else {
                showFullControls(true);
            }
        } else {
            if (rlOperation.getVisibility() == View.VISIBLE) {
                showSmallControls(false);
            } else {
                showSmallControls(true);
            }
        }
    }

    public VodInfoData getVodInfo() {
        return vodInfo;
    }

    private void resetPlayTimer() {
        // Ends a play session in this order: it stamps the end, reports the session as a success
        // and then clears the stall count, so the report still carries the count.
        loadResetTime = System.currentTimeMillis();
        reportPlay(true, null);
        bufferingCount = 0;
    }

    private void reportPlay(boolean isSuccess, String errInfo) {
        // Sends vod_play, and nothing is sent before an episode is known. Success gives rounded-up
        // load and play seconds and sets is_eplay when at least 300 whole seconds were played.
        // Failure sends the load seconds with a failure suffix and play time 0. Sessions over 10 s
        // also post the title id.
        if (vodInfo == null || vodInfo.getEpisodes() == null || vodInfo.getEpisodes().isEmpty()) {
            return;
        }
        if (currentEpisode == null) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("frozen", bufferingCount);
            if (isSuccess) {
                params.put("load_time", (int) Math.ceil((loadEndTime - loadStartTime) / 1000f));
                params.put("play_time", (int) Math.ceil((loadResetTime - playBeginTime) / 1000f));
                if ((loadResetTime - playBeginTime) / 1000 >= 300) {
                    params.put("is_eplay", true);
                } else {
                    params.put("is_eplay", false);
                }
            } else {
                params.put("load_time", (int) Math.ceil((loadEndTime - loadStartTime) / 1000f) + "播放失败");
                params.put("play_time", 0);
            }
            params.put("content_name", vodInfo.getName());
            params.put("vod_time", player.getDuration());
            params.put("vod_episode", currentEpisodeNum);
            params.put("t_tag", tabName);
            params.put("c_tag", vodInfo.getLabel());
            params.put("p_tag", vodInfo.getCustomLabel());
            params.put("error_msg", errInfo);
            EventTracker.trackEvent("vod_play", params);

            if ((loadResetTime - playBeginTime) / 1000 > 10) {
                JSONObject requestData = new JSONObject();
                try {
                    requestData.put("cid", vodId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                ApiRepository.getInstance().postOperation(requestBody, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportFrozen() {
        // 检查参数
        if (vodInfo == null || currentEpisode == null) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("frozen_time", (int) Math.ceil((frozenEndTime - bufferStartTime) / 1000f)); // 卡顿时长
            params.put("vod_episode", currentEpisodeNum);
            if ("电影".equals(vodInfo.getChname()) || "電影".equals(vodInfo.getChname())) {
                params.put("vod_name", vodInfo.getName());
            } else {
                params.put("vod_name", vodInfo.getName() + currentEpisode.getEporder());
            }
            EventTracker.trackEvent("vod_frozen", params);
        } catch (Exception e) {
        }
    }

    /**
     * Stamped in onBufferStart and read by reportFrozen.
     */
    private long bufferStartTime;

    private void createCastSessionListener() {
        // Session start and resume both connect the session; start failures, resume failures and
        // session ends only refresh the options menu.
        castSessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarting(CastSession castSession) {
            }

            @Override
            public void onSessionStarted(CastSession castSession, String sessionId) {
                connectCastSession(castSession);
            }

            @Override
            public void onSessionStartFailed(CastSession castSession, int error) {
                refreshOptionsMenu();
            }

            @Override
            public void onSessionEnding(CastSession castSession) {
            }

            @Override
            public void onSessionEnded(CastSession castSession, int error) {
                refreshOptionsMenu();
            }

            @Override
            public void onSessionResuming(CastSession castSession, String sessionId) {
            }

            @Override
            public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
                connectCastSession(castSession);
            }

            @Override
            public void onSessionResumeFailed(CastSession castSession, int error) {
                refreshOptionsMenu();
            }

            @Override
            public void onSessionSuspended(CastSession castSession, int reason) {
            }

            private void connectCastSession(CastSession castSession) {
                // Keeps the session and loads the media on the receiver from the full-screen seek
                // bar's progress, with autoplay. It then shows the cast overlay and pauses local
                // playback.
                VodActivity.this.castSession = castSession;
                if (seekbarFull != null) {
                    loadCastMedia(seekbarFull.getProgress(), true);
                }
                invalidateOptionsMenu();

                ViewVisibilityUtils.show(rlCast);
                if (player != null) {
                    player.pause();
                }
            }

            private void refreshOptionsMenu() {
                invalidateOptionsMenu();
            }
        };
    }

    private void loadCastMedia(final int prePosition, final boolean autoPlay) {
        // Returns silently when there is no session or no remote client.
        if (castSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        remoteMediaClient.load(
                buildMediaInfo(),
                autoPlay,
                prePosition);
    }

    private MediaInfo buildMediaInfo() {
        // Describes the current address as a buffered movie with the local player's duration,
        // adding the title name and poster when title data is loaded.
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        if (vodInfo != null) {
            movieMetadata.putString(MediaMetadata.KEY_TITLE, vodInfo.getName());
            movieMetadata.addImage(new WebImage(Uri.parse(vodInfo.getPicurl())));
        }

        return new MediaInfo.Builder(playUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mp4")
                .setMetadata(movieMetadata)
                .setStreamDuration(player.getDuration())
                .build();
    }

    private void castRemoteItem(com.yanbo.lib_screen.OooO0o0.OooO0OO_2 netItem) {
        // The DLNA state is TRANSITIONING while the item is sent, PLAYING on success, and STOPED
        // on error with a toast.
        ControlManager.OooOOO().OooOo0o(ControlManager.CastState.TRANSITIONING);
        ControlManager.OooOOO().OooOOoo(netItem, new com.yanbo.lib_screen.OooO0OO.OooO0o() {
            public void onSuccess() {
                ControlManager.OooOOO().OooOo0o(ControlManager.CastState.PLAYING);
                ControlManager.OooOOO().OooOOo();
            }

            public void onError(int error, String msg) {
                ControlManager.OooOOO().OooOo0o(ControlManager.CastState.STOPED);
                CommonToast.showToast(String.format("New play cast remote content failed %s", msg));
            }
        });
    }

    private void castSeek(final int position) {
        // Sends the position, formatted by the library, as a DLNA seek; only failures are shown.
        String sPosition = com.yanbo.lib_screen.OooO0oo.OooOOOO.OooO0O0(position);
        ControlManager.OooOOO().OooOo0(sPosition, new com.yanbo.lib_screen.OooO0OO.OooO0o() {
            public void onSuccess() {
            }

            public void onError(int errorCode, String errorMsg) {
                CommonToast.showToast(String.format("Seek cast failed %s", errorMsg));
            }
        });
    }

    public void onRetryCurrent() {
        // Retry from the no-VIP panel: forces the current line playable and replays the saved
        // pendingUrl, so it passes the check in startPlayback.
        if (currentLine != null) {
            currentLine.setCanPlay(true);
            startPlayback(pendingUrl, false);
        }
    }

    private void scheduleAutoFullScreen() {
        // Small-screen ad path. For users who are neither VIP nor on the promote channel, with an
        // enabled config (status 1) and an image, it replaces any pending ad step with one that
        // fires after delay seconds; delay 15 runs it 15,000 ms later.
        AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 开始检查是否需要自动进入全屏");

        boolean Promote = ChannelUtils.isPromote();
        if (Promote) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: Promote_NoVip_MS11K渠道，不处理");
            return;
        }

        boolean isVip = VipManager.INSTANCE.isVipActive();
        if (isVip) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 用户是VIP，不处理");
            return;
        }

        AdInsertConfig config = AppPrefs.getInstance().getAdInsertConfig();
        if (config == null) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 配置为空");
            return;
        }

        if (config.getStatus() != 1) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: status=" + config.getStatus() + "，不处理");
            return;
        }

        String phonePic = config.getPhonePic();
        if (TextUtils.isEmpty(phonePic)) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: phonePic为空，不处理");
            return;
        }

        AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 配置有效，将在delay=" + config.getDelay() + "秒后自动进入全屏并显示弹窗");
        cancelAdInsertTasks();

        int delayMillis = config.getDelay() * 1000;
        adInsertRunnable = () -> onAutoFullScreenTimeout(config);
        handler.postDelayed(adInsertRunnable, delayMillis);

        AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 已安排延时" + delayMillis + "毫秒后自动进入全屏");
    }

    private void onAutoFullScreenTimeout(AdInsertConfig config) {
        // 再次检查条件
        boolean isFullScreenNow = isFullScreen;
        boolean PromoteNow = ChannelUtils.isPromote();
        boolean isVipNow = VipManager.INSTANCE.isVipActive();
        AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 延时回调检查 - isFullScreen=" + isFullScreenNow +
                ", isNoVipChannel=" + PromoteNow + ", isVip=" + isVipNow);
        if (isFinishing() || isDestroyed()) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: Activity已销毁，取消处理");
            return;
        }
        if (PromoteNow || isVipNow) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 渠道或VIP状态变化，取消处理");
            return;
        }

        // 如果已经全屏，直接显示弹窗
        if (isFullScreenNow) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 已经全屏，直接显示弹窗");
            showAdInsertDialog(config);
            return;
        }

        // 自动进入全屏并显示弹窗
        AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 未全屏，自动进入全屏");
        if (isPortrait()) {
            ViewVisibilityUtils.hide(llContent);
            hideSystemUi();
            enterFullScreen(video_container);
        } else {
            // 已经是横屏，直接显示弹窗
            AdLog.logErrorWithTag("AdInsert", "scheduleAutoFullScreenAndDialog: 已经是横屏，直接显示弹窗");
            isFullScreen = true;
            showAdInsertDialog(config);
        }
    }

    private void scheduleAdInsertDialog() {
        // Full-screen ad path with the same checks as scheduleAutoFullScreen, plus the full-screen
        // state. It replaces any pending step with a delayed onAdInsertTimeout.
        AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 开始安排弹窗");
        if (!isFullScreen) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 非全屏状态，取消安排");
            return;
        }
        boolean Promote = ChannelUtils.isPromote();
        if (Promote) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: Promote_NoVip_MS11K渠道，不显示弹窗");
            return;
        }
        boolean isVip = VipManager.INSTANCE.isVipActive();
        if (isVip) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 用户是VIP，不显示弹窗");
            return;
        }

        AdInsertConfig config = AppPrefs.getInstance().getAdInsertConfig();
        if (config == null) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 配置为空");
            return;
        }
        if (config.getStatus() != 1) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: status=" + config.getStatus() + "，不显示弹窗");
            return;
        }

        String phonePic = config.getPhonePic();
        if (TextUtils.isEmpty(phonePic)) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: phonePic为空，不显示弹窗");
            return;
        }

        AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 配置有效，delay=" + config.getDelay() + "秒, force=" +
                config.getForce() + ", type=" + config.getType());
        cancelAdInsertTasks();

        // 配置delay秒后显示
        int delayMillis = config.getDelay() * 1000;
        adInsertRunnable = () -> onAdInsertTimeout(config);
        handler.postDelayed(adInsertRunnable, delayMillis);

        AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 已安排延时" + delayMillis + "毫秒后显示弹窗");
    }

    private void onAdInsertTimeout(AdInsertConfig config) {
        // Shows the dialog only if the page is alive, still full screen, and the user is neither
        // VIP nor on the promote channel.
        boolean isFullScreenNow = isFullScreen;
        boolean PromoteNow = ChannelUtils.isPromote();
        boolean isVipNow = VipManager.INSTANCE.isVipActive();
        AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 延时回调检查 - isFullScreen=" + isFullScreenNow +
                ", isNoVipChannel=" + PromoteNow + ", isVip=" + isVipNow);
        if (!isFinishing() && !isDestroyed() && isFullScreenNow && !PromoteNow && !isVipNow) {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 条件满足，准备显示弹窗");
            showAdInsertDialog(config);
        } else {
            AdLog.logErrorWithTag("AdInsert", "scheduleAdInsertDialog: 条件不满足，取消显示");
        }
    }

    private void showAdInsertDialog(AdInsertConfig config) {
        // Builds a full-screen dialog with the configured image. A forced config (force 1) hides
        // close, blocks cancel and back, and runs a countdown; other configs show a close button
        // and allow cancel. Playback pauses before showing, and any exception clears the showing
        // flag.
        AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 开始显示弹窗");
        if (!isFullScreen) {
            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 非全屏状态，取消显示");
            return;
        }
        if (isAdDialogShowing) {
            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 弹窗已显示，取消重复显示");
            return;
        }
        if (isFinishing() || isDestroyed()) {
            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: Activity已销毁，取消显示");
            return;
        }
        if (ChannelUtils.isPromote()) {
            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: Promote_NoVip_MS11K渠道，取消显示");
            return;
        }
        if (VipManager.INSTANCE.isVipActive()) {
            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 用户是VIP，取消显示");
            return;
        }

        try {
            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 创建弹窗，force=" + config.getForce() + ", playDuration=" + config.getPlayDuration());
            adDialog = new Dialog(this, R.style.FullScreenDialogTheme);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ad_insert, null);
            adDialog.setContentView(dialogView);
            ImageView ivAdImage = dialogView.findViewById(R.id.iv_ad_image);
            TextView tvClose = dialogView.findViewById(R.id.tv_close);
            TextView tvCountdown = dialogView.findViewById(R.id.tv_countdown);

            ImageLoader3.load(ivAdImage, config.getPhonePic(), true);

            boolean isForce = config.getForce() == 1;

            if (isForce) {
                tvClose.setVisibility(View.GONE);
            } else {
                tvClose.setVisibility(View.VISIBLE);
                tvClose.setOnClickListener(v -> onAdCloseClick(config, v));
            }

            Window window = adDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            ivAdImage.setOnClickListener(v -> onAdImageClick(config, v));
            adDialog.setCancelable(!isForce);
            adDialog.setCanceledOnTouchOutside(!isForce);
            if (isForce) {
                tvCountdown.setVisibility(View.VISIBLE);
                adCountdown = config.getPlayDuration();
                startAdCountdown(tvCountdown, config);
            } else {
                tvCountdown.setVisibility(View.GONE);
            }
            isAdDialogShowing = true;
            if (player != null && player.isPlaying()) {
                AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 暂停播放");
                player.pause();
            }

            adDialog.show();

            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 弹窗已显示");

        } catch (Exception e) {
            AdLog.logErrorWithTag("AdInsert", "showAdInsertDialog: 显示弹窗异常 - " + e.getMessage());
            e.printStackTrace();
            isAdDialogShowing = false;
        }
    }

    private void onAdCloseClick(AdInsertConfig config, View view) {
        // Close goes through dismissAdInsertDialog, so playback resumes and the interval re-show
        // is scheduled.
        dismissAdInsertDialog(config);
    }

    private void onAdImageClick(AdInsertConfig config, View view) {
        // Only type 3 images react: logged-in users go to VIP purchase, others to email sign-in,
        // and then the dialog closes.
        if (config.getType() == 3) {
            if (UserSettings.getInstance().isLoggedIn()) {
                VipManager.INSTANCE.openVipResource("广告插播&会员购买", "", "");
            } else {
                InputEmailNavigator.INSTANCE.openInputEmail("广告插播", "会员购买", this);
            }
            dismissAdInsertDialog(config);
        }
    }

    private void startAdCountdown(TextView tvCountdown, AdInsertConfig config) {
        // A countdown of 0 or less closes the dialog at once; otherwise the text shows the seconds
        // and a tick is posted 1 s later.
        AdLog.logErrorWithTag("AdInsert", "startAdInsertCountdown: 开始倒计时，初始值=" + adCountdown);
        if (adCountdown <= 0) {
            AdLog.logErrorWithTag("AdInsert", "startAdInsertCountdown: 倒计时已为0，直接关闭弹窗");
            dismissAdInsertDialog(config);
            return;
        }

        tvCountdown.setText("距离广告结束还有" + adCountdown + "秒");

        adCountdownRunnable = () -> onCountdownTick(tvCountdown, config);
        handler.postDelayed(adCountdownRunnable, 1000);
    }

    private void onCountdownTick(TextView tvCountdown, AdInsertConfig config) {
        // Each tick counts down and posts itself again while time remains and the dialog is still
        // up. Starting from 5, the text shows 4, 3, 2 and 1, and the tick that reaches 0 closes
        // the dialog about 5 s after it appeared.
        adCountdown--;
        AdLog.logErrorWithTag("AdInsert", "startAdInsertCountdown: 倒计时=" + adCountdown);

        if (adCountdown > 0 && isAdDialogShowing && adDialog != null && adDialog.isShowing()) {
            tvCountdown.setText("距离广告结束还有" + adCountdown + "秒");
            handler.postDelayed(adCountdownRunnable, 1000);
        } else {
            AdLog.logErrorWithTag("AdInsert", "startAdInsertCountdown: 倒计时结束或弹窗已关闭，关闭弹窗");
            dismissAdInsertDialog(config);
        }
    }

    private void dismissAdInsertDialog(AdInsertConfig config) {
        // Closes the dialog and resumes a prepared player. With a positive interval it schedules a
        // re-show after interval seconds, but only while still full screen, non-VIP and not on the
        // promote channel.
        AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 开始关闭弹窗");
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 弹窗已关闭");
        }
        isAdDialogShowing = false;
        adDialog = null;
        if (player != null && isPrepared && !player.isPlaying()) {
            AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 恢复播放");
            player.start();
        }
        if (config != null && config.getInterval() > 0) {
            boolean isFullScreenCheck = isFullScreen;
            boolean PromoteCheck = ChannelUtils.isPromote();
            boolean isVipCheck = VipManager.INSTANCE.isVipActive();
            AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 检查重新弹出条件 - interval=" + config.getInterval() +
                    ", isFullScreen=" + isFullScreenCheck + ", isNoVipChannel=" + PromoteCheck + ", isVip=" + isVipCheck);

            if (isFullScreenCheck && !PromoteCheck && !isVipCheck) {
                int delayMillis = config.getInterval() * 1000;
                AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 条件满足，安排" + delayMillis + "毫秒后重新弹出");
                adInsertRunnable = () -> onAdIntervalElapsed(config);
                handler.postDelayed(adInsertRunnable, delayMillis);
            } else {
                AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 条件不满足，不重新弹出");
            }
        } else {
            AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: interval=" + (config != null ? config.getInterval() : 0) + "，不重新弹出");
        }
    }

    private void onAdIntervalElapsed(AdInsertConfig config) {
        // Interval re-show with the same liveness and state checks as onAdInsertTimeout.
        boolean isFullScreenCheck = isFullScreen;
        boolean PromoteCheck = ChannelUtils.isPromote();
        boolean isVipCheck = VipManager.INSTANCE.isVipActive();
        AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 间隔回调检查 - isFullScreen=" + isFullScreenCheck +
                ", isNoVipChannel=" + PromoteCheck + ", isVip=" + isVipCheck);
        if (!isFinishing() && !isDestroyed() && isFullScreenCheck && !PromoteCheck && !isVipCheck) {
            AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 条件满足，重新显示弹窗");
            showAdInsertDialog(config);
        } else {
            AdLog.logErrorWithTag("AdInsert", "dismissAdInsertDialog: 条件不满足，取消重新显示");
        }
    }

    private void cancelAdInsertTasks() {
        // Removes both pending runnables, closes the dialog, clears the flags and starts a
        // prepared player that is not playing. Callers use it before rescheduling, when leaving
        // full screen and on destroy.
        AdLog.logErrorWithTag("AdInsert", "cancelAdInsertDialog: 开始取消弹窗任务");
        if (handler != null) {
            if (adInsertRunnable != null) {
                handler.removeCallbacks(adInsertRunnable);
                adInsertRunnable = null;
                AdLog.logErrorWithTag("AdInsert", "cancelAdInsertDialog: 已取消显示任务");
            }
            if (adCountdownRunnable != null) {
                handler.removeCallbacks(adCountdownRunnable);
                adCountdownRunnable = null;
                AdLog.logErrorWithTag("AdInsert", "cancelAdInsertDialog: 已取消倒计时任务");
            }
        }
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            AdLog.logErrorWithTag("AdInsert", "cancelAdInsertDialog: 已关闭弹窗");
        }
        isAdDialogShowing = false;
        adDialog = null;
        if (player != null && isPrepared && !player.isPlaying()) {
            AdLog.logErrorWithTag("AdInsert", "cancelAdInsertDialog: 恢复播放");
            player.start();
        }
    }
}
