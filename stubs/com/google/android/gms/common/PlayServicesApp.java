// Stands in for the Google Play services app (package com.google.android.gms) installed on a
// device: the copy asks it whether it is present and at which version. Here it is always present,
// at the version the copy was built for, so the cast job can run against the stand-in device.
// Clients bind to its services through bindingContext(): an action registered with registerService
// binds to a local broker that hands over the registered binder; any other action does not bind.
// The app's remote display service is registered from the start.
package com.google.android.gms.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.standin.StandInRemoteDisplayService;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.OooOo;
import com.google.android.gms.common.internal.OooOo00;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class PlayServicesApp {

    public static final String PACKAGE = "com.google.android.gms";

    /** The version the stand-in app reports. */
    public static final int VERSION_CODE = 12451000;

    private PlayServicesApp() {}

    /** Whether the app is installed and enabled. */
    public static boolean isInstalled(Context context) {
        return true;
    }

    /** The installed app's version code. */
    public static int versionCode(Context context) {
        return VERSION_CODE;
    }

    /** A service of the app: gives the binder for a client's request (the extras its client put in). */
    public interface Service {
        @Nullable
        IBinder onGetService(Context context, Bundle extras);
    }

    private static final Map<String, Service> SERVICES = new ConcurrentHashMap<>();

    static {
        registerService(StandInRemoteDisplayService.ACTION, (context, extras) -> new StandInRemoteDisplayService());
    }

    /** Makes the service reachable under its bind action. */
    public static void registerService(String action, Service service) {
        SERVICES.put(action, service);
    }

    /** A context whose binds into the app reach its registered services; other binds go to base. */
    public static Context bindingContext(Context base) {
        return new ContextWrapper(base) {
            private final Set<ServiceConnection> bound = ConcurrentHashMap.newKeySet();

            @Override
            public boolean bindService(Intent service, ServiceConnection conn, int flags) {
                if (!PACKAGE.equals(service.getPackage())) {
                    return super.bindService(service, conn, flags);
                }
                Service target = SERVICES.get(String.valueOf(service.getAction()));
                if (target == null) {
                    return false;
                }
                bound.add(conn);
                IBinder broker = new Broker(getBaseContext(), target);
                ComponentName name = new ComponentName(PACKAGE, service.getAction());
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (bound.contains(conn)) {
                        conn.onServiceConnected(name, broker);
                    }
                });
                return true;
            }

            @Override
            public boolean bindService(Intent service, int flags, Executor executor, ServiceConnection conn) {
                return bindService(service, conn, flags);
            }

            @Override
            public void unbindService(ServiceConnection conn) {
                if (!bound.remove(conn)) {
                    super.unbindService(conn);
                }
            }
        };
    }

    /** The app's service broker, answering in this process: the service's binder for each request. */
    private static final class Broker extends Binder implements OooOo {
        private final Context context;
        private final Service service;

        Broker(Context context, Service service) {
            this.context = context;
            this.service = service;
            attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void Oooo(OooOo00 gmsCallbacks, @Nullable GetServiceRequest request) {
            Bundle extras = request == null ? new Bundle() : request.getExtraArgs();
            IBinder binder = service.onGetService(context, extras);
            gmsCallbacks.oo000o(binder == null ? ConnectionResult.API_UNAVAILABLE : ConnectionResult.SUCCESS, binder, null);
        }
    }
}
