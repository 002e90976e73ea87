/*
 * Fans foreground and background transitions out to weakly held listeners through one shared
 * static CallbackList. Whoever detects a transition calls notifyFront or notifyBackground, and
 * listeners run on that caller's thread.
 */
package com.tg.virtualbox.utils;

public class FrontBackgroundSwitch {

    public static boolean notifyEnabled;
    public static CallbackList<FrontBackgroundSwitchListener> listeners = new CallbackList<>();

    public static void notifyBackground() {
        listeners.dispatch(new CallbackList.NotifyCallback<FrontBackgroundSwitchListener>() {
            @Override
            public void onNotify(FrontBackgroundSwitchListener frontBackgroundSwitchListener) {
                frontBackgroundSwitchListener.onSwitchBackground();
            }
        });
    }

    public static void notifyFront() {
        listeners.dispatch(new CallbackList.NotifyCallback<FrontBackgroundSwitchListener>() {
            @Override
            public void onNotify(FrontBackgroundSwitchListener frontBackgroundSwitchListener) {

                frontBackgroundSwitchListener.onSwitchFront();
            }
        });
    }

    /**
     * Adding the same instance twice keeps one entry, and the caller must hold the listener
     * strongly.
     */
    public static void addListener(FrontBackgroundSwitchListener listener) {
        listeners.add(listener);
    }

    public interface FrontBackgroundSwitchListener {
        void onSwitchBackground();

        void onSwitchFront();
    }
}
