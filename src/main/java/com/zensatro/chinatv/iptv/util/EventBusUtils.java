/*
 * Thin wrappers over the default EventBus; register skips subscribers already registered and
 * swallows EventBusException, which EventBus throws, for example, for a subscriber class without
 * @Subscribe methods.
 */
package com.zensatro.chinatv.iptv.util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * EventBus 工具类
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
            }
        }
    }

    /**
     * Passes straight through, with no registration check.
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static <T> void removeStickyEvent(Class<T> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }

}
