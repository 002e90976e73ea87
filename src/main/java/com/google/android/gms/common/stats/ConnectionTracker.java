/*
 * Binds and unbinds Android service connections through one process-wide instance that records
 * each successfully bound connection in a concurrent map. Binding first refuses a target whose
 * package is marked stopped, then records the connection, binds, and drops the record again if
 * binding fails or throws. Unbinding unbinds the recorded instance and removes its record, while
 * connections of the marker type oOO00O skip the map entirely. Platform errors for connections
 * that are not bound are swallowed, so unbinding twice has no further effect.
 */
package com.google.android.gms.common.stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.OooOO0O.OooO0OO_2;
import com.google.android.gms.common.internal.o000oOoO;
import com.google.android.gms.common.internal.oOO00O;
import com.google.android.gms.common.util.OooOOO;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * This tracker wraps the actual context binding and unbinding by keeping track of what's been bound.
 */
public class ConnectionTracker {

    /**
     * Lock held only while the shared instance is first created.
     */
    private static final Object OooO00o = new Object();

    /**
     * Volatile so the unlocked read in the getter sees a fully constructed instance.
     */
    @Nullable
    private static volatile ConnectionTracker OooO0O0;

    /**
     * Tracked connections, each mapped to itself.
     */
    @NonNull
    public ConcurrentHashMap OooO0OO;

    private ConnectionTracker() {
        this.OooO0OO = new ConcurrentHashMap();
    }

    @NonNull
    public static ConnectionTracker OooO00o() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each creating one.
        if (OooO0O0 == null) {
            synchronized (OooO00o) {
                if (OooO0O0 == null) {
                    OooO0O0 = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker tracker = OooO0O0;
        o000oOoO.OooO(tracker);
        return tracker;
    }

    /**
     * Unbinds the connection, ignoring the errors thrown when it is not bound.
     */
    private static void OooO0Oo(Context context, ServiceConnection serviceConnection) {
        // These three exceptions are caught so that unbinding an unknown or already unbound
        // connection returns quietly.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException e2) {
            // Ignored
        } catch (IllegalStateException e2) {
            // Ignored
        } catch (NoSuchElementException e2) {
            // Ignored
        }
    }

    /**
     * Connections of the marker type are not tracked.
     */
    private static boolean OooO0o(ServiceConnection serviceConnection) {
        // True means the connection is recorded in the map.
        return !(serviceConnection instanceof oOO00O);
    }

    private final boolean OooO0o0(
            Context context,
            String intentName,
            Intent intent,
            ServiceConnection connection,
            int bindFlags,
            boolean useExecutor,
            @Nullable Executor executor
    ) {

        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            if ("com.google.android.gms".equals(packageName)) {
                // No special handling.
            }

            try {
                // A package flagged FLAG_STOPPED is refused before the map is touched; if the
                // package is not found, the lookup error is dropped and bindService decides.
                if ((OooO0OO_2.OooO00o(context).OooO00o(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        boolean result;
        if (OooO0o(connection)) {
            // putIfAbsent returns the existing entry, so a different but equal connection already
            // recorded is logged as a duplicate and the older entry is kept.
            ServiceConnection cachedConnection = (ServiceConnection) this.OooO0OO.putIfAbsent(connection, connection);
            if (cachedConnection != null && connection != cachedConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, intentName, intent.getAction()));
            }

            try {
                result = OooO0oO(context, intent, connection, bindFlags, executor);
            } catch (Throwable tr2) {
                // Undo the record before rethrowing so a bind that throws leaves no entry behind.
                this.OooO0OO.remove(connection, connection);
                throw tr2;
            }

            // A false result means no binding exists, so only successful binds remain in the map.
            if (!result) {
                this.OooO0OO.remove(connection, connection);
            }

        } else {
            result = OooO0oO(context, intent, connection, bindFlags, executor);
        }

        return result;
    }

    /**
     * Binds the provided connection to the given intent using the flags identified by bindFlags
     */
    private static final boolean OooO0oO(
            Context context,
            Intent intent,
            ServiceConnection serviceConnection,
            int bindFlags,
            @Nullable Executor executor
    ) {

        // The Executor overload is used only from API 29 (Q) with a non-null executor; otherwise
        // the executor is ignored.
        if (OooOOO.OooO() && executor != null) {
            return context.bindService(intent, bindFlags, executor, serviceConnection);
        } else {
            return context.bindService(intent, serviceConnection, bindFlags);
        }
    }

    /**
     * For a tracked connection the instance stored in the map is the one unbound, and the finally
     * block removes the entry even if unbinding throws; untracked or unknown connections are
     * unbound directly.
     */
    public void OooO0O0(@NonNull Context context, @NonNull ServiceConnection serviceConnection) {
        if (OooO0o(serviceConnection) && this.OooO0OO.containsKey(serviceConnection)) {
            try {
                OooO0Oo(context, (ServiceConnection) this.OooO0OO.get(serviceConnection));
                return;
            } finally {
                this.OooO0OO.remove(serviceConnection);
            }
        }
        OooO0Oo(context, serviceConnection);
    }

    /**
     * Returns the bindService result, or false when the target package is stopped.
     */
    public final boolean OooO0OO(@NonNull Context context, @NonNull String name, @NonNull Intent serviceIntent, @NonNull ServiceConnection connection, int bindFlags, @Nullable Executor executor) {
        return OooO0o0(context, name, serviceIntent, connection, bindFlags, true, executor);
    }

}
