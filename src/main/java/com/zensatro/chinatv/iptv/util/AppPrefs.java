/*
 * Keeps a few app settings in a preferences store named "settings.prefs": a first-splash flag, an
 * ad jump URL, an app channel and an ad-insertion config held as JSON. One shared instance is
 * used, and init must run with the Application before anything else, because the first-splash
 * methods use the helper init creates and every other method builds a new helper from the context
 * init stores. The ad config goes through JsonUtils on each write and read, with every step logged
 * under the "AdInsert" tag.
 */
package com.zensatro.chinatv.iptv.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.zensatro.chinatv.iptv.model.bean.AdInsertConfig;
import com.telneria.playersdk.utils.PreferencesHelper;

public class AppPrefs {

    private static final String TAG = AppPrefs.class.getSimpleName();
    private PreferencesHelper prefs;
    private Context appContext;

    public void init(Application context) {
        this.appContext = context;
        this.prefs = new PreferencesHelper(context, "settings.prefs");
    }

    private static AppPrefs instance;

    private AppPrefs() {
    }

    /**
     * Creates the shared instance on first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }

        return instance;
    }

    public String getJumpUrl() {
        // Reads through a fresh helper built on the stored context, not through the cached prefs
        // field.
        return new PreferencesHelper(this.appContext, "settings.prefs").getString("key_ad_jump_url");
    }

    public boolean isFirstSplash() {
        return this.prefs.getBoolean("first_splash");
    }

    public void setFirstSplash(boolean is) {
        this.prefs.putBoolean("first_splash", is);
    }

    public String getAppChannel() {
        return new PreferencesHelper(this.appContext, "settings.prefs").getString("key_app_channel");
    }

    public void setAppChannel(String channel) {
        new PreferencesHelper(this.appContext, "settings.prefs").putString("key_app_channel", channel);
    }

    //广告插入配置
    public AdInsertConfig getAdInsertConfig() {
        AdLog.info("AdInsert", "SharedPreferencesUtil.getAdInsertConfig: 开始从本地读取配置");
        String json = new PreferencesHelper(this.appContext, "settings.prefs").getString("key_ad_insert_config");
        // Returns null when nothing is stored, and also after setAdInsertConfig(null), which
        // stores an empty string.
        if (TextUtils.isEmpty(json)) {
            AdLog.info("AdInsert", "SharedPreferencesUtil.getAdInsertConfig: 本地存储的json为空，返回null");
            return null;
        }
        try {
            AdLog.info("AdInsert", "SharedPreferencesUtil.getAdInsertConfig: 本地json=" + json);
            AdInsertConfig config = JsonUtils.getInstance().fromJson(json, AdInsertConfig.class);
            if (config != null) {
                AdLog.info("AdInsert", "SharedPreferencesUtil.getAdInsertConfig: 解析成功 - phonePic=" + config.getPhonePic()
                    + ", tvWebPic=" + config.getTvWebPic() + ", pos=" + config.getPos() + ", force=" + config.getForce()
                    + ", type=" + config.getType() + ", delay=" + config.getDelay() + ", playDuration=" + config.getPlayDuration()
                    + ", interval=" + config.getInterval() + ", status=" + config.getStatus());
            } else {
                AdLog.info("AdInsert", "SharedPreferencesUtil.getAdInsertConfig: 解析后config为null");
            }
            return config;
        } catch (Exception e) {
            // A parse failure is treated like a missing config: the caller gets null, so a
            // malformed stored value never reaches the caller as an exception.
            AdLog.info("AdInsert", "SharedPreferencesUtil.getAdInsertConfig: 解析异常 - " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public void setAdInsertConfig(AdInsertConfig config) {
        // A null config clears the stored value by writing an empty string rather than removing
        // the key, which the isEmpty check in getAdInsertConfig reads as no config.
        if(null == config) {
            AdLog.info("AdInsert", "SharedPreferencesUtil.setAdInsertConfig: config为null，清空本地存储");
            new PreferencesHelper(this.appContext, "settings.prefs").putString("key_ad_insert_config", "");
        } else {
            String json = JsonUtils.getInstance().toJson(config);
            AdLog.info("AdInsert", "SharedPreferencesUtil.setAdInsertConfig: 保存配置到本地 - phonePic=" + config.getPhonePic()
                + ", tvWebPic=" + config.getTvWebPic() + ", pos=" + config.getPos() + ", force=" + config.getForce()
                + ", type=" + config.getType() + ", delay=" + config.getDelay() + ", playDuration=" + config.getPlayDuration()
                + ", interval=" + config.getInterval() + ", status=" + config.getStatus());
            AdLog.info("AdInsert", "SharedPreferencesUtil.setAdInsertConfig: json=" + json);
            new PreferencesHelper(this.appContext, "settings.prefs").putString("key_ad_insert_config", json);
            AdLog.info("AdInsert", "SharedPreferencesUtil.setAdInsertConfig: 配置已保存完成");
        }
    }
    
}
