/*
 * Keeps the user's session and a few app preferences in the "settings.prefs" store, behind one
 * shared instance. Callers get that instance from getInstance and must call setContext first,
 * because every getter and setter builds a new PreferencesHelper from the stored context. The
 * token and the email are also kept in memory after the first read or any write, so later reads
 * skip storage. Every other value is read from storage on each call. Changing the token also
 * reports a sign-in or a sign-off to AnalyticsHelper.
 */
package com.zensatro.chinatv.iptv.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zensatro.chinatv.iptv.event.analytics.AnalyticsHelper;
import com.zensatro.chinatv.iptv.model.bean.LoginData;
import com.telneria.playersdk.utils.PreferencesHelper;

public class UserSettings {

    private static UserSettings instance;
    /**
     * Must be set through setContext before any getter or setter runs, since each one hands it to
     * a new PreferencesHelper.
     */
    private Context context;
    private String avatarCache = "";
    private String nameCache = "";
    private String pendingTokenCache = "";
    private String emailCache = "";
    /**
     * Memory copy of the stored token. An empty value means "not loaded", so getToken goes back to
     * storage.
     */
    private String tokenCache = "";

    public static UserSettings getInstance() {
        if (instance == null) {
            // The lock and the second null check stop two threads that both saw null from each
            // creating an instance.
            synchronized (UserSettings.class) {
                if (instance == null) {
                    instance = new UserSettings();
                }
            }
        }

        return instance;
    }

    public void setContext(Application context) {
        this.context = context;
    }

    public void setDecode(int decode) {
        // Stored as a plain int under key_decode. This class gives no meaning to the values.
        new PreferencesHelper(context, "settings.prefs").putInt("key_decode", decode);
    }

    public int getDecode() {
        return new PreferencesHelper(context, "settings.prefs").getInt("key_decode");
    }


    /**
     * 保存上次显示的页码
     *
     * @param index 页码
     */
    public void setPageIndex(int index) {
        new PreferencesHelper(context, "settings.prefs").putInt("key_page_index", index);
    }

    public int getPageIndex() {
        return new PreferencesHelper(context, "settings.prefs").getInt("key_page_index");
    }

    public boolean isHide() {
        // Read under key_hide, which setHide writes from its ad argument.
        return new PreferencesHelper(context, "settings.prefs").getBoolean("key_hide");
    }

    public void setHide(boolean ad) {
        new PreferencesHelper(context, "settings.prefs").putBoolean("key_hide", ad);
    }

    public String getToken() {
        // A signed-out user's token stays empty, so this branch reads storage again on every call
        // until a non-empty token arrives.
        if (TextUtils.isEmpty(tokenCache)) {
            tokenCache = new PreferencesHelper(context, "settings.prefs").getStringOrDefault("key_token", "");
        }
        return tokenCache;
    }

    public void setToken(String token) {
        // The cache is updated before storage is written. A null or empty token leads to a
        // sign-off report, and the cache then counts as unloaded, so the next getToken reads
        // storage again.
        tokenCache = token;
        if (!TextUtils.isEmpty(token)){
            AnalyticsHelper.profileSignIn(token);
        } else {
            AnalyticsHelper.profileSignOff();
        }
        new PreferencesHelper(context, "settings.prefs").putString("key_token", token);
    }

    public boolean isLoggedIn() {
        // Logged in means any non-empty token, whether it comes from the cache or from storage.
        return !this.getToken().isEmpty();
    }

    public String getAvatar() {
        return new PreferencesHelper(context, "settings.prefs").getStringOrDefault("key_avatar", "");
    }

    public void setAvatar(String avatar) {
        new PreferencesHelper(context, "settings.prefs").putString("key_avatar", avatar);
    }

    public String getName() {
        return new PreferencesHelper(context, "settings.prefs").getStringOrDefault("key_name", "");
    }

    public void setName(String userName) {
        new PreferencesHelper(context, "settings.prefs").putString("key_name", userName);
    }

    public String getEmail() {
        // Same lazy pattern as getToken: an empty email is fetched from storage on every call.
        if (TextUtils.isEmpty(emailCache)) {
            emailCache = new PreferencesHelper(context, "settings.prefs").getStringOrDefault("key_email", "");
        }
        return emailCache;
    }

    public void setEmail(String userName) {
        // Cache and storage are written together, so later getEmail calls return this value and
        // not an older one.
        emailCache = userName;
        new PreferencesHelper(context, "settings.prefs").putString("key_email", userName);
    }

    public void setUserId(int id) {
        new PreferencesHelper(context, "settings.prefs").putInt("key_id", id);
    }
    
    /**
     * Returns the raw JSON text written by setUserData; turning it back into an object is left to
     * the caller.
     */
    public String getUserData() {
        return new PreferencesHelper(context, "settings.prefs").getString("key_user_data");
    }
    public void setUserData(LoginData data) {
        // Serialises the whole LoginData with a new Gson instance and stores the result as a
        // single string.
        new PreferencesHelper(context, "settings.prefs").putString("key_user_data", new Gson().toJson(data));
    }

    public boolean isSupportGoogle() {
        return new PreferencesHelper(context, "settings.prefs").getBoolean("key_support_google");
    }

    public void setSupportGoogle(boolean isSupport) {
        new PreferencesHelper(context, "settings.prefs").putBoolean("key_support_google", isSupport);
    }
}
