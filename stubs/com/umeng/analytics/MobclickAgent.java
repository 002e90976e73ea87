// Stands in for the Umeng analytics SDK (com.umeng.analytics), which is not rebuilt: records the
// calls in memory and sends nothing. Written from the callers only.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<>());

    /** What was recorded, in order ("event:id {props}", "pageStart:key", …). */
    public static List<String> getRecorded() {
        return new ArrayList<>(RECORDED);
    }

    public static void onEvent(Context context, String eventId) {
        RECORDED.add("event:" + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> properties) {
        RECORDED.add("event:" + eventId + " " + properties);
    }

    public static void onKillProcess(Context context) {
        RECORDED.add("killProcess");
    }

    public static void onPageStart(String page) {
        RECORDED.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        RECORDED.add("pageEnd:" + page);
    }

    public static void onProfileSignIn(String id) {
        RECORDED.add("signIn:" + id);
    }

    public static void onProfileSignOff() {
        RECORDED.add("signOff");
    }

    public static void setPageCollectionMode(PageMode mode) {
        RECORDED.add("pageMode:" + mode);
    }

    public static void userProfile(String key, Object value) {
        RECORDED.add("profile:" + key + "=" + value);
    }
}
