/*
 * Builds the "me" tab of the app. It shows the signed-in or guest profile, VIP state, points, a
 * short strip of recent watch history and a small menu of destinations. User and VIP state come
 * from the UserSettings and VipManager singletons. When the cached user data is incomplete,
 * refreshUserState falls back to a server fetch, and updateUserView redraws the header from those
 * singletons. Watch history is loaded by one of two server calls, chosen by login state, and each
 * successful load hands a new horizontal list to mrWatchlistHistory. Sticky EventBus events,
 * received only between onStart and onStop, drive redraws when login changes and reloads of the
 * history strip.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network.NavItem;
import com.zensatro.chinatv.iptv.network.event.Placeholder;
import com.zensatro.chinatv.iptv.network.event.LoginState;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.jf.JfTasks;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.UserInfo;
import com.zensatro.chinatv.iptv.model.bean.WatchHistoryData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;
import com.zensatro.chinatv.iptv.ui.activity.CollectActivity;
import com.zensatro.chinatv.iptv.ui.activity.DownloadActivity;
import com.zensatro.chinatv.iptv.ui.activity.HistoryActivity;
import com.zensatro.chinatv.iptv.ui.activity.SelfBuildChannelActivity;
import com.zensatro.chinatv.iptv.ui.activity.SettingActivity;
import com.zensatro.chinatv.iptv.ui.activity.WebActivity;
import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.DateUtils2;
import com.zensatro.chinatv.iptv.util.Downloader;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.InputEmailNavigator;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.VipDialogHelper;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.vip.jhm.JhmActivity;
import com.zensatro.chinatv.iptv.widget.MeJfView;
import com.zensatro.chinatv.iptv.widget.MeRowView;
import com.zensatro.chinatv.iptv.widget.MeVipView;
import com.zensatro.chinatv.iptv.widget.RoundImageView;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends LazyFragment {
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_expire_time)
    TextView tvVipExpireTime; // 会员到期时间
    @BindView(R.id.jf_view)
    MeJfView jfView;
    @BindView(R.id.vip_view)
    MeVipView vipView;
    @BindView(R.id.tv_benefit)
    TextView tvBenefit;
    @BindView(R.id.iv_avatar_label)
    ImageView vipViewLabel;
    @BindView(R.id.rv_setting_list)
    SafeRecyclerView rvList;
    @BindView(R.id.mr_watchlist_history)
    MeRowView mrWatchlistHistory;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.iv_tv_download)
    ImageView ivTvDownload;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.cl_head_layout)
    LinearLayout clHeadLayout;

    /**
     * Created in lazyLoad over menuItems. It stays null until lazyLoad runs.
     */
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    /**
     * Menu rows bound by the adapter. initMenuItems appends to this list and never clears it, so
     * each extra call would add the three rows again.
     */
    private List<NavItem> menuItems = new ArrayList<>();
    /**
     * startTime marks when the page became visible. pauseTime is set in onPause, and the
     * difference between them is reported as the page view duration. startTime is reset in
     * initViews, onResume and setUserVisibleHint(true), so a duration never spans a period when
     * the page was hidden.
     */
    private long startTime, pauseTime;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_me;
    }


    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        startTime = System.currentTimeMillis();

        // Both views start hidden. updateUserView shows the ones that fit the current login state,
        // so nothing flashes before the state is known.
        ViewVisibilityUtils.hide(tvBenefit);
        ViewVisibilityUtils.hide(tvNickname);

        // The three header icons are wired in code rather than through @OnClick. The channel
        // checks below then only change visibility, and the listeners stay in place.
        ivContact.setOnClickListener(this::onContactClick);
        ivTvDownload.setOnClickListener(this::onDownloadClick);
        ivSetting.setOnClickListener(this::onSettingClick);

        // 隐藏交流按钮和TV下载按钮
        if (ChannelUtils.isPromote()) {
            ViewVisibilityUtils.hide(ivTvDownload);
            ViewVisibilityUtils.hide(ivContact);
        }

        // 隐藏交流按钮
        if (ChannelUtils.isNasa()) {
            ViewVisibilityUtils.hide(ivContact);
        }

        // 隐藏TV下载按钮
        if (ChannelUtils.isMars()) {
            ViewVisibilityUtils.hide(ivTvDownload);
        }
    }
    /**
     * 处理联系按钮点击事件
     */
    private void onContactClick(View v){
        //打开TG群聊
        joinTelegramGroup();
    }

    /**
     * 处理下载按钮点击事件
     */
    private void onDownloadClick(View v) {
        // The nasa channel downloads the TV build directly, through a confirm dialog and then
        // downloadApk. Every other channel opens the download web page inside WebActivity instead.
        if(ChannelUtils.isNasa()){
           showDownloadTvDialog();
        }else{
            // 打开官网下载页面
            WebActivity.start(getHostActivity(), "https://www.tvsite.example/", "示例影视");
        }
    }


    /**
     * 处理设置按钮点击事件
     */
    private void onSettingClick(View v) {
        // Opens the settings screen with a plain explicit intent. No extras are passed, and no
        // login check is made.
        Intent intent = new Intent(getContext(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * The group link and the tracked button label both depend on ChannelUtils.isMars(). Mars
     * builds get one group, and every other build gets the other.
     */
    private void joinTelegramGroup() {
        // 先统计埋点
        try {
            Map<String, Object> params = new HashMap<>();
            if (ChannelUtils.isMars()) {
                params.put("bon_name", "加入样例影音电视群组");
            } else {
                params.put("bon_name", "加入示例影视电视群组");
            }
            EventTracker.track("mypage_feedback_click", params);
        } catch (Exception ignored) {
        }

        // 再尝试打开TG群组
        try {
            Intent intent;
            if (ChannelUtils.isMars()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_group_one"));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_group_two"));
            }
            // Restricting the intent to the official Telegram package opens the group in the app
            // when it is installed. Without the app, startActivity throws
            // ActivityNotFoundException, and the catch below handles that case.
            intent.setPackage("org.telegram.messenger"); // 优先跳转官方TG客户端
            startActivity(intent);
        } catch (Exception e) {
            // The fallback sends the same link with no package restriction, so any app that
            // handles the URL, usually a browser, can open it. This second startActivity is not
            // inside a try.
            if (ChannelUtils.isMars()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_group_one"));
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_group_two"));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("MeFragment", "onHiddenChanged: " + hidden);
        // Runs only when the fragment becomes visible again, for example on switching back to this
        // tab. The old history strip is cleared first because each successful loadWatchHistory
        // adds a new list to mrWatchlistHistory, so reloading without clearing could show two
        // strips.
        if (!hidden) {
            if (mrWatchlistHistory != null && mrWatchlistHistory.getVisibility() == View.VISIBLE) {
                mrWatchlistHistory.removeViews();
                mrWatchlistHistory.setVisibility(View.GONE);
            }
            refreshUserState();
            loadWatchHistory();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so the @Subscribe methods below only run
        // while the fragment is started. Sticky events posted while it was stopped are delivered
        // when it registers again.
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the visible-time clock and redraws the header from cached state. This catches
        // changes made on other screens, such as a VIP activation, while the fragment was paused.
        startTime = System.currentTimeMillis();
        updateUserView();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    /**
     * Acts as a "reload history" signal. The LoginState handler posts it, and any other code may
     * post it too.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(Placeholder event) {
        Log.e("MeFragment", "onMessageEvent: " + event);
        // The sticky event is removed straight away. Otherwise it would be delivered again on
        // every onStart and reload the history each time the fragment returns to the foreground.
        EventBusUtils.removeStickyEvent(Placeholder.class);
        // The existing strip is cleared for the same reason as in onHiddenChanged:
        // loadWatchHistory adds a list and does not replace one.
        if (mrWatchlistHistory != null && mrWatchlistHistory.getVisibility() == View.VISIBLE) {
            mrWatchlistHistory.removeViews();
            mrWatchlistHistory.setVisibility(View.GONE);
        }
        loadWatchHistory();
    }

    @Override
    public void lazyLoad() {
        // Runs the first time the lazy fragment is shown. refreshUserState may start a network
        // fetch, while the menu and history are set up at the same time.
        refreshUserState();
        rvList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // bindMenuRow is passed as a method reference. It binds one NavItem into the MeRowView of
        // each row and installs the click handler.
        adapter = AdapterUtils.createSimpleAdapter(getHostActivity(), menuItems, R.layout.item_me_row, this::bindMenuRow);
        rvList.setAdapter(adapter);

        //初始化menu数据
        initMenuItems();
        loadWatchHistory();

        // Logs only whether a token exists, never its value.
        Log.d("MeFragment", "tokon set:" + !TextUtils.isEmpty(UserSettings.getInstance().getToken()));
    }

    private void bindMenuRow(int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, NavItem item) {
        final MeRowView mMeRow = (MeRowView) recyclerViewHolder.findView(R.id.me_row);
        mMeRow.setIcon(item.getIcon());
        mMeRow.setText(item.getText());
        // The listener captures this row's NavItem. onMenuItemClick then decides where to go based
        // only on item.getSkipActivity().
        recyclerViewHolder.itemView.setOnClickListener(v -> onMenuItemClick(item, v));
    }

    private void onMenuItemClick(NavItem item, View v) {
        // The activation-code entry needs a login. It returns early, so it is never reported by
        // the mypage_bonclick event below.
        if (item.getSkipActivity() == JhmActivity.class) {
            //系统激活码
            if (!UserSettings.getInstance().isLoggedIn()) {
                promptLogin("我的页面", "激活码");
            } else {
                startActivity(new Intent(getHostActivity(), JhmActivity.class));
            }
            return;
        }
        // Collection and self-built entries also need a login. Without one, promptLogin opens the
        // email entry screen instead. Any other entry is opened directly through
        // ActivityNavigator, without a login check.
        if (item.getSkipActivity() == CollectActivity.class) {
            //我的收藏
            if (!UserSettings.getInstance().isLoggedIn()) {
                promptLogin("我的页面", "我的收藏列表");
            } else {
                startActivity(new Intent(getHostActivity(), CollectActivity.class));
            }
        } else if (item.getSkipActivity() == SelfBuildChannelActivity.class) {
            //我的自建
            if (UserSettings.getInstance().isLoggedIn()) {
                startActivity(new Intent(getHostActivity(), SelfBuildChannelActivity.class));
            } else {
                promptLogin("我的页面", "我的自建");
            }
        } else {
            ActivityNavigator.startActivity(getHostActivity(), item.getSkipActivity());
        }

        // The tracked label is filled in only for the four listed screens and stays empty for any
        // other. For example, a collection click is tracked with the my_collection string even
        // when a login prompt was shown instead of the screen.
        String name = "";
        if (item.getSkipActivity() == HistoryActivity.class) {
            name = getString(R.string.watch_history);
        } else if (item.getSkipActivity() == CollectActivity.class) {
            name = getString(R.string.my_collection);
        } else if (item.getSkipActivity() == SelfBuildChannelActivity.class) {
            name = getString(R.string.self_build_channel);
        } else if (item.getSkipActivity() == DownloadActivity.class) {
            name = getString(R.string.my_download);
        }

        // Tracking is wrapped in try and errors are swallowed, so an analytics failure cannot
        // affect navigation that has already started.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("bon_name", name);
            EventTracker.track("mypage_bonclick", params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Both arguments are source labels passed through to the email entry screen, which is the
     * login flow used throughout this fragment.
     */
    private void promptLogin(String fromModule, String fromPos) {
        InputEmailNavigator.INSTANCE.openInputEmail(fromModule,fromPos,getHostActivity());
    }

    /**
     * The login state picks the source. Guests get getWatchHistoryList, and logged-in users get
     * the paged server history with page arguments 0, 0, 5. The two paths also classify items
     * differently: guests use getType() == 1 to mean live, while logged-in users treat an empty
     * getChName() as live.
     */
    private void loadWatchHistory() {
        // 未登录
        if (!UserSettings.getInstance().isLoggedIn()) {
            ApiRepository.getInstance().getWatchHistoryList(0, true, new ResultCallback<List<WatchHistory>>() {
                @Override
                public void onSuccess(List<WatchHistory> data) {
                    Log.d("MeFragment", "data length:" + data.size());

                    // An empty result leaves mrWatchlistHistory unchanged, so the strip stays
                    // hidden when there is no history.
                    if (data.size() > 0) {
                        // 最多显示5条记录
                        if (data.size() > 5) {
                            // subList keeps the first five entries. For example, 8 records become
                            // indices 0 to 4. Any other list is used as it is.
                            data = data.subList(0, 5);
                        }

                        mrWatchlistHistory.setVisibility(View.VISIBLE);
                        mrWatchlistHistory.setIcon(null);
                        mrWatchlistHistory.setText(getResources().getString(R.string.watch_history));
                        // The header row opens the full history for logged-in users, or the login
                        // prompt for guests.
                        mrWatchlistHistory.setOnClickListener(view -> onHistoryHeaderClick(view));

                        // A new list is built on every successful load. The padding, item spacing
                        // and disabled clipping are set in code because the view is created here
                        // and not inflated from a layout.
                        RecyclerView safeRecyclerView = new RecyclerView(getHostActivity());
                        safeRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        safeRecyclerView.addItemDecoration(new SimpleListItemSpacDecoration(ScreenUtils.dipToPx(10)));
                        safeRecyclerView.setPadding(ScreenUtils.dipToPx(16), ScreenUtils.dipToPx(12), ScreenUtils.dipToPx(16), 0);
                        safeRecyclerView.setClipChildren(false);
                        safeRecyclerView.setClipToPadding(false);
                        safeRecyclerView.setAdapter(AdapterUtils.createAdapter(getHostActivity(), data, R.layout.item_me_watch_history_list, new AdapterUtils.RecyclerCallBack<WatchHistory>() {
                            @Override
                            public void onBind(int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, WatchHistory item) {
                                ImageView iv_image = (ImageView) recyclerViewHolder.findView(R.id.iv_image);
                                TextView tv_name = (TextView) recyclerViewHolder.findView(R.id.tv_name);
                                ProgressBar pb_progress = (ProgressBar) recyclerViewHolder.findView(R.id.progress_bar);
                                TextView tv_progress = (TextView) recyclerViewHolder.findView(R.id.tv_progress);
                                ImageView ivBg = (ImageView) recyclerViewHolder.findView(R.id.iv_bg);


                                // Live items (type 1) use a wide 90x61 dp thumbnail stretched with
                                // FIT_XY over a frame background. Other items use a tall 90x129 dp
                                // poster with CENTER_CROP, and the background is cleared with
                                // setImageResource(0), so recycled rows do not keep the live
                                // frame.
                                if (item != null) {
                                    if (!TextUtils.isEmpty(item.getImg())) {
                                        if (item.getType() == 1) {
                                            ivBg.setImageResource(R.drawable.ic_live_vip_item_normal_bg);
                                            iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                                            ImageLoader3.load(iv_image, item.getImg(), ScreenUtils.dipToPx(90), ScreenUtils.dipToPx(61), true);
                                        } else {
                                            ivBg.setImageResource(0);
                                            iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            ImageLoader3.load(iv_image, item.getImg(), ScreenUtils.dipToPx(90), ScreenUtils.dipToPx(129), true);
                                        }
                                    }

                                    tv_name.setText(item.getName());

                                    // 观看进度
                                    if (item.getPlayProgress() > 0 && item.getTotalProgress() > 0) {
                                        pb_progress.setVisibility(View.VISIBLE);
                                        pb_progress.setMax((int) item.getTotalProgress());
                                        pb_progress.setProgress((int) item.getPlayProgress());
                                    } else {
                                        pb_progress.setVisibility(View.GONE);
                                    }

                                    // The episode label appears only for a positive episode
                                    // number, formatted through the watched_episode string.
                                    if (item.getNum() > 0) {

                                        tv_progress.setVisibility(View.VISIBLE);
                                        tv_progress.setText(getString(R.string.watched_episode, item.getNum()));
                                    } else {
                                        tv_progress.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }, new AdapterUtils.ItemClickListener<WatchHistory>() {
                            @Override
                            public void onItemClick(int position, WatchHistory data) {
                                // Builds the FavoriteVideoData passed to the detail screen. The id
                                // is cast to int, and the image and name are copied only when they
                                // are non-empty.
                                FavoriteVideoData s = new FavoriteVideoData();
                                s.setId((int) data.getCid());

                                if (!TextUtils.isEmpty(data.getImg())) {
                                    s.setImg(data.getImg());
                                }

                                if (!TextUtils.isEmpty(data.getName())) {
                                    s.setName(data.getName());
                                }

                                s.setType((int) data.getType());

                                // A live item goes to LiveNewActivity and a VOD item to
                                // VodActivity. If the matching ModuleStore flag is set (firstFlag
                                // for live, secondFlag for VOD), the module dialog is shown and
                                // the method returns before navigating or tracking.
                                if (data.getType() == 1) {
                                    if (ModuleStore.getInstance().firstFlag) {
                                        VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().firstModule, getParentFragmentManager());
                                        return;
                                    }
                                    // Only live items also send channel_click, with an empty group
                                    // name and the history label as the source.
                                    LiveNewActivity.start(getHostActivity(), data.getCid(), s);
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("group_name", "");
                                    params.put("channel_name", data.getName());
                                    params.put("channelclick_source", "历史记录");
                                    EventTracker.track("channel_click", params);
                                } else {
                                    if (ModuleStore.getInstance().secondFlag) {
                                        VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().secondModule, getParentFragmentManager());
                                        return;
                                    }
                                    VodActivity.startVodActivity(getHostActivity(), data.getCid(), s,"历史","");
                                }

                                try {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("show_name", data.getName());
                                    params.put("show_type", data.getType() == 1 ? getString(R.string.live) : getString(R.string.vod_content));
                                    EventTracker.track("mypage_history_click", params);
                                } catch (Exception ignored) {
                                }
                            }
                        }));
                        if (!UserSettings.getInstance().isLoggedIn()) {
                            safeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                }
                            });
                        }
                        // The layout manager is horizontal, so the history shows as a single
                        // scrolling row inside the header row.
                        safeRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
                        mrWatchlistHistory.addRecycleView(safeRecyclerView);
                    }
                }

                private void onHistoryHeaderClick(View v) {
                    if (!UserSettings.getInstance().isLoggedIn()) {
                        promptLogin("我的页面", "我的历史");
                    } else {
                        ActivityNavigator.startActivity(getHostActivity(), HistoryActivity.class);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.d("MeFragment", "errCode:" + errCode + " errMsg:" + errMsg);
                }
            });

        }
        // 已登录
        else {
            // Asks the server for at most five records, so no client-side trimming is needed here.
            // A null or empty record list leaves the strip hidden.
            ApiRepository.getInstance().getWatchHistoryPaged(0, 0, 5, new ResultCallback<WatchHistoryData>() {
                @Override
                public void onSuccess(WatchHistoryData dataS) {
                    List<WatchHistory> data = dataS.getRecords();

                    if (data != null && data.size() > 0) {
                        // Unlike the guest path, this callback checks that the bound view still
                        // exists before touching it.
                        if (mrWatchlistHistory != null) {
                            mrWatchlistHistory.setVisibility(View.VISIBLE);
                            mrWatchlistHistory.setIcon(null);
                            mrWatchlistHistory.setText(getResources().getString(R.string.watch_history));
                            mrWatchlistHistory.setOnClickListener(view -> onHistoryHeaderClick(view));

                            SafeRecyclerView safeRecyclerView = new SafeRecyclerView(getHostActivity());
                            safeRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                            safeRecyclerView.setClipChildren(false);
                            safeRecyclerView.setClipToPadding(false);
                            safeRecyclerView.addItemDecoration(new SimpleListItemSpacDecoration(ScreenUtils.dipToPx(10)));
                            safeRecyclerView.setPadding(ScreenUtils.dipToPx(16), ScreenUtils.dipToPx(12), ScreenUtils.dipToPx(16), 0);
                            safeRecyclerView.setAdapter(AdapterUtils.createAdapter(getHostActivity(), data, R.layout.item_me_watch_history_list, new AdapterUtils.RecyclerCallBack<WatchHistory>() {
                                @Override
                                public void onBind(int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, WatchHistory item) {
                                    ImageView iv_image = (ImageView) recyclerViewHolder.findView(R.id.iv_image);
                                    TextView tv_name = (TextView) recyclerViewHolder.findView(R.id.tv_name);
                                    ProgressBar pb_progress = (ProgressBar) recyclerViewHolder.findView(R.id.progress_bar);
                                    TextView tv_progress = (TextView) recyclerViewHolder.findView(R.id.tv_progress);
                                    ImageView ivBg = (ImageView) recyclerViewHolder.findView(R.id.iv_bg);


                                    if (item != null) {
                                        if (!TextUtils.isEmpty(item.getImg())) {
                                            // Here an empty channel name marks a live item, which
                                            // gets the wide 90x61 FIT_XY layout with the frame
                                            // background. A named channel gets the tall poster
                                            // layout.
                                            if (TextUtils.isEmpty(item.getChName())) {
                                                ivBg.setImageResource(R.drawable.ic_live_vip_item_normal_bg);
                                                iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                                                ImageLoader3.load(iv_image, item.getImg(), ScreenUtils.dipToPx(90), ScreenUtils.dipToPx(61), true);
                                            } else {
                                                ivBg.setImageResource(0);
                                                iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                ImageLoader3.load(iv_image, item.getImg(), ScreenUtils.dipToPx(90), ScreenUtils.dipToPx(129), true);
                                            }
                                        }

                                        tv_name.setText(item.getName());

                                        // 观看进度
                                        if (item.getPlayProgress() > 0 && item.getTotalProgress() > 0) {
                                            pb_progress.setVisibility(View.VISIBLE);
                                            pb_progress.setMax((int) item.getTotalProgress());
                                            pb_progress.setProgress((int) item.getPlayProgress());
                                        } else {
                                            pb_progress.setVisibility(View.GONE);
                                        }

                                        // The episode label is hidden for the film category,
                                        // whether the name is spelled in simplified or traditional
                                        // Chinese. Other named categories show it only when
                                        // getNum() is positive.
                                        if (item.getChName() != null) {
                                            if (item.getChName().equals("电影") || item.getChName().equals("電影")) {
                                                tv_progress.setVisibility(View.GONE);
                                            } else {
                                                if (item.getNum() > 0) {

                                                    tv_progress.setVisibility(View.VISIBLE);
                                                    tv_progress.setText(getString(R.string.watched_episode, item.getNum()));
                                                } else {
                                                    tv_progress.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }

                            }, new AdapterUtils.ItemClickListener<WatchHistory>() {
                                @Override
                                public void onItemClick(int position, WatchHistory data) {
                                    FavoriteVideoData s = new FavoriteVideoData();
                                    s.setId((int) data.getCid());

                                    if (!TextUtils.isEmpty(data.getImg())) {
                                        s.setImg(data.getImg());
                                    }

                                    if (!TextUtils.isEmpty(data.getName())) {
                                        s.setName(data.getName());
                                    }

                                    // The type passed to the detail screen comes from the channel
                                    // name here: 2 when a name is present, otherwise 1. The detail
                                    // screen is then chosen by the same rule.
                                    if (data.getChName() != null && !TextUtils.isEmpty(data.getChName())) {
                                        s.setType(2);
                                    } else {
                                        s.setType(1);
                                    }

                                    if (data.getChName() != null && !TextUtils.isEmpty(data.getChName())) {
                                        if (ModuleStore.getInstance().secondFlag) {
                                            VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().secondModule, getParentFragmentManager());
                                            return;
                                        }
                                        VodActivity.startVodActivity(getHostActivity(), data.getCid(), s,"历史","");
                                    } else {
                                        if (ModuleStore.getInstance().firstFlag) {
                                            VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().firstModule, getParentFragmentManager());
                                            return;
                                        }
                                        LiveNewActivity.start(getHostActivity(), data.getCid(), s);
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("group_name", "");
                                        params.put("channel_name", data.getName());
                                        params.put("channelclick_source", "历史记录");
                                        EventTracker.track("channel_click", params);
                                    }

                                    try {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("show_name", data.getName());
                                        // The show_type label is still chosen from getType() == 1,
                                        // not from the channel-name rule used above.
                                        params.put("show_type", data.getType() == 1 ? getString(R.string.live) : getString(R.string.vod_content));
                                        EventTracker.track("mypage_history_click", params);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }));
                            if (!UserSettings.getInstance().isLoggedIn()) {
                                safeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                    }
                                });
                            }
                            safeRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
                            mrWatchlistHistory.addRecycleView(safeRecyclerView);
                        }
                    }
                }

                private void onHistoryHeaderClick(View v) {
                    if (!UserSettings.getInstance().isLoggedIn()) {
                        promptLogin("我的页面", "我的历史");
                    } else {
                        ActivityNavigator.startActivity(getHostActivity(), HistoryActivity.class);
                    }
                }

                // Failures are ignored, so the strip keeps whatever state it had before the call.
                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
        }

    }


    /**
     * Adds the collection, activation-code and self-built entries in that order. The collection
     * and self-built rows share the same icon.
     */
    private void initMenuItems() {

        NavItem collect = new NavItem();
        collect.setIcon(getResources().getDrawable(R.mipmap.set_ic_collect));
        collect.setText(getString(R.string.my_collect));
        collect.setSkipActivity(CollectActivity.class);
        menuItems.add(collect);

        NavItem jhmBean = new NavItem();
        jhmBean.setIcon(getResources().getDrawable(R.mipmap.set_ic_jhm));
        jhmBean.setText("激活码兑换");
        jhmBean.setSkipActivity(JhmActivity.class);
        menuItems.add(jhmBean);

        NavItem selfBuild = new NavItem();
        selfBuild.setIcon(getResources().getDrawable(R.mipmap.set_ic_collect));
        selfBuild.setText(getString(R.string.self_build_channel));
        selfBuild.setSkipActivity(SelfBuildChannelActivity.class);
        menuItems.add(selfBuild);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.startTime = System.currentTimeMillis();
        }
    }

    /**
     * Reports the visible duration rounded up to whole seconds. For example, 2500 ms gives
     * ceil(2.5) = 3, and 1 ms gives 1. A zero or negative difference sends nothing.
     */
    @Override
    public void onPause() {
        super.onPause();

        this.pauseTime = System.currentTimeMillis();
        if (pauseTime - startTime > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("page_name", "我的");
            params.put("duration", (int) Math.ceil((pauseTime - startTime) / 1000.0f));
            EventTracker.track("page_view", params);
        }
    }

    @OnClick({R.id.iv_head, R.id.tv_nickname})
    public void onClick(View view) {
        // Both the avatar and the nickname open the login prompt. updateUserView makes them
        // clickable only for guests, so logged-in users never reach this.
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_nickname:
                promptLogin("我的页面", "头像点击");
                break;
        }
    }

    /**
     * 事件：登录状态变化
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(LoginState event) {
        // Removing the sticky event stops a past login change from being replayed on the next
        // onStart. Posting Placeholder then makes this fragment, and any other subscriber, reload
        // the history for the new login state.
        EventBusUtils.removeStickyEvent(LoginState.class);
        updateUserView();
        EventBusUtils.post(new Placeholder());
    }

    /**
     * 更新个人中心视图
     */
    private void updateUserView() {
        // Redraws the header from cached singletons only, without network calls, apart from the
        // asynchronous points fetch for logged-in users. It also writes the derived VIP flag back
        // into VipManager, so other code reading isVipActive sees the result of this comparison.
        final boolean loggedIn = UserSettings.getInstance().isLoggedIn();

        if (loggedIn) {
            // 已登录模式，显示用户信息
            ViewVisibilityUtils.show(tvNickname);
            // The nickname line shows the stored email, not the name.
            tvNickname.setText(UserSettings.getInstance().getEmail());
            ViewVisibilityUtils.hide(tvBenefit);
            if (TextUtils.isEmpty(UserSettings.getInstance().getAvatar())) {
                ivHead.setImageResource(R.drawable.ic_head_default);
            } else {
                ImageLoader3.loadAvatar(ivHead, UserSettings.getInstance().getAvatar());
            }
            // Disabling clicks stops the login prompt in onClick from firing for a user who is
            // already logged in.
            tvNickname.setClickable(false);
            ivHead.setClickable(false);
            // 会员到期时间（直接从 VipManager 获取）
            long expireTime = VipManager.INSTANCE.getExpireTime();
            // 服务器时间（直接从 VipManager 获取）
            long currTime = VipManager.INSTANCE.getServerTime();
            // 判断会员是否有效
            VipManager.INSTANCE.setVip(expireTime > currTime);

            // VIP is active only when the expiry is strictly after the server time. For example,
            // expire 500 with server time 400 is active, and 400 with 400 is not. Comparing
            // against server time keeps the result independent of the device clock.
            vipView.refreshView(expireTime, currTime);

            // 如果是会员，显示头像金边
            if (VipManager.INSTANCE.isVipActive()) {
                ivHead.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FFBD8D")));
                vipViewLabel.setVisibility(View.VISIBLE);

                // 显示会员到期时间（仅促销渠道生效）
                if (ChannelUtils.isPromote() && expireTime > 0) {
                    // The expiry value is multiplied by 1000 before formatting, so it is stored in
                    // seconds and formatted in milliseconds. A zero expiry skips the date and
                    // hides the line.
                    String expireDate = DateUtils2.formatDate(expireTime * 1000);
                    tvVipExpireTime.setText(getString(R.string.vip_member_expire_time) + expireDate);
                    ViewVisibilityUtils.show(tvVipExpireTime);
                } else {
                    ViewVisibilityUtils.hide(tvVipExpireTime);
                }
            } else {
                vipViewLabel.setVisibility(View.INVISIBLE);

                // 显示请兑换激活码提示（仅促销渠道生效）
                if (ChannelUtils.isPromote()) {
                    tvVipExpireTime.setText(getString(R.string.please_exchange_code));
                    ViewVisibilityUtils.show(tvVipExpireTime);
                } else {
                    ViewVisibilityUtils.hide(tvVipExpireTime);
                }
            }

            // 获取积分数据
            JfTasks.Companion.getJfNum(this::updateJfNum);
        } else {
            // 未登录模式，显示登录/注册引导
            ivHead.setStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT));
            vipViewLabel.setVisibility(View.INVISIBLE);
            // -1 is passed for both times so the VIP card draws its logged-out state. The VIP flag
            // and points are also reset, so a previous user's state does not remain after logout.
            vipView.refreshView(-1, -1);

            ViewVisibilityUtils.show(tvNickname);
            tvNickname.setText("登录/注册");
            ViewVisibilityUtils.show(tvBenefit);
            ViewVisibilityUtils.hide(tvVipExpireTime);  // 未登录隐藏到期时间
            ivHead.setImageResource(R.drawable.ic_head_empty);
            tvNickname.setClickable(true);
            ivHead.setClickable(true);

            // 设置默认 VIP 状态
            VipManager.INSTANCE.setVip(false);

            // 积分显示为 0
            jfView.updateJfNum(0);
        }
    }

    /**
     * 更新积分视图
     */
    Unit updateJfNum(Integer count) {
        // 界面可见时才更新UI
        if (!isVisible()) {
            return null;
        }

        // 更新积分
        jfView.updateJfNum(count);
        return null;
    }

    /**
     * 刷新用户状态
     */
    private void refreshUserState() {
        // Guests are redrawn right away. A logged-in user is redrawn from cache only when the
        // name, the avatar and a non-zero server time are all present. Otherwise fetchUserInfo
        // loads them first, and updateUserView runs when the response arrives.
        boolean isLoggedIn = UserSettings.getInstance().isLoggedIn();
        if (!isLoggedIn) {
            updateUserView();
            return;
        }

        // 已登录
        if (!TextUtils.isEmpty(UserSettings.getInstance().getName())
                && !TextUtils.isEmpty(UserSettings.getInstance().getAvatar())
                && VipManager.INSTANCE.getServerTime() != 0) {

            updateUserView();
        } else {
            fetchUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // On success, the avatar and name are stored only when non-empty, while the expiry and
        // server time are always stored. A user whose server name is empty therefore triggers
        // another fetch on each refreshUserState. A null response or a failure leaves the header
        // as it was.
        ApiRepository.getInstance().getUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    if (data.getAvatar() != null && !TextUtils.isEmpty(data.getAvatar())) {
                        UserSettings.getInstance().setAvatar(data.getAvatar());
                    }
                    if (data.getName() != null && !TextUtils.isEmpty(data.getName())) {
                        UserSettings.getInstance().setName(data.getName());
                    }

                    // 保存到 VipManager（VIP过期时间 + 服务器时间）
                    VipManager.INSTANCE.setExpireTime(data.getExpireTime());
                    VipManager.INSTANCE.setServerTime(data.getCurrTime());

                    updateUserView();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    /**
     * 显示下载TV版本对话框
     */
    private void showDownloadTvDialog() {
        // Shows a confirm dialog. Only the positive button starts downloadApk, through
        // onDownloadConfirmed, and the negative button just dismisses.
        new AlertDialog.Builder(getContext())
                .setTitle("下载TV版本")
                .setMessage("确定要下载TV版本吗？")
                .setPositiveButton("确定", (dialogInterface, which) -> onDownloadConfirmed(dialogInterface, which))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 处理下载确认
     */
    private void onDownloadConfirmed(DialogInterface dialog, int which) {
        // The confirm dialog is dismissed before the progress dialog from downloadApk appears, so
        // the two are never shown together.
        dialog.dismiss();
        downloadApk();
    }

    /**
     * 下载APK文件
     */
    private void downloadApk() {
        // The base URL comes from the iptv.server system property, with a built-in default when it
        // is not set. The APK path is appended to that base.
        String downloadUrl = System.getProperty("iptv.server", "https://cdn.example") + "/release/app_release.apk";

        // 显示下载进度对话框
        Dialog progressDialog = new Dialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_download_progress, null);
        progressDialog.setContentView(dialogView);
        // The progress dialog cannot be cancelled, so it closes only through the success or
        // failure callback below.
        progressDialog.setCancelable(false);

        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        TextView tvProgress = dialogView.findViewById(R.id.tv_progress);

        progressDialog.show();

        // 开始下载
        Downloader.getInstance().download(downloadUrl, new Downloader.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    progressDialog.dismiss();
                    CommonToast.showToast("下载完成");
                });
            }

            @Override
            public void onProgress(int progress) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    progressBar.setProgress(progress);
                    tvProgress.setText(progress + "%");
                });
            }

            @Override
            public void onFailure() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    progressDialog.dismiss();
                    CommonToast.showToast("下载失败");
                });
            }
        }, true);
    }
    
}
