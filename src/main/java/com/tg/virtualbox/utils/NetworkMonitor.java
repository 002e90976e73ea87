/*
 * Registers a connectivity broadcast receiver on the Application once and ties it to foreground
 * state. The receiver is unregistered when the app goes to the background and registered again
 * when it returns to the foreground. init guards the first registration, and the static
 * frontBackgroundListener does the toggling.
 */
package com.tg.virtualbox.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

public class NetworkMonitor {
    private static final String TAG = NetworkMonitor.class.getSimpleName();

    public static volatile boolean initialized;

    public static NetworkMonitorReceiver receiver;

    /**
     * True only when registration returned a sticky connectivity intent; the foreground listener
     * is attached only in that case.
     */
    public static volatile boolean registered;

    public static void init(Context context) {
        if (!initialized) {
            synchronized (NetworkMonitor.class) {
                if (!initialized) {
                    // 初始化广播
                    try {
                        LogUtils.log(TAG, "NetworkManager init");
                        // An exception here still marks the monitor initialized, so init won't try
                        // again.
                        register();
                    } catch (Exception e) {
                        LogUtils.log(TAG, Log.getStackTraceString(e));
                    }
                    initialized = true;
                }
            }
        }
    }

    public static void register() {
        receiver = new NetworkMonitorReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 这里明确是注册到ApplicationContext，
        Intent intent = AppContext.getApplication().registerReceiver(receiver, filter);
        if (intent != null) {
            registered = true;
            // Later registrations from onSwitchFront add the same listener instance, which
            // CallbackList keeps only once.
            FrontBackgroundSwitch.addListener(frontBackgroundListener);
        } else {
            registered = false;
        }

    }

    /**
     * Held in a static field, which keeps it reachable despite CallbackList's weak references.
     */
    public static FrontBackgroundSwitch.FrontBackgroundSwitchListener frontBackgroundListener = new FrontBackgroundSwitch.FrontBackgroundSwitchListener() {
        @Override
        public void onSwitchBackground() {
            LogUtils.log(TAG, "onSwitchBackground");
            if (receiver != null) {
                AppContext.getApplication().unregisterReceiver(receiver);
                receiver = null;
            }
        }

        @Override
        public void onSwitchFront() {
            LogUtils.log(TAG, "onSwitchFront");
            if (receiver == null) {
                register();
            }
        }
    };
}
