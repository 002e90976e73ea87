/*
 * Sets up the Umeng analytics SDK and then reports the user's account state. init configures
 * logging, pre-initialization, full initialization and automatic page collection. The other
 * methods forward sign-in, sign-out and two profile attributes to MobclickAgent.
 */
package com.zensatro.chinatv.iptv.event.analytics;

import com.zensatro.chinatv.iptv.BuildFlags;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 统计助手类
 */
public class AnalyticsHelper {

    /**
     * Logging is set first so that SDK output follows BuildFlags.DEBUG from the first call.
     * preInit then runs before init with the same key and the same deviceType value in the channel
     * position.
     */
    public static void init() {
        //设置SDK日志输出
        UMConfigure.setLogEnabled(BuildFlags.DEBUG);
        //预初始化
        UMConfigure.preInit(TelneRiaApp.getInstance(), "YOUR_UMENG_APP_KEY", TelneRiaApp.deviceType);
        //正式初始化
        UMConfigure.init(TelneRiaApp.getInstance(), "YOUR_UMENG_APP_KEY", TelneRiaApp.deviceType, UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    /**
     * 设置用户登录
     * @param id 用户ID
     */
    public static void profileSignIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    /**
     * 设置用户属性
     * @param isVip 是否vip用户
     */
    public static void setUserProfile(boolean isVip) {
        // isLogin is read from UserSettings at call time rather than passed in, so it reflects the
        // stored login state independently of the isVip argument.
        MobclickAgent.userProfile("isLogin", UserSettings.getInstance().isLoggedIn());
        MobclickAgent.userProfile("isVip", isVip);
    }

    /**
     * 用户注销
     */
    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

}
