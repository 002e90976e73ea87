/*
 * Runs the live-TV page. It loads channel groups from a cache or the server, fills the category,
 * channel, favorite, recent and hot lists, and plays the chosen channel through a
 * LivePlayController. playChannel finds the id in the loaded groups, fetches the channel's stream
 * list and optional time-shift URL, and hands the first stream to playUrl. playUrl gates non-VIP
 * users and appends the token before starting the player. The player listener moves to the next
 * stream on failure and reports playback, buffering and source failures. Shared fields such as
 * currentChannelId, currentCard, liveStreams, reviewUrl and isReviewMode link the lists, dialogs,
 * full-screen controls, seek bar and the program list, which is fetched on a worker thread and
 * delivered through a date-tagged Handler message.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dianshijia.spider.sdk.PlayParams;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.manager.ChannelListDialog;
import com.zensatro.chinatv.iptv.manager.FeedBackDialog;
import com.zensatro.chinatv.iptv.manager.ProgramListDialog;
import com.zensatro.chinatv.iptv.manager.SourceListDialog;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.manager.ViewTypeDialog;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.ChannelGroups;
import com.zensatro.chinatv.iptv.model.bean.FavoriteData;
import com.zensatro.chinatv.iptv.model.bean.FeedBackBean;
import com.zensatro.chinatv.iptv.model.bean.LiveStreamData;
import com.zensatro.chinatv.iptv.model.bean.ModuleBean;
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
import com.zensatro.chinatv.iptv.ui.activity.HomeActivity;
import com.zensatro.chinatv.iptv.ui.activity.SearchActivity;
import com.zensatro.chinatv.iptv.ui.adapter.CategoryListAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.ChannelListAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.CommonChannelAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.ProgramAdapter;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.AppDataCache;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.ColorUtils2;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.EpgManager;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.DebugLogger;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.InputEmailNavigator;
import com.zensatro.chinatv.iptv.util.LogUtils;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.vipgoods.listener.LoadStateListener;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.widget.SearchInputView;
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

/**
 * Heavy setup waits for lazyLoad rather than view creation. As a LoadStateListener, registered in
 * onStart and removed in onStop, it reacts to VIP state changes by reloading favorites and channel
 * data. onTouch returns false, so touches are not consumed.
 */
public class LiveFragment extends LazyFragment implements View.OnTouchListener, LoadStateListener {
    //当前播放的epg日期
    private static String currentPlayDate;
    private static final String logTag = LiveFragment.class.getSimpleName();
    /**
     * Index of the review program now playing in the program list; -1 means live. Like
     * currentPlayDate, it is static, so every instance shares it. The program dialog and the
     * review panel read it to reopen at the same item.
     */
    private static int currentPlayProgram = -1;
    /**
     * Static list shown by the feedback dialog. It is filled from AppDataCache when that has
     * entries, otherwise from the server. It stays as it was when the request fails.
     */
    private static List<FeedBackBean> feedBackList = new ArrayList<>();

