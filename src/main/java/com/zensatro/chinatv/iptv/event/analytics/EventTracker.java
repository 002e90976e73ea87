/*
 * Forwards custom events to Umeng. Any call whose event ID is null or empty, or whose property map
 * is null, is dropped silently; an empty map is still sent.
 */
package com.zensatro.chinatv.iptv.event.analytics;

import android.text.TextUtils;

import com.zensatro.chinatv.iptv.util.AppContextHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class EventTracker {

    public static void trackEvent(String eventId, Map<String, String> properties) {
        // 校验事件ID和属性
        if (TextUtils.isEmpty(eventId) || properties == null) {
            return;
        }
        // 调用友盟事件上报
        MobclickAgent.onEvent(AppContextHolder.getAppContext(), eventId, properties);
    }
}
