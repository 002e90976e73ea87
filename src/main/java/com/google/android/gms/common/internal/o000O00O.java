/*
 * Runs on the client's Looper and turns posted messages into client state changes and callback
 * deliveries. Each message is first checked against the client's current connection sequence.
 * Kinds 1, 4, 5 and 7 are also checked against whether the client is still connecting. A stale
 * message that carries an o000O0 gets its OooO0O0 call and is removed from the pending list
 * instead of being delivered.
 */
package com.google.android.gms.common.internal;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

/**
 * The client's handler. Messages carry the connection sequence in arg1; those of an earlier
 * connection are dropped. 1 and 7: deliver a callback; 4 and 5: the service is unavailable
 * (cause in arg2); 6: the connection was lost (cause in arg2).
 */
final class o000O00O extends vendor.shared.android.services.internal.os.LooperHandler {
    final BaseGmsClient OooO00o;

    public o000O00O(BaseGmsClient client, Looper looper) {
        super(looper);
        this.OooO00o = client;
    }

    private static boolean isCallback(Message msg) {
        return msg.what == 1 || msg.what == 2 || msg.what == 7;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A mismatch, for example arg1 of 3 while the sequence is now 4, means the message belongs
        // to an earlier attempt and is discarded.
        if (OooO00o.connectionSequence.get() != msg.arg1) {
            if (isCallback(msg)) {
                o000O0<?> callback = (o000O0<?>) msg.obj;
                // OooO0O0 tells the callback it will not be delivered, then OooO0o0 drops its
                // listener and removes it from the client's pending list.
                callback.OooO0O0();
                callback.OooO0o0();
            }
            return;
        }
        int what = msg.what;
        if ((what == 1 || what == 7 || what == 4 || what == 5) && !OooO00o.isConnecting()) {
            if (isCallback(msg)) {
                o000O0<?> callback = (o000O0<?>) msg.obj;
                callback.OooO0O0();
                callback.OooO0o0();
            }
            return;
        }
        if (what == 4 || what == 5) {
            ConnectionResult result = BaseGmsClient.getConnectionResult(OooO00o);
            if (result == null) {
                // With no stored result, kind 4 uses the cause in arg2 and kind 5 uses code 8.
                result = new ConnectionResult(what == 4 ? msg.arg2 : 8);
            }
            OooO00o.connectionProgressCallbacks.onConnectionProgress(result);
            OooO00o.recordConnectionFailure(result);
            return;
        }
        if (what == 6) {
            // Moves to state 5 before notifying, and to 1 afterward only if the state is still 5,
            // so a state change made inside onConnectionSuspended is not overwritten.
            BaseGmsClient.resetState(OooO00o, 5, null);
            BaseGmsClient.ConnectionCallbacks callbacks = BaseGmsClient.getConnectionCallbacks(OooO00o);
            if (callbacks != null) {
                callbacks.onConnectionSuspended(msg.arg2);
            }
            OooO00o.recordSuspension(msg.arg2);
            BaseGmsClient.setStateIfMatch(OooO00o, 5, 1, null);
            return;
        }
        if (isCallback(msg)) {
            ((o000O0<?>) msg.obj).OooO0OO();
            return;
        }
        Log.wtf("GmsClient", "Don't know how to handle message: " + what, new Exception());
    }
}