    private ImageView logoImage;
    private LinearLayout headerLayout;
    private ChannelListAdapter channelListAdapter;
    private CategoryListAdapter categoryAdapter;
    private CommonChannelAdapter collectAdapter;
    private CommonChannelAdapter hotAdapter;
    private CommonChannelAdapter recentAdapter;
    private SourceListDialog sourceListDialog;
    private ChannelListDialog channelListDialog;
    private ViewTypeDialog viewTypeDialog;
    private FeedBackDialog feedBackDialog;
    /**
     * Created only in initPlayer, which lazyLoad skips while ModuleStore's firstFlag is set. Until
     * then it is null, and the paths that guard against null simply do nothing.
     */
    private LivePlayController livePlayer;
    private Card currentCard;
    private FavoriteVideoData currentFavorite; // favorite data of the current channel
    private String selectedDateLabel; // currently selected date label
    /**
     * Millisecond stamps from System.currentTimeMillis(). Reports turn a difference into whole
     * seconds with Math.ceil, so playStartTime 10_000 and playEndTime 12_500 give ceil(2.5) = 3.
     * reviewStartTime instead holds the start position last passed to playUrl.
     */
    private long pageStartTime, pageEndTime, reviewStartTime, loadStartTime,
            frozenStartTime, // buffer start time
            loadEndTime,
            frozenEndTime, // buffer end time
            playStartTime;
    @BindView(R.id.currentTextFull)
    TextView currentTextFull;
    @BindView(R.id.endTextFull)
    TextView endTextFull;
    @BindView(R.id.fl_video_container)
    FrameLayout flVideoContainer;
    @BindView(R.id.fl_video_control)
    FrameLayout flVideoControl;
    @BindView(R.id.iv_hide)
    ImageView hideImg;
    @BindView(R.id.cl_hide)
    ConstraintLayout hideView;
    @BindView(R.id.home_header)
    LinearLayout homeHeader;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_live_collect)
    ImageView ivLiveCollect;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_play_error)
    ImageView ivPlayError;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    @BindView(R.id.iv_play_or_pause_full)
    ImageView ivPlayOrPauseFull;
    @BindView(R.id.iv_program)
    ImageView ivProgram;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_switch_screen)
    ImageView ivSwitchScreen;
    @BindView(R.id.ll_back_live)
    LinearLayout llBackLive;
    @BindView(R.id.ll_bottom_content)
    LinearLayout llBottomContent;
    @BindView(R.id.ll_bottom_full)
    LinearLayout llBottomFull;
    @BindView(R.id.ll_change_channel)
    LinearLayout llChangeChannel;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_definition)
    LinearLayout llDefinition;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.ll_review_view)
    RelativeLayout llReviewView;
    @BindView(R.id.ll_subtitles)
    LinearLayout llSubtitles;
    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_view_type)
    LinearLayout llViewType;
    @BindView(R.id.not_vip_layout)
    LinearLayout notVipLayout;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    /**
     * Date key for the EPG request. It comes from the selected DateInfo's getUseDate or from
     * DateUtils3.getCurrentDate. programHandler drops any reply tagged with a different date, so
     * only the newest tab's data is shown.
     */
    private String currentDate;
    private ProgramAdapter programAdapter;
    private long playEndTime; // playback end time
    private String currentSourceUrl; // currently playing URL
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_full_operation)
    RelativeLayout rlFullOperation;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_network_error)
    RelativeLayout rlNetworkError;
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperation;
    @BindView(R.id.rl_play_error)
    RelativeLayout rlPlayError;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_program)
    RecyclerView rvProgram;
    @BindView(R.id.rv_recent)
    RecyclerView rvRecent;
    @BindView(R.id.search_input_view)
    SearchInputView searchInputView;
    @BindView(R.id.seekbarFull)
    SeekBar seekbarFull;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.tv_back_live)
    TextView tvBackLive;
    @BindView(R.id.tv_change_channel)
    TextView tvChangeChannel;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_collect_title)
    TextView tvCollectTitle;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.tv_join_group)
    TextView tvJoinGroup;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_net_speed)
    TextView tvNetSpeed;
    @BindView(R.id.tv_network_error)
    TextView tvNetworkError;
    @BindView(R.id.tv_play_error)
    TextView tvPlayError;
    @BindView(R.id.tv_program_name)
    TextView tvProgramName;
    @BindView(R.id.tv_recent_title)
    TextView tvRecentTitle;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_review_tag)
    TextView tvReviewTag;
    @BindView(R.id.tv_view_type)
    TextView tvViewType;

    /**
     * channelGroups is the list playChannel searches by id. allChannelGroups is a separate copy
     * handed to the channel dialog, which may gain a "my collection" group at index 0, so group
     * indexes in the two lists can differ by one.
     */
    private List<ChannelGroups> channelGroups = new ArrayList<>();
    private List<ChannelGroups> allChannelGroups = new ArrayList<>();
    /**
     * currentChannels is the channel list of group currentGroupIndex, and currentChannelIndex is
     * the playing channel's position in it. playChannel keeps all three in step when it finds the
     * id.
     */
    private List<Card> currentChannels = new ArrayList<>();
    private int currentGroupIndex = 0, currentChannelIndex = 0;
    /**
     * A value of 0 means no channel is chosen yet. playCurrentChannel skips 0, and playChannel
     * ignores any id of 0 or less.
     */
    private long currentChannelId = 0;

    /**
     * Shared speed monitor that drives tvNetSpeed while a stream loads or buffers. It is stopped
     * once the player is prepared, when every stream has failed, and in onPause.
     */
    private NetSpeedMonitor loadingHelper = NetSpeedMonitor.getInstance();
    /**
     * Streams returned by getLiveStream for the current channel. currentStreamIndex starts at 0
     * for each channel and moves up by one on each player failure until the last entry, after
     * which the error overlay is shown.
     */
    private List<LiveStreamData.LiveStream> liveStreams = new ArrayList<>();
    private int currentStreamIndex = 0;

    private boolean playable = true;

    /**
     * URL of the first time-shift stream of the current channel, or empty when the channel has
     * none. The seek bar and the program list refuse to start review playback while it is empty,
     * and playReviewAt does nothing.
     */
    private String reviewUrl = "";
    /**
     * True while a past program is playing. playChannel sets it back to false, the full-screen
     * layout uses it to show the review tag, and onPlaybackEnded returns to live when it is set.
     */
    private boolean isReviewMode = false;

    private List<Card> recentCards = new ArrayList<>();
    private List<Card> collectCards = new ArrayList<>();
    private List<Card> hotCards = new ArrayList<>();
    private boolean isPlaying = false;
    /**
     * Becomes true once any group in allChannelGroups carries the "my collection" name. Nothing
     * here resets it, so the favorites group is inserted into the dialog's list at most once per
     * fragment instance.
     */
    private boolean hasMyCollection = false;

    /**
     * Filled once by initViewTypes. viewType is reapplied to the player on every full-screen enter
     * and exit, so the user's choice survives orientation changes.
     */
    private List<ViewTypeData> viewTypes = new ArrayList<>();
    private ViewType viewType = ViewType.INTELLIGENT_MATCH_PARENT;
    /**
     * Last progress the user dragged the full-screen seek bar to, in seconds from the program
     * start. onStopTrackingTouch adds it to that start time to get the target time.
     */
    private int seekProgress = 0;
    /**
     * Program index the review panel highlights; -1 means live. It is copied from
     * currentPlayProgram when the panel opens and updated on each program click.
     */
    private int selectedProgramIndex = 0;
    /**
     * Posted with a 3000 ms delay by setOperationVisible to hide the portrait controls. It is
     * cancelled whenever either control set is hidden by hand.
     */
    private Runnable hideOperationTask = new Runnable() {
        @Override
        public void run() {
            ViewVisibilityUtils.hide(rlOperation, topView);
        }
    };
    private Runnable hideFullOperationTask = new Runnable() {
        @Override
        public void run() {
            ViewVisibilityUtils.hide(llBottomFull, topView, rlFullOperation);
        }
    };
    /**
     * Number of onBufferStart calls since the last playback report. It goes into the channel_play
     * event and is reset to 0 after reports made in playChannel and onHiddenChanged.
     */
    private int frozenCount = 0;

    /**
     * dateList holds the five review dates, built once by initDateTabs. programs holds the parsed
     * programs for the selected date up to the first one that has not started, and is cleared on
     * each Handler reply.
     */
    private List<DateInfo> dateList = new ArrayList<>();
    private List<Program> programs = new ArrayList<>();

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_live;
    }

    /**
     * Sets up the header, search box and tap handling. The logo, search view and header are also
     * fetched by id here because applyTheme and the click listeners use these references.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Initial review date label. initDateTabs compares it with each tab label to preselect a
        // tab, and initProgramList treats the today label as "use today's date".
        selectedDateLabel = getString(R.string.today);
        pageStartTime = System.currentTimeMillis();
        ViewVisibilityUtils.hide(llBottomFull);
        ViewVisibilityUtils.hide(llSubtitles);
        ViewVisibilityUtils.show(rlOperation);

        logoImage = view.findViewById(R.id.iv_logo);
        searchInputView = view.findViewById(R.id.search_input_view);
        headerLayout = view.findViewById(R.id.home_header);
        // ChannelUtils flags decide which extras this build shows. Share is hidden for promote and
        // mars builds, and the join-group button only for promote builds.
        if(ChannelUtils.isPromote() || ChannelUtils.isMars()){
            ivShare.setVisibility(View.GONE);
        }
        if (ChannelUtils.isPromote()){
            tvJoinGroup.setVisibility(View.GONE);
        }
        searchInputView.setOnlyShow(true);
        searchInputView.setOnClickListener(this::openSearch);
        // All overlay controls start hidden, including rlOperation shown just above. A tap on the
        // video then brings them up through the listener below.
        ViewVisibilityUtils.hide(rlOperation, llBottomFull, topView);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        headerLayout.setPadding(0, SystemBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        // The tap toggles whichever control set fits the orientation: full-screen controls when
        // landscape was requested, the compact portrait controls otherwise. The check reads the
        // requested orientation, which setLandscape and setPortrait keep in step.
        flVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (llBottomFull.getVisibility() == View.VISIBLE) {
                        setFullOperationVisible(false);
                    } else {
                        setFullOperationVisible(true);
                    }
                } else if (rlOperation.getVisibility() == View.VISIBLE) {
                    setOperationVisible(false);
                } else {
                    setOperationVisible(true);
                }
            }
        });
        applyTheme(Color.parseColor("#141414"));
        // The error overlays sit over the video, so they forward taps to toggle the full-screen
        // controls. In portrait these taps do nothing.
        rlNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (llBottomFull.getVisibility() == View.VISIBLE) {
                        setFullOperationVisible(false);
                    } else {
                        setFullOperationVisible(true);
                    }
                }
            }
        });
        rlPlayError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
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
     * Opens the search screen first, then records the click. Exceptions from building or sending
     * the event are swallowed, so analytics can never block the navigation.
     */
    private void openSearch(View v) {
        ActivityNavigator.startActivity(getHostActivity(), SearchActivity.class);
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("search_position", getString(R.string.live));
            EventTracker.track("searchbox_click", params);
        } catch (Exception e) {}
    }

    /**
     * Showing schedules the hide task after 3 s. Hiding cancels both hide tasks.
     */
    private void setOperationVisible(boolean visible) {
        if (hideOperationTask == null) {
            return;
        }
        if (visible) {
            ViewVisibilityUtils.show(rlOperation, topView);
            HandlerUtils.postDelayed(hideOperationTask, 3000);
        } else {
            HandlerUtils.cancel(hideFullOperationTask);
            HandlerUtils.cancel(hideOperationTask);
            ViewVisibilityUtils.hide(rlOperation, topView);
        }
    }

    /**
     * Shows or hides the full-screen bottom bar, top bar and operations panel. Showing switches
     * the bottom area to the live row and hides the review panel, and schedules the hide task
     * after 3000 ms. Hiding cancels both hide tasks and reveals llReviewView in place of llLive.
     */
    private void setFullOperationVisible(boolean visible) {
        if (hideFullOperationTask == null) {
            return;
        }
        if (visible) {
            ViewVisibilityUtils.show(llBottomFull, topView, rlFullOperation);
            HandlerUtils.postDelayed(hideFullOperationTask, 3000);
            ViewVisibilityUtils.hide(llReviewView);
            ViewVisibilityUtils.show(llLive);
        } else {
            HandlerUtils.cancel(hideOperationTask);
            HandlerUtils.cancel(hideFullOperationTask);
            ViewVisibilityUtils.hide(llBottomFull, topView, rlFullOperation);
            ViewVisibilityUtils.show(llReviewView);
            ViewVisibilityUtils.hide(llLive);
        }
    }

    /**
     * Restarts the 3 s countdown for the full-screen controls while the user is still working in
     * them. Date tab selection and program list scrolling call it, so the panel does not vanish
     * mid-use.
     */
    protected void resetFullOperationTimer() {
        HandlerUtils.cancel(hideOperationTask);
        HandlerUtils.cancel(hideFullOperationTask);
        HandlerUtils.postDelayed(hideFullOperationTask, 3000);
    }

    /**
     * Creates the horizontal category and channel lists and the vertical favorite, recent and hot
     * lists, and wires their clicks. It must run before loadChannelGroups, whose cache path
     * returns early while categoryAdapter is still null.
     */
    private void initChannelLists() {
        rvCategory.setLayoutManager(
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CategoryListAdapter();
        rvCategory.setAdapter(categoryAdapter);

        rvChannel.setLayoutManager(
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        channelListAdapter = new ChannelListAdapter();
        rvChannel.setAdapter(channelListAdapter);
        // set click listener for category list
        categoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category tap only changes the list on screen; playback stays on the current
                // channel. Position and play id are reapplied after the refill so the playing
                // channel stays marked.
                currentGroupIndex = position;
                categoryAdapter.setSelectedPosition(position);
                currentChannels = channelGroups.get(position).getChannels();
                channelListAdapter.setNewData(currentChannels);
                // Posted so the scroll runs after the RecyclerView has handled the new data.
                rvChannel.post(() -> {
                    scrollChannelToTop();
                });
                channelListAdapter.setSelectedPosition(currentChannelIndex);
                channelListAdapter.setCurrentPlayId(currentChannelId);
            }

            private void scrollChannelToTop(){
                rvChannel.scrollToPosition(0);
            }
        });
        // set click listener for channel list
        channelListAdapter.setOnItemClickListener(
                new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Closes the previous viewing session before switching. reportPlayback
                        // only sends when the last channel was playing, and isPlaying is cleared
                        // right after so playChannel does not report the same session a second
                        // time.
                        playEndTime = System.currentTimeMillis();
                        reportPlayback(isPlaying);
                        isPlaying = false;
                        currentChannelIndex = position;
                        channelListAdapter.setSelectedPosition(position);
                        currentChannelId = currentChannels.get(position).getId();
                        channelListAdapter.setCurrentPlayId(currentChannelId);
                        currentCard = currentChannels.get(position);
                        // The selection is stored before the VIP check, so a blocked channel still
                        // becomes current. blockIfNotVip has already stopped playback and opened
                        // the VIP page.
                        if (blockIfNotVip()) {
                            return;
                        }
                        rememberFavorite(currentCard);
                        refreshCollectState();
                        // 切换频道重置时移状态
                        LiveFragment.setCurrentPlayDate(getString(R.string.today));
                        // A program index of -1 marks live playback for the program dialog and the
                        // review panel.
                        LiveFragment.setCurrentPlayProgram(-1);
                        playChannel(currentChannelId);
                        // Wrapped in try so a missing group or card name cannot break the click.
                        // The event records group, channel and the source page.
                        try {
                            Map<String, Object> params = new HashMap();
                            params.put("group_name", channelGroups.get(currentGroupIndex).getName());
                            params.put("channel_name", currentCard.getName());
                            params.put("channelclick_source", getString(R.string.live_home));
                            EventTracker.track("channel_click", params);
                        } catch (Exception e) {
                        }
                    }
                });
        // Back, title, review tag, more and back-to-live belong to the full-screen header only, so
        // they start hidden in portrait.
        ViewVisibilityUtils.hide(ivBack, tvName, tvReviewTag, ivMore, llBackLive);

        // my collection
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The favorite, recent and hot lists share the same setup: vertical layout, 8 dp item
        // spacing, and a CommonChannelAdapter whose click plays the card's channel.
        rvCollect.setLayoutManager(linearLayoutManager);
        rvCollect.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8.0F)));
        rvCollect.setHasFixedSize(false);
        collectAdapter = new CommonChannelAdapter();
        rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(
                new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        // These cards carry only id, image and name. playChannel therefore looks
                        // the id up in channelGroups to get the full card and indexes. If the id
                        // is in no group, the previous card and indexes stay while the new id's
                        // stream is still requested.
                        currentChannelId = collectCards.get(position).getId();
                        if (blockIfNotVip()) {
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("channel_name", collectCards.get(position).getName());
                        params.put(" collect_source", "");
                        EventTracker.track("homepage_click", params);
                        playChannel(currentChannelId);
                        // Scrolls the page back to the top so the player is visible after picking
                        // from a list lower down.
                        if (nsvContent != null) {
                            nsvContent.scrollTo(0, 0);
                        }
                    }
                });

        // recently watched
        LinearLayoutManager recent = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvRecent.setLayoutManager(recent);
        rvRecent.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8.0F)));
        rvRecent.setHasFixedSize(false);
        recentAdapter = new CommonChannelAdapter();
        rvRecent.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(
                new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        // Same flow as the favorites list: VIP check on the card's id, a
                        // homepage_click event with the channel name, play, then scroll to the
                        // top.
                        currentChannelId = recentCards.get(position).getId();
                        if (blockIfNotVip()) {
                            return;
                        }
                        Map params = new HashMap();
                        params.put("channel_name", recentCards.get(position).getName());
                        EventTracker.track("homepage_click", params);
                        playChannel(currentChannelId);
                        if (nsvContent != null) {
                            nsvContent.scrollTo(0, 0);
                        }
                    }
                });
        // Hot channels follow the same pattern, filled by loadHotList.
        LinearLayoutManager hot = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvHot.setLayoutManager(hot);
        rvHot.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8.0F)));
        rvHot.setHasFixedSize(false);
        hotAdapter = new CommonChannelAdapter();
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(
                new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        // The id is stored before the VIP check, so a blocked channel still
                        // becomes currentChannelId for the VIP page.
                        currentChannelId = hotCards.get(position).getId();
                        if (blockIfNotVip()) {
                            return;
                        }
                        Map params = new HashMap();
                        params.put("channel_name", hotCards.get(position).getName());
                        EventTracker.track("homepage_click", params);
                        playChannel(currentChannelId);
                        if (nsvContent != null) {
                            nsvContent.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(logTag, "onHiddenChanged: " + hidden);
        if (hidden) {
            if (livePlayer != null) {
                //离开页面时上报
                if (livePlayer.isPlaying()) {
                    playEndTime = System.currentTimeMillis();
                    if (!livePlayer.isPlaying()) {
                        loadEndTime = System.currentTimeMillis();
                    }
                    reportPlayback(isPlaying);
                    frozenCount = 0;
                }
                pausePlayback();
            }
        } else {
            // Resets the page_view timer so onPause measures only the time since the page became
            // visible again.
            pageStartTime = System.currentTimeMillis();
            loadChannelGroups(true);
            playChannel(currentChannelId);
        }
    }

    @Override
    public void lazyLoad() {
        if (ModuleStore.getInstance().firstFlag) {
            ViewVisibilityUtils.hide(nsvContent);
            ModuleBean bean = ModuleStore.getInstance().secondModule;
            if (bean != null && !TextUtils.isEmpty(bean.getMobilePic()) && hideView != null) {
                ImageLoader3.load(hideImg, bean.getMobilePic(), true);
                hideView.setVisibility(View.VISIBLE);
                hideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.logDebugDefault("-----111");
                        if (getHostActivity() instanceof HomeActivity) {
                            HomeActivity activity = (HomeActivity) getHostActivity();
                            activity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                        }
                    }
                });
                hideImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getHostActivity() instanceof HomeActivity) {
                            HomeActivity activity = (HomeActivity) getHostActivity();
                            activity.jumpToPage(bean.getPackageName(), bean.getDownloadUrl(), bean.getLaunchUrl());
                        }
                    }
                });
            }
            return;
        }
        // initChannelLists comes first because the cached branch of loadChannelGroups returns
        // while the adapters are null.
        initChannelLists();
        loadChannelGroups(false);
        loadCollectList();
        loadRecentList();
        loadHotList();
        loadFeedbackList();
        initViewTypes();
        initPlayer();
    }

    /**
     * Favorites changed elsewhere (the collect button posts a Marker). The sticky event is removed
     * before reloading so it is not delivered again on the next registration in onStart.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(Marker event) {
        Log.d(logTag, "onMessageEvent--vod");
        EventBusUtils.removeStickyEvent(Marker.class);
        loadCollectList();
    }

    /**
     * Uses the cached list when it is non-empty, otherwise asks the server and caches the result.
     * On failure it only logs, and the feedback dialog then shows whatever the static list already
     * held.
     */
    private void loadFeedbackList() {
        if (AppDataCache.getFeedBackList() != null && AppDataCache.getFeedBackList().size() > 0) {
            feedBackList = AppDataCache.getFeedBackList();
        } else {
            ApiRepository.getInstance().getFeedbackList(new ResultCallback<List<FeedBackBean>>() {
                @Override
                public void onSuccess(List<FeedBackBean> result) {
                    AppDataCache.setFeedBackList(result);
                    feedBackList = result;
                }

                @Override
                public void onFailure(int code, String msg) {
                    Log.d(logTag, "getFeedbackList onFail, code:   " + code + ", msg:  " + msg);
                }
            });
        }
    }

    /**
     * The guard keeps repeated calls from adding duplicates. The first entry matches the default
     * viewType field.
     */
    private void initViewTypes() {
        if (viewTypes.size() > 0) {
            return;
        }
        viewTypes.add(new ViewTypeData(ViewType.INTELLIGENT_MATCH_PARENT, getString(R.string.intelligent_fullscreen)));
        viewTypes.add(new ViewTypeData(ViewType.MATCH_PARENT, getString(R.string.fullscreen_stretch)));
        viewTypes.add(new ViewTypeData(ViewType.WRAP_CONTENT, getString(R.string.original_ratio)));
    }

    /**
     * Loads channel groups and starts the first channel. fromServe true always asks the server;
     * false uses AppDataCache and falls back to the server when the cache is missing or empty.
     * Every successful path selects group 0 and channel 0, updates the program button and seek bar
     * from the EPG, remembers the card for the collect state, and plays it.
     */
    private void loadChannelGroups(boolean fromServe) {
        if (fromServe) { // refresh channel data from server
            ApiRepository.getInstance()
                    .getNewLiveChannels(new ResultCallback<NewLiveChannelData>() {
                        @Override
                        public void onSuccess(
                                NewLiveChannelData result) {
                            // The reply is cached before it is checked, so a null or empty reply
                            // also replaces the cached data.
                            AppDataCache.setChannelData(result);
                            if (result == null
                                    || result.getChannelGroups() == null
                                    || result.getChannelGroups().isEmpty()) {
                                return;
                            }
                            channelGroups = result.getChannelGroups();
                            // allChannelGroups is rebuilt as a separate list, so the favorites
                            // group the channel dialog may insert does not end up in
                            // channelGroups.
                            allChannelGroups.clear();
                            allChannelGroups.addAll(channelGroups);
                            LogUtils.logDebugDefault("groupsList size: "
                                    + channelGroups.size());
                            if (channelGroups == null || channelGroups.size() == 0) {
                                return;
                            }
                            currentGroupIndex = 0;
                            // The callback can arrive before initChannelLists has run. Without
                            // adapters there is nothing to show, so the selection and playback
                            // steps are skipped.
                            if (categoryAdapter == null) {
                                return;
                            }
                            categoryAdapter.setNewData(channelGroups);
                            categoryAdapter.setSelectedPosition(0);
                            currentChannels = channelGroups.get(0).getChannels();
                            if (currentChannels == null || currentChannels.size() == 0) {
                                return;
                            }
                            channelListAdapter.setNewData(currentChannels);
                            currentChannelIndex = 0;
                            channelListAdapter.setSelectedPosition(currentChannelIndex);
                            currentChannelId = currentChannels.get(0).getId();
                            currentCard = currentChannels.get(0);
                            // Time-shift channels get the program button and a seek bar spanning
                            // the EPG's current program. EPG times are in seconds, while
                            // updateSeekBar takes the current time in milliseconds.
                            if (currentCard != null && currentCard.isTimeShift()) {
                                ViewVisibilityUtils.show(ivProgram);
                                ProgramBean bean = EpgManager.getInstance().getCurrentProgram(getContext(), String.valueOf(currentCard.getId()));
                                if (bean != null) {
                                    updateSeekBar(bean.startTime, bean.endTime, System.currentTimeMillis());
                                }
                            } else {
                                ViewVisibilityUtils.hide(ivProgram);
                            }
                            channelListAdapter.setCurrentPlayId(currentChannelId);
                            rememberFavorite(currentCard);
                            refreshCollectState();
                            playCurrentChannel();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }
                    });
        } else { // load channel data from cache, or from server if the cache is empty
            // Cache path, with the same steps as the server reply.
            NewLiveChannelData data = AppDataCache.getChannelData();
            if (data != null
                    && data.getChannelGroups() != null
                    && !data.getChannelGroups().isEmpty()) {
                channelGroups = data.getChannelGroups();
                allChannelGroups.clear();
                allChannelGroups.addAll(channelGroups);
                if (channelGroups == null || channelGroups.size() == 0) {
                    return;
                }
                currentGroupIndex = 0;
                if (categoryAdapter == null) {
                    return;
                }
                categoryAdapter.setNewData(channelGroups);
                categoryAdapter.setSelectedPosition(0);
                currentChannels = channelGroups.get(0).getChannels();
                if (currentChannels == null || currentChannels.size() == 0) {
                    return;
                }
                channelListAdapter.setNewData(currentChannels);
                currentChannelIndex = 0;
                channelListAdapter.setSelectedPosition(0);
                currentChannelId = currentChannels.get(0).getId();
                currentCard = currentChannels.get(0);
                if (currentCard != null && currentCard.isTimeShift()) {
                    ViewVisibilityUtils.show(ivProgram);
                    ProgramBean bean = EpgManager.getInstance().getCurrentProgram(getContext(), String.valueOf(currentCard.getId()));
                    if (bean != null) {
                        updateSeekBar(bean.startTime, bean.endTime, System.currentTimeMillis());
                    }
                } else {
                    ViewVisibilityUtils.hide(ivProgram);
                }
                channelListAdapter.setCurrentPlayId(currentChannelId);
                rememberFavorite(currentCard);
                refreshCollectState();
                playCurrentChannel();
            } else {
                // Cache was empty, so fetch from the server. The steps match the fromServe branch.
                ApiRepository.getInstance()
                .getNewLiveChannels(new ResultCallback<NewLiveChannelData>() {
                    @Override
                    public void onSuccess(
                            NewLiveChannelData result) {
                        AppDataCache.setChannelData(result);
                        if (result == null
                                || result.getChannelGroups() == null
                                || result.getChannelGroups().isEmpty()) {
                            return;
                        }
                        channelGroups = result.getChannelGroups();
                        allChannelGroups.clear();
                        allChannelGroups.addAll(channelGroups);
                        LogUtils.logDebugDefault("groupsList size: "
                                + channelGroups.size());
                        currentGroupIndex = 0;
                        categoryAdapter.setNewData(channelGroups);
                        categoryAdapter.setSelectedPosition(0);
                        currentChannels = channelGroups.get(0).getChannels();
                        if (currentChannels == null || currentChannels.size() == 0) {
                            return;
                        }
                        channelListAdapter.setNewData(currentChannels);
                        currentChannelIndex = 0;
                        channelListAdapter.setSelectedPosition(currentChannelIndex);
                        currentChannelId = currentChannels.get(0).getId();
                        currentCard = currentChannels.get(0);
                        if (currentCard != null && currentCard.isTimeShift()) {
                            ViewVisibilityUtils.show(ivProgram);
                            ProgramBean bean = EpgManager.getInstance().getCurrentProgram(getContext(), String.valueOf(currentCard.getId()));
                            if (bean != null) {
                                updateSeekBar(bean.startTime, bean.endTime, System.currentTimeMillis());
                            }
                        } else {
                            ViewVisibilityUtils.hide(ivProgram);
                        }
                        channelListAdapter.setCurrentPlayId(currentChannelId);
                        rememberFavorite(currentCard);
                        refreshCollectState();
                        playCurrentChannel();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            }
        }
    }

    /**
     * Fetches favorites and turns each into a Card holding only id, image and name. Logged-in
     * users get the first page of up to 10 from getFavorites; others use getFavoriteVideos.
     * collectCards is cleared and refilled in place, so the channel dialog's favorites group,
     * which holds the same list, sees the new content. An empty result or a failure hides the
     * section.
     */
    private void loadCollectList() {
        if (UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance()
                    .getFavorites(
                            1,
                            10,
                            new ResultCallback<FavoriteData>() {
                                @Override
                                public void onSuccess(FavoriteData data) {
                                    if (collectCards.size() > 0) {
                                        collectCards.clear();
                                    }
                                    if (data == null || data.getList() == null || data.getList().size() <= 0) {
                                        ViewVisibilityUtils.hide(rlCollect, rvCollect);
                                    } else {
                                        Log.d("LiveFragment", "data length:" + data.getList().size());
                                        for (FavoriteVideoData favoriteVideoData : data.getList()) {
                                            Card card = new Card();
                                            card.setId(favoriteVideoData.getId());
                                            card.setImg(favoriteVideoData.getImg());
                                            card.setName(favoriteVideoData.getName());
                                            collectCards.add(card);
                                        }
                                        if (collectCards.size() > 0) {
                                            ViewVisibilityUtils.show(rlCollect, rvCollect);
                                            collectAdapter.setList(collectCards);
                                        } else {
                                            ViewVisibilityUtils.hide(rlCollect, rvCollect);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    ViewVisibilityUtils.hide(rlCollect, rvCollect);
                                }
                            });
        } else {
            // Users who are not logged in take this branch; the result is a plain list rather than
            // a FavoriteData page.
            ApiRepository.getInstance()
                    .getFavoriteVideos(
                            1,
                            true,
                            new ResultCallback<List<FavoriteVideoData>>() {
                                @Override
                                public void onSuccess(List<FavoriteVideoData> data) {
                                    if (collectCards.size() > 0) {
                                        collectCards.clear();
                                    }
                                    Card card;
                                    Log.d("LiveFragment", "data length:" + data.size());
                                    if (data.size() >= 0) {
                                        for (FavoriteVideoData fav : data) {
                                            card = new Card();
                                            card.setId(fav.getId());
                                            card.setImg(fav.getImg());
                                            card.setName(fav.getName());
                                            collectCards.add(card);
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
                                public void onFailure(int code, String msg) {
                                    ViewVisibilityUtils.hide(rlCollect, rvCollect);
                                }
                            });
        }
    }

    /**
     * Replaces recentCards with the server list and hides the section when it is empty or the
     * request fails. playChannel calls it again one second after each channel start so the newly
     * played channel can appear.
     */
    private void loadRecentList() {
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
            public void onFailure(int code, String msg) {
                ViewVisibilityUtils.hide(llRecent, rvRecent);
            }
        });
    }

    /**
     * Fills the hot list from getCardsList. An empty result or a failure hides the section.
     */
    private void loadHotList() {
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
                        public void onFailure(int code, String msg) {
                            ViewVisibilityUtils.hide(llHot, rvHot);
                        }
                    });
        } else {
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
                public void onFailure(int code, String msg) {
                    ViewVisibilityUtils.hide(llHot, rvHot);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "onResume: ");
        if (ModuleStore.getInstance().firstFlag) {
            return;
        }
        if (livePlayer != null) {
            if (!livePlayer.isPlaying() && currentChannelId > 0) {
                playChannel(currentChannelId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getView() != null) {
            getView().setFocusableInTouchMode(false);
            getView().setFocusable(false);
        }
        if (loadingHelper != null) {
            loadingHelper.stop();
        }
        pageEndTime = System.currentTimeMillis();
        if (pageEndTime - pageStartTime > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("page_name", getString(R.string.live));
            // Duration in whole seconds, rounded up: 61_200 ms becomes ceil(61.2) = 62.
            params.put("duration", (int) Math.ceil((float) (pageEndTime - pageStartTime) / 1000));
            EventTracker.track("page_view", params);
        }
    }

    /**
     * Builds the player once and attaches it to the video container. The decoder comes from the
     * user setting through DecoderType.valueOf, which throws IllegalArgumentException if the
     * stored name matches no constant.
     */
    private void initPlayer() { // 初始化播放器
        livePlayer = new LivePlayController(getContext());
        livePlayer.setDecoderType(com.telneria.playersdk.api.DecoderType.valueOf(UserSettings.getInstance().getDecode()));
        livePlayer.attachView(flVideoContainer);
        livePlayer.setViewType(viewType);
        // The listener drives the overlays: loading while parsing or buffering, an error after the
        // last stream fails, and the controls once prepared. It also feeds the timing fields used
        // by the reports.
        livePlayer.setListener(
                new LivePlayController.PlayerListener() {
                    @Override
                    public void onStartParse() {

                    }

                    @Override
                    public void onPlaySourceReady(PlayParams playSrc) {
                    }

                    // The URL could not be parsed. reportPlayback(false) returns at once, so
                    // nothing is sent. The next stream is tried if one remains; with three
                    // streams, a failure at index 0 moves to 1, then 2, and a failure at 2 shows
                    // the error overlay.
                    @Override
                    public void onParseFailed(int what) {
                        loadStartTime = System.currentTimeMillis();
                        loadEndTime = System.currentTimeMillis();
                        isPlaying = false;
                        reportPlayback(false);
                        if (liveStreams != null && liveStreams.size() > 0) {
                            if (currentStreamIndex < liveStreams.size() - 1) {
                                currentStreamIndex++;
                                playUrl(liveStreams.get(currentStreamIndex).getUrl(), 0);
                            } else {
                                if (loadingHelper != null) {
                                    loadingHelper.stop(); // 仅在完全无法播放时停止监控
                                }
                                ViewVisibilityUtils.hide(rlLoading);
                                ViewVisibilityUtils.show(rlPlayError);
                                // Custom channels get their own message and hide the join-group
                                // button. Other channels show the join-group button unless this is
                                // a promote build.
                                if (AesUtil.isCustomChannel(currentChannelId)) {
                                    tvPlayError.setText("该自建源失效了，请换台或是继续寻找自建源");
                                    ViewVisibilityUtils.hide(tvJoinGroup);
                                } else {
                                    tvPlayError.setText(getString(R.string.channel_source_failed));
                                    if (!ChannelUtils.isPromote()) {
                                        ViewVisibilityUtils.show(tvJoinGroup);
                                    }
                                }
                            }
                        } else {
                            if (loadingHelper != null) {
                                loadingHelper.stop(); // 仅在完全无法播放时停止监控
                            }
                            ViewVisibilityUtils.hide(rlLoading);
                            ViewVisibilityUtils.show(rlPlayError);
                            if (AesUtil.isCustomChannel(currentChannelId)) {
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

                    // Prepared means the stream is ready to play: the error overlay and speed
                    // monitor go away, and loadEndTime and playStartTime are stamped. The controls
                    // for the current orientation are shown, which also schedules their auto-hide.
                    @Override
                    public void onPrepared(String render) {
                        ViewVisibilityUtils.hide(rlPlayError);
                        loadingHelper.stop();
                        isPlaying = true;
                        if (ivPlayOrPause != null) {
                            ivPlayOrPause.setImageResource(R.drawable.ic_pause);
                        }
                        loadEndTime = System.currentTimeMillis();
                        // 记录播放开始时间
                        playStartTime = System.currentTimeMillis();
                        // The requested orientation decides which control set appears.
                        if (getHostActivity().getRequestedOrientation()
                                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setFullOperationVisible(true);
                        } else {
                            setOperationVisible(true);
                        }
                    }

                    // First frame drawn, so the loading and network overlays are removed.
                    @Override
                    public void onRenderStart() {
                        isPlaying = true;
                        ViewVisibilityUtils.hide(rlLoading);
                        ViewVisibilityUtils.hide(rlNetworkError);
                        playable = false;
                    }

                    @Override
                    public void onPlayerError(final int what, int extra, String orgin) {
                        Log.d(logTag, "onError what = " + what + " extra = " + extra + " orgin = " + orgin);
                        loadStartTime = System.currentTimeMillis();
                        loadEndTime = System.currentTimeMillis();
                        isPlaying = false;
                        reportPlayback(false);
                        if (what == -20000) {
                            ViewVisibilityUtils.hide(rlLoading);
                            ViewVisibilityUtils.show(rlNetworkError);
                            return;
                        }
                        // After the last stream fails, a source_fail event records the channel and
                        // the URL that failed.
                        if (liveStreams != null && liveStreams.size() > 0) {
                            if (currentStreamIndex < liveStreams.size() - 1) {
                                currentStreamIndex++;
                                playUrl(liveStreams.get(currentStreamIndex).getUrl(), 0);
                            } else {
                                if (loadingHelper != null) {
                                    loadingHelper.stop(); // 仅在完全无法播放时停止监控
                                }
                                ViewVisibilityUtils.hide(rlLoading);
                                ViewVisibilityUtils.show(rlPlayError);
                                if (AesUtil.isCustomChannel(currentChannelId)) {
                                    tvPlayError.setText("该自建源失效了，请换台或是继续寻找自建源");
                                    ViewVisibilityUtils.hide(tvJoinGroup);
                                } else {
                                    tvPlayError.setText(getString(R.string.channel_source_failed));
                                    if (!ChannelUtils.isPromote()) {
                                        ViewVisibilityUtils.show(tvJoinGroup);
                                    }
                                }
                                // Wrapped in try so a null card cannot break error handling.
                                try {
                                    Map params = new HashMap();
                                    params.put("channel_name", currentCard.getName());
                                    params.put("source_link", currentSourceUrl);
                                    EventTracker.track("source_fail", params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (loadingHelper != null) {
                                loadingHelper.stop();
                            }
                            ViewVisibilityUtils.hide(rlLoading);
                            ViewVisibilityUtils.show(rlNetworkError);
                        }
                    }

                    @Override
                    public void onBufferStart() {
                        isPlaying = false;
                        loadingHelper.start(getContext());
                        ViewVisibilityUtils.show(rlLoading);
                        ViewVisibilityUtils.hide(rlNetworkError);
                        frozenCount++;
                        frozenStartTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onBufferEnd() {
                        isPlaying = true;
                        ViewVisibilityUtils.hide(rlLoading);
                        ViewVisibilityUtils.hide(rlNetworkError);
                        ViewVisibilityUtils.hide(rlPlayError);
                        frozenEndTime = System.currentTimeMillis();
                        reportFrozen();
                    }

                    @Override
                    public void onPlaybackEnded() {
                        // 回看播放结束后回到直播
                        if (isReviewMode) {
                            // A finished review goes back to live on the same channel; in live
                            // mode the end is ignored.
                            playChannel(currentChannelId);
                        }
                    }

                    @Override
                    public void onPlaybackReady() {
                    }
                });
    }

    /**
     * Does nothing while no channel is chosen.
     */
    private void playCurrentChannel() {
        if (currentChannelId == 0) {
            return;
        }
        playChannel(currentChannelId);
    }

    /**
     * Starts the time-shift stream at the given position. Callers pass program or seek target
     * times in epoch seconds taken from EPG data. It does nothing without a player or a review
     * URL.
     */
    public void playReviewAt(long position) {
        // 播放回看视频
        if (livePlayer != null && !TextUtils.isEmpty(reviewUrl)) {
            playUrl(reviewUrl, position);
        }
    }

    /**
     * Returns true when playback must not go on. Custom channels are never blocked. For others the
     * player is stopped even for VIP users, so callers must play again afterwards. The overlay and
     * VIP page appear only for non-VIP users.
     */
    private boolean blockIfNotVip() {
        if (AesUtil.isCustomChannel(currentChannelId)) {
            return false;
        }
        boolean isVip = VipManager.INSTANCE.isVipActive();
        pausePlayback();
        notVipLayout.setVisibility(isVip ? View.GONE : View.VISIBLE);
        if (!isVip) {
            openVipPage("直播&直播首页点击VIP频道");
        }
        return !isVip;
    }

    /**
     * Opens the VIP purchase flow tagged with its source label and the current channel.
     * currentCard must be set.
     */
    private void openVipPage(String from) {
        VipManager.INSTANCE.openVipResource(from, String.valueOf(currentChannelId), currentCard.getName());
    }

    /**
     * Starts a URL for the current channel at startPosition (0 means live). It returns early when
     * the fragment is not visible.
     */
    private void playUrl(String url, long startPosition) {
        // Skipping while not visible keeps a hidden page from starting audio, e.g. when a stream
        // reply arrives after onHiddenChanged(true).
        if (!isVisible()) {
            return;
        }
        currentSourceUrl = url;
        playable = true;
        reviewStartTime = startPosition;
        // Repeats the VIP gate at the last step, so every path into playback (lists, dialogs,
        // fallback streams, review) is covered. The overlay texts depend on the promote flag, and
        // the player is stopped.
        if (!VipManager.INSTANCE.isVipActive() && !AesUtil.isCustomChannel(currentChannelId)) {
            notVipLayout.setVisibility(View.VISIBLE);
            TextView vipDesc = notVipLayout.findViewById(R.id.tv_vip_desc);
            TextView openVip = notVipLayout.findViewById(R.id.tv_open_vip);
            if (vipDesc != null) {
                vipDesc.setText(ChannelUtils.isPromote() ? "兑换VIP,解锁全部直播频道" : "开通VIP,解锁全部直播频道");
            }
            if (openVip != null) {
                openVip.setText(ChannelUtils.isPromote() ? "兑换VIP" : "开通VIP");
            }
            pausePlayback();
            return;
        } else {
            notVipLayout.setVisibility(View.GONE);
        }
        String urlToPlay;
        // Appends the token as a query parameter: "a.m3u8" becomes "a.m3u8?token=T", and
        // "a.m3u8?x=1" becomes "a.m3u8?x=1&token=T".
        if (url.contains("?")) {
            urlToPlay = url + "&token=" + UserSettings.getInstance().getToken();
        } else {
            urlToPlay = url + "?token=" + UserSettings.getInstance().getToken();
        }
        livePlayer.playWithShift(urlToPlay, startPosition);
        // The speed callback shows tvNetSpeed on its first update and then writes each reading
        // into it.
        loadingHelper.setCallback(
                new NetSpeedMonitor.SpeedCallback() {
                    @Override
                    public void onSpeedUpdate(String speed) {
                        if (tvNetSpeed != null) {
                            if (!tvNetSpeed.isShown()) {
                                ViewVisibilityUtils.show(tvNetSpeed);
                            }
                            tvNetSpeed.setText("" + speed);
                        }
                    }
                });
        ViewVisibilityUtils.show(rlLoading);
        loadingHelper.start(getContext());
    }

    /**
     * Requests an orientation only when it differs, so the same request is not repeated. The
     * orientation checks in click handlers read this requested value back.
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
     * Switches to landscape and stretches the video, control, loading and error layers to fill the
     * screen. The full-screen header items are shown, and the seek bar and review entry appear
     * only for time-shift channels. The review tag and back-to-live show only in review mode.
     */
    private void enterFullScreenLayout(FrameLayout view) {
        setLandscape(getHostActivity());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
        flVideoControl.setLayoutParams(lp);
        livePlayer.setViewType(viewType);
        if (getActivity() != null) {
            FullScreenUtils.hideSystemUi(getActivity());
        }
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) rlOperation.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        rlOperation.setLayoutParams(params);
        ivSwitchScreen.setImageResource(R.mipmap.icon_small);
        FrameLayout.LayoutParams params1 =
                (FrameLayout.LayoutParams) rlLoading.getLayoutParams();
        params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params1.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rlLoading.setLayoutParams(params1);
        FrameLayout.LayoutParams params2 =
                (FrameLayout.LayoutParams) rlPlayError.getLayoutParams();
        params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rlPlayError.setLayoutParams(params2);
        FrameLayout.LayoutParams netWorkParams =
                (FrameLayout.LayoutParams) rlNetworkError.getLayoutParams();
        netWorkParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        netWorkParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        rlNetworkError.setLayoutParams(params2);
        ViewVisibilityUtils.show(ivBack, tvName, tvReviewTag, ivMore, llBackLive);
        ViewVisibilityUtils.hide(ivSwitchScreen, tvProgramName, ivProgram);
        ViewVisibilityUtils.hide(rlOperation);
        // currentCard must be set here, since its time-shift flag decides the full-screen review
        // controls.
        if (currentCard.isTimeShift()) {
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
     * Restores portrait with the video, loading and error layers 211 dp tall. The operations bar
     * gets a 166 dp top margin, which puts it 211 − 166 = 45 dp above the video's bottom edge.
     */
    private void exitFullScreenLayout(FrameLayout view) {
        setPortrait(getHostActivity());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtils.dpToPx(211.0F);
        view.setLayoutParams(lp);
        flVideoControl.setLayoutParams(lp);
        livePlayer.setViewType(viewType);
        if (getActivity() != null) {
            FullScreenUtils.showSystemUi(getActivity());
        }
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) rlOperation.getLayoutParams();
        params.gravity = Gravity.NO_GRAVITY;
        params.topMargin = DisplayUtils.dpToPx(166.0F);
        rlOperation.setLayoutParams(params);
        ivSwitchScreen.setImageResource(R.mipmap.icon_full);
        FrameLayout.LayoutParams params1 =
                (FrameLayout.LayoutParams) rlLoading.getLayoutParams();
        params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params1.height = DisplayUtils.dpToPx(211.0F);
        rlLoading.setLayoutParams(params1);
        FrameLayout.LayoutParams params2 =
                (FrameLayout.LayoutParams) rlPlayError.getLayoutParams();
        params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params2.height = DisplayUtils.dpToPx(211.0F);
        rlPlayError.setLayoutParams(params2);
        FrameLayout.LayoutParams netWorkParams =
                (FrameLayout.LayoutParams) rlNetworkError.getLayoutParams();
        netWorkParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params2.height = DisplayUtils.dpToPx(211.0F);
        rlNetworkError.setLayoutParams(params2);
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
     * Sets the header background to the given color and picks the search box background, icon and
     * text colors from a light/dark check. The logo shows except in promote or mars builds.
     */
    private void applyTheme(int color) {
        int colorSearchHint;
        int colorSearchText;
        int resLogo;
        int resSearchBg;
        int resSearchIcon;

        if (ColorUtils2.isLightColor(ColorUtils2.toHexString(color))) {
            colorSearchHint = getResources().getColor(R.color.white_60);
            getResources().getColor(R.color.white_80);
            colorSearchText = getResources().getColor(R.color.color_FF8032);
            resLogo = R.mipmap.ic_logo;
            resSearchBg = R.drawable.shape_solid_white20_radius40;
            resSearchIcon = R.mipmap.search_white;
        } else {
            colorSearchHint = getResources().getColor(R.color.white_60);
            getResources().getColor(R.color.white_80);
            colorSearchText = getResources().getColor(R.color.color_FF8032);
            resLogo = R.mipmap.ic_logo;
            resSearchBg = R.drawable.shape_solid_white20_radius40;
            resSearchIcon = R.mipmap.search_white;
        }
        headerLayout.setBackgroundColor(color);
        if(!ChannelUtils.isPromote() && !ChannelUtils.isMars()){
            logoImage.setVisibility(View.VISIBLE);
            logoImage.setImageResource(resLogo);
        }else {
            logoImage.setVisibility(View.GONE);
        }
        searchInputView.setBackground(resSearchBg);
        searchInputView.setIcon(resSearchIcon);
        searchInputView.setTextColor(colorSearchText, colorSearchHint);
    }

    /**
     * Called with the index picked in the source dialog. It makes that stream current, updates the
     * definition label, restarts loading and plays it from the live edge. The label update is
     * skipped for an empty list, but the stream lookup is not.
     */
    public void onDefinitionSelected(int position) {
        currentStreamIndex = position;
        if (liveStreams.size() > 0) {
            tvDefinition.setText(liveStreams.get(currentStreamIndex).getHd());
        }
        loadingHelper.start(getContext());
        ViewVisibilityUtils.show(rlLoading);
        playUrl(liveStreams.get(currentStreamIndex).getUrl(), 0);
        try {
            Map<String, Object> params = new HashMap();
            params.put("content_name", currentCard.getName());
            params.put("definition_type", liveStreams.get(currentStreamIndex).getHd());
            EventTracker.track("channeldefinition_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when it closed an open dialog and false when it opened one. The dialog instance
     * is reused. Its data is set 100 ms after showSelf through the handler, so the dialog has time
     * to build its views first.
     */
    public boolean toggleChannelDialog() {
        if (channelListDialog != null && channelListDialog.isAdded()) {
            channelListDialog.dismissAllowingStateLoss();
            return true;
        }
        if (channelListDialog == null) {
            channelListDialog = ChannelListDialog.newInstance();
        }
        channelListDialog.showSelf(getParentFragmentManager(), "SourceListDialog");
        // Flags whether a favorites group is already present, so the delayed task below does not
        // add a second one.
        for (ChannelGroups channelGroups : allChannelGroups) {
            if (channelGroups.getName().equals(getString(R.string.my_collection))) {
                hasMyCollection = true;
            }
        }
        // Inserts the favorites as a "my collection" group at index 0 of allChannelGroups when
        // favorites exist. currentGroupIndex still counts in channelGroups, so after the insert it
        // points one group earlier in the dialog's list.
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (allChannelGroups.size() > 0) {
                            if (collectCards.size() > 0 && !hasMyCollection) {
                                ChannelGroups channelGroups = new ChannelGroups();
                                channelGroups.setChannels(collectCards);
                                channelGroups.setName(getString(R.string.my_collection));
                                allChannelGroups.add(0, channelGroups);
                            }
                            channelListDialog.setChannelGroups(allChannelGroups, currentGroupIndex, currentChannelId);
                        }
                    }
                }, 100);
        channelListDialog.setSelectedPosition(currentChannelIndex);
        channelListDialog.setOnChannelClickListener(
                new ChannelListDialog.ChannelClickListener() {
                    @Override
                    public void onChannelClick(long channelId) {
                        playChannel(channelId);
                    }
                });
        return false;
    }

    /**
     * Same toggle pattern as the channel dialog, for the current channel's stream list. A pick
     * goes through onDefinitionSelected.
     */
    public boolean toggleSourceDialog() {
        if (sourceListDialog != null && sourceListDialog.isAdded()) {
            sourceListDialog.dismissAllowingStateLoss();
            return true;
        }
        if (sourceListDialog == null) {
            sourceListDialog = SourceListDialog.newInstance();
        }
        sourceListDialog.showSelf(getParentFragmentManager(), "SourceListDialog");
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (liveStreams.size() > 0) {
                            sourceListDialog.setStreams(liveStreams);
                        }
                    }
                }, 100);
        sourceListDialog.setSelectedIndex(currentStreamIndex);
        sourceListDialog.setOnSourceClickListener(
                new SourceListDialog.OnSourceClickListener() {
                    @Override
                    public void onSourceClick(int index) {
                        onDefinitionSelected(index);
                    }
                });
        return false;
    }

    /**
     * Same toggle pattern. A pick stores the new viewType, updates the label and applies it to the
     * player; it is ignored while there is no player.
     */
    public boolean toggleViewTypeDialog() {
        if (viewTypeDialog != null && viewTypeDialog.isAdded()) {
            viewTypeDialog.dismissAllowingStateLoss();
            return true;
        }
        if (viewTypeDialog == null) {
            viewTypeDialog = ViewTypeDialog.newInstance();
        }
        viewTypeDialog.showSelf(getParentFragmentManager(), "SourceListDialog");
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (viewTypes.size() > 0) {
                            viewTypeDialog.setTypes(viewTypes);
                        }
                    }
                }, 100);
        viewTypeDialog.setSelectedType(viewType);
        viewTypeDialog.setOnViewTypeClickListener(
                new ViewTypeDialog.OnViewTypeClickListener() {
                    @Override
                    public void onViewTypeClick(ViewTypeData viewTypeData) {
                        if (livePlayer != null) {
                            viewType = viewTypeData.getType();
                            tvViewType.setText(viewTypeData.getName());
                            livePlayer.setViewType(viewType);
                        }
                    }
                });
        return false;
    }

    /**
     * Same toggle pattern. Feedback items come from the static feedBackList, and a pick is sent by
     * submitFeedback.
     */
    public boolean toggleFeedbackDialog() {
        if (feedBackDialog != null && feedBackDialog.isAdded()) {
            feedBackDialog.dismissAllowingStateLoss();
            return true;
        }
        if (feedBackDialog == null) {
            feedBackDialog = FeedBackDialog.newInstance();
        }
        feedBackDialog.showSelf(getParentFragmentManager(), "SourceListDialog");
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "run: " + feedBackList.size());
                        if (feedBackList.size() > 0) {
                            feedBackDialog.setFeedbacks(feedBackList);
                        }
                    }
                }, 100);
        feedBackDialog.setOnFeedbackClickListener(
                new FeedBackDialog.FeedbackClickListener() {
                    @Override
                    public void onFeedbackClick(FeedBackBean feedBackBean) {
                        submitFeedback(feedBackBean);
                    }
                });
        return false;
    }

    /**
     * Posts JSON such as {"type":3,"streamId":1,"channelId":42} for feedback id 3 on the second
     * stream of channel 42. streamId carries currentStreamIndex, the position in liveStreams. A
     * toast and a channel_feedback event follow success; failures are silent.
     */
    public void submitFeedback(FeedBackBean feedBackBean) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", feedBackBean.getId());
            params.put("streamId", currentStreamIndex);
            params.put("channelId", currentChannelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as application/json; a JSONException above would leave out the
        // remaining fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        ApiRepository.getInstance().postPayload(requestBody, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                CommonToast.showToast(getString(R.string.feedback_success));
                Map<String, Object> params = new HashMap<>();
                params.put("content_name", currentCard.getName());
                params.put("feed_error", feedBackBean.getName());
                EventTracker.track("channel_feedback", params);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Builds the favorite record (type 1) for a card, copying image and name only when non-empty.
     * refreshCollectState and the collect button read it through currentFavorite.
     */
    private void rememberFavorite(Card cardsVO) {
        FavoriteVideoData vo = new FavoriteVideoData();
        vo.setId(cardsVO.getId());
        if (!TextUtils.isEmpty(cardsVO.getImg())) {
            vo.setImg(cardsVO.getImg());
        }
        if (!TextUtils.isEmpty(cardsVO.getName())) {
            vo.setName(cardsVO.getName());
        }
        vo.setType(1);
        currentFavorite = vo;
    }

    /**
     * Only logged-in users get a server check. The reply's string form is parsed as JSON, and a
     * missing isFavorite counts as false. The button text set here is the state the collect click
     * later branches on.
     */
    private void refreshCollectState() {
        if (UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance()
                    .getDetailById(
                            currentFavorite.getId(),
                            new ResultCallback<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    try {
                                        boolean isFavorite = new JSONObject(result.toString()).optBoolean("isFavorite", false);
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
                                public void onFailure(int code, String msg) {
                                }
                            });
        }
    }

    /**
     * Records the session only when a card is set and it was playing. Guests go through
     * saveWatchHistory, logged-in users post JSON through postAction. Success posts a Placeholder
     * event so other screens can refresh history.
     */
    private void saveWatchHistory() {
        if (currentCard == null) {
            return;
        }
        if (!isPlaying) {
            return;
        }
        WatchHistory watchHistoryVO = new WatchHistory();
        watchHistoryVO.setPlayTime(System.currentTimeMillis() / 1000);
        watchHistoryVO.setType(1);
        watchHistoryVO.setImg(currentCard.getImg());
        watchHistoryVO.setFrom(2L);
        // Progress is whole seconds, rounded up, between playStartTime and playEndTime.
        watchHistoryVO.setPlayProgress((int) Math.ceil((float) (playEndTime - playStartTime) / 1000));
        watchHistoryVO.setCid(currentCard.getId());
        watchHistoryVO.setName(currentCard.getName());
        // Guests use the WatchHistory object; the guest branch posts its event only when the
        // result is true.
        if (!UserSettings.getInstance().isLoggedIn()) {
            Log.d(logTag, "addHistory1: " + currentCard.getName());
            ApiRepository.getInstance().saveWatchHistory(watchHistoryVO, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.e(logTag, "onSuccess: " + result);
                    if (result) {
                        EventBusUtils.post(new Placeholder());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    Log.d(logTag, "onFail: " + msg + code);
                }
            });
        } else {
            try {
                JSONObject params = new JSONObject();
                params.put("id", watchHistoryVO.getCid());
                params.put("img", watchHistoryVO.getImg());
                params.put("name", watchHistoryVO.getName());
                params.put("playProgress", watchHistoryVO.getPlayProgress());
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), params.toString());
                ApiRepository.getInstance().postAction(requestBody, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        EventBusUtils.post(new Placeholder());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static setters and getter for the review state shared with the program dialog and the
     * program list; a date label plus -1 means live.
     */
    public static void setCurrentPlayDate(String currentPlayDate1) {
        currentPlayDate = currentPlayDate1;
    }

    public static String getCurrentPlayDate() {
        return currentPlayDate;
    }

    public static void setCurrentPlayProgram(int currentPlayProgram1) {
        currentPlayProgram = currentPlayProgram1;
    }

    /**
     * Main entry for live playback of a channel id. It reports the running session, finds the id
     * in channelGroups to update indexes and lists, sets up the time-shift and collect controls,
     * leaves review mode, then requests the streams and hands the first one to playUrl.
     */
    private void playChannel(long channelId) {
        if (channelId <= 0) {
            return;
        }
        // When something was playing, its session is closed and reported first and the stall
        // counter starts again.
        if (isPlaying) {
            loadStartTime = System.currentTimeMillis();
            playEndTime = System.currentTimeMillis();
            if (!livePlayer.isPlaying()) {
                loadEndTime = System.currentTimeMillis();
            }
            reportPlayback(true);
            frozenCount = 0;
        }
        // Scans every group; the inner break stops at the first match in a group, but later groups
        // are still scanned, so the last group holding the id decides the indexes. If no group
        // holds it, the previous card and indexes remain.
        for (int i = 0; i < channelGroups.size(); i++) {
            List<Card> channels = channelGroups.get(i).getChannels();
            if (channels != null) {
                for (int j = 0; j < channels.size(); j++) {
                    if (channels.get(j).getId() == channelId) {
                        currentGroupIndex = i;
                        currentChannelIndex = j;
                        currentChannelId = channelId;
                        currentChannels = channels;
                        currentCard = channels.get(j);
                        rvCategory.scrollToPosition(currentGroupIndex);
                        if (categoryAdapter != null) {
                            categoryAdapter.setSelectedPosition(currentGroupIndex);
                        }
                        if (!TextUtils.isEmpty(currentCard.getName()) && tvName != null) {
                            tvName.setText(currentCard.getName());
                        }
                        rememberFavorite(currentCard);
                        refreshCollectState();
                        if (channelListAdapter != null) {
                            channelListAdapter.setNewData(currentChannels);
                            rvChannel.scrollToPosition(currentChannelIndex);
                            channelListAdapter.setSelectedPosition(currentChannelIndex);
                            channelListAdapter.setCurrentPlayId(currentChannelId);
                        }
                        break;
                    }
                }
            }
        }
        // Refreshes the program button and the seek bar from the EPG's current program for
        // time-shift channels.
        if (currentCard != null && currentCard.isTimeShift()) {
            ViewVisibilityUtils.show(ivProgram);
            ProgramBean bean = EpgManager.getInstance().getCurrentProgram(getContext(), String.valueOf(currentCard.getId()));
            if (bean != null) {
                updateSeekBar(bean.startTime, bean.endTime, System.currentTimeMillis());
            }
        } else {
            ViewVisibilityUtils.hide(ivProgram);
        }
        // Custom channels cannot be collected, so both collect icons are hidden for them.
        if(currentCard != null && AesUtil.isCustomChannel(currentCard.getId())){
            ViewVisibilityUtils.hide(ivCollect, ivLiveCollect);
        }else {
            ViewVisibilityUtils.show(ivCollect, ivLiveCollect);
        }
        // Any call here returns to live, so the review marks are cleared and the loading overlay
        // replaces any error overlay.
        isReviewMode = false;
        ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
        ViewVisibilityUtils.show(rlLoading);
        ViewVisibilityUtils.hide(rlPlayError);
        ViewVisibilityUtils.hide(rlNetworkError);
        // The stream list arrives in the callback. An empty list makes get(0) throw, and the catch
        // turns that into the play-error overlay.
        ApiRepository.getInstance()
                .getLiveStream(
                        String.valueOf(channelId),
                        new ResultCallback<LiveStreamData>() {
                            @Override
                            public void onSuccess(LiveStreamData result) {
                                try {
                                    // Fallback starts again from the first stream, and reviewUrl
                                    // is cleared before it is re-read, so a channel without
                                    // time-shift never keeps the previous channel's URL.
                                    currentStreamIndex = 0;
                                    liveStreams = result.getList();
                                    // 获取直播流数据
                                    LiveStreamData.LiveStream liveStream = result.getList().get(0);
                                    reviewUrl = "";
                                    // 检查是否有回看链接
                                    if (result.getTimeShift() != null && result.getTimeShift().size() > 0) {
                                        LiveStreamData.LiveStream timeShiftStream = result.getTimeShift().get(0);
                                        reviewUrl = timeShiftStream.getUrl();
                                    }
                                    String url = liveStream.getUrl();
                                    Log.d(logTag, "onSuccess: " + url);
                                    // Shows the current EPG program name. Custom channels hide the
                                    // definition picker; others show the first stream's definition
                                    // label.
                                    EpgManager.getInstance().showCurrentProgram(tvProgramName, String.valueOf(channelId), getContext());
                                    if (AesUtil.isCustomChannel(channelId)) {
                                        ViewVisibilityUtils.hide(llDefinition);
                                    } else {
                                        tvDefinition.setText(liveStream.getHd());
                                    }
                                    loadingHelper.start(getContext());
                                    playUrl(url, 0);
                                } catch (Throwable e) {
                                    // Covers a null result, an empty list and runtime errors from
                                    // the view calls.
                                    e.printStackTrace();
                                    loadingHelper.stop();
                                    ViewVisibilityUtils.hide(rlLoading);
                                    ViewVisibilityUtils.show(rlPlayError);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ViewVisibilityUtils.hide(rlLoading);
                                ViewVisibilityUtils.show(rlNetworkError);
                                TelneRiaLogger.errorMessageTagged(logTag, "liveStream, errCode: " + code + ",errMsg: " + msg);
                            }
                        });
        // Recent history is reloaded a second later so the just-started channel can appear there.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRecentList();
            }
        }, 1000);
        // Custom channels send a selfchannel_click event; the try guards against a group index
        // that no longer fits channelGroups.
        if (currentCard != null && AesUtil.isCustomChannel(currentCard.getId())) {
            try {
                Map<String, Object> params = new HashMap();
                params.put("group_name", channelGroups.get(currentGroupIndex).getName());
                params.put("channel_name", currentCard.getName());
                EventTracker.track("selfchannel_click", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //更新进度条
    private void updateSeekBar(long startTime, long endTime, long curPlayingTime) {
        // Sets the full-screen seek bar to span one program. startTime and endTime are epoch
        // seconds, and curPlayingTime is milliseconds. With start 1000, end 4600 and a current
        // time of 2_800_000 ms, max becomes 3600 and progress 2800 − 1000 = 1800. Bad ranges are
        // logged and ignored.
        if (startTime <= 0 || endTime <= 0 || startTime >= endTime) {
            Log.e(logTag, "updateSeekBar参数错误: startTime=" + startTime + ", endTime=" + endTime);
            return;
        }
        if (seekbarFull != null) {
            long duration = endTime - startTime;
            if (duration <= 0) {
                Log.e(logTag, "updateSeekBar duration错误: " + duration);
                return;
            }
            seekbarFull.setMax((int) duration);
            // The position is clamped into [0, duration], so a current time before the start gives
            // 0 and one past the end gives the full bar.
            long position = curPlayingTime / 1000 - startTime;
            // 确保位置在有效范围内
            if (position < 0) {
                position = 0;
            } else if (position > duration) {
                position = duration;
            }
            seekbarFull.setProgress((int) position);
        }
        // 更新开始时间文本
        if (currentTextFull != null) {
            try {
                currentTextFull.setText(DateUtils3.format2(startTime * 1000, "HH:mm"));
            } catch (Exception e) {
                Log.e(logTag, "设置开始时间文本失败", e);
            }
        }

        // 更新结束时间文本
        if (endTextFull != null) {
            try {
                endTextFull.setText(DateUtils3.format2(endTime * 1000, "HH:mm"));
            } catch (Exception e) {
                Log.e(logTag, "设置结束时间文本失败", e);
            }
        }
        if (seekbarFull != null) {
            // Each call replaces the listener, so drags always use the startTime of the latest
            // program.
            seekbarFull.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                            // Only user drags are recorded; progress set by code is ignored.
                            if (z) {
                                if (livePlayer != null) {
                                    Log.d(logTag, "seekbarFull onProgressChanged duration = " + livePlayer.getDuration());
                                    Log.d(logTag, "seekbarFull onProgressChanged position: = " + livePlayer.getCurrentPosition());
                                }
                                Log.d(logTag, "seekbarFull onProgressChanged i = " + i);
                                Log.d(logTag, "seekbarFull onProgressChanged start = " + startTime);
                                seekProgress = i;
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            // Pauses while dragging; onStopTrackingTouch starts it again.
                            if (livePlayer != null) {
                                livePlayer.pause();
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Without a player or review URL the drag is dropped and the player
                            // stays paused.
                            if (livePlayer == null) {
                                Log.e(logTag, "onStopTrackingTouch: livePlayController为null");
                                return;
                            }
                            if (TextUtils.isEmpty(reviewUrl)) {
                                Log.e(logTag, "onStopTrackingTouch: currentReviewUrl为空");
                                return;
                            }

                            // Target time is start plus dragged seconds: start 1000 plus 1800
                            // gives 2800. A target later than now goes back to live; otherwise the
                            // time-shift stream plays from that second and the review marks are
                            // shown.
                            long targetTime = startTime + seekProgress;

                            // 检查是否要跳到直播
                            if (targetTime * 1000 > System.currentTimeMillis()) {
                                // 跳到直播
                                isReviewMode = false;
                                CommonToast.showToast(getString(R.string.already_live));
                                playChannel(currentChannelId);
                                ViewVisibilityUtils.hide(llBackLive, tvReviewTag);
                            } else {
                                isReviewMode = true;
                                playUrl(reviewUrl, targetTime);
                                ViewVisibilityUtils.show(llBackLive, tvReviewTag);
                            }
                            livePlayer.start();
                        }
                    });
        }
    }

    /**
     * Public way back to portrait, e.g. for the host activity. It restores the header, bottom
     * content and HomeActivity's bottom bar, then the portrait layout.
     */
    public void exitFullScreen() {
        ViewVisibilityUtils.show(headerLayout, llBottomContent);
        exitFullScreenLayout(flVideoContainer);
        Activity activity = getActivity();
        if (activity != null && activity instanceof HomeActivity) {
            HomeActivity activity2 = (HomeActivity) activity;
            activity2.showBottomBar();
        }
    }

    /**
     * Handles clicks bound by ButterKnife for the listed ids and dispatches on view id.
     */
    @OnClick({
            R.id.iv_back,
            R.id.iv_collect,
            R.id.iv_more,
            R.id.iv_play_or_pause,
            R.id.iv_play_or_pause_full,
            R.id.iv_program,
            R.id.iv_share,
            R.id.iv_switch_screen,
            R.id.ll_back_live,
            R.id.ll_change_channel,
            R.id.ll_definition,
            R.id.ll_review,
            R.id.ll_view_type,
            R.id.rl_collect,
            R.id.tv_join_group,
            R.id.tv_open_vip,
            R.id.tv_refresh,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_screen :
                // Only acts in portrait; leaving full screen goes through iv_back or
                // exitFullScreen.
                if (getHostActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    ViewVisibilityUtils.hide(headerLayout, topView, llBottomContent);
                    Activity activity = getActivity();
                    if (activity != null && activity instanceof HomeActivity) {
                        HomeActivity activity2 = (HomeActivity) activity;
                        activity2.hideBottomBar();
                    }
                    enterFullScreenLayout(flVideoContainer);
                }
                break;

            // Tracks the share, stores the card for the share screen, opens ShareActivity with a
            // link built from the channel id, and asks for a web route whose result is only
            // logged.
            case R.id.iv_share: {
                Map params = new HashMap();
                params.put("channel_name", currentCard.getName());
                params.put("share_name","");
                EventTracker.track("channelshare_click", params);
                ShareExtKt.setCurrentCard(currentCard);
                String link = "https://www.tvshare.example/live/" + currentChannelId;
                Intent intent = new Intent(getContext(), ShareActivity.class);
                intent.putExtra("link", link);
                startActivity(intent);
                ShareExtKt.getWebLiveRouter(currentChannelId, LiveFragment::logShareResult);
                break;
            }

            case R.id.ll_back_live: {
                // 返回直播
                Map params = new HashMap();
                params.put("channel_name", currentCard.getName());
                params.put("program_name", "");
                EventTracker.track("playback_click", params);
                // Resets the shared review state to today and live, so the program dialog and
                // review panel show live as current.
                setCurrentPlayDate(getString(R.string.today));
                setCurrentPlayProgram(-1);
                playChannel(currentChannelId);
                ViewVisibilityUtils.hide(llBackLive, tvReviewTag);
                break;
            }

            case R.id.tv_refresh:
                playChannel(currentChannelId);
                break;

            case R.id.iv_play_or_pause:
                // 处理暂停/播放按钮点击事件
                if (livePlayer == null) {
                    return;
                }
                // The icon shows the state after the toggle: pause while playing, play while
                // paused.
                if (livePlayer.isPlaying()) {
                    livePlayer.pause();
                    ivPlayOrPause.setImageResource(R.drawable.ic_play);
                } else {
                    livePlayer.start();
                    ivPlayOrPause.setImageResource(R.drawable.ic_pause);
                }
                break;

            case R.id.iv_play_or_pause_full:
                // 处理全屏下的暂停/播放按钮点击事件
                if (livePlayer == null) {
                    return;
                }
                if (livePlayer.isPlaying()) {
                    livePlayer.pause();
                    ivPlayOrPauseFull.setImageResource(R.drawable.ic_play_big);
                } else {
                    livePlayer.start();
                    ivPlayOrPauseFull.setImageResource(R.drawable.ic_pause_big);
                }
                break;

            // Opens the program dialog only for time-shift channels, passing the shared date and
            // program index. Picking a past program starts review at its start time; picking live
            // calls playChannel.
            case R.id.iv_program:
                // 处理节目单按钮点击事件
                if (currentCard != null && currentCard.isTimeShift()) {
                    // 上报埋点
                    Map<String, Object> params = new HashMap<>();
                    params.put("channel_name", currentCard.getName());
                    EventTracker.track("epg_click", params);

                    // The offset is the status bar height plus the screen height left below the
                    // video and header, e.g. 24 + (800 − 211 − 56) = 557 px.
                    ProgramListDialog dialog = new ProgramListDialog();
                    dialog.showProgramList(
                            getContext(),
                            SystemBarUtil.getStatusBarHeight(getHostActivity()) + (ScreenUtils.getScreenHeight() - flVideoContainer.getHeight() - homeHeader.getHeight()),
                            currentCard.getName(),
                            String.valueOf(currentChannelId),
                            currentPlayDate,
                            currentPlayProgram,
                            new ProgramListDialog.ProgramSelectListener() {
                                @Override
                                public void onPlaybackRequested(long startTime, long endTime) {
                                    // 播放回看
                                    isReviewMode = true;
                                    // Review starts from the program's start time, and the seek
                                    // bar spans that program with the start as the current
                                    // position.
                                    loadingHelper.start(getContext());
                                    ViewVisibilityUtils.show(rlLoading);
                                    playReviewAt(startTime);
                                    updateSeekBar(startTime, endTime, startTime);
                                }

                                @Override
                                public void onLiveRequested() {
                                    // 播放直播
                                    ViewVisibilityUtils.show(rlLoading);
                                    isReviewMode = false;
                                    loadingHelper.start(getContext());
                                    playChannel(currentChannelId);
                                }
                            }
                    );
                } else {
                    CommonToast.showToast(getString(R.string.no_program_schedule));
                    return;
                }
                break;

            case R.id.ll_review:
                // 显示回看节目列表
                selectedDateLabel = currentPlayDate;
                // Opens the review panel at the shared date and program, so it shows what is
                // playing. A null date label falls back to today in initProgramList.
                selectedProgramIndex = currentPlayProgram;
                initDateTabs();
                ViewVisibilityUtils.show(llReviewView);
                ViewVisibilityUtils.hide(llLive);
                break;

            case R.id.ll_change_channel:
                // Each full-screen menu first hides the controls, which also cancels both hide
                // timers, then toggles its dialog.
                setFullOperationVisible(false);
                toggleChannelDialog();
                break;

            case R.id.ll_definition:
                setFullOperationVisible(false);
                toggleSourceDialog();
                break;

            case R.id.ll_view_type:
                setFullOperationVisible(false);
                toggleViewTypeDialog();
                break;

            case R.id.iv_more:
                setFullOperationVisible(false);
                toggleFeedbackDialog();
                break;

            case R.id.iv_back:
                // Acts only in landscape: it leaves full screen and restores the portrait layout
                // and bottom bar.
                if (getHostActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ViewVisibilityUtils.show(headerLayout, llBottomContent);
                    exitFullScreenLayout(flVideoContainer);
                    Activity activity = getActivity();
                    if (activity != null && activity instanceof HomeActivity) {
                        HomeActivity activity2 = (HomeActivity) activity;
                        activity2.showBottomBar();
                    }
                }
                break;

            case R.id.tv_join_group:
                AesUtil.joinGroup(getContext());
                break;

            // Whether to add or remove is read from the label text set by refreshCollectState and
            // these callbacks. Adding posts {"id":…} for logged-in users and opens the email input
            // page for guests. Removing exists only for logged-in users. Both successes post a
            // Marker, which onMessageEvent turns into a favorites reload.
            case R.id.iv_collect:
                // 收藏 / 取消收藏
                if (tvCollect.getText().equals(getString(R.string.collect_channel))) {
                    if (UserSettings.getInstance().isLoggedIn()) {
                        try {
                            JSONObject params = new JSONObject();
                            params.put("id", currentFavorite.getId());
                            RequestBody requestBody = RequestBody
                                    .create(
                                            MediaType.parse("application/json"),
                                            params.toString());
                            ApiRepository.getInstance()
                                    .postBodyFinal(
                                            requestBody,
                                            new ResultCallback<Object>() {
                                                @Override
                                                public void onSuccess(Object result) {
                                                    Map<String, Object> params = new HashMap();
                                                    params.put("group_name", channelGroups.get(currentGroupIndex).getName());
                                                    params.put("channel_name", currentCard.getName());
                                                    EventTracker.track("channel_watchlist", params);
                                                    CommonToast.showToast(getString(R.string.collect_success));
                                                    tvCollect.setText(getString(R.string.collected));
                                                    EventBusUtils.post(new Marker());
                                                    ivCollect.setImageResource(R.drawable.ic_collected);
                                                }

                                                @Override
                                                public void onFailure(int code, String msg) {
                                                    CommonToast.showToast(msg);
                                                }
                                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        InputEmailNavigator.INSTANCE.openInputEmail(getString(R.string.live), getString(R.string.tab_watch_list), getHostActivity());
                    }
                } else {
                    if (UserSettings.getInstance().isLoggedIn()) {
                        ApiRepository.getInstance()
                                .getObjectById(
                                        currentFavorite.getId(),
                                        new ResultCallback<Object>() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                Map params = new HashMap();
                                                params.put("group_name", channelGroups.get(currentGroupIndex).getName());
                                                params.put("channel_name", currentCard.getName());
                                                EventTracker.track("undo_channel_watchlist", params);
                                                CommonToast.showToast(getString(R.string.cancel_collect));
                                                tvCollect.setText(getString(R.string.collect_channel));
                                                EventBusUtils.post(new Marker());
                                                ivCollect.setImageResource(R.drawable.ic_collect);
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                CommonToast.showToast(msg);
                                            }
                                        });
                    }
                }
                break;
            // Opens the full favorites screen.
            case R.id.rl_collect: {
                Intent intent = new Intent(getHostActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            }

            // The in-player VIP button opens the VIP flow with its own source label.
            case R.id.tv_open_vip:
                openVipPage("直播&直播首页");
                break;

            default:
                break;
        }
    }

    /**
     * Adapter for the Kotlin share callback, which takes a String and returns Unit. It only logs
     * the result.
     */
    static Unit logShareResult(String s) {
        DebugLogger.log("分享= " + s);
        return null;
    }

    /**
     * Sends a playback record when isSuccess is true and the channel is not custom: watch history,
     * a progress post in seconds, and, if the player is still playing, a channel_play event with
     * the stall count and play and load times.
     */
    private void reportPlayback(boolean isSuccess) {
        // 确保有当前卡片且正在播放
        if (currentCard == null || !isSuccess) {
            return;
        }
        if(AesUtil.isCustomChannel(currentCard.getId())){
            return;
        }
        saveWatchHistory();
        // Progress uses the same rounding as the history: 2_500 ms becomes 3.
        JSONObject params = new JSONObject();
        try {
            params.put("id", currentCard.getId());
            params.put("playProgress", (int) Math.ceil((float) (playEndTime - playStartTime) / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        ApiRepository.getInstance().postSubmit(requestBody, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The analytics event is sent only while the player still reports playing, for example
        // when switching channels mid-stream.
        if (livePlayer.isPlaying()) {
            Map<String, Object> params1 = new HashMap<>();
            params1.put("channel_name", currentCard.getName());
            params1.put("frozen", frozenCount);
            if (isSuccess) {
                params1.put("play_time", (int) Math.ceil((float) (playEndTime - playStartTime) / 1000));
                params1.put("load_time", (int) Math.ceil((float) (loadEndTime - loadStartTime) / 1000));
            } else {
                params1.put("load_time", (int) Math.ceil((float) (loadEndTime - loadStartTime) / 1000) + "播放失败");
                params1.put("play_time", 0);
            }
            EventTracker.track("channel_play", params1);
        }
    }

    /**
     * Registers for the Marker event and VIP changes each time the page becomes visible; onStop
     * undoes both.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
        VipManager.INSTANCE.addListener(this);
    }

    /**
     * Stops the player before reporting. isPlaying still holds the last listener state, so a
     * session that was playing is recorded with playEndTime stamped here.
     */
    @Override
    public void onStop() {
        super.onStop();
        pausePlayback();
        VipManager.INSTANCE.removeListener(this);
        EventBusUtils.unregister(this);
        playEndTime = System.currentTimeMillis();
        reportPlayback(isPlaying);
    }

    /**
     * Calls stop rather than pause, so playback resumes through playChannel, as onResume does.
     */
    private void pausePlayback() {
        if (livePlayer != null) {
            livePlayer.stop();
        }
    }

    /**
     * Sends the channel, URL and stall length in whole seconds for the stall that just ended.
     */
    private void reportFrozen() {
        if (currentCard == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("frozen_channel", currentCard.getName());
        params.put("frozen_link", currentSourceUrl);
        params.put("load_time", (int) Math.ceil((float) (frozenEndTime - frozenStartTime) / 1000));
        EventTracker.track("channel_frozen", params);
    }

    /**
     * Returns false so touches are never consumed here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Builds the five date tabs once, from four days ago to today, then loads the program list and
     * re-attaches the tab listener on every call.
     */
    private void initDateTabs() {
        if (dateList.isEmpty()) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());

            // 生成最近5天（包括今天）
            // 从4天前开始，确保今天在第5个位置
            c.add(Calendar.DATE, -4);

            // Each day gives a relative label for the tab, an MM-dd text and a yyyyMMdd query
            // value. Starting at four days back puts today at index 4.
            for (int i = 0; i < 5; i++) {
                long when = c.getTimeInMillis();
                String label = DateUtils3.formatRelativeWeekday(when);
                String show = DateUtils3.format2(when, "MM-dd");
                String apiQueryParam = DateUtils3.format2(when, "yyyyMMdd");

                dateList.add(new DateInfo(label, show, apiQueryParam));

                if (tbLayout != null) {
                    tbLayout.addTab(tbLayout.newTab().setText(label));
                    // 设置默认选中的日期
                    if (!TextUtils.isEmpty(selectedDateLabel) && selectedDateLabel.equals(label)) {
                        // Selects the tab whose label equals the saved label, so the panel opens
                        // on the date being played.
                        TabLayout.Tab tabAt = tbLayout.getTabAt(i);
                        if (tabAt != null) {
                            tbLayout.selectTab(tabAt);
                        }
                    }
                }

                c.add(Calendar.DATE, 1);
            }
        }

        initProgramList();
        if (tbLayout != null) {
            // A tab pick restarts the hide timer, stores the label and date, and fetches that
            // day's programs on a new thread.
            tbLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab != null && tab.getPosition() >= 0 && tab.getPosition() < dateList.size()) {
                        resetFullOperationTimer();
                        selectedDateLabel = dateList.get(tab.getPosition()).getWeek();
                        currentDate = dateList.get(tab.getPosition()).getUseDate();
                        new Thread(epgFetchTask).start();
                    } else {
                        Log.e(logTag, "Tab选择错误: position=" + (tab != null ? tab.getPosition() : -1) + ", listSize=" + dateList.size());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Receives EPG JSON from epgFetchTask. It is created with the no-argument constructor, so it
     * runs on the fragment's main-thread looper. It parses the programs that have started, then
     * rebuilds the program adapter with the current highlight and scrolls to a useful item.
     */
    @SuppressLint("HandlerLeak")
    Handler programHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String epgList = data.getString("value");
            // Drops replies whose date no longer matches currentDate, so a slow reply for an
            // earlier tab cannot replace the list for the tab now selected.
            if (!TextUtils.equals(data.getString("date"), currentDate)) {
                return;
            }
            // Empty data or a missing data, channel or programs field shows an empty list and
            // returns. The channel key is currentChannelId as text.
            Log.i("playEpg", "请求结果为-->" + epgList);
            try {
                // 清空旧数据
                if (programs.size() > 0) {
                    programs.clear();
                }

                // 检查数据是否为空
                if (TextUtils.isEmpty(epgList)) {
                    Log.e(logTag, "回看列表数据为空");
                    // 显示空列表
                    programAdapter = new ProgramAdapter();
                    rvProgram.setAdapter(programAdapter);
                    programAdapter.setNewData(new ArrayList<>());
                    return;
                }

                // 数据格式: {"data":{"<channelId>":{"programs":[...]}}}
                JSONObject epgRoot = new JSONObject(epgList);

                // 检查是否有"data"字段
                if (!epgRoot.has("data")) {
                    Log.e(logTag, "回看列表数据格式错误: 缺少data字段");
                    programAdapter = new ProgramAdapter();
                    rvProgram.setAdapter(programAdapter);
                    programAdapter.setNewData(new ArrayList<>());
                    return;
                }
                JSONObject dataObj = epgRoot.getJSONObject("data");

                // 检查是否有指定频道的数据
                if (!dataObj.has(String.valueOf(currentChannelId))) {
                    Log.e(logTag, "回看列表数据格式错误: 缺少频道ID字段, channelId=" + currentChannelId);
                    programAdapter = new ProgramAdapter();
                    rvProgram.setAdapter(programAdapter);
                    programAdapter.setNewData(new ArrayList<>());
                    return;
                }
                JSONObject channelData = dataObj.getJSONObject(String.valueOf(currentChannelId));

                // 检查是否有programs字段
                if (!channelData.has("programs")) {
                    Log.e(logTag, "回看列表数据格式错误: 缺少programs字段");
                    programAdapter = new ProgramAdapter();
                    rvProgram.setAdapter(programAdapter);
                    programAdapter.setNewData(new ArrayList<>());
                    return;
                }
                // Gson turns the programs array into Program objects; a null result is treated as
                // an empty list.
                JSONArray resultsArray = channelData.getJSONArray("programs");

                // 使用Gson解析programs数组
                List<Program> epgLists = new Gson().fromJson(resultsArray.toString(), new TypeToken<List<Program>>() {
                }.getType());

                // 确保epgLists不为null
                if (epgLists == null) {
                    epgLists = new ArrayList<>();
                }

                // 过滤条件：未来的节目不显示，只显示已开始的节目
                long now = System.currentTimeMillis() / 1000;
                // Null entries are skipped, and the loop stops at the first program that has not
                // started yet, so any item after it is dropped whatever its time.
                for (Program epg : epgLists) {
                    if (epg == null) continue;
                    long startTime = epg.getStartTime();
                    if (now < startTime) {
                        break;
                    }
                    programs.add(epg);
                }
            } catch (Exception e) {
                Log.e(logTag, "解析回看列表数据失败", e);
                programs.clear();
            }

            // 检查Activity是否存在
            if (getActivity() != null && rvProgram != null) {
                // A new adapter is built for each reply, carrying the highlighted index and date
                // label.
                programAdapter = new ProgramAdapter();
                rvProgram.setAdapter(programAdapter);
                programAdapter.setCurrentPlayIndex(selectedProgramIndex);
                programAdapter.setCurrentPlayDate(selectedDateLabel);
                programAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (blockIfNotVip()) {
                            return;
                        }
                        // 边界检查，防止点击时programs列表已被清空
                        if (programs == null || programs.isEmpty() || position < 0 || position >= programs.size()) {
                            // The click re-checks the list and the item's times, because programs
                            // may have been cleared by a newer reply.
                            int size = (programs == null) ? 0 : programs.size();
                            Log.e(logTag, "回看列表点击错误: programList为空或position越界, position=" + position + ", listSize=" + size);
                            CommonToast.showToast(getString(R.string.network_err));
                            return;
                        }

                        long nowmill = System.currentTimeMillis() / 1000;
                        Program data = programs.get(position);

                        if (data == null || data.getStartTime() <= 0 || data.getEndTime() <= 0) {
                            Log.e(logTag, "回看列表项数据异常: item=" + data + ", startTime=" + (data != null ? data.getStartTime() : 0) + ", endTime=" + (data != null ? data.getEndTime() : 0));
                            CommonToast.showToast(getString(R.string.network_err));
                            return;
                        }

                        // A program on air now plays live and clears the highlight. One that has
                        // ended plays as review from its start. For a program from 1000 to 4600
                        // and now at 2800 it goes live; at now 5000 it plays review from 1000.
                        if (nowmill >= data.getStartTime() && nowmill <= data.getEndTime()) {
                            ViewVisibilityUtils.show(rlLoading);
                            // 正在播出的节目：播放当前频道的直播
                            isReviewMode = false;
                            loadingHelper.start(getContext());
                            playChannel(currentChannelId);
                            if (isReviewMode) {
                                ViewVisibilityUtils.show(tvReviewTag, llBackLive);
                            } else {
                                ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
                            }
                            // 不再播放回看，重置选中状态
                            selectedProgramIndex = -1;
                            programAdapter.setCurrentPlayIndex(-1);
                            programAdapter.setCurrentPlayDate(selectedDateLabel);
                            // 保存最新的播放状态，包括日期和节目索引
                            LiveFragment.setCurrentPlayDate(selectedDateLabel);
                            LiveFragment.setCurrentPlayProgram(-1);
                        } else {
                            // Review needs a review URL, a player and a valid time range;
                            // otherwise a toast shows and the loading overlay is hidden.
                            long starttime = data.getStartTime();
                            if (nowmill > data.getEndTime()) {
                                // 已播放的节目：播放回看视频
                                if (TextUtils.isEmpty(reviewUrl)) {
                                    Log.e(logTag, "回看失败: currentReviewUrl为空，该频道可能不支持回看");
                                    CommonToast.showToast(getString(R.string.review_play_failed));
                                    ViewVisibilityUtils.hide(rlLoading);
                                } else if (livePlayer == null) {
                                    Log.e(logTag, "回看失败: livePlayController为null");
                                    CommonToast.showToast(getString(R.string.review_play_failed));
                                    ViewVisibilityUtils.hide(rlLoading);
                                } else {
                                    long startTime = data.getStartTime();
                                    long endTime = data.getEndTime();
                                    if (startTime <= 0 || endTime <= 0 || startTime >= endTime) {
                                        Log.e(logTag, "回看时间数据异常: startTime=" + startTime + ", endTime=" + endTime);
                                        CommonToast.showToast(getString(R.string.review_play_failed));
                                        ViewVisibilityUtils.hide(rlLoading);
                                    } else {
                                        // 显示加载动画
                                        isReviewMode = true;
                                        if (loadingHelper != null) {
                                            loadingHelper.start(getContext());
                                        }
                                        ViewVisibilityUtils.show(rlLoading);
                                        // 从节目开始时间播放回看
                                        playReviewAt(startTime);
                                        updateSeekBar(startTime, endTime, startTime);
                                        if (isReviewMode) {
                                            ViewVisibilityUtils.show(tvReviewTag, llBackLive);
                                        } else {
                                            ViewVisibilityUtils.hide(tvReviewTag, llBackLive);
                                        }
                                        // 保存最新的播放状态，包括日期和节目索引
                                        selectedProgramIndex = position;
                                        programAdapter.setCurrentPlayIndex(position);
                                        programAdapter.setCurrentPlayDate(selectedDateLabel);
                                        LiveFragment.setCurrentPlayDate(selectedDateLabel);
                                        LiveFragment.setCurrentPlayProgram(position);
                                    }
                                }
                            }
                        }
                    }
                });
                programAdapter.setNewData(programs);
                if (programs.size() > 0 && rvProgram != null) {
                    // 直接滚动到当前播放节目，不使用平滑滚动
                    try {
                        // A saved program index above 0 that fits the list scrolls straight to it.
                        // Otherwise today's list scrolls to the program on air, and other days
                        // start at 0.
                        if (currentPlayProgram > 0 && selectedProgramIndex >= 0 && selectedProgramIndex < programs.size()) {
                            rvProgram.scrollToPosition(selectedProgramIndex);
                            return;
                        }
                        // Compared with DateUtils3's current date to know whether this list is
                        // today's.
                        if (currentDate.equals(DateUtils3.getCurrentDate())) {
                            for (int i = 0; i < programs.size(); i++) {
                                Program bean = programs.get(i);
                                if (bean != null) {
                                    long nowmill = System.currentTimeMillis() / 1000;
                                    if (bean.getStartTime() > 0 && bean.getEndTime() > 0
                                            && nowmill >= bean.getStartTime() && nowmill <= bean.getEndTime()) {
                                        if (i < programs.size()) {
                                            rvProgram.scrollToPosition(i);
                                        }
                                        return;
                                    }
                                }
                            }
                        } else {
                            rvProgram.scrollToPosition(0);
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "滚动到指定位置失败", e);
                    }
                }
            } else {
                Log.w(logTag, "Fragment已销毁，取消更新EPG列表");
            }
        }
    };

    private void initProgramList() {
        // Needs the view and activity; otherwise it logs and leaves the list as it was.
        if (rvProgram == null || getActivity() == null) {
            Log.e(logTag, "initProgramList失败: rvProgram或Activity为null");
            return;
        }
        rvProgram.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvProgram.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动开始或停止时都重置隐藏计时器
                resetFullOperationTimer();
            }
        });

        // 根据selectedDateLabel确定当前选中的日期
        String currentPlayDate1 = selectedDateLabel;
        // Turns the selected label into a request date. The today label, a null label or a label
        // not in dateList all fall back to today's date.
        if (currentPlayDate1 == null || !currentPlayDate1.equals(getString(R.string.today))) {
            // 查找匹配的日期
            int dateIndex = -1;
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getWeek().equals(selectedDateLabel)) {
                    dateIndex = i;
                    break;
                }
            }

            if (dateIndex >= 0 && dateIndex < dateList.size()) {
                currentDate = dateList.get(dateIndex).getUseDate();
            } else {
                Log.w(logTag, "未找到匹配的日期，使用今天: currentPlayDate1=" + selectedDateLabel);
                currentDate = DateUtils3.getCurrentDate();
            }
        } else {
            currentDate = DateUtils3.getCurrentDate();
        }
        // The EPG call is blocking, so it runs on a separate thread and posts back through
        // programHandler.
        new Thread(epgFetchTask).start();
    }

    Runnable epgFetchTask = new Runnable() {
        @Override
        public void run() {
            // Runs on a worker thread. It checks that the fragment is attached and that a channel
            // and date are set before fetching.
            if (getActivity() == null) {
                Log.w(logTag, "networkTask: Fragment已销毁，取消EPG请求");
                return;
            }

            if (currentChannelId <= 0) {
                Log.e(logTag, "networkTask: currentChannelId无效, channelId=" + currentChannelId);
                return;
            }

            if (TextUtils.isEmpty(currentDate)) {
                Log.e(logTag, "networkTask: date为空");
                return;
            }

            // The date is copied once and sent with the reply, so programHandler can tell whether
            // the reply is still for the selected tab.
            String date = currentDate;
            try {
                String datas = EpgManager.getInstance().fetchEpgJson(getActivity(), String.valueOf(currentChannelId), date);
                // Sends the EPG text, or an empty string when it is null. A failed fetch also
                // sends an empty value, so the list is cleared rather than left stale.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("value", datas != null ? datas : "");
                bundle.putString("date", date);
                message.setData(bundle);
                programHandler.sendMessage(message);
            } catch (Exception e) {
                Log.e(logTag, "获取EPG数据失败", e);
                // 发送空数据消息
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("value", "");
                bundle.putString("date", date);
                message.setData(bundle);
                programHandler.sendMessage(message);
            }
        }
    };

    @Override
    public void onLoadStateChanged(boolean isVip) {
        // Favorites are reloaded for logged-in users on any VIP change. Only a change to VIP goes
        // further.
        if (UserSettings.getInstance().isLoggedIn()) {
            loadCollectList();
        }
        if(!isVip){
            return;
        }
        // Hides the VIP overlay and reloads channels from the server. The reply selects the first
        // channel of the first group and plays it.
        notVipLayout.setVisibility(View.GONE);
        // refresh channel data from server
        loadChannelGroups(true);
    }
}
