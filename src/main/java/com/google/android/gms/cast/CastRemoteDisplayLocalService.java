package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

/**
 * The service an app subclasses to keep a remote display session going in the background. Code
 * that binds to it gets the service through LocalBinder. Created but not started, it stops itself
 * after a short delay; when it goes away it stops the remote display through the CastRemoteDisplay
 * client.
 */
public abstract class CastRemoteDisplayLocalService extends Service {

    /** The app's callbacks for the session. */
    public interface OooO00o {
        /** The session failed with this status. */
        void OooO0O0(Status status);
    }

    private static final long START_DELAY_MS = 100;

    private final com.google.android.gms.cast.internal.OooO0O0_2 log =
            new com.google.android.gms.cast.internal.OooO0O0_2("CastRemoteDisplayLocalService");
    private final IBinder binder = new LocalBinder(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** No callbacks until the app hands them over with a session; the copy has no such call. */
    private final WeakReference<OooO00o> callbacks = new WeakReference<>(null);
    private boolean started;
    /** The remote display client, until its stop request has completed. */
    @Nullable
    private OooO client;

    @Override
    public void onCreate() {
        super.onCreate();
        client = new OooO(this);
        handler.postDelayed(new Oooo0(this), START_DELAY_MS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (client != null) {
            OooO0o(this, "stopping the remote display");
            client.OooOoo0().addOnCompleteListener(new StopCompleteListener(this));
        }
        super.onDestroy();
    }

    /** Whether the service has been started (not only created or bound). */
    static boolean OooO(CastRemoteDisplayLocalService service) {
        return service.started;
    }

    static void OooO0o(CastRemoteDisplayLocalService service, String message) {
        service.log.OooO00o(message);
    }

    static void OooO0oO(CastRemoteDisplayLocalService service, String message) {
        service.log.OooO0OO(message);
    }

    static WeakReference<OooO00o> OooO0Oo(CastRemoteDisplayLocalService service) {
        return service.callbacks;
    }

    static void OooO0o0(CastRemoteDisplayLocalService service, @Nullable OooO client) {
        service.client = client;
    }
}
