package com.zensatro.chinatv.iptv.ui.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.manager.ChannelListDialog;
import com.zensatro.chinatv.iptv.manager.FeedBackDialog;
import com.zensatro.chinatv.iptv.manager.ProgramListDialog;
import com.zensatro.chinatv.iptv.manager.SourceListDialog;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.manager.ViewTypeDialog;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.ChannelGroups;
import com.zensatro.chinatv.iptv.model.bean.FavoriteData;
import com.zensatro.chinatv.iptv.model.bean.FeedBackBean;
import com.zensatro.chinatv.iptv.model.bean.LiveStreamData;
import com.zensatro.chinatv.iptv.model.bean.NewLiveChannelData;
import com.zensatro.chinatv.iptv.model.bean.ViewTypeData;
import com.zensatro.chinatv.iptv.model.pagedata.DateInfo;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.Program;
import com.zensatro.chinatv.iptv.model.pagedata.ProgramBean;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;
import com.zensatro.chinatv.iptv.netspeed.NetSpeedMonitor;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network.event.Marker;
import com.zensatro.chinatv.iptv.network.event.Placeholder;
import com.zensatro.chinatv.iptv.share.ShareActivity;
import com.zensatro.chinatv.iptv.share.ShareExtKt;
import com.zensatro.chinatv.iptv.ui.activity.CollectActivity;
import com.zensatro.chinatv.iptv.ui.adapter.CategoryListAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.ChannelListAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.CommonChannelAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.ProgramAdapter;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.AppDataCache;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.EpgManager;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.InputEmailNavigator;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;
import com.telneria.playersdk.api.LivePlayController;
import com.telneria.playersdk.api.ViewType;
import com.telneria.playersdk.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveNewActivity extends BaseNewActivity {

    /**
     * Static, so every instance shares the replay date label and it outlives the activity; it
     * holds either a weekday label from dateInfos or the today string, and setupDateTabs and
     * setupProgramList compare it against DateInfo week labels.
     */
    private static String currentPlayDate;
    /**
     * Static index, in the filtered program list, of the program being replayed, or -1 while
     * watching live; a value above zero makes epgHandler scroll to that row.
     */
    private static int currentPlayProgram = -1;
    /**
     * Static list of feedback reasons, filled from AppDataCache or by the request in
     * loadFeedbackTypes and read when the feedback dialog opens; it stays empty if the request
     * fails and no cache exists.
     */
    private static List<FeedBackBean> feedbackList = new ArrayList<>();

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.seekbarFull)
    SeekBar seekbarFull;
    @BindView(R.id.currentTextFull)
    TextView currentTextFull;
    @BindView(R.id.endTextFull)
    TextView endTextFull;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_live_collect)
    ImageView ivLiveCollect;
    @BindView(R.id.rl_full_operation)
    RelativeLayout rlFullOperation;
    @BindView(R.id.tv_net_speed)
    TextView tvNetSpeed;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back_live)
    LinearLayout llBackLive;
    @BindView(R.id.iv_program)
    ImageView ivProgram;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    @BindView(R.id.ll_review_view)
    RelativeLayout llReviewView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_view)
    RelativeLayout backView;
    @BindView(R.id.not_vip_layout)
    LinearLayout notVipLayout;


    /**
     * Channel id read in onPageParams; loadChannelGroups searches every group for it to pick the
     * starting group and channel, and with no match the first channel of the first group plays.
     */
    private long videoId = -1;
    /**
     * Groups as returned by the server; groupIndex and channelIndex index into this list, and
     * selectChannel can only locate channels that appear here.
     */
    private List<ChannelGroups> channelGroups = new ArrayList<>();
    /**
     * Copy of channelGroups used only by the channel dialog, which may get a favourites group
     * inserted at the front; channelGroups never receives that group.
     */
    private List<ChannelGroups> allChannelGroups = new ArrayList<>();
    /**
     * Channels of the group shown in rvChannel; channel clicks index into it, so it has to stay
     * the list last given to channelAdapter.
     */
    private List<Card> channelCards = new ArrayList<>();
    /**
     * Position of the playing channel's group in channelGroups, also passed to the channel dialog.
     */
    private int groupIndex = 0;
    /**
     * Position of the playing channel inside its group's channel list.
     */
    private int channelIndex = 0;
    /**
     * Id of the channel being played; click handlers write it before calling checkVipForPlay,
     * which reads this field. The value 0 means nothing to play, and selectChannel ignores ids at
     * or below zero.
     */
    private long channelId = 0;
    private NetSpeedMonitor netSpeedMonitor = NetSpeedMonitor.getInstance();
    /**
     * Streams of the current channel in fallback order; streamIndex points at the one in use, and
     * the error callbacks advance it until the last entry is reached.
     */
    private List<LiveStreamData.LiveStream> liveStreams = new ArrayList<>();
    private int streamIndex = 0;
    private boolean playbackStarting = true;
    // 回看相关
    private String reviewUrl = "";
    /**
     * Only playReviewAt sets this field, and retryPlay reads it; a drag on the full-screen seek
     * bar plays reviewUrl through playUrl without updating it.
     */
    private String currentPlayUrl = ""; // 当前回看播放的URL
    /**
     * While true, onPlayerError retries instead of falling back to the next stream; selectChannel
     * always clears it.
     */
    private boolean isReviewMode = false; // 是否处于回看播放模式
    /**
     * Counts retries of one replay; playReviewAt resets it, and so does the retry path after its
     * third retry has failed.
     */
    private int retryCount = 0; // 重试次数计数器
    /**
     * In seconds, like program start times; retries only run while it is above zero.
     */
    private long reviewStartTime = 0; // 回看播放的起始时间戳
    /**
     * Becomes true in onPrepared, onRenderStart and onBufferEnd and false on errors, buffering and
     * channel clicks; reportPlay and saveWatchHistory do nothing while it is false, so it decides
     * whether a session gets reported.
     */
    private boolean isPlaying = false;
    /**
     * Cards behind rvRecent, rvCollect and rvHot; each click handler indexes into its list by
     * adapter position.
     */
    private List<Card> recentCards = new ArrayList<>();
    /**
     * Never reassigned, only cleared and refilled by loadCollect, so the favourites group that
     * toggleChannelDialog builds on this same list follows later reloads.
     */
    private List<Card> collectCards = new ArrayList<>();
    private List<Card> hotCards = new ArrayList<>();
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_network_error)
    RelativeLayout rlNetworkError;
    @BindView(R.id.tv_network_error)
    TextView tvNetworkError;
    @BindView(R.id.rl_play_error)
    RelativeLayout rlPlayError;
    @BindView(R.id.iv_play_error)
    ImageView ivPlayError;
    @BindView(R.id.tv_play_error)
    TextView tvPlayError;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    @BindView(R.id.rv_recent)
    RecyclerView rvRecent;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_recent_title)
    TextView tvRecentTitle;
    @BindView(R.id.tv_collect_title)
    TextView tvCollectTitle;
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.ll_change_channel)
    LinearLayout llChangeChannel;
    @BindView(R.id.tv_change_channel)
    TextView tvChangeChannel;
    @BindView(R.id.ll_definition)
    LinearLayout llDefinition;
    @BindView(R.id.ll_subtitles)
    LinearLayout llSubtitles;
    @BindView(R.id.ll_view_type)
    LinearLayout llViewType;
    @BindView(R.id.iv_switch_screen)
    ImageView ivSwitchScreen;
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperation;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_view_type)
    TextView tvViewType;
    @BindView(R.id.fl_video_container)
    FrameLayout flVideoContainer;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.rv_program)
    RecyclerView rvProgram;
    @BindView(R.id.tv_program_name)
    TextView tvProgramName;
    @BindView(R.id.ll_bottom_full)
    LinearLayout llBottomFull;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_bottom_content)
    LinearLayout llBottomContent;
    private CategoryListAdapter categoryAdapter;
    private ChannelListAdapter channelAdapter;
    private CommonChannelAdapter recentAdapter;
    private CommonChannelAdapter collectAdapter;
    private CommonChannelAdapter hotAdapter;
    /**
     * Created in initPlayer; every playback path, including stop, pause and time-shift play, goes
     * through this controller.
     */
    private LivePlayController playController;
    private ChannelListDialog channelDialog;
    private SourceListDialog sourceDialog;
    private FeedBackDialog feedBackDialog;
    private Card currentCard;
    private FavoriteVideoData currentFavorite;

    /**
     * Wall-clock millisecond timestamps; each start and end pair is subtracted and rounded up to
     * whole seconds for the page_view, channel_play and channel_frozen events.
     */
    private long pageStartTime;
    private long pageEndTime;
    private long loadStartTime;
    private long loadEndTime;
    private long playStartTime;
    private long playEndTime;
    private long bufferStartTime;
    private long bufferEndTime;

    /**
     * URL last handed to playUrl, stored before the token is appended, for the source_fail and
     * channel_frozen events.
     */
    private String currentSourceLink;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.tv_back_live)
    TextView tvBackLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_review_tag)
    TextView tvReviewTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_join_group)
    TextView tvJoinGroup;
    @BindView(R.id.iv_play_or_pause_full)
    ImageView ivPlayOrPauseFull;
    private ViewTypeDialog viewTypeDialog;
    /**
     * Display modes listed by the view-type dialog, filled once by initViewTypes.
     */
    private List<ViewTypeData> viewTypes = new ArrayList<>();
    /**
     * Current display mode, applied again to the player whenever full screen is entered or left.
     */
    private ViewType viewType = ViewType.INTELLIGENT_MATCH_PARENT;
    /**
     * Set once a group named like the favourites group is seen in allChannelGroups and never
     * cleared, so after the inserted group has been seen later openings of the dialog add no
     * further copy.
     */
    private boolean hasCollectGroup = false;
    /**
     * Seek-bar position in seconds from the program start, recorded only for user drags and used
     * when the drag ends.
     */
    private int seekProgress = 0;
    /**
     * Hides the portrait panel and top bar; posted 5000 ms after the panel is shown and cancelled
     * whenever the panels are hidden by hand or the timer restarts.
     */
    private Runnable hideOperationTask = new Runnable() {
        @Override
        public void run() {
            ViewVisibilityUtils.hide(rlOperation, topView);
        }
    };
    /**
     * Hides the landscape bottom bar, top bar, full-screen controls and replay bar together.
     */
    private Runnable hideFullOperationTask = new Runnable() {
        @Override
        public void run() {
            ViewVisibilityUtils.hide(llBottomFull, topView, rlFullOperation, llReviewView);
        }
    };

    /**
     * Buffer stalls in the current session; onBufferStart increments it and it returns to zero
     * after each play report.
     */
    private int frozenCount = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_new;
    }

    /**
     * Prepares the window and overlays before any data loads: resets the static replay selection,
     * makes the status bar translucent, pushes backView below the status bar, hides every control
     * panel and hides sharing or group joining for some distribution channels. Taps on the video
     * and on the non-VIP mask toggle the panels, and taps on the error overlays do so only in
     * landscape.
     */
    @Override
    protected void initViews() {
        pageStartTime = System.currentTimeMillis();
        // A new page starts on today's date with no program highlighted.
        setCurrentPlayDate(getString(R.string.today));
        setCurrentPlayProgram(-1);
        SystemBarUtil.translucentStatusBar(this);
        SystemBarUtil.setLightStatusBar(this, false);
        // setNavigationBarColor exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }
        ViewVisibilityUtils.hide(llSubtitles, llBottomFull);
        ViewVisibilityUtils.show(rlOperation);
        // 状态栏占位View的上边距设置为状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backView.getLayoutParams();
        layoutParams.topMargin = SystemBarUtil.getStatusBarHeight(this);
        backView.setLayoutParams(layoutParams);
        // 默认隐藏所有的操作面板
        ViewVisibilityUtils.hide(rlOperation, llBottomFull, topView);

        // 部分渠道隐藏分享
        if (ChannelUtils.isPromote() || ChannelUtils.isMars()) {
            ivShare.setVisibility(View.GONE);
        }

        // 部分渠道隐藏加入群组
        if (ChannelUtils.isPromote()) {
            tvJoinGroup.setVisibility(View.GONE);
        }

        // 非会员遮罩层的拦截点击事件
        notVipLayout.setOnClickListener(this::onNotVipClick);

        // Taps on the video toggle the portrait panel or, in landscape, the full-screen bars
        // through toggleOperation.
        flVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleOperation();
            }
        });
        //网络错误界面点击时只在横屏下切换操作栏
        rlNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (llBottomFull.getVisibility() == View.VISIBLE) {
                        setFullOperationVisible(false);
                    } else {
                        setFullOperationVisible(true);
                    }
                }
            }
        });
        //播放错误界面点击时只在横屏下切换操作栏
        rlPlayError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (llBottomFull.getVisibility() == View.VISIBLE) {
                        setFullOperationVisible(false);
                    } else {
                        setFullOperationVisible(true);
                    }
                }
            }
        });
    }

    /**
     * 当无权限时，整个遮罩层被点击时触发
     *
     * @param view
     */
    private void onNotVipClick(View view) {
        toggleOperation();
    }

    /**
     * 点击屏幕 切换操作栏显示与隐藏
     */
    private void toggleOperation() {
        // In landscape a visible replay bar counts like a visible bottom bar, so such a tap goes
        // to setFullOperationVisible(false) instead of showing the full controls.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (llBottomFull.getVisibility() == View.VISIBLE || llReviewView.getVisibility() == View.VISIBLE) {
                setFullOperationVisible(false);
            } else {
                setFullOperationVisible(true);
            }
        } else {
            if (rlOperation.getVisibility() == View.VISIBLE) {
                setOperationVisible(false);
            } else {
                setOperationVisible(true);
            }
        }
    }

    /**
     * 设置非全屏操作栏显示与隐藏
     *
     * @param visible
     */
    private void setOperationVisible(boolean visible) {
        if (hideOperationTask == null) return;
        // Showing posts hideOperationTask to run 5000 ms later, so the panel closes by itself
        // unless the timer is restarted.
        if (visible) {
            ViewVisibilityUtils.show(rlOperation, topView);
            HandlerUtils.postDelayed(hideOperationTask, 5000);
        } else {
            // Hiding cancels both pending hide tasks so neither fires after the panel was closed
            // by hand.
            HandlerUtils.cancel(hideFullOperationTask);
            HandlerUtils.cancel(hideOperationTask);
            ViewVisibilityUtils.hide(rlOperation, topView);
        }
    }

    /**
     * 设置全屏操作栏显示与隐藏
     *
     * @param visible
     */
    private void setFullOperationVisible(boolean visible) {
        if (hideFullOperationTask == null) return;
        // Showing the full controls swaps the replay bar out for the live strip llLive; the hide
        // task later removes all of them together.
        if (visible) {
            ViewVisibilityUtils.show(llBottomFull, topView, rlFullOperation);
            HandlerUtils.postDelayed(hideFullOperationTask, 5000);
            ViewVisibilityUtils.hide(llReviewView);
            ViewVisibilityUtils.show(llLive);
        } else {
            // Pending tasks are cancelled first. For a time-shift channel the replay bar is then
            // shown and a fresh hide task is posted, so it stays 5000 ms before
            // hideFullOperationTask removes it.
            HandlerUtils.cancel(hideOperationTask);
            HandlerUtils.cancel(hideFullOperationTask);
            ViewVisibilityUtils.hide(llBottomFull, topView, rlFullOperation);
            //全屏下是回看就把回看栏显示出来
            if (currentCard != null && currentCard.isTimeShift()) {
                ViewVisibilityUtils.show(llReviewView);
                HandlerUtils.postDelayed(hideFullOperationTask, 5000);
            } else {
                ViewVisibilityUtils.hide(llReviewView);
            }
            ViewVisibilityUtils.hide(llLive);
        }
    }

    /**
     * 重置隐藏计时器
     */
    protected void restartHideTimer() {
        // 清除之前的任务
        HandlerUtils.cancel(hideOperationTask);
        HandlerUtils.cancel(hideFullOperationTask);
        // Reposts only the task for the current orientation's panel and only while that panel is
        // visible, so a panel that is already hidden is not rescheduled.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (llBottomFull.getVisibility() == View.VISIBLE|| llReviewView.getVisibility() == View.VISIBLE) {
                HandlerUtils.cancel(hideFullOperationTask);
                HandlerUtils.postDelayed(hideFullOperationTask, 5000);
            }
        } else {
            if (rlOperation.getVisibility() == View.VISIBLE) {
                HandlerUtils.cancel(hideOperationTask);
                HandlerUtils.postDelayed(hideOperationTask, 5000);
            }
        }
    }

    /**
     * setupLists runs first because the load callbacks fill the adapters it creates; the list and
     * feedback loads are independent, and loadChannelGroups ends by starting playback through
     * loadCurrentChannel.
     */
    @Override
    protected void initData() {
        setupLists();
        loadChannelGroups();
        loadCollect();
        loadRecent();
        loadHot();
        loadFeedbackTypes();
        initViewTypes();
        initPlayer();
    }

    /**
     * Builds the horizontal group and channel strips and the vertical favourites, recent and
     * popular lists; clicks in the last three and in the channel strip lead to selectChannel,
     * while a group click only changes which channels the strip shows.
     */
    private void setupLists() {
        rvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CategoryListAdapter();
        rvCategory.setAdapter(categoryAdapter);


        rvChannel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        channelAdapter = new ChannelListAdapter();
        rvChannel.setAdapter(channelAdapter);
        categoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A group click changes only what rvChannel shows; playback stays on channelId,
                // which setCurrentPlayId keeps highlighted, and setSelectedPosition reuses
                // channelIndex unchanged.
                groupIndex = i;
                categoryAdapter.setSelectedPosition(i);
                channelCards = channelGroups.get(i).getChannels();
                channelAdapter.setNewData(channelCards);
                // Posted so the scroll to the first item runs after the current pass, once the new
                // data has reached the adapter.
                rvChannel.post(this::scrollChannelToTop);
                channelAdapter.setSelectedPosition(channelIndex);
                channelAdapter.setCurrentPlayId(channelId);
            }

            private void scrollChannelToTop() {
                rvChannel.scrollToPosition(0);
            }
        });
        channelAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The outgoing session is reported before isPlaying is cleared; reportPlay returns
                // early when nothing was playing.
                playEndTime = System.currentTimeMillis();
                reportPlay(isPlaying);
                frozenCount = 0;
                isPlaying = false;
                channelIndex = i;
                channelAdapter.setSelectedPosition(i);
                // channelId and currentCard change before checkVipForPlay, which tests channelId
                // for a self-built channel; when the check fails the new channel stays highlighted
                // behind the mask and nothing plays.
                channelId = channelCards.get(i).getId();
                channelAdapter.setCurrentPlayId(channelId);
                currentCard = channelCards.get(i);
                if (!checkVipForPlay()) {
                    return;
                }
                // A channel picked here starts live, so the static replay date and program are
                // reset before selectChannel requests the stream.
                buildFavorite(currentCard);
                refreshCollectState();
                setCurrentPlayDate(getString(R.string.today));
                setCurrentPlayProgram(-1);
                selectChannel(channelId);

                // 埋点
                Map<String, Object> map = new HashMap<>();
                // groupIndex has already been updated by selectChannel to the group in which the
                // channel was found.
                map.put("group_name", channelGroups.get(groupIndex).getName());
                map.put("channel_name", currentCard.getName());
                map.put("channelclick_source", getString(R.string.live_home));
                EventTracker.track("channel_click", map);
            }
        });
        // Back arrow, title, replay tag, feedback button and back-to-live strip belong to
        // landscape and start hidden.
        ViewVisibilityUtils.hide(ivBack, tvName, tvReviewTag, ivMore, llBackLive);

        // 初始化收藏频道的recyclerview
        LinearLayoutManager manager;
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCollect.setLayoutManager(manager);
        rvCollect.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8.0F)));
        rvCollect.setHasFixedSize(false);
        collectAdapter = new CommonChannelAdapter();
        rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Favourite cards carry only id, image and name, so selectChannel has to find the
                // id in channelGroups to update currentCard and the strips; if it is absent, the
                // stream is still requested for the id while currentCard stays on the previous
                // channel.
                channelId = collectCards.get(i).getId();
                if (!checkVipForPlay()) {
                    return;
                }
                //埋点
                Map<String, Object> map = new HashMap<>();
                map.put("channel_name", collectCards.get(i).getName());
                map.put(" collect_source", "");
                EventTracker.track("homepage_click", map);
                selectChannel(channelId);
                // 切台后，nsv滚动到顶部
                if (nsvContent != null) {
                    nsvContent.scrollTo(0, 0);
                }
            }
        });

        // 初始化最近观看的recyclerview
        LinearLayoutManager manager1;
        manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvRecent.setLayoutManager(manager1);
        rvRecent.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8.0F)));
        rvRecent.setHasFixedSize(false);
        recentAdapter = new CommonChannelAdapter();
        rvRecent.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Same flow as favourites: the id is stored before the VIP check, and the strips
                // follow only if the id exists in channelGroups.
                channelId = recentCards.get(i).getId();
                if (!checkVipForPlay()) {
                    return;
                }
                //埋点
                Map<String, Object> map = new HashMap<>();
                map.put("channel_name", recentCards.get(i).getName());
                EventTracker.track("homepage_click", map);
                selectChannel(channelId);
                // 切台后，nsv滚动到顶部
                if (nsvContent != null) {
                    nsvContent.scrollTo(0, 0);
                }
            }
        });

        // 初始化热门频道的recyclerview
        LinearLayoutManager manager2;
        manager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvHot.setLayoutManager(manager2);
        rvHot.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8.0F)));
        rvHot.setHasFixedSize(false);
        hotAdapter = new CommonChannelAdapter();
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Popular-channel clicks follow the same flow as recent ones.
                channelId = hotCards.get(i).getId();
                if (!checkVipForPlay()) {
                    return;
                }
                //埋点
                Map<String, Object> map = new HashMap<>();
                map.put("channel_name", hotCards.get(i).getName());
                EventTracker.track("homepage_click", map);
                selectChannel(channelId);
                // 切台后，nsv滚动到顶部
                if (nsvContent != null) {
                    nsvContent.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Declared sticky, so a Marker posted while the activity was stopped is delivered when onStart
     * registers; it is removed at once so it is not delivered again, and the favourites list
     * reloads. The collect button also posts Marker, which refreshes this list after each change.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(Marker marker) {
        Log.d("LiveNewActivity", "onMessageEvent--vod");
        EventBusUtils.removeStickyEvent(Marker.class);
        loadCollect();
    }

    /**
     * Uses the process-wide cache when it holds entries; only an empty or absent cache triggers
     * the request, whose result fills both the cache and the static list. A failure is logged and
     * the list keeps its previous contents.
     */
    private void loadFeedbackTypes() {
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
                    Log.d("LiveNewActivity", "getFeedbackList onFail, code:   " + errCode + ", msg:  " + errMsg);
                }
            });
        }
    }

    /**
     * The size check keeps repeated calls from duplicating entries; the order here is the order
     * the dialog lists them in.
     */
    private void initViewTypes() {
        if (viewTypes.size() > 0) return;
        viewTypes.add(new ViewTypeData(ViewType.INTELLIGENT_MATCH_PARENT, getString(R.string.intelligent_fullscreen)));
        viewTypes.add(new ViewTypeData(ViewType.MATCH_PARENT, getString(R.string.fullscreen_stretch)));
        viewTypes.add(new ViewTypeData(ViewType.WRAP_CONTENT, getString(R.string.original_ratio)));
    }

    /**
     * 加载全量的频道组、频道列表数据，定位到当前频道并开始播放
     */
    private void loadChannelGroups() {
        ApiRepository.getInstance().getNewLiveChannels(new ResultCallback<NewLiveChannelData>() {
            @Override
            public void onSuccess(NewLiveChannelData data) {

                // The response is cached even when it is null or has no groups, then the method
                // returns without touching the lists.
                AppDataCache.setChannelData(data);
                if (data == null || data.getChannelGroups() == null || data.getChannelGroups().isEmpty()) {
                    return;
                }
                channelGroups = data.getChannelGroups();
                allChannelGroups.clear();
                allChannelGroups.addAll(channelGroups);
                if (channelGroups == null || channelGroups.size() == 0) {
                    return;
                }
                categoryAdapter.setNewData(channelGroups);
                // Searches every group for videoId. The break leaves only the inner loop, so if
                // the id appears in several groups the last one wins; with no match both indexes
                // keep their previous values, 0 on the first load.
                for (int i = 0; i < channelGroups.size(); i++) {
                    List<Card> cards = channelGroups.get(i).getChannels();
                    for (int j = 0; j < cards.size(); j++) {
                        if (cards.get(j).getId() == videoId) {
                            groupIndex = i;
                            channelIndex = j;
                            break;
                        }
                    }
                }
                categoryAdapter.setSelectedPosition(groupIndex);
                // An empty starting group ends the load here with nothing playing.
                channelCards = channelGroups.get(groupIndex).getChannels();
                if (channelCards == null || channelCards.size() == 0) {
                    return;
                }
                channelAdapter.setNewData(channelCards);
                channelAdapter.setSelectedPosition(channelIndex);
                channelId = channelCards.get(channelIndex).getId();
                currentCard = channelCards.get(channelIndex);
                // For a time-shift channel the seek bar is primed from the current EPG program;
                // ProgramBean times are seconds and the current time is milliseconds, which
                // setupSeekBar divides by 1000.
                if (currentCard != null && currentCard.isTimeShift()) {
                    ViewVisibilityUtils.show(ivProgram);
                    ProgramBean programBean = EpgManager.getInstance().getCurrentProgram(LiveNewActivity.this,String.valueOf(currentCard.getId()));
                    if(programBean != null) {
                        setupSeekBar(programBean.startTime, programBean.endTime, System.currentTimeMillis());
                    }
                } else {
                    ViewVisibilityUtils.hide(ivProgram);
                }
                channelAdapter.setCurrentPlayId(channelId);
                buildFavorite(currentCard);
                refreshCollectState();
                // loadCurrentChannel skips channelId 0 and otherwise calls selectChannel, which
                // repeats the lookup and starts the stream request.
                loadCurrentChannel();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 加载收藏频道列表
     */
    private void loadCollect() {
        // Logged-in users' favourites come from getFavorites and guests' from getFavoriteVideos;
        // both are copied into collectCards as id, image and name, and the section is hidden when
        // the list ends up empty or the request fails.
        if (UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance().getFavorites(1, 10, new ResultCallback<FavoriteData>() {
                @Override
                public void onSuccess(FavoriteData data) {
                    // Cleared in place rather than replaced, because the favourites group in
                    // allChannelGroups shares this list object.
                    if (collectCards.size() > 0) collectCards.clear();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        Log.d("LiveFragment", "data length:" + data.getList().size());
                        for (FavoriteVideoData favoriteVideoData : data.getList()) {
                            Card favoriteVideo = new Card();
                            favoriteVideo.setId(favoriteVideoData.getId());
                            favoriteVideo.setImg(favoriteVideoData.getImg());
                            favoriteVideo.setName(favoriteVideoData.getName());
                            collectCards.add(favoriteVideo);
                        }
                        if (collectCards.size() > 0) {
                            ViewVisibilityUtils.show(rlCollect, rvCollect);
                            collectAdapter.setList(collectCards);
                        } else {
                            ViewVisibilityUtils.hide(rlCollect, rvCollect);
                        }
                    } else {
                        ViewVisibilityUtils.hide(rlCollect, rvCollect);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    ViewVisibilityUtils.hide(rlCollect, rvCollect);
                }
            });
        } else {
            ApiRepository.getInstance().getFavoriteVideos(1, true, new ResultCallback<List<FavoriteVideoData>>() {
                @Override
                public void onSuccess(List<FavoriteVideoData> data) {
                    if (collectCards.size() > 0) collectCards.clear();
                    Log.d("LiveFragment", "data length:" + data.size());
                    if (data.size() >= 0) {
                        for (FavoriteVideoData favoriteVideoData : data) {
                            Card favoriteVideo = new Card();
                            favoriteVideo.setId(favoriteVideoData.getId());
                            favoriteVideo.setImg(favoriteVideoData.getImg());
                            favoriteVideo.setName(favoriteVideoData.getName());
                            collectCards.add(favoriteVideo);
                        }
                        if (collectCards.size() > 0) {
                            ViewVisibilityUtils.show(rlCollect, rvCollect);
                            collectAdapter.setList(collectCards);
                        } else {
                            ViewVisibilityUtils.hide(rlCollect, rvCollect);
                        }
                    } else {
                        ViewVisibilityUtils.hide(rlCollect, rvCollect);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    ViewVisibilityUtils.hide(rlCollect, rvCollect);
                }
            });
        }

    }

    /**
     * 加载最近看过的频道列表
     */
    private void loadRecent() {
        // Replaces recentCards with the returned list; an empty list or a failure hides the
        // section. selectChannel calls this again one second after each switch.
        ApiRepository.getInstance().getCards(new ResultCallback<List<Card>>() {
            @Override
            public void onSuccess(List<Card> data) {

                if (data.size() > 0) {
                    ViewVisibilityUtils.show(llRecent, rvRecent);
                    recentCards = data;
                    recentAdapter.setNewData(recentCards);

                } else {
                    ViewVisibilityUtils.hide(llRecent, rvRecent);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ViewVisibilityUtils.hide(llRecent, rvRecent);
            }
        });
    }

    /**
     * 加载热门频道列表
     */
    private void loadHot() {
        if (false) {
            ApiRepository.getInstance().getCardsList(new ResultCallback<List<Card>>() {
                @Override
                public void onSuccess(List<Card> data) {
                    if (data.size() > 0) {
                        ViewVisibilityUtils.show(llHot, rvHot);
                        hotCards = data;
                        hotAdapter.setNewData(hotCards);
                    } else {
                        ViewVisibilityUtils.hide(llHot, rvHot);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    ViewVisibilityUtils.hide(llHot, rvHot);
                }
            });
        } else {
            // Loads popular channels into hotCards; an empty list or a failure hides the section.
            ApiRepository.getInstance().getCardsList(new ResultCallback<List<Card>>() {
                @Override
                public void onSuccess(List<Card> data) {
                    if (data.size() > 0) {
                        ViewVisibilityUtils.show(llHot, rvHot);
                        hotCards = data;
                        hotAdapter.setNewData(hotCards);
                    } else {
                        ViewVisibilityUtils.hide(llHot, rvHot);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    ViewVisibilityUtils.hide(llHot, rvHot);
                }
            });
        }

    }

    /**
     * Creates the controller with the decoder chosen in settings, attaches it to the video
     * container and applies the current display mode. Its listener turns player events into
     * overlay changes, stream fallback, replay retries and the timing values the reports use.
     */
    private void initPlayer() {
        playController = new LivePlayController(this);
        // Enum.valueOf throws if the stored setting does not name a DecoderType constant.
        playController.setDecoderType(com.telneria.playersdk.api.DecoderType.valueOf(UserSettings.getInstance().getDecode()));
        playController.attachView(flVideoContainer);
        playController.setViewType(viewType);
        playController.setListener(new LivePlayController.PlayerListener() {
            @Override
            public void onStartParse() {

            }

            @Override
            public void onPlaySourceReady(com.dianshijia.spider.sdk.PlayParams source) {
            }

            // Both load timestamps get the same moment, so a report made here shows a zero load
            // time; reportPlay only sends anything if a session was playing.
            @Override
            public void onParseFailed(int reason) {
                loadStartTime = System.currentTimeMillis();
                loadEndTime = System.currentTimeMillis();
                playEndTime = System.currentTimeMillis();
                reportPlay(false);
                isPlaying = false;
                // Falls back to the next stream. With three streams, a failure on index 0 plays
                // index 1, then index 2; a failure on index 2 shows the play-error overlay, whose
                // message depends on whether the channel is self-built, with the join-group button
                // only outside promote builds.
                if (liveStreams != null && liveStreams.size() > 0) {
                    if (streamIndex < liveStreams.size() - 1) {
                        streamIndex = streamIndex + 1;
                        String url = liveStreams.get(streamIndex).getUrl();
                        playUrl(url, 0);
                    } else {
                        if (netSpeedMonitor != null) netSpeedMonitor.stop();
                        ViewVisibilityUtils.hide(rlLoading);
                        ViewVisibilityUtils.show(rlPlayError);
                        if (AesUtil.isSelfBuiltChannel(channelId)) {
                            tvPlayError.setText(getString(R.string.self_build_source_failed));
                            ViewVisibilityUtils.hide(tvJoinGroup);
                        } else {
                            tvPlayError.setText(getString(R.string.channel_source_failed));
                            if (!ChannelUtils.isPromote()) {
                                ViewVisibilityUtils.show(tvJoinGroup);
                            }
                        }
                    }
                } else {
                    // With no stream list the same overlay is shown, using fixed message text
                    // instead of string resources.
                    if (netSpeedMonitor != null) netSpeedMonitor.stop();
                    ViewVisibilityUtils.hide(rlLoading);
                    ViewVisibilityUtils.show(rlPlayError);
                    if (AesUtil.isSelfBuiltChannel(channelId)) {
                        tvPlayError.setText("该自建源失效了，请换台或是继续寻找自建源");
                        ViewVisibilityUtils.hide(tvJoinGroup);
                    } else {
                        tvPlayError.setText("该频道源失效了，请换台或加入官方群反馈");
                        if (!ChannelUtils.isPromote()) {
                            ViewVisibilityUtils.show(tvJoinGroup);
                        }
                    }
                }
            }

            // Playback has started: speed monitoring stops, the pause icon shows, load timing
            // closes and play timing opens, then the controls for the current orientation appear,
            // which starts their auto-hide.
            @Override
            public void onPrepared(String videoType) {
                netSpeedMonitor.stop();
                isPlaying = true;
                if (ivPlayOrPause != null) {
                    ivPlayOrPause.setImageResource(R.drawable.ic_pause);
                }
                ViewVisibilityUtils.hide(rlPlayError);
                loadEndTime = System.currentTimeMillis();
                playStartTime = System.currentTimeMillis();
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setFullOperationVisible(true);
                } else {
                    setOperationVisible(true);
                }
            }

            // The first rendered frame clears the loading and network-error overlays.
            @Override
            public void onRenderStart() {
                isPlaying = true;
                ViewVisibilityUtils.hide(rlLoading, rlNetworkError);
                playbackStarting = false;
            }

            @Override
            public void onPlayerError(int what, int extra, String orgin) {
                Log.d("LiveNewActivity", "onError what = " + what + " extra = " + extra + " orgin = " + orgin);
                loadStartTime = System.currentTimeMillis();
                loadEndTime = System.currentTimeMillis();
                playEndTime = System.currentTimeMillis();
                reportPlay(false);
                isPlaying = false;
                
                // 处理网络连接错误
                if (what == -20000) {
                    // This code is checked before the replay retry, so a network failure never
                    // starts a retry and only shows the network-error overlay.
                    ViewVisibilityUtils.hide(rlLoading);
                    ViewVisibilityUtils.show(rlNetworkError);
                    return;
                }
                
                // 如果是回看播放失败，且还有重试次数，则重试
                if (isReviewMode && !TextUtils.isEmpty(currentPlayUrl) && reviewStartTime > 0) {
                    if (retryCount < 3) { // 最多重试3次
                        // Failures one to three each schedule a retry one second later; the fourth
                        // failure resets the counter, leaves replay mode, stops the player and
                        // returns to live 500 ms later.
                        retryCount++;
                        Log.d("LiveNewActivity", "回看播放失败，正在重试第 " + retryCount + " 次");
                        // 延迟1秒后重试
                        HandlerUtils.postDelayed(() -> retryPlay(), 1000);
                        return;
                    } else {
                        // 重试3次后仍然失败，清除回看状态并返回直播
                        Log.d("LiveNewActivity", "回看播放重试3次后仍然失败，返回直播");
                        retryCount = 0; // 重置重试计数器
                        isReviewMode = false;
                        ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
                        if (playController != null) {
                            playController.stop();
                        }
                        if (netSpeedMonitor != null) netSpeedMonitor.stop();
                        CommonToast.showToast(getString(R.string.review_play_failed));
                        HandlerUtils.postDelayed(() -> reloadChannel(), 500);
                        return;
                    }
                }
                
                // Live failures use the same next-stream fallback as parse failures; once every
                // stream has failed, the failure is also tracked as source_fail, inside a try
                // because currentCard may still be null.
                if (liveStreams != null && liveStreams.size() > 0) {
                    if (streamIndex < liveStreams.size() - 1) {
                        streamIndex = streamIndex + 1;
                        String url = liveStreams.get(streamIndex).getUrl();
                        playUrl(url, 0);
                    } else {
                        if (netSpeedMonitor != null) netSpeedMonitor.stop();
                        ViewVisibilityUtils.hide(rlLoading);
                        ViewVisibilityUtils.show(rlPlayError);
                        if (AesUtil.isSelfBuiltChannel(channelId)) {
                            tvPlayError.setText(getString(R.string.self_build_source_failed));
                            ViewVisibilityUtils.hide(tvJoinGroup);
                        } else {
                            tvPlayError.setText(getString(R.string.channel_source_failed));
                            if (!ChannelUtils.isPromote()) {
                                ViewVisibilityUtils.show(tvJoinGroup);
                            }
                        }
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("channel_name", currentCard.getName());
                            map.put("source_link", currentSourceLink);
                            EventTracker.track("source_fail", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without a stream list the network-error overlay is shown instead of the
                    // play-error one.
                    if (netSpeedMonitor != null) netSpeedMonitor.stop();
                    ViewVisibilityUtils.hide(rlLoading);
                    ViewVisibilityUtils.show(rlNetworkError);
                }
            }
            
            /**
             * 重试回看播放
             */
            private void retryPlay() {
                if (netSpeedMonitor != null) {
                    netSpeedMonitor.start(LiveNewActivity.this);
                }
                ViewVisibilityUtils.show(rlLoading);
                ViewVisibilityUtils.hide(rlPlayError);
                ViewVisibilityUtils.hide(rlNetworkError);
                
                // 重试播放回看
                String urlWithToken = currentPlayUrl;
                // The token is appended afresh on each retry because currentPlayUrl holds the URL
                // without it.
                if (urlWithToken.contains("?")) {
                    urlWithToken += "&token=" + UserSettings.getInstance().getToken();
                } else {
                    urlWithToken += "?token=" + UserSettings.getInstance().getToken();
                }
                playController.playWithShift(urlWithToken, reviewStartTime);
            }
            
            /**
             * 重新加载当前频道，返回直播
             */
            private void reloadChannel() {
                ViewVisibilityUtils.show(rlLoading);
                ViewVisibilityUtils.hide(rlPlayError);
                ViewVisibilityUtils.hide(rlNetworkError);
                selectChannel(channelId);
            }

            // A stall counts as stopped playback: speed monitoring restarts, frozenCount goes up
            // and the stall start is recorded for reportFrozen.
            @Override
            public void onBufferStart() {
                isPlaying = false;
                netSpeedMonitor.start(LiveNewActivity.this);
                ViewVisibilityUtils.show(rlLoading);
                ViewVisibilityUtils.hide(rlNetworkError);
                frozenCount = frozenCount + 1;
                bufferStartTime = System.currentTimeMillis();
            }

            // Clears every overlay and reports how long the stall lasted, rounded up to whole
            // seconds.
            @Override
            public void onBufferEnd() {
                isPlaying = true;
                ViewVisibilityUtils.hide(rlLoading, rlNetworkError, rlPlayError);
                bufferEndTime = System.currentTimeMillis();
                reportFrozen();
            }

            @Override
            public void onPlaybackReady() {

            }

            @Override
            public void onPlaybackEnded() {
                // 如果在回看模式下播放结束，返回直播
                if (isReviewMode) {
                    selectChannel(channelId);
                }
            }
        });
    }

    /**
     * 加载当前需要播放的频道
     */
    private void loadCurrentChannel() {
        if (channelId == 0) {
            return;
        }
        selectChannel(channelId);
    }

    /**
     * 播放回看内容
     * @param startTime 回看起始时间戳（秒）
     */
    public void playReviewAt(long startTime) {
        // Returns without playing when the current channel's stream response had no time-shift
        // entry, because selectChannel resets reviewUrl to empty for each channel.
        if (playController == null || TextUtils.isEmpty(reviewUrl)) {
            return;
        }
        // 重置重试计数器
        retryCount = 0;
        // 记录回看起始时间
        reviewStartTime = startTime;
        currentPlayUrl = reviewUrl;
        String urlWithToken = reviewUrl;
        if (urlWithToken.contains("?")) {
            urlWithToken += "&token=" + UserSettings.getInstance().getToken();
        } else {
            urlWithToken += "?token=" + UserSettings.getInstance().getToken();
        }
        playController.playWithShift(urlWithToken, startTime);
    }

    /**
     * Shared start for live streams and seek-bar replay: records the source, applies the VIP gate,
     * appends the token and starts the player at position, where live callers pass 0 and a seek
     * passes the chosen start time in seconds.
     */
    private void playUrl(String url, long position) {
        currentSourceLink = url;
        playbackStarting = true;
        // Self-built channels skip the VIP check. For other channels without active VIP the mask
        // appears with text that differs for promote builds, the player is stopped, and the method
        // returns before any URL plays.
        if (VipManager.INSTANCE.isVipActive() || AesUtil.isSelfBuiltChannel(channelId)) {
            notVipLayout.setVisibility(View.GONE);
        } else {
            notVipLayout.setVisibility(View.VISIBLE);
            TextView tvVipDesc = notVipLayout.findViewById(R.id.tv_vip_desc);
            TextView tvOpenVip = notVipLayout.findViewById(R.id.tv_open_vip);
            if (tvVipDesc != null) {
                tvVipDesc.setText(ChannelUtils.isPromote() ? getString(R.string.exchange_vip_unlock_live) : getString(R.string.open_vip_unlock_live));
            }
            if (tvOpenVip != null) {
                tvOpenVip.setText(ChannelUtils.isPromote() ? getString(R.string.exchange) : getString(R.string.open_vip));
            }
            pausePlayer();
            return;
        }
        // A URL that already has a query, such as path?a=1, becomes path?a=1&token=T; one without
        // becomes path?token=T.
        if (url.contains("?")) {
            url = url + "&token=" + UserSettings.getInstance().getToken();
        } else {
            url = url + "?token=" + UserSettings.getInstance().getToken();
        }
        playController.playWithShift(url, position);
        // The callback is replaced on every play; it reveals tvNetSpeed on the first reading and
        // shows each reading as text.
        netSpeedMonitor.setCallback(new NetSpeedMonitor.SpeedCallback() {
            @Override
            public void onSpeedUpdate(String netSpeed) {
                if (tvNetSpeed != null) {
                    if (!tvNetSpeed.isShown()) ViewVisibilityUtils.show(tvNetSpeed);
                    tvNetSpeed.setText("" + netSpeed);
                }
            }
        });
        ViewVisibilityUtils.show(rlLoading);
        netSpeedMonitor.start(LiveNewActivity.this);
    }

    /**
     * Reads the channelId field, not currentCard, so callers must set the field first. On refusal
     * it stops playback, shows the mask with the same texts as playUrl, reports a VIP click for
     * currentCard and returns false.
     */
    private boolean checkVipForPlay() {
        boolean isVip = VipManager.INSTANCE.isVipActive();
        if (isVip) return true;
        if (AesUtil.isSelfBuiltChannel(channelId)) {
            return true;
        }
        pausePlayer();
        notVipLayout.setVisibility(isVip ? View.GONE : View.VISIBLE);
        if (!isVip) {
            TextView tv = notVipLayout.findViewById(R.id.tv_vip_desc);
            TextView tvOpenVip = notVipLayout.findViewById(R.id.tv_open_vip);
            if (tv != null) {
                tv.setText(ChannelUtils.isPromote() ? getString(R.string.exchange_vip_unlock_live) : getString(R.string.open_vip_unlock_live));
            }
            if (tvOpenVip != null) {
                tvOpenVip.setText(ChannelUtils.isPromote() ? getString(R.string.exchange) : getString(R.string.open_vip));
            }
        }
        reportVipClick("直播&直播详情页切换vip频道");
        return false;
    }

    /**
     * Stops the player, rather than pausing it, and only while it is playing.
     */
    private void pausePlayer() {
        if (playController != null && playController.isPlaying()) {
            playController.stop();
        }
    }

    /**
     * start and end are seconds and current is milliseconds. Example: start 1000, end 4600 and
     * current 2,800,000 ms give a maximum of 3600 and progress 2800 - 1000 = 1800, the bar half
     * way. Each call installs a new listener that captures its own start.
     */
    private void setupSeekBar(final long start, long end, long current) {
        if (seekbarFull != null) {
            seekbarFull.setMax((int) (end - start));
            seekbarFull.setProgress((int) (current / 1000 - start));
        }
        if (currentTextFull != null) {
            // Labels multiply the second values by 1000 for the formatter.
            currentTextFull.setText(DateUtils3.format2(start * 1000, "HH:mm"));
        }
        if (endTextFull != null) {
            endTextFull.setText(DateUtils3.format2(end * 1000, "HH:mm"));
        }
        seekbarFull.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user update seekProgress; setProgress calls from code are
                // ignored.
                if (b) {
                    Log.d("LiveNewActivity", "seekbarFull onProgressChanged duration = " + playController.getDuration());
                    Log.d("LiveNewActivity", "seekbarFull onProgressChanged position: = " + playController.getCurrentPosition());
                    Log.d("LiveNewActivity", "seekbarFull onProgressChanged i = " + i);
                    Log.d("LiveNewActivity", "seekbarFull onProgressChanged start = " + start);
                    seekProgress = i;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses while the user drags and restarts the auto-hide so the bar stays on
                // screen.
                playController.pause();
                restartHideTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖到当前时间之后则回到直播，否则从拖动位置回看
                if ((start + seekProgress) * 1000 > System.currentTimeMillis()) {
                    // Live branch. With start 1000 and seekProgress 600 the target is 1600 s; the
                    // code lands here when 1600 s is later than the current time, otherwise the
                    // else branch replays from 1600.
                    isReviewMode = false;
                    CommonToast.showToast(getString(R.string.already_live));
                    selectChannel(channelId);
                    ViewVisibilityUtils.hide(llBackLive, tvReviewTag);
                } else {
                    isReviewMode = true;
                    // This replay goes through playUrl, so it gets the VIP gate and the token,
                    // while reviewStartTime and currentPlayUrl keep their earlier values.
                    playUrl(reviewUrl, start + seekProgress);
                    ViewVisibilityUtils.show(llBackLive, tvReviewTag);
                }
                playController.start();
                restartHideTimer();
            }
        });
    }

    /**
     * Requests the orientation only when it differs from the one already requested; setPortrait
     * below does the same for portrait.
     */
    private void setLandscape(Activity activity) {
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void setPortrait(Activity activity) {
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Switches to landscape, stretches the video container and the loading and error overlays to
     * the whole screen, hides the system UI, moves rlOperation to the bottom and shows the
     * landscape-only views. Seek controls appear only for time-shift channels, and the replay tag
     * and back-to-live strip only while isReviewMode is set.
     */
    private void enterFullScreen(FrameLayout frameLayout) {
        setLandscape(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        frameLayout.setLayoutParams(layoutParams);
        playController.setViewType(viewType);
        FullScreenUtils.hideSystemUi(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlOperation.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        rlOperation.setLayoutParams(params);
        ivSwitchScreen.setImageResource(R.mipmap.icon_small);

        FrameLayout.LayoutParams loadingLayoutParams = (FrameLayout.LayoutParams) rlLoading.getLayoutParams();
        loadingLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        loadingLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rlLoading.setLayoutParams(loadingLayoutParams);

        FrameLayout.LayoutParams playErrorLayoutParams = (FrameLayout.LayoutParams) rlPlayError.getLayoutParams();
        playErrorLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playErrorLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rlPlayError.setLayoutParams(playErrorLayoutParams);

        FrameLayout.LayoutParams networkErrorLayoutParams = (FrameLayout.LayoutParams) rlNetworkError.getLayoutParams();
        networkErrorLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        networkErrorLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rlNetworkError.setLayoutParams(playErrorLayoutParams);

        ViewVisibilityUtils.show(ivBack, tvName, tvReviewTag, ivMore, llBackLive);
        ViewVisibilityUtils.hide(ivSwitchScreen, tvProgramName, ivProgram);
        ViewVisibilityUtils.hide(rlOperation);

        if (currentCard != null && currentCard.isTimeShift()) {
            ViewVisibilityUtils.show(seekbarFull, currentTextFull, endTextFull, llReview);
        } else {
            ViewVisibilityUtils.hide(seekbarFull, currentTextFull, endTextFull, llReview);
        }

        if (isReviewMode) {
            ViewVisibilityUtils.show(tvReviewTag, llBackLive);
        } else {
            ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
        }
    }

    /**
     * Returns to portrait: the video and overlays go back to 211 dp high, rlOperation loses its
     * gravity and sits 166 dp from the top, the system UI returns, and the program button shows
     * only for time-shift channels.
     */
    private void exitFullScreen(FrameLayout frameLayout) {
        setPortrait(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtils.dpToPx(211.0F);
        frameLayout.setLayoutParams(layoutParams);
        playController.setViewType(viewType);
        FullScreenUtils.showSystemUi(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlOperation.getLayoutParams();
        params.gravity = Gravity.NO_GRAVITY;
        params.topMargin = DisplayUtils.dpToPx(166.0F);
        rlOperation.setLayoutParams(params);
        ivSwitchScreen.setImageResource(R.mipmap.icon_full);

        FrameLayout.LayoutParams loadingLayoutParams = (FrameLayout.LayoutParams) rlLoading.getLayoutParams();
        loadingLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        loadingLayoutParams.height = DisplayUtils.dpToPx(211.0F);
        rlLoading.setLayoutParams(loadingLayoutParams);

        FrameLayout.LayoutParams playErrorLayoutParams = (FrameLayout.LayoutParams) rlPlayError.getLayoutParams();
        playErrorLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playErrorLayoutParams.height = DisplayUtils.dpToPx(211.0F);
        rlPlayError.setLayoutParams(playErrorLayoutParams);

        FrameLayout.LayoutParams networkErrorLayoutParams = (FrameLayout.LayoutParams) rlNetworkError.getLayoutParams();
        networkErrorLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playErrorLayoutParams.height = DisplayUtils.dpToPx(211.0F);
        rlNetworkError.setLayoutParams(playErrorLayoutParams);
        ViewVisibilityUtils.hide(ivBack, tvName, tvReviewTag, ivMore, llBackLive);
        ViewVisibilityUtils.show(ivSwitchScreen, tvProgramName);
        ViewVisibilityUtils.show(rlOperation);
        ViewVisibilityUtils.hide(llBottomFull);
        if (currentCard != null && currentCard.isTimeShift()) {
            ViewVisibilityUtils.show(ivProgram);
        } else {
            ViewVisibilityUtils.hide(ivProgram);
        }
    }

    /**
     * Plays stream i of liveStreams as picked in the source dialog; i indexes the list directly,
     * so the list must hold that entry. The tracking event sits in a try because currentCard may
     * be null.
     */
    public void playDefinition(int i) {
        streamIndex = i;
        if (liveStreams.size() > 0) {
            tvDefinition.setText(liveStreams.get(streamIndex).getHd());
        }
        netSpeedMonitor.start(LiveNewActivity.this);
        ViewVisibilityUtils.show(rlLoading);
        playUrl(liveStreams.get(streamIndex).getUrl(), 0);
        // 埋点
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("content_name", currentCard.getName());
            map.put("definition_type", liveStreams.get(streamIndex).getHd());
            EventTracker.track("channeldefinition_click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when it dismissed a showing dialog and false when it opened one; the dialog
     * object is created once and reused.
     */
    public boolean toggleChannelDialog() {
        if (channelDialog != null && channelDialog.isAdded()) {
            channelDialog.dismissAllowingStateLoss();
            return true;
        } else {
            if (channelDialog == null) {
                channelDialog = ChannelListDialog.newInstance();
            }
            channelDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");
            // Looks for an existing favourites group by name so the one built below is added only
            // if none is seen.
            for (ChannelGroups group : allChannelGroups) {
                if (group.getName().equals(getString(R.string.my_collection))) {
                    hasCollectGroup = true;
                }
            }
            // Groups reach the dialog 100 ms after showSelf; the favourites group wraps
            // collectCards itself and goes in at index 0, and only when there are favourites.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (allChannelGroups.size() > 0) {
                        if (collectCards.size() > 0 && !hasCollectGroup) {
                            ChannelGroups group = new ChannelGroups();
                            group.setChannels(collectCards);
                            group.setName(getString(R.string.my_collection));
                            allChannelGroups.add(0, group);
                        }
                        channelDialog.setChannelGroups(allChannelGroups, groupIndex, channelId);
                    }
                }
            }, 100);
            // Picking a channel in the dialog switches through selectChannel with that id.
            channelDialog.setSelectedPosition(channelIndex);
            channelDialog.setOnChannelClickListener(new ChannelListDialog.ChannelClickListener() {
                @Override
                public void onChannelClick(long channelId) {
                    selectChannel(channelId);
                }
            });
            return false;
        }
    }

    /**
     * Same show-or-dismiss pattern as the channel dialog; streams reach the dialog 100 ms later
     * and only if any exist, and a pick plays through playDefinition.
     */
    public boolean toggleSourceDialog() {
        if (sourceDialog != null && sourceDialog.isAdded()) {
            sourceDialog.dismissAllowingStateLoss();
            return true;
        } else {
            if (sourceDialog == null) {
                sourceDialog = SourceListDialog.newInstance();
            }
            sourceDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveStreams.size() > 0) {
                        sourceDialog.setStreams(liveStreams);
                    }
                }
            }, 100);
            sourceDialog.setSelectedIndex(streamIndex);
            sourceDialog.setOnSourceClickListener(new SourceListDialog.OnSourceClickListener() {
                @Override
                public void onSourceClick(int i) {
                    playDefinition(i);
                }
            });
            return false;
        }
    }

    /**
     * A pick updates viewType, its label and the player's display mode together, but only once the
     * player exists.
     */
    public boolean toggleViewTypeDialog() {
        if (viewTypeDialog != null && viewTypeDialog.isAdded()) {
            viewTypeDialog.dismissAllowingStateLoss();
            return true;
        } else {
            if (viewTypeDialog == null) {
                viewTypeDialog = ViewTypeDialog.newInstance();
            }
            viewTypeDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewTypes.size() > 0) {
                        viewTypeDialog.setTypes(viewTypes);
                    }
                }
            }, 100);
            viewTypeDialog.setSelectedType(viewType);
            viewTypeDialog.setOnViewTypeClickListener(new ViewTypeDialog.OnViewTypeClickListener() {
                @Override
                public void onViewTypeClick(ViewTypeData data) {
                    if (playController != null) {
                        viewType = data.getType();
                        tvViewType.setText(data.getName());
                        playController.setViewType(viewType);
                    }
                }
            });
            return false;
        }
    }

    /**
     * Reasons come from the static feedbackList; while it is empty the dialog is given no list.
     */
    public boolean toggleFeedbackDialog() {
        if (feedBackDialog != null && feedBackDialog.isAdded()) {
            feedBackDialog.dismissAllowingStateLoss();
            return true;
        } else {
            if (feedBackDialog == null) {
                feedBackDialog = FeedBackDialog.newInstance();
            }
            feedBackDialog.showSelf(getSupportFragmentManager(), "SourceListDialog");
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("LiveNewActivity", "run: " + feedbackList.size());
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
    }

    /**
     * Sends the reason's id, streamIndex (a position in liveStreams, -1 after a live pick in the
     * program list) and channelId as JSON. A JSONException is only printed, so the body can lack
     * fields, and the success handler tracks the event with currentCard's name.
     */
    public void submitFeedback(FeedBackBean feedBackBean) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", feedBackBean.getId());
            params.put("streamId", streamIndex);
            params.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        ApiRepository.getInstance().postPayload(body, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                CommonToast.showToast(getString(R.string.feedback_success));
                //埋点
                Map<String, Object> map = new HashMap<>();
                map.put("content_name", currentCard.getName());
                map.put("feed_error", feedBackBean.getName());
                EventTracker.track("channel_feedback", map);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Builds the record the collect button sends: the card's id, its image and name only when they
     * are non-empty, and type 1. It replaces whatever onPageParams stored.
     */
    private void buildFavorite(Card liveChannel) {
        FavoriteVideoData favoriteVideo = new FavoriteVideoData();
        favoriteVideo.setId(liveChannel.getId());
        if (!TextUtils.isEmpty(liveChannel.getImg())) {
            favoriteVideo.setImg(liveChannel.getImg());
        }
        if (!TextUtils.isEmpty(liveChannel.getName())) {
            favoriteVideo.setName(liveChannel.getName());
        }
        favoriteVideo.setType(1);
        currentFavorite = favoriteVideo;
    }

    /**
     * Logged-in users only: the detail response is parsed as JSON, and its isFavorite flag, false
     * when absent, sets the collect label and icon. The iv_collect handler chooses between adding
     * and removing by that label's text, so guests keep the label as it was.
     */
    private void refreshCollectState() {
        if (UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance().getDetailById(currentFavorite.getId(), new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        boolean isFavorite = jsonObject.optBoolean("isFavorite", false);
                        if (isFavorite) {
                            tvCollect.setText(getString(R.string.collected));
                            ivCollect.setImageResource(R.drawable.ic_collected);
                        } else {
                            tvCollect.setText(getString(R.string.collect_channel));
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

    /**
     * Records the current channel with the play time in seconds and the player position. Guests go
     * through saveWatchHistory and Placeholder is posted on a true result; logged-in users post
     * id, image, name and progress as JSON, and Placeholder follows any success.
     */
    private void saveWatchHistory() {
        if (currentCard == null || !isPlaying) return;
        final WatchHistory watchHistory = new WatchHistory();
        watchHistory.setPlayTime(System.currentTimeMillis() / 1000);
        watchHistory.setType(1);
        watchHistory.setImg(currentCard.getImg());
        watchHistory.setFrom(2L);
        watchHistory.setPlayProgress(playController.getCurrentPosition());
        watchHistory.setCid(currentCard.getId());
        watchHistory.setName(currentCard.getName());
        if (!UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance().saveWatchHistory(watchHistory, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    Log.e("LiveNewActivity", "onSuccess: " + data);
                    if (data) {
                        // 本地存储成功后，通过EventBus通知页面刷新
                        EventBusUtils.post(new Placeholder());
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.d("LiveNewActivity", "onFail: " + errMsg + errCode);
                }
            });
        } else {
            try {
                JSONObject object = new JSONObject();
                object.put("id", watchHistory.getCid());
                object.put("img", watchHistory.getImg());
                object.put("name", watchHistory.getName());
                object.put("playProgress", watchHistory.getPlayProgress());
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                ApiRepository.getInstance().postAction(body, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // 上报成功后，通过EventBus通知页面刷新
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

    // 选择频道进行播放
    private void selectChannel(long channelId) {
        // Non-positive ids, such as the unset 0, are ignored.
        if (channelId <= 0) return;

        // Reports the running session as successful before switching, and frozenCount restarts for
        // the next session.
        if (isPlaying) {
            loadStartTime = System.currentTimeMillis();
            playEndTime = System.currentTimeMillis();
            if (!playController.isPlaying()) {
                loadEndTime = System.currentTimeMillis();
            }
            reportPlay(true);
            frozenCount = 0;
        }

        // Looks for the id in every group; the break exits only the inner loop, so a channel
        // listed in several groups ends on the last match. When no group holds the id, the
        // indexes, strips and currentCard keep their old values.
        for (int i = 0; i < channelGroups.size(); i++) {
            List<Card> liveChannelsInGroup = channelGroups.get(i).getChannels();
            if (liveChannelsInGroup != null) {
                for (int j = 0; j < liveChannelsInGroup.size(); j++) {
                    if (liveChannelsInGroup.get(j).getId() == channelId) {
                        groupIndex = i;  // 保存组
                        channelIndex = j;
                        LiveNewActivity.this.channelId = channelId;
                        channelCards = liveChannelsInGroup;
                        currentCard = liveChannelsInGroup.get(j);
                        rvCategory.scrollToPosition(groupIndex);
                        if (categoryAdapter != null) {
                            categoryAdapter.setSelectedPosition(groupIndex);
                        }
                        if (!TextUtils.isEmpty(currentCard.getName())) {
                            if (tvName != null) tvName.setText(currentCard.getName());
                        }
                        buildFavorite(currentCard);
                        refreshCollectState();
                        if (channelAdapter != null) {
                            channelAdapter.setNewData(channelCards);
                            rvChannel.scrollToPosition(channelIndex);
                            channelAdapter.setSelectedPosition(channelIndex);
                            channelAdapter.setCurrentPlayId(LiveNewActivity.this.channelId);
                        }
                        break;
                    }
                }
            }
        }

        // Primes the seek bar from the current EPG program, as loadChannelGroups does.
        if (currentCard != null && currentCard.isTimeShift()) {
            ViewVisibilityUtils.show(ivProgram);
            ProgramBean programBean = EpgManager.getInstance().getCurrentProgram(LiveNewActivity.this,String.valueOf(currentCard.getId()));
            if(programBean != null) {
                setupSeekBar(programBean.startTime, programBean.endTime, System.currentTimeMillis());
            }
        } else {
            ViewVisibilityUtils.hide(ivProgram);
        }
        // Self-built channels hide both collect buttons.
        if (currentCard != null && AesUtil.isSelfBuiltChannel(currentCard.getId())) {
            ViewVisibilityUtils.hide(ivCollect,ivLiveCollect);
        } else {
            ViewVisibilityUtils.show(ivCollect,ivLiveCollect);
        }
        // 切台时退出回看
        isReviewMode = false;
        ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
        ViewVisibilityUtils.show(rlLoading);
        ViewVisibilityUtils.hide(rlPlayError);
        ViewVisibilityUtils.hide(rlNetworkError);
        // Each successful response resets streamIndex to 0, replaces liveStreams and plays the
        // first stream through playUrl.
        ApiRepository.getInstance().getLiveStream(String.valueOf(channelId), new ResultCallback<LiveStreamData>() {
            @Override
            public void onSuccess(LiveStreamData streamModel) {
                try {
                    streamIndex = 0;
                    liveStreams = streamModel.getList();
                    // An empty stream list shows the network error overlay, as a failed request
                    // does.
                    if (liveStreams == null || liveStreams.isEmpty()) {
                        ViewVisibilityUtils.hide(rlLoading);
                        ViewVisibilityUtils.show(rlNetworkError);
                        return;
                    }
                    LiveStreamData.LiveStream streamInfo = streamModel.getList().get(0);
                    // Cleared first, so reviewUrl stays empty, and playReviewAt does nothing, for
                    // a channel without time-shift data.
                    reviewUrl = "";
                    // 如果有回看链接,存储回看链接
                    if (streamModel.getTimeShift() != null && streamModel.getTimeShift().size() > 0) {
                        LiveStreamData.LiveStream timeShiftInfo = streamModel.getTimeShift().get(0);
                        reviewUrl = timeShiftInfo.getUrl();
                    }
                    String url = streamInfo.getUrl(); // 播放直播
                    Log.d("LiveNewActivity", "onSuccess: " + url);
                    // Shows the channel's current program in tvProgramName.
                    EpgManager.getInstance().showCurrentProgram(tvProgramName, String.valueOf(channelId), LiveNewActivity.this);

                    // 如果是自建源,就不显示清晰度
                    if (AesUtil.isSelfBuiltChannel(channelId)) {
                        ViewVisibilityUtils.hide(llDefinition);
                    } else {
                        tvDefinition.setText(streamInfo.getHd());

                    }
                    netSpeedMonitor.start(LiveNewActivity.this);
                    playUrl(url, 0);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ViewVisibilityUtils.hide(rlLoading);
                ViewVisibilityUtils.show(rlNetworkError);
                TelneRiaLogger.debugTagged("LiveNewActivity", "liveStream, " + "errCode: " + errCode + "," + "errMsg: " + errMsg);
            }
        });
        // Refreshes the recent list one second after each switch.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRecent();
            }
        }, 1000);
        // 埋点
        if (currentCard != null && AesUtil.isSelfBuiltChannel(currentCard.getId())) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("group_name", channelGroups.get(groupIndex).getName());
                map.put("channel_name", currentCard.getName());
                EventTracker.track("selfchannel_click", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the launch extras; an absent KEY_VIDEO_ID gives Bundle's default of 0. The
     * currentFavorite stored here is replaced by buildFavorite once a channel is resolved.
     */
    @Override
    protected void onPageParams(Bundle arguments) {
        super.onPageParams(arguments);
        videoId = arguments.getLong("KEY_VIDEO_ID");
        currentFavorite = (FavoriteVideoData) arguments.getSerializable("KEY_VIDEO_DATA");
    }

    /**
     * Launch helper: does nothing for a null context or a non-positive id, and gives
     * ActivityNavigator the application instance rather than the context passed in.
     */
    public static void start(Context context, long channelId, FavoriteVideoData video) {
        if (context == null || channelId <= 0) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putLong("KEY_VIDEO_ID", channelId);
        arguments.putSerializable("KEY_VIDEO_DATA", video);
        ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), LiveNewActivity.class, arguments);
    }

    /**
     * Sends nothing unless a card is set and isPlaying is true. It saves watch history, posts the
     * play length rounded up to whole seconds and tracks channel_play; example: playStartTime
     * 10,000 and playEndTime 12,500 give 2.5 s, reported as 3. On failure load_time carries a
     * suffix and play_time is 0.
     */
    private void reportPlay(boolean success) {
        if (currentCard == null || !isPlaying) return;
        saveWatchHistory();
        JSONObject params = new JSONObject();
        try {
            params.put("id", currentCard.getId());
            params.put("playProgress", (int) Math.ceil((playEndTime - playStartTime) / 1000F));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        ApiRepository.getInstance().postSubmit(body, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
        if (isPlaying) {
            Map<String, Object> map = new HashMap<>();
            map.put("channel_name", currentCard.getName());
            map.put("frozen", frozenCount);
            if (success) {
                map.put("play_time", (int) Math.ceil((playEndTime - playStartTime) / 1000F));
                map.put("load_time", (int) Math.ceil((loadEndTime - loadStartTime) / 1000F));
            } else {
                map.put("load_time", (int) Math.ceil((loadEndTime - loadStartTime) / 1000F) + "播放失败");
                map.put("play_time", 0);
            }
            EventTracker.track("channel_play", map);
        }
    }

    public static void setCurrentPlayDate(String date) {
        currentPlayDate = date;
    }

    public static void setCurrentPlayProgram(int index) {
        currentPlayProgram = index;
    }

    /**
     * Registration here pairs with the unregister in onStop, so sticky Marker events wait while
     * the screen is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The player was stopped in onStop and onPause reported the session, so the current
        // channel is played again as a new session.
        isPlaying = false;
        selectChannel(channelId);
    }

    /**
     * Stops the player whenever the screen stops; onRestart plays the channel again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (playController != null) {
            playController.stop();
        }
        EventBusUtils.unregister(this);
    }

    /**
     * Passes the content label with the channel id and the current card's name to VipManager, so
     * currentCard must be set.
     */
    private void reportVipClick(String content) {
        VipManager.INSTANCE.openVipResource(content, String.valueOf(channelId), currentCard.getName());
    }

    /**
     * One handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.tv_open_vip, R.id.iv_collect, R.id.iv_share, R.id.iv_more, R.id.tv_refresh,
            R.id.ll_definition, R.id.ll_view_type, R.id.ll_change_channel,
            R.id.iv_switch_screen, R.id.iv_back, R.id.iv_play_or_pause, R.id.ll_back_live, R.id.rl_collect,
            R.id.tv_join_group, R.id.iv_play_or_pause_full, R.id.iv_program, R.id.ll_review})
    public void onClick(View view) {
        switch (view.getId()) {
            // Portrait play/pause switches the small icon to match the new state and restarts the
            // auto-hide.
            case R.id.iv_play_or_pause:
                if (playController == null) return;
                if (playController.isPlaying()) {
                    playController.pause();
                    ivPlayOrPause.setImageResource(R.drawable.ic_play);
                } else {
                    playController.start();
                    ivPlayOrPause.setImageResource(R.drawable.ic_pause);
                }
                restartHideTimer();
                break;
            // Each panel button closes the full-screen controls before opening its dialog.
            case R.id.ll_definition:
                setFullOperationVisible(false);
                toggleSourceDialog();
                break;
            case R.id.ll_view_type:
                setFullOperationVisible(false);
                toggleViewTypeDialog();
                break;
            case R.id.ll_change_channel:
                setFullOperationVisible(false);
                toggleChannelDialog();
                break;
            case R.id.iv_more:
                setFullOperationVisible(false);
                toggleFeedbackDialog();
                break;
            // Acts only from portrait; the header, top bar and lower content are hidden before the
            // layout switch.
            case R.id.iv_switch_screen:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    ViewVisibilityUtils.hide(backView, topView, llBottomContent);
                    SystemBarUtil.hideStatusBar(this);
                    enterFullScreen(flVideoContainer);
                }
                break;
            case R.id.back:
                finish();
                break;
            // Acts only from landscape and reverses the full-screen switch.
            case R.id.iv_back:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ViewVisibilityUtils.show(backView, llBottomContent);
                    exitFullScreen(flVideoContainer);
                    SystemBarUtil.showStatusBar(this);
                }
                break;
            case R.id.tv_refresh:
                selectChannel(channelId);
                restartHideTimer();
                break;
            case R.id.rl_collect:
                startActivity(new Intent(this, CollectActivity.class));
                break;
            case R.id.iv_collect:
                // The label text picks the action: the not-collected text adds, anything else
                // removes. Guests who add go to the email entry flow, and guests who remove get no
                // action. Success updates label and icon and posts Marker, which reloads the
                // favourites list through onMessageEvent.
                if (tvCollect.getText().equals("收藏频道")) {
                    if (UserSettings.getInstance().isLoggedIn()) {
                        try {
                            JSONObject params = new JSONObject();
                            params.put("id", currentFavorite.getId());
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
                            ApiRepository.getInstance().postBodyFinal(body, new ResultCallback<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    //埋点
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("group_name", channelGroups.get(groupIndex).getName());
                                    map.put("channel_name", currentCard.getName());
                                    EventTracker.track("channel_watchlist", map);
                                    CommonToast.showToast("收藏成功");
                                    tvCollect.setText("已收藏");
                                    EventBusUtils.post(new Marker());
                                    ivCollect.setImageResource(R.drawable.ic_collected);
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
                        InputEmailNavigator.INSTANCE.openInputEmail(getString(R.string.live), getString(R.string.tab_watch_list), this);
                    }
                } else {
                    if (UserSettings.getInstance().isLoggedIn()) {
                        ApiRepository.getInstance().getObjectById(currentFavorite.getId(), new ResultCallback<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                //埋点
                                Map<String, Object> map = new HashMap<>();
                                map.put("group_name", channelGroups.get(groupIndex).getName());
                                map.put("channel_name", currentCard.getName());
                                EventTracker.track("undo_channel_watchlist", map);
                                CommonToast.showToast("取消收藏");
                                tvCollect.setText("收藏频道");
                                EventBusUtils.post(new Marker());
                                ivCollect.setImageResource(R.drawable.ic_collect);
                            }

                            @Override
                            public void onFailure(int errCode, String errMsg) {
                                CommonToast.showToast(errMsg);
                            }
                        });
                    }
                }
                break;
            case R.id.tv_open_vip:
                reportVipClick("直播&直播详情页点击开通会员");
                break;
            case R.id.iv_share:
                // The callback receives the share link suffix and passes it to onShareLinkReady.
                ShareExtKt.getWebLiveRouter(channelId, s -> onShareLinkReady(s));
                break;
            case R.id.tv_join_group:
                AesUtil.joinGroup(this);
                break;
            // Full-screen play/pause uses the large icons.
            case R.id.iv_play_or_pause_full:
                if (playController == null) return;
                if (playController.isPlaying()) {
                    playController.pause();
                    ivPlayOrPauseFull.setImageResource(R.drawable.ic_play_big);
                } else {
                    playController.start();
                    ivPlayOrPauseFull.setImageResource(R.drawable.ic_pause_big);
                }
                restartHideTimer();
                break;
            // Opens the program list sized to the space below the video and header, passing the
            // static replay date and program so the dialog can mark them; a replay request sets
            // review mode before playReviewAt, and a live request goes through selectChannel.
            case R.id.iv_program:
                if (currentCard != null && currentCard.isTimeShift()) {
                    //埋点
                    Map<String, Object> map = new HashMap<>();
                    map.put("channel_name", currentCard.getName());
                    EventTracker.track("epg_click", map);
                    new ProgramListDialog().showProgramList(LiveNewActivity.this,
                            ScreenUtils.getScreenHeight() - flVideoContainer.getHeight() - backView.getHeight(),
                            currentCard.getName(), String.valueOf(channelId), currentPlayDate, currentPlayProgram,
                            new ProgramListDialog.ProgramSelectListener() {
                                @Override
                                public void onPlaybackRequested(long startTimestamp, long endTimestamp) {
                                    // 开始回看播放
                                    isReviewMode = true;
                                    netSpeedMonitor.start(LiveNewActivity.this);
                                    ViewVisibilityUtils.show(rlLoading);
                                    playReviewAt(startTimestamp);

                                    setupSeekBar(startTimestamp, endTimestamp, startTimestamp);
                                }

                                @Override
                                public void onLiveRequested() {
                                    ViewVisibilityUtils.show(rlLoading);
                                    isReviewMode = false;
                                    netSpeedMonitor.start(LiveNewActivity.this);
                                    selectChannel(channelId);
                                }
                            });
                } else {
                    CommonToast.showToast("暂时没有节目单");
                }
                break;
            // Shows the in-player replay strip with date tabs in place of the live strip, and in
            // landscape restarts its 5000 ms auto-hide.
            case R.id.ll_review:
                setupDateTabs();
                ViewVisibilityUtils.show(llReviewView);
                ViewVisibilityUtils.hide(llLive);
                //横屏下重新开始5秒隐藏计时
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    HandlerUtils.cancel(hideFullOperationTask);
                    HandlerUtils.postDelayed(hideFullOperationTask, 5000);
                }
                break;
            // Returning to live resets the static replay selection so a reopened program list
            // marks nothing, then plays the channel again.
            case R.id.ll_back_live: {
                //埋点
                Map<String, Object> map = new HashMap<>();
                map.put("channel_name", currentCard.getName());
                map.put("program_name", "");
                EventTracker.track("playback_click", map);

                setCurrentPlayDate(getString(R.string.today));
                setCurrentPlayProgram(-1);
                selectChannel(channelId);
                ViewVisibilityUtils.hide(llBackLive, tvReviewTag);

                //确保计时器先停止，再重启
                restartHideTimer();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Tracks the share, gives currentCard to the share module and opens ShareActivity with the
     * link built from the suffix; it returns null as its Unit result.
     */
    private Unit shareChannel(String suffixLink) {
        //埋点
        Map<String, Object> map = new HashMap<>();
        map.put("channel_name", currentCard.getName());
        map.put("share_name", "");
        EventTracker.track("channelshare_click", map);
        ShareExtKt.setCurrentCard(currentCard);
        String shareLink = "https://www.live-share.example" + suffixLink;
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("link", shareLink);
        startActivity(intent);
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
    }

    /**
     * Reports the session only while the player is playing, stops speed monitoring and tracks
     * page_view with the time since the last resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playController != null && playController.isPlaying()) {
            playEndTime = System.currentTimeMillis();
            if (!playController.isPlaying()) {
                loadEndTime = System.currentTimeMillis();
            }
            reportPlay(isPlaying);
            frozenCount = 0;
        }
        if (netSpeedMonitor != null) netSpeedMonitor.stop();
        pageEndTime = System.currentTimeMillis();
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("page_name", getString(R.string.live_page));
            // pageStartTime is reset in onResume, so each onPause reports the time since the last
            // resume.
            map.put("duration", (int) Math.ceil((pageEndTime - pageStartTime) / 1000F));
            EventTracker.track("page_view", map);
        } catch (Exception e) {

        }

    }

    /**
     * Example: bufferStartTime 5,000 and bufferEndTime 6,200 give 1.2 s, sent as load_time 2.
     */
    private void reportFrozen() {
        if (currentCard == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("frozen_channel", currentCard.getName());
        map.put("frozen_link", currentSourceLink);
        map.put("load_time", (int) Math.ceil((bufferEndTime - bufferStartTime) / 1000F));
        EventTracker.track("channel_frozen", map);
    }

    /**
     * Five day tabs, oldest first, built once by setupDateTabs.
     */
    private List<DateInfo> dateInfos = new ArrayList<>();
    private List<Program> programs = new ArrayList<>();
    /**
     * Weekday label of the selected tab, copied into currentPlayDate when a program from that tab
     * is played.
     */
    private String selectedWeek = "";
    /**
     * yyyyMMdd date whose program list is wanted; epgHandler drops responses for any other date.
     */
    private String selectedUseDate;
    private ProgramAdapter programAdapter;

    /**
     * Builds tabs from four days ago through today, only on first use. Example: on the 10th of a
     * month the tabs cover the 6th to the 10th, each kept as a weekday label, an MM-dd label and a
     * yyyyMMdd date.
     */
    private void setupDateTabs() {
        if (dateInfos.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.DATE, -4);
            for (int i = 0; i < 5; i++) {
                long time = calendar.getTimeInMillis();
                String week = DateUtils3.formatWeekday(time);
                String show = DateUtils3.format2(time, "MM-dd");
                String useDate = DateUtils3.format2(time, "yyyyMMdd");
                dateInfos.add(new DateInfo(week, show, useDate));
                tbLayout.addTab(tbLayout.newTab().setText(week));
                calendar.add(Calendar.DATE, 1);
            }
        }
        // Selects the tab whose weekday matches the static currentPlayDate. The listener is
        // attached only after this, so on the first opening the selection starts no fetch and
        // setupProgramList does it instead.
        for (int i = 0; i < dateInfos.size(); i++) {
            if (!TextUtils.isEmpty(currentPlayDate) && currentPlayDate.equals(dateInfos.get(i).getWeek())) {
                tbLayout.selectTab(tbLayout.getTabAt(i));
            }
        }
        setupProgramList();
        tbLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                restartHideTimer();
                selectedWeek = dateInfos.get(tab.getPosition()).getWeek();
                selectedUseDate = dateInfos.get(tab.getPosition()).getUseDate();
                // Each tab selection starts a separate fetch thread. Only the response for the
                // most recently selected date is shown.
                new Thread(epgFetchTask).start();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the same tab fetches that day again.
                onTabSelected(tab);

            }
        });
    }

    /**
     * Chooses the first date to fetch: today's date, unless currentPlayDate names another tab's
     * weekday, in which case that tab's yyyyMMdd date; then starts the fetch thread.
     */
    private void setupProgramList() {
        rvProgram.setLayoutManager(new LinearLayoutManager(LiveNewActivity.this, RecyclerView.HORIZONTAL, false));
        rvProgram.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动节目单时重置隐藏计时器
                restartHideTimer();
            }
        });
        if (currentPlayDate == null || !currentPlayDate.equals(getString(R.string.today))) {
            int index = -1;
            for (int i = 0; i < dateInfos.size(); i++) {
                if (dateInfos.get(i).getWeek().equals(currentPlayDate)) {
                    index = i;
                    break;
                }
            }
            // 找不到对应日期时按今天处理
            if (index >= 0) {
                selectedUseDate = dateInfos.get(index).getUseDate();
            } else {
                selectedUseDate = DateUtils3.getCurrentDate();
            }
        } else {
            selectedUseDate = DateUtils3.getCurrentDate();
        }
        new Thread(epgFetchTask).start();
    }

    /**
     * Runs on a plain thread and copies selectedUseDate once, so the date sent back matches the
     * date fetched even if another tab is picked meanwhile; the JSON and that date go to
     * epgHandler.
     */
    Runnable epgFetchTask = new Runnable() {
        @Override
        public void run() {
            String useDate = selectedUseDate;
            String value = EpgManager.getInstance().fetchEpgJson(LiveNewActivity.this, String.valueOf(channelId), useDate);
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            bundle.putString("date", useDate);
            msg.setData(bundle);
            epgHandler.sendMessage(msg);
        }
    };
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so its messages are handled there and it can touch views.
     */
    @SuppressLint("HandlerLeak")
    Handler epgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String epgJsonStr = bundle.getString("value");
            // Example: the user picks day A, then day B before A's response arrives; A's message
            // carries A's date, which no longer equals selectedUseDate, so it is dropped.
            if (!TextUtils.equals(bundle.getString("date"), selectedUseDate)) return;
            Log.i("playEpg", "请求结果为-->" + epgJsonStr);
            try {
                if (programs.size() > 0) {
                    programs.clear();
                }
                // Expects data, then the channel id as key, then programs. Any parse failure
                // leaves programs empty, as it was cleared first, and the empty list is still
                // shown.
                JSONObject jsonObject = new JSONObject(epgJsonStr);
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject(String.valueOf(channelId)).getJSONArray("programs");
                List<Program> epgList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Program>>() {
                }.getType());
                long currentTime = System.currentTimeMillis() / 1000;
                // 只保留已开始的节目
                for (Program program : epgList) {
                    long beginTime = program.getStartTime();
                    // The break relies on programs being sorted by start time. Example: with the
                    // current time at 1000 s and starts at 0, 600 and 1200, the first two are
                    // kept.
                    if (currentTime < beginTime) break;
                    programs.add(program);
                }
            } catch (Exception ignored) {
            }
            // A new adapter is made for each response and given the static program index and date,
            // which mark the program being replayed.
            programAdapter = new ProgramAdapter();
            rvProgram.setAdapter(programAdapter);
            programAdapter.setCurrentPlayIndex(currentPlayProgram);
            programAdapter.setCurrentPlayDate(currentPlayDate);
            programAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    long currentTime = System.currentTimeMillis() / 1000;
                    Program program = programs.get(i);

                    if (!checkVipForPlay()) {
                        return;
                    }

                    // Every listed program had started when the list was filtered, so a click
                    // falls in one of two cases: still airing, which goes live, or already ended,
                    // which replays.
                    if (currentTime >= program.getStartTime() && currentTime <= program.getEndTime()) {
                        // 正在播出的节目，回到直播
                        ViewVisibilityUtils.show(rlLoading);
                        isReviewMode = false;
                        netSpeedMonitor.start(LiveNewActivity.this);
                        selectChannel(channelId);
                        if (isReviewMode) {
                            ViewVisibilityUtils.show(tvReviewTag, llBackLive);
                        } else {
                            ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
                        }
                        // streamIndex -1 and the static program index -1 record that nothing is
                        // being replayed, and the static date becomes the selected tab's weekday.
                        streamIndex = -1;
                        programAdapter.setCurrentPlayIndex(-1);
                        currentPlayDate = selectedWeek;
                        programAdapter.setCurrentPlayDate(currentPlayDate);
                        setCurrentPlayDate(currentPlayDate);

                        setCurrentPlayProgram(-1);
                    } else if (currentTime > program.getEndTime()) {
                        // An ended program replays from its start; the seek bar spans its start
                        // and end, and the tab's weekday and row index become the static replay
                        // selection.
                        isReviewMode = true;
                        netSpeedMonitor.start(LiveNewActivity.this);
                        ViewVisibilityUtils.show(rlLoading);
                        playReviewAt(program.getStartTime());

                        setupSeekBar(program.getStartTime(), program.getEndTime(), program.getStartTime());
                        if (isReviewMode) {
                            ViewVisibilityUtils.show(tvReviewTag, llBackLive);
                        } else {
                            ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
                        }
                        currentPlayDate = selectedWeek;
                        programAdapter.setCurrentPlayIndex(i);
                        programAdapter.setCurrentPlayDate(currentPlayDate);
                        setCurrentPlayDate(currentPlayDate);
                        setCurrentPlayProgram(i);
                    }
                }
            });
            programAdapter.setNewData(programs);
            if (programs.size() > 0) {
                // Scroll target: the replayed row when its index is above 0; otherwise, for today,
                // the row airing now, where the last match wins, and row 0 for other days.
                if (currentPlayProgram > 0) {
                    rvProgram.scrollToPosition(currentPlayProgram);
                } else {
                    if (selectedUseDate.equals(DateUtils3.getCurrentDate())) {
                        for (int i = 0; i < programs.size(); i++) {
                            Program program = programs.get(i);
                            long time = System.currentTimeMillis() / 1000;
                            if (time >= program.getStartTime() && time <= program.getEndTime()) {
                                rvProgram.scrollToPosition(i);
                            }
                        }
                    } else {
                        rvProgram.scrollToPosition(0);
                    }
                }
            }
        }
    };

    /**
     * Callback for the share link; it opens the share screen through shareChannel and returns null
     * as its Unit result.
     */
    public Unit onShareLinkReady(String s) {
        shareChannel(s);
        return null;
    }
}
