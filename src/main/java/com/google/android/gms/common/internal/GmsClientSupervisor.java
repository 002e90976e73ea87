/*
 * Holds one process-wide supervisor and defines the bind and unbind contract that clients call.
 * The supervisor is created on the first getInstance call with the application context and either
 * the main looper or a lazily started background handler thread. unbindService repacks its
 * arguments into an o00oOoo request before calling the abstract unbind, matching how BaseGmsClient
 * builds one for bind. The instance and the handler thread are both created under the same static
 * lock.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class GmsClientSupervisor {

    private static final Object instanceLock = new Object();
    @Nullable
    private static o00O00O instance;

    /**
     * Returned by getVersion and stored in each o00O00o0 bind target that BaseGmsClient builds.
     */
    private static int version = 4225;
    /**
     * Whether the shared instance runs on the background handler thread instead of the main looper.
     */
    private static boolean useSeparateLooper = false;


    @Nullable
    static HandlerThread handlerThread;

    /**
     * Lazily creates and starts the shared handler thread.
     */
    @NonNull
    public static HandlerThread getHandlerThread() {
        // The check and the creation share instanceLock, so concurrent callers get one started
        // thread; 9 is the priority argument of HandlerThread.
        synchronized (instanceLock) {
            if (handlerThread != null) {
                return handlerThread;
            }

            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }


    /**
     * @param context the target context.
     * @return the shared supervisor instance.
     */
    @NonNull
    public static GmsClientSupervisor getInstance(@NonNull Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                // Keeps the application context rather than the caller's. The looper is chosen
                // only once, at first creation.
                instance = new o00O00O(context.getApplicationContext(),
                        useSeparateLooper ? GmsClientSupervisor.getHandlerThread().getLooper()
                                : context.getMainLooper());
            }
            return instance;
        }
    }

    protected abstract boolean bind(o00oOoo request,
            ServiceConnection serviceConnection, String clientName, @Nullable Executor executor);

    protected abstract void unbind(o00oOoo clientRequest,
            ServiceConnection serviceConnection, String clientName);

    public final void unbindService(@NonNull String packageName, @NonNull String clientName,
            int clientVersion, @NonNull ServiceConnection connection,
            @NonNull String beforeBindPackage, boolean deviceConfigEnabled) {

        // BaseGmsClient passes, in order, the action, the package, the version, the
        // ServiceConnection, the client name and the dynamic-lookup flag, whatever the parameter
        // names say.
        unbind(new o00oOoo(
                packageName,
                clientName,
                clientVersion,
                deviceConfigEnabled), connection, beforeBindPackage);
    }

    public static int getVersion() {
        return version;
    }
}
