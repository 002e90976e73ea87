/*
 * Sets up process-wide state when the Android application starts. attachBaseContext wraps the base
 * context through MediaManager and installs MultiDex. onCreate then opens the greenDAO session,
 * stores the singleton, loads preferences, resolves the channel into deviceType, and initializes
 * SDKs, analytics, locale and a download client. initSdks reads deviceType as its channel name, so
 * the channel must be resolved before it runs. initSdks also builds three network clients, one
 * each for RetrofitManager, RetrofitHelper and RetrofitProvider. The memory callbacks forward to
 * the image loader.
 */
package com.zensatro.chinatv.iptv;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jeffmony.downloader.OooOOOO;
import com.jeffmony.downloader.OooOo00;
import com.jeffmony.downloader.Oooo0OO.OooOO0O;
import com.zensatro.chinatv.iptv.event.analytics.AnalyticsHelper;
import com.zensatro.chinatv.iptv.greendao.gen.DaoMaster;
import com.zensatro.chinatv.iptv.greendao.gen.DaoSession;
import com.zensatro.chinatv.iptv.imagelib.ImageLoadUtil;
import com.zensatro.chinatv.iptv.log.LogReport;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.net.CdnUrlMapper;
import com.zensatro.chinatv.iptv.net.RetrofitHelper;
import com.zensatro.chinatv.iptv.net.RetrofitManager;
import com.zensatro.chinatv.iptv.net.RetrofitProvider;
import com.zensatro.chinatv.iptv.net.config.NetConfig;
import com.zensatro.chinatv.iptv.net.interceptor.CacheControlInterceptor;
import com.zensatro.chinatv.iptv.net.interceptor.ServerTimeInterceptor;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.AppContextHolder;
import com.zensatro.chinatv.iptv.util.AppPrefs;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.storage.KvStore;
import com.tg.virtualbox.activity.VBBaseActivityInitializer;
import com.tg.virtualbox.utils.AppContext;
import com.tg.virtualbox.utils.NetworkMonitor;
import com.tg.virtualbox.utils.VBDebugUtils;

import java.io.File;
import java.util.Locale;

import language.support.core.MediaManager;

public class TelneRiaApp extends Application {
    /**
     * Set in onCreate only after the database opens, so getInstance returns null until onCreate
     * reaches that assignment.
     */
    private static TelneRiaApp instance;
    /**
     * Starts as "phone" and is replaced in onCreate by the stored channel, or by "phone_Official"
     * when no channel is stored.
     */
    public static String deviceType = "phone";
    public static String deviceId = "id";
    private DaoSession daoSession;
    private String logTag = "TelneRiaApp";

