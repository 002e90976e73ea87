/*
 * Shares one binding per distinct request among all the clients that bind with it, keyed in a map
 * that is only touched under its own lock. bind either adds a connection to an existing binding or
 * creates and starts a new one. unbind removes the connection and, once the binding passes its
 * unused check, queues a delayed message. handleMessage runs on the supervisor's looper and either
 * drops an unused binding or reports a timed-out one as disconnected, while static accessors hand
 * its private state to other code in the package.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.gms.common.PlayServicesApp;
import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The supervisor: one shared binding (an {@link o00O000}) per service, however many clients use it.
 * A binding no client uses any more is unbound after a delay; one that does not connect in time
 * reports the service as disconnected.
 */
final class o00O00O extends GmsClientSupervisor implements Handler.Callback {
    /**
     * Keyed by request equality (action, package, flags and lookup flag), so equal requests from
     * different clients land on the same binding.
     */
    private final HashMap<o00oOoo, o00O000> bindings = new HashMap<>();
    private final Context context;
    private final Handler handler;
    private final ConnectionTracker tracker;
    /**
     * 5000 ms: a client binding again within 5 s reuses the binding, because bind cancels the
     * pending unbind message.
     */
    private final long unbindDelayMillis = 5000;
    /**
     * 300000 ms, five minutes; exposed through OooO0oO.
     */
    private final long bindTimeoutMillis = 300000;

    o00O00O(Context context, Looper looper) {
        // Binding to the Play services app goes through its stand-in (see PlayServicesApp).
        this.context = PlayServicesApp.bindingContext(context.getApplicationContext());
        // The handler calls back into this object, so handleMessage runs on the given looper.
        this.handler = new Handler(looper, this);
        this.tracker = ConnectionTracker.OooO00o();
    }

    @Override
    protected final boolean bind(o00oOoo request, ServiceConnection connection, String clientName,
                                 @Nullable Executor executor) {
        o000oOoO.OooOO0(connection, "ServiceConnection must not be null");
        synchronized (bindings) {
            o00O000 binding = bindings.get(request);
            if (binding == null) {
                binding = new o00O000(this, request);
                binding.OooO0Oo(connection, connection, clientName);
                binding.OooO0o0(clientName, executor);
                bindings.put(request, binding);
            } else {
                // Cancels a delayed unbind queued with this request, so a binding that is being
                // reused is not dropped under the new client.
                handler.removeMessages(0, request);
                if (binding.OooO0oo(connection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + request);
                }
                binding.OooO0Oo(connection, connection, clientName);
                int state = binding.OooO00o();
                // State 1 delivers the existing component and binder to the new connection at
                // once; state 2 starts binding again for this client.
                if (state == 1) {
                    connection.onServiceConnected(binding.OooO0O0(), binding.OooO0OO());
                } else if (state == 2) {
                    binding.OooO0o0(clientName, executor);
                }
            }
            // The same flag handleMessage checks before it unbinds.
            return binding.OooOO0();
        }
    }

    @Override
    protected final void unbind(o00oOoo request, ServiceConnection connection, String clientName) {
        o000oOoO.OooOO0(connection, "ServiceConnection must not be null");
        synchronized (bindings) {
            o00O000 binding = bindings.get(request);
            if (binding == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: " + request);
            }
            if (!binding.OooO0oo(connection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + request);
            }
            binding.OooO0o(connection, clientName);
            // Queued with the request as its object, which is how bind finds the message and
            // cancels it.
            if (binding.OooO()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, request), unbindDelayMillis);
            }
        }
    }

    /** 0: unbind a binding no client uses; 1: a binding did not connect in time. */
    @Override
    public final boolean handleMessage(Message msg) {
        o00oOoo request = (o00oOoo) msg.obj;
        synchronized (bindings) {
            o00O000 binding = bindings.get(request);
            if (binding == null) {
                // A binding that is already gone leaves nothing to do; the message still counts as
                // handled.
                return msg.what == 0 || msg.what == 1;
            }
            if (msg.what == 0) {
                // Checked again at delivery, so a binding that gained a client in the meantime
                // keeps running.
                if (binding.OooO()) {
                    if (binding.OooOO0()) {
                        binding.OooO0oO("GmsClientSupervisor");
                    }
                    bindings.remove(request);
                }
                return true;
            }
            if (msg.what == 1) {
                // Only a binding still in state 3 when the timeout fires is reported disconnected;
                // if no component is known, one built from the request's string and "unknown" is
                // passed.
                if (binding.OooO00o() == 3) {
                    ComponentName name = binding.OooO0O0();
                    binding.onServiceDisconnected(name != null ? name : new ComponentName(String.valueOf(request), "unknown"));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Package helpers that let code holding a supervisor reach its private state.
     */
    static ConnectionTracker OooOO0(o00O00O supervisor) {
        return supervisor.tracker;
    }

    static Context OooO0oo(o00O00O supervisor) {
        return supervisor.context;
    }

    static Handler OooO(o00O00O supervisor) {
        return supervisor.handler;
    }

    static long OooO0oO(o00O00O supervisor) {
        return supervisor.bindTimeoutMillis;
    }

    static HashMap OooOO0O(o00O00O supervisor) {
        return supervisor.bindings;
    }
}
