/*
 * Reacts to connectivity broadcasts by refreshing the cached network state and then forwarding the
 * broadcast to listeners, all off the receiver callback.
 */
package com.tg.virtualbox.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkMonitorReceiver extends BroadcastReceiver {
    
    private static final String TAG = "NetworkMonitorReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Handing the work to TaskExecutor keeps the refresh and the listener callbacks out of
        // onReceive itself.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                Log.i(TAG, "onReceive : " + action);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    // Intents without network info are ignored. The refresh runs first, so
                    // broadcast listeners see the updated getNetInfo result.
                    if (networkInfo != null) {
                        // 刷新网络，并发送连接变更通知
                        AppNetworkUtils.refreshNetwork();
                        // 广播通知
                        ConnectivityDispatcher.getInstance().notifyBroadcastReceived(context, intent);
                    }
                }
            }
        });
    }
}