    public static TelneRiaApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The wrapped context goes to super, while AppContextHolder receives the unwrapped base;
        // onCreate later replaces that holder value with the application itself.
        super.attachBaseContext(MediaManager.wrapContext(base));
        AppContextHolder.setAppContext(base);  // Context 工具初始化
        MultiDex.install(this);  // 支持多Dex
    }

    private void initGreenDao() {
        // 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "collection_history.db");
        // Opening a writable database here creates collection_history.db on first run, on the main
        // thread during startup.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Returns null until initGreenDao has run inside onCreate.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setAppContext(this);
        initGreenDao();

        instance = this;
        UserSettings.getInstance().setContext(this);
        // AppPrefs must be initialized before getAppChannel is read on the next lines.
        AppPrefs.getInstance().init(this);

        // 缓存渠道信息到应用本地
        String mIpToSaveMayShe = AppPrefs.getInstance().getAppChannel();
        // A null or empty stored channel falls back to "phone_Official", and that value is saved,
        // so later starts take the first branch.
        if (!TextUtils.isEmpty(mIpToSaveMayShe)) {
            deviceType = mIpToSaveMayShe;
        } else {
            deviceType = "phone_Official";
            AppPrefs.getInstance().setAppChannel(deviceType);
        }

        deviceId = "com.mob.app.streamflixtv.brave.retreat";

        // Must follow the channel resolution above, since initSdks passes deviceType to
        // AppContext.init.
        initSdks();
        AnalyticsHelper.init();
        applyLocale(this);

        // Sets decode mode 2 on every start, after initSdks has run.
        UserSettings.getInstance().setDecode(2);

        checkPlayServices();

        com.yanbo.lib_screen.OooO00o.OooO0O0(this);

        // Creates the directory if it is missing, before its path is handed to the config builder
        // below.
        File file = OooOO0O.OooO0o(this);
        if (!file.exists()) {
            file.mkdir();
        }

        // Builds the config through the com.jeffmony.downloader builder with that directory path,
        // two values of 120 * 1000 = 120000, then 1, false and true. The next statement installs
        // it on the OooOo00 singleton.
        OooOOOO config = new OooOo00.OooOO0(this)
                .OooO0O0(file.getAbsolutePath())
                .OooO0o(120 * 1000, 120 * 1000)
                .OooO0OO(1)
                .OooO0Oo(false)
                .OooO0o0(true).OooO00o();
        OooOo00.OooOo().Oooo00O(config);

        // 330版本标记
        int oldVersionCode = AesUtil.getVersionCode(this);
        // When AesUtil.getVersionCode reports 330, an empty version_330_mark.txt is created in the
        // files directory once; later starts find it and skip creation. Any exception is printed
        // and does not stop startup.
        if (oldVersionCode == 330) {
            try {
                File file330 = new File(getFilesDir(), "version_330_mark.txt");
                if (!file330.exists()) {
                    file330.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkPlayServices() {
        int hasGoogle = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // Stores true only when Play Services reports SUCCESS; every other status stores false.
        UserSettings.getInstance().setSupportGoogle(hasGoogle == ConnectionResult.SUCCESS);
    }

    private void initSdks() {
        KvStore.init(this);
        // 基础上下文初始化
        String appVersionName = AesUtil.getVersionName(this);
        int appVersionCode = AesUtil.getVersionCode(this);
        String channelName = deviceType;
        boolean isDebugMode = BuildFlags.DEBUG;
        // isDebugMode comes from BuildFlags.DEBUG, which is false, so VBDebugUtils debug mode and
        // all three clients' loggable flags are off.
        AppContext.init(this, channelName, isDebugMode, appVersionCode, appVersionName);

        // 语言框架初始化
        MediaManager.init(this);
        // Taiwan channels get Traditional Chinese from MediaManager; all others take AesUtil's
        // default language. applyLocale repeats the same Taiwan check later on Resources.
        if (ChannelUtils.isTaiWan()) {
            MediaManager.setLocale(this, Locale.TRADITIONAL_CHINESE);
        } else {
            AesUtil.setDefaultLanguage(this);
        }

        NetworkMonitor.init(this);
        VBDebugUtils.setDebug(isDebugMode);
        VBBaseActivityInitializer.init(this);

        // 初始化Retrofit
        NetConfig.Builder builder = new NetConfig.Builder();
        // If set, the system property iptv.server overrides the default host for this client and
        // also for the update and payment clients below, because all three read the same key. Only
        // this client falls back to a test host, and only when the property is set to an empty
        // string.
        String bUrl = System.getProperty("iptv.server", "https://api.service-one.example");
        if (TextUtils.isEmpty(bUrl)) {
            bUrl = "http://test.api.service-two.example";
        }
        // LogReport.baseUrl receives the same resolved host as the main client.
        LogReport.baseUrl = bUrl;
        // Each of the three clients uses a 10 * 1000 = 10000 ms call timeout, the same two
        // interceptors in the same order, and a CdnUrlMapper domain resolver.
        builder.setCallTimeout(10 * 1000)
                .setBaseUrl(bUrl)
                .addInterceptors(new CacheControlInterceptor(), new ServerTimeInterceptor())
                .setDomainResolver(new CdnUrlMapper())
                .setLoggable(BuildFlags.DEBUG);
        RetrofitManager.getInstance().init(this, builder.build());

        // 升级
        NetConfig.Builder builderForUpdate = new NetConfig.Builder();
        builderForUpdate.setCallTimeout(10 * 1000)
                .setBaseUrl(System.getProperty("iptv.server", "https://upgrade.service-three.example"))
                .addInterceptors(new CacheControlInterceptor(), new ServerTimeInterceptor())
                .setDomainResolver(new CdnUrlMapper())
                .setLoggable(BuildFlags.DEBUG);
        RetrofitHelper.getInstance().init(this, builderForUpdate.build());

        // 支付
        NetConfig.Builder payBuilder = new NetConfig.Builder();
        payBuilder.setCallTimeout(10 * 1000)
                .setBaseUrl(System.getProperty("iptv.server", "https://pay.service-one.example"))
                .addInterceptors(new CacheControlInterceptor(), new ServerTimeInterceptor())
                .setDomainResolver(new CdnUrlMapper())
                .setLoggable(BuildFlags.DEBUG);
        RetrofitProvider.getInstance().init(this, payBuilder.build());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoadUtil imageLoadUtil = ImageLoadUtil.getInstance();
        // Forwards the same trim level to the image loader's trimMemory.
        imageLoadUtil.trimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ImageLoadUtil imageLoadUtil = ImageLoadUtil.getInstance();
        // Clears the image loader's memory when the application terminates.
        imageLoadUtil.clearMemory();
    }

    /**
     * Taiwan channels force Traditional Chinese and return early. Otherwise the locale starts at
     * Locale.getDefault() and is replaced only for the codes en, in and zh-rCN. For example, "in"
     * yields new Locale("in"), while "fr" or null keeps the default.
     */
    private void applyLocale(Context context) {
        if (ChannelUtils.isTaiWan()) {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            DisplayMetrics dm = res.getDisplayMetrics();
            conf.setLocale(Locale.TRADITIONAL_CHINESE);
            res.updateConfiguration(conf, dm);
            return;
        }

        String currentLanguage = AesUtil.getSystemLanguage();
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        conf.setLocale(Locale.getDefault());
        if (currentLanguage != null) {
            switch (currentLanguage) {
                case "en":
                    conf.setLocale(Locale.ENGLISH);
                    break;
                case "in":
                    conf.setLocale(new Locale("in"));
                    break;
                case "zh-rCN":
                    conf.setLocale(Locale.SIMPLIFIED_CHINESE);
                    break;
            }
        }
        // Writes the chosen locale into the application's Resources, so later resource lookups use
        // it.
        res.updateConfiguration(conf, dm);
    }
}
