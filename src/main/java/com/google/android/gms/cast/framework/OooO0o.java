package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.standin.StandInReceiver;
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
        for (com.google.android.gms.cast.OooO00o.OooO0o listener : new java.util.ArrayList<>(castListeners)) {
            listener.OooO0oO();
        }
    }

    @Override
    protected void OooOO0o(@Nullable Bundle routeExtras) {
        connect(routeExtras);
    }

    @Override
    protected void OooOO0O(@Nullable Bundle routeExtras) {
        connect(routeExtras);
    }

    private void connect(@Nullable Bundle routeExtras) {
        device = CastDevice.getFromBundle(routeExtras);
        receiver = StandInReceiver.forDevice(device);
        if (receiver == null) {
            LOGGER.OooO0OO("No receiver for the selected route");
            OooO0oO(DEVICE_NOT_FOUND);
            return;
        }
        LaunchOptions launchOptions = options.getLaunchOptions();
        String receiverSessionId = receiver.launch(options.getReceiverApplicationId(),
                launchOptions != null && launchOptions.getRelaunchIfRunning());
        remoteMediaClient = new RemoteMediaClient(receiver);
        OooOO0.forSession(this).notifySessionStarted(receiverSessionId);
    }

    @Override
    protected void OooO00o(boolean stopCasting) {
        if (remoteMediaClient != null) {
            remoteMediaClient.release();
            remoteMediaClient = null;
        }
        if (receiver != null && stopCasting) {
            receiver.stopApplication();
            for (com.google.android.gms.cast.OooO00o.OooO0o listener : new java.util.ArrayList<>(castListeners)) {
                listener.OooO0O0(0);
            }
        }
        receiver = null;
        OooO0oo(0);
    }
}
