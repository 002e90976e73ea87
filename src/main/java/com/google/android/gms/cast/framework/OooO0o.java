package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.standin.StandInCastSession;
import com.google.android.gms.cast.standin.StandInReceiver;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.internal.cast.OooOO0;

/**
 * A cast session (CastSession): started on the device of the selected route, it launches the
 * receiver application and gives its RemoteMediaClient; ending it can stop the application.
 */
public class OooO0o extends Session {

    private static final Logger LOGGER = new Logger("CastSession");
    /** Start failure code when the route has no reachable device. */
    static final int DEVICE_NOT_FOUND = 2005;

    private final CastOptions options;
    @Nullable
    private CastDevice device;
    @Nullable
    private StandInReceiver receiver;
    @Nullable
    private RemoteMediaClient remoteMediaClient;
    private final java.util.Set<com.google.android.gms.cast.OooO00o.OooO0o> castListeners = new java.util.LinkedHashSet<>();
    /** The module's side of this session (ICastSession), told how the device link and the application go. */
    @Nullable
    private o0OoOo0 castSession;
    /** The device's events reach the listeners through this relay. */
    private final o000O00O castListener = new o000O00O(this, null);
    private final o000O0Oo connectionCallbacks = new o000O0Oo(this, null);
    /** The receiver application stopped on the device: the session ends through the relay. */
    private final StandInReceiver.Listener deviceSink = status -> {
        if (receiver != null && receiver.runningApplicationId() == null) {
            castListener.OooO0O0(0);
        }
    };

    OooO0o(Context context, String category, @Nullable String sessionId, CastOptions options) {
        super(context, category, sessionId);
        this.options = options;
    }

    static Logger OooOoO0() {
        return LOGGER;
    }

    /** The RemoteMediaClient, or null while not connected. */
    @Nullable
    public OooO OooOOo() {
        return remoteMediaClient;
    }

    @Nullable
    public CastDevice getCastDevice() {
        return device;
    }

    /** Adds a listener of the device's events (Cast.Listener). */
    public void OooOOOo(com.google.android.gms.cast.OooO00o.OooO0o listener) {
        castListeners.add(listener);
    }

    public void OooOo00(com.google.android.gms.cast.OooO00o.OooO0o listener) {
        castListeners.remove(listener);
    }

    /** Whether the device is muted. */
    public boolean OooOOoo() {
        return receiver != null && receiver.isMuted();
    }

    /** Mutes or unmutes the device; the listeners hear that the volume changed. */
    public void setMute(boolean mute) {
        if (receiver == null) {
            return;
        }
        receiver.setMuted(mute);
        castListener.OooO0oO();
    }

    @Override
    protected void OooOO0o(@Nullable Bundle routeExtras) {
        connect(routeExtras, false);
    }

    @Override
    protected void OooOO0O(@Nullable Bundle routeExtras) {
        connect(routeExtras, true);
    }

    /** Links to the route's device, then launches (or, resuming, joins) the receiver application. */
    private void connect(@Nullable Bundle routeExtras, boolean join) {
        device = CastDevice.getFromBundle(routeExtras);
        receiver = StandInReceiver.forDevice(device);
        castSession = new StandInCastSession(OooOO0.forSession(this));
        if (receiver == null) {
            LOGGER.OooO0OO("No receiver for the selected route");
            connectionCallbacks.OooO0O0(DEVICE_NOT_FOUND);
            return;
        }
        connectionCallbacks.OooO00o();
        receiver.addListener(deviceSink);
        o000Oo0 controller = new o000Oo0(this);
        LaunchOptions launchOptions = options.getLaunchOptions();
        if (join) {
            controller.joinApplication(receiver, options.getReceiverApplicationId());
        } else {
            controller.launchApplication(receiver, options.getReceiverApplicationId(),
                    launchOptions != null && launchOptions.getRelaunchIfRunning());
        }
    }

    /** The result of launchApplication / joinApplication: the module's session hears it. */
    static void OooOoo0(OooO0o session, String method, Task task) {
        o0OoOo0 remote = session.castSession;
        if (remote == null) {
            return;
        }
        try {
            int code;
            if (task.OooO()) {
                com.google.android.gms.cast.internal.o00000OO result = (com.google.android.gms.cast.internal.o00000OO) task.getResult();
                if (result.OooOO0().isSuccess()) {
                    LOGGER.OooO00o("%s() -> success result", method);
                    session.remoteMediaClient = new RemoteMediaClient(session.receiver);
                    remote.o0000(result.OooO0oO(), result.OooO0O0(), result.OooOO0O(), result.OooO00o());
                    return;
                }
                LOGGER.OooO00o("%s() -> failure result", method);
                code = result.OooOO0().getStatusCode();
            } else {
                Exception failure = task.getException();
                // 8: internal error, when the failure carries no status
                code = failure instanceof ApiException ? ((ApiException) failure).getStatusCode() : 8;
            }
            // no application: the session lets go of the device
            OooOoOO(session, code);
            remote.OooOO0(code);
        } catch (android.os.RemoteException e) {
            LOGGER.OooO0O0(e, "Unable to call %s on %s.", "methods", o0OoOo0.class.getSimpleName());
        }
    }

    /** The receiver application disconnected: the session lets go of the device. */
    static void OooOoOO(OooO0o session, int reason) {
        if (session.remoteMediaClient != null) {
            session.remoteMediaClient.release();
            session.remoteMediaClient = null;
        }
        if (session.receiver != null) {
            session.receiver.removeListener(session.deviceSink);
        }
        session.receiver = null;
        session.castSession = null;
    }

    static java.util.Set<com.google.android.gms.cast.OooO00o.OooO0o> OooOoO(OooO0o session) {
        return session.castListeners;
    }

    @Nullable
    static o0OoOo0 OooOo0o(OooO0o session) {
        return session.castSession;
    }

    @Nullable
    static OooO OooOo(OooO0o session) {
        return session.remoteMediaClient;
    }

    @Override
    protected void OooO00o(boolean stopCasting) {
        if (receiver != null && stopCasting) {
            receiver.removeListener(deviceSink);
            receiver.stopApplication();
            castListener.OooO0O0(0);
            return;
        }
        OooOoOO(this, 0);
        OooO0oo(0);
    }
}
