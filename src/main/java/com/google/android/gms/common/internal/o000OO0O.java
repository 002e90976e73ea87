package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

/** A client's connection to the Play services broker, for one connection sequence. */
public final class o000OO0O implements ServiceConnection {
    private final int OooO00o;
    final BaseGmsClient OooO0O0;

    public o000OO0O(BaseGmsClient client, int sequence) {
        this.OooO0O0 = client;
        this.OooO00o = sequence;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            BaseGmsClient.sendStatusMessage(OooO0O0, 16);
            return;
        }
        synchronized (BaseGmsClient.getServiceBrokerLock(OooO0O0)) {
            BaseGmsClient.setServiceBroker(OooO0O0, IGmsServiceBroker.OooO00o(binder));
        }
        // Bound: the progress callbacks are told on the client's handler, which then asks for the service.
        Handler handler = OooO0O0.handler;
        handler.sendMessage(handler.obtainMessage(7, OooO00o, -1, new o000O(OooO0O0, 0, null)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (BaseGmsClient.getServiceBrokerLock(OooO0O0)) {
            BaseGmsClient.setServiceBroker(OooO0O0, null);
        }
        Handler handler = OooO0O0.handler;
        handler.sendMessage(handler.obtainMessage(6, OooO00o, 1));
    }
}
