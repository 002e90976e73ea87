/*
 * Process-wide hub that fans network events out to two listener lists. Connect, disconnect and
 * change events come from AppNetworkUtils.refreshNetwork. Raw connectivity broadcasts come from
 * NetworkMonitorReceiver. Each notify method wraps its arguments in a NotifyCallback and lets
 * CallbackList deliver it on the caller's thread.
 */
package com.tg.virtualbox.utils;

import android.content.Context;
import android.content.Intent;

public class ConnectivityDispatcher {

    /**
     * Double-checked lazy singleton; volatile makes the constructed instance visible to threads
     * that skip the lock.
     */
    public static volatile ConnectivityDispatcher instance;
    /**
     * CallbackList holds listeners weakly, so callers must keep their own reference or they stop
     * being notified.
     */
    public CallbackList<ConnectivityChangeListener> connectivityListeners = new CallbackList<>();
    public CallbackList<ConnectivityBroadcastListener> broadcastListeners = new CallbackList<>();


    public static ConnectivityDispatcher getInstance() {
        if (instance == null) {
            synchronized (ConnectivityDispatcher.class) {
                if (instance == null) {
                    instance = new ConnectivityDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Calls onChanged on each live listener; refreshNetwork passes the previous APN first and the
     * new one second.
     */
    public void notifyNetworkChanged(final APN apn, final APN apn1) {
        connectivityListeners.dispatch(new CallbackList.NotifyCallback<ConnectivityChangeListener>() {
            @Override
            public void onNotify(ConnectivityChangeListener callback) {
                callback.onChanged(apn, apn1);
            }
        });
    }

    public void notifyNetworkConnected(final APN currentAPN) {
        connectivityListeners.dispatch(new CallbackList.NotifyCallback<ConnectivityChangeListener>() {
            @Override
            public void onNotify(ConnectivityChangeListener callback) {
                callback.onConnected(currentAPN);
            }
        });
    }

    /**
     * Forwards the raw connectivity broadcast to the separate broadcast list; by this point
     * refreshNetwork has already updated the cached state.
     */
    public void notifyBroadcastReceived(final Context context, final Intent intent) {
        broadcastListeners.dispatch(new CallbackList.NotifyCallback<ConnectivityBroadcastListener>() {
            @Override
            public void onNotify(ConnectivityBroadcastListener connectivityBroadcastListener) {
                connectivityBroadcastListener.onReceived(context, intent);
            }
        });
    }

    public void notifyNetworkDisconnected(final APN lastApn) {
        connectivityListeners.dispatch(new CallbackList.NotifyCallback<ConnectivityChangeListener>() {
            @Override
            public void onNotify(ConnectivityChangeListener callback) {
                callback.onDisconnected(lastApn);
            }
        });
    }

    public interface ConnectivityChangeListener {

        void onChanged(APN oldNet, APN newNet);

        void onConnected(APN currentNet);

        void onDisconnected(APN lastNet);
    }

    public interface ConnectivityBroadcastListener {
        void onReceived(Context context, Intent intent);
    }
}
