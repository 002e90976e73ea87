package com.zensatro.chinatv.iptv.event;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' analytics entry: every name reports through event.analytics.EventTracker, with the
 * property values turned into text (a null value becomes "null").
 */
public class EventTracker {

    public static void track(String eventId, Map<String, ?> properties) {
        Map<String, String> values = null;
        if (properties != null) {
            values = new HashMap<>();
            for (Map.Entry<String, ?> e : properties.entrySet()) {
                values.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        com.zensatro.chinatv.iptv.event.analytics.EventTracker.trackEvent(eventId, values);
    }

    public static void trackEvent(String eventId, Map<String, ?> properties) {
        track(eventId, properties);
    }

    public static void onEvent(String eventId, Map<String, ?> properties) {
        track(eventId, properties);
    }

    public static void logEvent(String eventId, Map<String, ?> properties) {
        track(eventId, properties);
    }
}
