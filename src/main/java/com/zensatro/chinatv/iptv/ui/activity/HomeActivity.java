/*
 * Runs the main screen: a bottom tab bar over a container that shows one of up to five cached page
 * fragments, plus the switch, update and home-ad dialogs. On phones, initData fetches a JSON
 * switch config on a worker thread and passes it to switchHandler, which sets hideTabs and then
 * builds the tabs. Other devices build all five tabs at once. hideTabs and currentTab are shared
 * by every method that picks a tab: with hidden tabs live sits in slot 0 and me in slot 1,
 * otherwise live is slot 1. Update download progress returns through UpgradeHandler messages.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.base.BaseFragment;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.base.FragmentNavigator;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.jf.JfTasks;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.model.bean.AdHomeConfig;
import com.zensatro.chinatv.iptv.model.bean.UpdateInfo;
import com.zensatro.chinatv.iptv.model.bean.UserInfo;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.net.RequestHeaders;
import com.zensatro.chinatv.iptv.network.event.LoginState;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.ui.fragment.ExploreFragment;
import com.zensatro.chinatv.iptv.ui.fragment.HomePageFragment;
import com.zensatro.chinatv.iptv.ui.fragment.LiveFragment;
import com.zensatro.chinatv.iptv.ui.fragment.MeFragment;
import com.zensatro.chinatv.iptv.ui.fragment.SportFragment;
import com.zensatro.chinatv.iptv.update.ApkUpdater;
import com.zensatro.chinatv.iptv.update.SwitchDialog;
import com.zensatro.chinatv.iptv.update.UpdateDialog;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.AppPrefs;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.CoreExtKt;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.HtProtectHelper;
import com.zensatro.chinatv.iptv.util.AppUtils;
import com.github.kevinsawicki.http.HttpRequest;
import com.zensatro.chinatv.iptv.util.InputEmailNavigator;
import com.zensatro.chinatv.iptv.util.LogUtils;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.PageFragmentFactory;
import com.zensatro.chinatv.iptv.util.SystemBarUtil;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabDataWrapper;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabView;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;
import com.telneria.playersdk.api.SceController;
import com.telneria.playersdk.spider.source.NxtSpider;
import com.telneria.playersdk.utils.PreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeActivity extends BaseNewActivity {

    /**
     * Tag for this class's log lines; static so the static UpgradeHandler can use it too.
     */
    private static String logTag = HomeActivity.class.getSimpleName();

    /**
     * Bundle key read in onPageParams; the value "ad" makes the activity open the stored jump URL.
     */
    public static String KEY_FROM = "KEY_FROM";
    private String fromPage;

    private FrameLayout contentContainer;
    private HomeBottomTabView bottomTabView;

    /**
     * Index of the shown tab; stays -1 until setupTabs picks one, and is saved as the page index
     * when the user confirms exit.
     */
    private int currentTab = -1;

    /**
     * One slot per tab, filled lazily by getOrCreateFragment and reused afterwards; with hidden
     * tabs only slots 0 (live) and 1 (me) are used.
     */
    private final Fragment[] fragments = new Fragment[5];

    private UpdateDialog updateDialog;

    private SwitchDialog switchDialog;

    private ApkUpdater updateHelper;
    private Dialog downloadDialog;
    private ProgressBar progressBar;
    private TextView progressText;

    private Dialog homeAdDialog;

    /**
     * Whether the reduced two-tab layout is used; false until the switch config says otherwise,
     * and true when that JSON has no "hide" key.
     */
    private boolean hideTabs = false;

    /** Set by page params that ask for the live tab ("isToLive"). */
    private boolean toLive = false;
    /**
     * Address of the switch config JSON that fetchSwitchRunnable reads on phones; the server part
     * can be overridden with the iptv.server system property.
     */
    private String switchUrl = System.getProperty("iptv.server", "https://config.example") + "/info/googleSwith.json";

    /**
     * Request code for the storage permission request, matched again in
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 1;

    /**
     * Receives the switch config result. It is built as a field with the no-argument constructor,
     * so it binds to the looper of the thread creating the activity, the main thread for an
     * Activity, which lets handleMessage touch views in setupTabs.
     */
    @SuppressLint("HandlerLeak")
    Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String val = msg.getData().getString("value");
            Log.i("HomeActivity", "请求结果为-->" + val);

            try {
                // A message without a "value" string leaves val null, so parsing fails and the
                // catch branch builds the tabs with hideTabs unchanged and without storing hide in
                // UserSettings.
                JSONObject jsonObject = new JSONObject(val);
                // Missing keys fall back to switch off and hide on, so a reply of {} gives the
                // two-tab layout and no switch dialog.
                boolean isSwitch = jsonObject.optBoolean("switch", false);
                String desc = jsonObject.optString("desc");
                String url = jsonObject.optString("url");
                hideTabs = jsonObject.optBoolean("hide", true);
                
                // 保存hideTabs字段到UserSettings
                UserSettings.getInstance().setHide(hideTabs);
                
                // Tabs are built only after hideTabs is known, because setupTabs chooses both the
                // fragment set and the start index from it.
                setupTabs();
                // The ad check waits 500 ms after the tabs are set up; the error path does the
                // same, so the ad is checked whether or not the config parsed.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    refreshAfterSwitch();
                }, 500);
                // The switch dialog opens over the tabs that were already built; its upgrade
                // button opens url and finishes this activity.
                if (isSwitch) {
                    showSwitchDialog(desc, url);
                }
            } catch (Exception e) {
                setupTabs();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    refreshAfterError();
                }, 500);
                e.printStackTrace();
            }
        }
        
        private void refreshAfterSwitch() {
            checkHomeAd();
        }
        
        private void refreshAfterError() {
            checkHomeAd();
        }
    };

    /**
     * Switches tabs when the intent carries "intent_key_go_home". Only values 0 and 1 are
     * honoured; any other value, or a missing extra (-1), leaves the current tab as it is. Slot 1
     * is the live tab in the full layout but the me tab when tabs are hidden.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int goHomeIndex = intent.getIntExtra("intent_key_go_home", -1);
            if (goHomeIndex == -1) {
                return;
            }
            int index = -1;
            switch (goHomeIndex) {
                case 0:
                    index = 0;
                    break;
                case 1:
                    index = 1;
                    break;
                default:
                    break;
            }
            if (index != -1) {
                currentTab = index;
                FragmentNavigator.showFragment(this, fragments[index]);
                bottomTabView.onSingleTab(currentTab);
            }
        }
    }

    /**
     * Reads page params. An "ad" origin opens the jump URL stored in AppPrefs in an external view
     * when that URL is not empty, and "isToLive" records a live-tab request in toLive.
     */
    @Override
    protected void onPageParams(Bundle bundle) {
        super.onPageParams(bundle);
        fromPage = bundle.getString(KEY_FROM);
        if (fromPage != null && fromPage.equals("ad")) {
            String url = AppPrefs.getInstance().getJumpUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        }

        boolean isToLive = bundle.getBoolean("isToLive", false);
        toLive = isToLive;
        // On a fresh start the tabs do not exist yet; setupTabs opens live then.
        if (isToLive && bottomTabView != null) {
            if (hideTabs) {
                currentTab = 0; // 隐藏tabs时直播位于索引0
            } else {
                currentTab = 1; // 正常情况切换到直播
            }
            FragmentNavigator.showFragment(this, fragments[currentTab]);
            bottomTabView.onSingleTab(currentTab);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("HomeActivity---","onBackPressed");
        // In landscape, back never exits. It only leaves full screen, and only when the live slot
        // (0 with hidden tabs, otherwise 1) holds a LiveFragment.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (currentTab == (hideTabs ? 0 : 1) && fragments[currentTab] != null && fragments[currentTab] instanceof LiveFragment) {
                ((LiveFragment) fragments[currentTab]).exitFullScreen();
            }
        } else {
            // Outside landscape a second back press within 2000 ms exits. Example: a press at
            // 10,000 ms shows the toast and stores that time; a press at 11,500 ms gives 1,500 <
            // 2,000 and exits, while one at 12,500 ms shows the toast again. lastBackPressTime
            // starts at 0, so the first press always shows the toast.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime < 2000) {
                // The tab is saved before exiting so setupTabs can reopen it on the next start;
                // only saved values 0 and 3 are restored there, and any other value falls back to
                // 0.
                UserSettings.getInstance().setPageIndex(currentTab);
                super.onBackPressed();
                MobclickAgent.onKillProcess(this);
                finish();
            } else {
                CommonToast.showToast(getString(R.string.press_again_to_exit));
                lastBackPressTime = currentTime;
            }
        }
    }

    /**
     * Sticky LoginState subscriber. The sticky copy is removed first so the same login is handled
     * once, even if the activity registers again later. On login it returns to slot 0;
     * bottomTabView may still be null because only setupTabs looks it up.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(LoginState event) {
        EventBusUtils.removeStickyEvent(LoginState.class);
        if (event.getLoggedIn()) {
            currentTab = 0;
            FragmentNavigator.showFragment(this, fragments[0]);
            if (bottomTabView != null) {
                bottomTabView.onSingleTab(currentTab);
            }
        }
    }

    /**
     * Picks the start tab, binds the tab bar, registers the fragments, then asks the server for
     * tab data. Example: with full tabs, a saved page index of 3 opens slot 3 and a saved 2 opens
     * slot 0; toLive overrides both with slot 1.
     */
    private void setupTabs() {
        int index = 0;
        if (hideTabs) {
            // hideTabs为true时只有直播和我的两个页面，直播位于索引0
            index = 0;
        } else {
            if (UserSettings.getInstance().getPageIndex() == 0) {
                index = 0;
            } else if (UserSettings.getInstance().getPageIndex() == 3) {
                index = 3;
            } else {
                index = 0;
            }
        }

        // toLive is applied last, so a live request wins over the saved page index.
        if (toLive) {
            index = hideTabs ? 0 : 1;
        }
        currentTab = index;
        // Views are looked up here, so bottomTabView is null until this method has run; code that
        // can run earlier checks it for null.
        bottomTabView = findViewById(R.id.bottom_tab_view);
        contentContainer = findViewById(R.id.content_container);
        bottomTabView.setHomeTabClickListener(tabClickListener);

        // 根据hideTabs决定注册哪些fragments
        if (hideTabs) {
            // 只注册直播和我的两个fragment
            FragmentNavigator.setupFragments(this, R.id.content_container, index,
                    getOrCreateFragment(0, LiveFragment.class.getSimpleName()),
                    getOrCreateFragment(1, MeFragment.class.getSimpleName()));
        } else {
            // 正常注册所有fragment
            FragmentNavigator.setupFragments(this, R.id.content_container, index,
                    getOrCreateFragment(0, HomePageFragment.class.getSimpleName()),
                    getOrCreateFragment(1, LiveFragment.class.getSimpleName()),
                    getOrCreateFragment(2, ExploreFragment.class.getSimpleName()),
                    getOrCreateFragment(3, SportFragment.class.getSimpleName()),
                    getOrCreateFragment(4, MeFragment.class.getSimpleName())
            );

        }

        MobclickAgent.onEvent(this, "uli");

        // Highlights the chosen tab; the tab data from getBottomTabs arrives asynchronously
        // afterwards.
        bottomTabView.onSingleTab(index);

        ApiRepository.getInstance().getBottomTabs(new ResultCallback<ArrayList<HomeBottomTabDataWrapper>>() {
            @Override
            public void onSuccess(ArrayList<HomeBottomTabDataWrapper> data) {
                // With hidden tabs only entries 1 and 4 of the server list are kept, matching live
                // and me in the five-tab order; a list of four or fewer entries gives an empty tab
                // list. Example: five entries home, live, find, sport, me become live, me.
                if (hideTabs) {
                    ArrayList<HomeBottomTabDataWrapper> data1 = new ArrayList<>();
                    if (data != null && data.size() > 4) {
                        data1.add(data.get(1));
                        data1.add(data.get(4));
                    }
                    bottomTabView.setTabData(data1);
                } else {
                    bottomTabView.setTabData(data);
                }
            }

            // A failure is ignored, so the bar keeps whatever tab data it already had.
            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });

    }

    /**
     * Handles taps on the tab bar: it shows the fragment in the tapped slot and reports a
     * navigation_click event named after the page. Double taps do nothing.
     */
    private final HomeBottomTabView.HomeTabClickListener tabClickListener = new HomeBottomTabView.HomeTabClickListener() {
        @Override
        public void onSingleClick(int index) {
            currentTab = index;
            FragmentNavigator.showFragment(HomeActivity.this, fragments[index]);
            
            // 收集导航点击事件
            String pageName = "";
            // Slot numbers differ between layouts, so with hidden tabs the slot is mapped back to
            // the five-tab numbering before naming the page: slot 0 becomes 1 (live) and any other
            // slot becomes 4 (me). Example: a tap on slot 1 in the hidden layout is named with
            // tab_me.
            switch (hideTabs ? (index == 0 ? 1 : 4) : index) {
                case 0:
                    pageName = getString(R.string.tab_home);
                    break;
                case 1:
                    pageName = getString(R.string.live);
                    break;
                case 2:
                    pageName = getString(R.string.tab_find);
                    break;
                case 3:
                    pageName = getString(R.string.tab_sport);
                    break;
                case 4:
                    pageName = getString(R.string.tab_me);
                    break;
            }
            
            // Tracking errors are caught and ignored so they cannot interrupt tap handling.
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("navigation_name", pageName);
                com.zensatro.chinatv.iptv.event.EventTracker.trackEvent("navigation_click", params);
            } catch (Exception e) {
            }
        }

        @Override
        public void onDoubleClick(int index) {
        }
    };

    /**
     * Before each resume, starts SceController when no running process name ends in "sce". Its
     * parameter string joins the encoded device uuid and the channel; a uuid u and channel c give
     * "uuid=u&app_channel=c", with u in encoded form.
     */
    @Override
    protected void onResume() {
        if (!isAppProcessAlive(HomeActivity.this)) {
            String appChannel = TelneRiaApp.deviceType;

            String uuid = AesUtil.getUuid(HomeActivity.this);
            uuid = RequestHeaders.encodeHeaderValue(uuid);
            String params = String.format("uuid=%s&app_channel=%s", uuid, appChannel);
            SceController.getInstance().start(params);
        }
        super.onResume();
    }

    /**
     * Scans the processes reported by ActivityManager and returns true at the first one whose name
     * ends with "sce". Null or empty names are skipped, and an empty list gives false.
     */
    public static boolean isAppProcessAlive(Context context) {
        boolean isAlive = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (!TextUtils.isEmpty(appProcess.processName) && appProcess.processName.endsWith("sce")) {
                isAlive = true;
                break;
            }
        }
        return isAlive;
    }

    /**
     * Phones wait for the switch config before building tabs; other devices build the full
     * five-tab layout at once, store hide as false, and check the ad 500 ms later. Update info and
     * the user's VIP data are requested on both paths.
     */
    @Override
    protected void initData() {
        // 检查是否为手机端
        if (ChannelUtils.isPhone()) {
            fetchSwitchConfig(); // 手机端先拉取开关配置
        } else {
            // 非手机端，hide保持为false
            UserSettings.getInstance().setHide(hideTabs);
            setupTabs(); // 非手机端正常显示所有TAB
            // 延迟检查广告
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                checkHomeAdDelayed();
            }, 500);
            
        }
        // The update check runs alongside the tab setup, so the update dialog can appear before or
        // after the tabs and the ad.
        fetchUpdateInfo();
        VipManager.INSTANCE.refreshUserInfo();

        CoreExtKt.loadDefaultImageConfig();
        LogUtils.logDebug(logTag,"hide:"+ModuleStore.getInstance().firstFlag+"--"+ModuleStore.getInstance().secondFlag+"--"+ModuleStore.getInstance().thirdFlag);
    }
    
    private void checkHomeAdDelayed() {
        checkHomeAd();
    }

    /**
     * Runs the blocking HTTP request on a new thread, since Android does not allow network calls
     * on the main thread.
     */
    private void fetchSwitchConfig() {
        new Thread(fetchSwitchRunnable).start();
    }

    Runnable fetchSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // This runs off the main thread. If the request throws, an empty message is sent,
                // so the handler still calls setupTabs and checkHomeAd.
                String dataS = HttpRequest.get(switchUrl).body();
                // The body goes under the key "value", which is the key switchHandler reads.
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("value", dataS);
                msg.setData(data);
                switchHandler.sendMessage(msg);
            } catch (Exception e) {
                switchHandler.sendMessage(new Message());
            }
        }
    };

    /**
     * Prepares the window and the per-launch work. It binds VipManager, registers for EventBus
     * events, colours the navigation bar and sets the status bar style, then refreshes user info,
     * runs the two login reports and tracks the login state.
     */
    @Override
    protected void initViews() {
        VipManager.INSTANCE.bindActivity(this);
        EventBusUtils.register(this);

        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }
        SystemBarUtil.translucentStatusBar(this);
        SystemBarUtil.setLightStatusBar(this, false);

        fetchUserInfo();
        initPlayerReport();
        reportOldLogin();

        // The login state is sent as the string "true" or "false".
        Map<String, String> map = new HashMap<>();
        map.put("login_state", "" + UserSettings.getInstance().isLoggedIn());
        EventTracker.track("user_login", map);
    }

    /**
     * For logged-in users, asks HtProtectHelper for a token and reports task 5 with it on every
     * launch; the lambda returns null to satisfy the Kotlin callback's return type.
     */
    private void initPlayerReport() {
        if (!UserSettings.getInstance().isLoggedIn()) return;
        HtProtectHelper.INSTANCE.requestToken(token -> {
            JfTasks.Companion.reportTask(5, token);
            return null;
        });
    }

    /**
     * Sends the same report once for logged-in users. The isHasReportOldLogin flag is stored only
     * inside the token callback, so if no token arrives the report is attempted again on the next
     * launch.
     */
    private void reportOldLogin() {
        if (!UserSettings.getInstance().isLoggedIn()) return;
        PreferencesHelper helper = new PreferencesHelper(this);
        boolean isHasReportOldLogin = helper.getBoolean("isHasReportOldLogin");
        if (isHasReportOldLogin) return;

        HtProtectHelper.INSTANCE.requestToken(token -> {
            JfTasks.Companion.reportTask(5, token);
            new PreferencesHelper(HomeActivity.this).putBoolean("isHasReportOldLogin", true);
            return null;
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long lastBackPressTime;

    /**
     * Hides the status bar and the tab bar together, and showBottomBar restores both. Both need
     * setupTabs to have run, because bottomTabView is set there.
     */
    public void hideBottomBar() {
        SystemBarUtil.hideStatusBar(this);
        bottomTabView.setVisibility(View.GONE);
    }

    public void showBottomBar() {
        SystemBarUtil.showStatusBar(this);
        bottomTabView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the cached fragment in the slot, creating it from pageTag with PageFragmentFactory
     * on first use. An out-of-range slot gives null, and a tag the factory cannot build leaves the
     * slot empty so a later call tries again. A filled slot is returned whatever pageTag is
     * passed.
     */
    @Nullable
    private Fragment getOrCreateFragment(int index, String pageTag) {
        if (index < 0 || index >= fragments.length) {
            return null;
        }

        Fragment fragment = fragments[index];
        if (fragment == null) {
            fragment = PageFragmentFactory.create(pageTag);
            if (fragment != null) {
                // BaseFragment pages get their tag as page key; other fragments are stored without
                // one.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setPageKey(pageTag);
                }
                fragments[index] = fragment;
            }
        }

        return fragment;
    }

    /**
     * Releases what this activity started: the EventBus registration, the spider's last URL, the
     * SceController started in onResume and the TvCoreEngine. It then closes the download and ad
     * dialogs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        NxtSpider.flushLastUrl();
        SceController.getInstance().release();
        com.zalmemex.engine.TvCoreEngine.getInstance().shutdown();
        dismissDownloadDialog();
        if (homeAdDialog != null && homeAdDialog.isShowing()) {
            homeAdDialog.dismiss();
        }
    }

    /**
     * Latest update info, kept so exitIfForced can read its type after a refused permission;
     * hasUpdateInfo marks that a reply has arrived.
     */
    private UpdateInfo updateInfo;
    private boolean hasUpdateInfo = false;

    /**
     * On success it stores the info and shows the update dialog; failures are silent and no dialog
     * appears.
     */
    private void fetchUpdateInfo() {
        ApiRepository.getInstance().getLatestUpdateInfo(new ResultCallback<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo data) {
                updateInfo = data;
                hasUpdateInfo = true;
                showUpdateDialog(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });

    }

    /**
     * If the switch dialog is already added it is dismissed and true is returned; otherwise it is
     * shown and false is returned. Its text is set only when the dialog is first created, but the
     * listener is replaced on each call, so the upgrade button opens the latest url and finishes
     * the activity.
     */
    private boolean showSwitchDialog(String info, String url) {
        if (switchDialog != null && switchDialog.isAdded()) {
            switchDialog.dismissAllowingStateLoss();
            return true;
        }

        if (switchDialog == null) {
            switchDialog = SwitchDialog.newInstance();
            switchDialog.setInfo(info);
        }

        switchDialog.showSelf(getSupportFragmentManager(), "UpdateDialog");
        switchDialog.setOnUpdateDialogListener(new SwitchDialog.SwitchDialogListener() {
            @Override
            public void onUpgrade() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
            }
        });

        return false;
    }

    /**
     * Each call builds a new ApkUpdater for this info with a new UpgradeHandler before checking
     * the dialog. The dialog follows the same dismiss-or-show pattern as showSwitchDialog, and its
     * text is set only on first creation. Skip and upgrade act the same: phones open the app store
     * page for this package, other devices download the APK.
     */
    public boolean showUpdateDialog(UpdateInfo updateInfo) {
        UpgradeHandler upgradeHandler = new UpgradeHandler(this);
        updateHelper = new ApkUpdater(this, updateInfo, upgradeHandler);

        if (updateDialog != null && updateDialog.isAdded()) {
            updateDialog.dismissAllowingStateLoss();
            return true;
        }

        if (updateDialog == null) {
            updateDialog = UpdateDialog.newInstance();
            updateDialog.setInfo(updateInfo);
        }

        updateDialog.showSelf(getSupportFragmentManager(), "UpdateDialog");
        updateDialog.setOnUpdateDialogListener(new UpdateDialog.UpdateDialogListener() {
            @Override
            public void onSkip() {
                if (ChannelUtils.isPhone()) {
                    AppUtils.openInAppStore(HomeActivity.this, getPackageName());
                } else {
                    downloadWithPermission();
                }
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onUpgrade() {
                if (ChannelUtils.isPhone()) {
                    AppUtils.openInAppStore(HomeActivity.this, getPackageName());
                } else {
                    downloadWithPermission();
                }
            }
        });

        return false;
    }

    /**
     * From API 26 the app needs the unknown-sources permission. Without it, the settings screen
     * opens with request 55555, and onActivityResult calls installApk on the helper when it
     * returns. Older versions install directly.
     */
    public void installApk() {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean install = getPackageManager().canRequestPackageInstalls();
            if (install) updateHelper.installApk();
            else {
                Uri uri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                this.startActivityForResult(intent, 55555);
            }
        } else updateHelper.installApk();
    }

    /**
     * Storage permissions needed before the APK download starts.
     */
    private final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts the download only when every storage permission is held, closing the update dialog
     * first. Otherwise it requests them, and onRequestPermissionsResult starts the download once
     * all are granted.
     */
    private void downloadWithPermission() {
        if (!hasPermissions(storagePermissions)) {
            Log.d(logTag, "没有权限");
            ActivityCompat.requestPermissions(this, storagePermissions, permissionRequestCode);
        } else {
            if (updateDialog != null) updateDialog.dismiss();
            updateHelper.startDownload();
        }
    }

    /**
     * Request 55555 returns from the unknown-sources settings screen and retries installApk on the
     * helper, whatever the result code. On API 26 and above, every result also goes to
     * CoreExtKt.activityResultInstallApk8.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(logTag, "requestCode:" + requestCode + "resultCode:" + resultCode);
        if (requestCode == 55555 && updateHelper != null) {
            updateHelper.installApk();
        }
        LogUtils.logErrorDefault("download7777");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.logErrorDefault("download888");
            CoreExtKt.activityResultInstallApk8(this, requestCode);
        }
    }

    /**
     * Null or empty arrays count as granted. Otherwise each check is ANDed in, so one denial gives
     * false: granted then denied is true & false = false.
     */
    private boolean hasPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) return true;
        boolean allGranted = true;
        for (String permission : permissions)
            allGranted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        return allGranted;
    }

    /**
     * If any permission is refused, the user sees a toast, and 3 seconds later exitIfForced ends
     * the process when the update is forced.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            boolean allGranted = true;
            for (int result : grantResults) allGranted &= (result == PackageManager.PERMISSION_GRANTED);
            if (allGranted) updateHelper.startDownload();
            else {
                CommonToast.showToast(getString(R.string.permission_denied_update));
                new Handler(Looper.myLooper()).postDelayed(this::exitIfForced, 3000);
            }
        }
    }

    /**
     * Ends the whole process only for update type 3; any other type, or no update info, leaves the
     * app running.
     */
    private void exitIfForced() {
        if (updateInfo != null && (updateInfo.getType() == 3)) System.exit(0);
    }

    /**
     * Passes the package name and both links to CoreExtKt.launchOrInstallApp.
     */
    public void jumpToPage(String packageName, String detailslink, String storelink) {
        CoreExtKt.launchOrInstallApp(this, packageName, detailslink, storelink);
    }

    /**
     * Turns ApkUpdater messages into UI actions. It holds the activity weakly, so a pending
     * message does not keep a finished activity alive, and messages that arrive after it is
     * collected are dropped.
     */
    private static class UpgradeHandler extends Handler {
        private final WeakReference<HomeActivity> activityRef;

        public UpgradeHandler(HomeActivity upgradeInfoActivity) {
            activityRef = new WeakReference<>(upgradeInfoActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final HomeActivity activity = activityRef.get();
            if (activity == null) return;
            // Every end state (3, 4, 5, 11, 20) closes the progress dialog first; only 3 goes on
            // to install, and the others show a toast and log the same text. Unknown codes are
            // ignored.
            switch (msg.what) {
                case 1: { // 开始下载
                    Log.d(logTag, activity.getResources().getString(R.string.upgrade_download_start));
                    activity.showDownloadDialog();
                    break;
                }

                case 2: { // 下载进度
                    // arg1 carries the percent; 42 is shown as "42%".
                    activity.updateDownloadProgress(msg.arg1);
                    break;
                }

                case 3: { // 下载完成
                    activity.dismissDownloadDialog();
                    activity.installApk();
                    break;
                }

                case 4: { // 下载失败
                    activity.dismissDownloadDialog();
                    CommonToast.showToast(activity.getResources().getString(R.string.update_download_failed));
                    Log.d(logTag, activity.getResources().getString(R.string.update_download_failed));
                    break;
                }

                case 5: { // 存储不可用
                    activity.dismissDownloadDialog();
                    CommonToast.showToast(activity.getResources().getString(R.string.upgrade_storage_invalid));
                    Log.d(logTag, activity.getResources().getString(R.string.upgrade_storage_invalid));
                    break;
                }

                case 11: { // 文件无效
                    activity.dismissDownloadDialog();
                    CommonToast.showToast(activity.getResources().getString(R.string.upgrade_file_invalid));
                    Log.d(logTag, activity.getResources().getString(R.string.upgrade_file_invalid));
                    break;
                }

                case 20: { // 其他下载错误
                    activity.dismissDownloadDialog();
                    CommonToast.showToast(activity.getResources().getString(R.string.update_download_failed));
                    Log.d(logTag, activity.getResources().getString(R.string.update_download_failed));
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * For logged-in users, copies non-empty avatar, name and email into UserSettings, so empty
     * server fields keep the stored values. VIP is on only when the expiry time is strictly after
     * the server's current time: expiry 1000 and current 900 gives true, while equal values give
     * false. The resulting state is tracked as user_vip.
     */
    private void fetchUserInfo() {
        if (!UserSettings.getInstance().isLoggedIn()) return;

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
                    if (data.getEmail() != null && !TextUtils.isEmpty(data.getEmail())) {
                        UserSettings.getInstance().setEmail(data.getEmail());
                    }
                    long expireTime = data.getExpireTime();
                    long currTime = data.getCurrTime();
                    VipManager.INSTANCE.setVip(expireTime > currTime);

                    Map<String, String> map = new HashMap<>();
                    map.put("vip_state", VipManager.INSTANCE.isVipActive() + "");
                    EventTracker.track("user_vip", map);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    /**
     * The dialog and its views are created once and reused; each call resets the bar and label to
     * 0 and shows the dialog if it is hidden. It cannot be cancelled, so it stays until
     * dismissDownloadDialog closes it.
     */
    private void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_download_progress, null);
            downloadDialog.setContentView(view);
            downloadDialog.setCancelable(false);

            progressBar = view.findViewById(R.id.progress_bar);
            progressText = view.findViewById(R.id.tv_progress);
        }

        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        if (progressText != null) {
            progressText.setText("0%");
        }

        if (downloadDialog != null && !downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    /**
     * Posts to the main looper so the view updates run on the main thread whatever thread calls.
     * Progress is dropped until showDownloadDialog has created the views.
     */
    private void updateDownloadProgress(int progress) {
        if (progressBar != null && progressText != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                progressBar.setProgress(progress);
                progressText.setText(progress + "%");
            });
        }
    }

    /**
     * The isShowing check runs on the calling thread, and only the dismiss itself is posted to the
     * main looper.
     */
    private void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                downloadDialog.dismiss();
            });
        }
    }

    // 检查首页广告
    private void checkHomeAd() {
        // Asks the server for the home ad config. The dialog is shown only when status is 1 and a
        // phone picture is set; status 1 with an empty picture shows nothing. Display is posted to
        // the main looper so the dialog is created on the main thread.
        com.zensatro.chinatv.iptv.util.AdLog.logError("checkHomeAd: 开始检查首页广告");
        ApiRepository.getInstance().getHomeAdConfig(new ResultCallback<AdHomeConfig>() {
            @Override
            public void onSuccess(AdHomeConfig data) {
                com.zensatro.chinatv.iptv.util.AdLog.logError("checkHomeAd onSuccess: data=" + (data != null ? "not null" : "null"));
                if (data != null) {
                    com.zensatro.chinatv.iptv.util.AdLog.logError("checkHomeAd: status=" + data.getStatus() + ", phonePic=" + data.getPhonePic());
                }
                if (data != null && data.getStatus() == 1 && !TextUtils.isEmpty(data.getPhonePic())) {
                    com.zensatro.chinatv.iptv.util.AdLog.logError("checkHomeAd: 准备显示弹窗");
                    // 在主线程显示弹窗
                    new Handler(Looper.getMainLooper()).post(() -> {
                        showHomeAdDialog(data);
                    });
                } else {
                    com.zensatro.chinatv.iptv.util.AdLog.logError("checkHomeAd: 不显示弹窗，status=" + (data != null ? data.getStatus() : "null") + ", phonePic=" + (data != null ? data.getPhonePic() : "null"));
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                com.zensatro.chinatv.iptv.util.AdLog.logError("checkHomeAd onFail: errCode=" + errCode + ", errMsg=" + errMsg);
            }
        });
    }

    // 显示首页广告弹窗
    private void showHomeAdDialog(AdHomeConfig adConfig) {
        // Does nothing when an ad dialog is already showing or the activity is finishing or
        // destroyed, since a dialog needs a live window. isDestroyed exists only from API 17,
        // hence the version check.
        com.zensatro.chinatv.iptv.util.AdLog.logError("showHomeAdDialog: 开始显示弹窗");
        if (homeAdDialog != null && homeAdDialog.isShowing()) {
            com.zensatro.chinatv.iptv.util.AdLog.logError("showHomeAdDialog: 弹窗已显示，直接返回");
            return;
        }

        // 检查Activity状态
        if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            com.zensatro.chinatv.iptv.util.AdLog.logError("showHomeAdDialog: Activity 已销毁，不显示弹窗");
            return;
        }

        // A new dialog replaces the field on each call, and the close and click handlers act on
        // that field.
        homeAdDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_home_ad, null);
        homeAdDialog.setContentView(view);

        ImageView ivAdImage = view.findViewById(R.id.iv_ad_image);
        TextView tvClose = view.findViewById(R.id.tv_close);

        // 加载广告图片
        ImageLoader3.load(ivAdImage, adConfig.getPhonePic(), true);

        // 关闭按钮点击事件
        tvClose.setOnClickListener(v -> {
            onAdCloseClick(v);
        });

        // 广告图片点击事件
        ivAdImage.setOnClickListener(v -> {
            onAdClick(adConfig, v);
        });

        // 设置弹窗样式
        android.view.Window window = homeAdDialog.getWindow();
        // A transparent background and MATCH_PARENT size make the dialog fill the screen, with
        // only the inflated ad layout visible.
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // 设置可以点击外部关闭
        homeAdDialog.setCancelable(true);
        homeAdDialog.setCanceledOnTouchOutside(true);

        homeAdDialog.show();
    }

    // 关闭广告弹窗
    private void onAdCloseClick(View view) {
        if (homeAdDialog != null && homeAdDialog.isShowing()) {
            homeAdDialog.dismiss();
        }
    }

    // 广告点击跳转
    private void onAdClick(AdHomeConfig adConfig, View view) {
        // Type 1 opens the VOD page for vodCid and type 2 the live page for liveCid. Type 3 opens
        // the VIP purchase for logged-in users, or the email input for others. Each of these
        // closes the ad dialog; any other type does nothing and the dialog stays open.
        int type = adConfig.getType();
        if (type == 1) {
            // VOD类型：跳转到VOD播放页面
            FavoriteVideoData favoriteVideoData = new FavoriteVideoData();
            favoriteVideoData.setId(adConfig.getVodCid());
            favoriteVideoData.setType(2); // 2 = VOD
            VodActivity.startVodActivity(this, adConfig.getVodCid(), favoriteVideoData, "首页广告", "");
            // 关闭广告弹窗
            if (homeAdDialog != null && homeAdDialog.isShowing()) {
                homeAdDialog.dismiss();
            }
        } else if (type == 2) {
            // LIVE类型：跳转到直播页面
            FavoriteVideoData favoriteVideoData = new FavoriteVideoData();
            favoriteVideoData.setId(adConfig.getLiveCid());
            favoriteVideoData.setType(1); // 1 = LIVE
            LiveNewActivity.start(this, adConfig.getLiveCid(), favoriteVideoData);
            // 关闭广告弹窗
            if (homeAdDialog != null && homeAdDialog.isShowing()) {
                homeAdDialog.dismiss();
            }
        } else if (type == 3) {
            if (UserSettings.getInstance().isLoggedIn()) {
                // The VIP resource is opened with vodCid as its id string.
                VipManager.INSTANCE.openVipResource("首页广告&会员购买", String.valueOf(adConfig.getVodCid()), "");
            } else {
                InputEmailNavigator.INSTANCE.openInputEmail("首页广告","会员购买",this);
            }
            // 关闭广告弹窗
            if (homeAdDialog != null && homeAdDialog.isShowing()) {
                homeAdDialog.dismiss();
            }
        }
    }
}
