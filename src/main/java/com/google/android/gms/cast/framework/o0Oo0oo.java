package com.google.android.gms.cast.framework;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * The session as the session manager side keeps it: its state, and the proxy through which it
 * starts, resumes and ends the local Session. State changes go to the session manager's listeners.
 */
public class o0Oo0oo {

    static final int IDLE = 0;
    static final int CONNECTING = 1;
    static final int CONNECTED = 2;
    static final int RESUMING = 3;
    static final int ENDING = 4;
    /** Version reported to Session.OooOOO (session start type is known from it on). */
    private static final int VERSION = 211100000;

    private final String category;
    private final String sessionId;
    private final o00000O0 proxy;
    private int state = IDLE;
    private int startType;
    OooOOO manager;

    public o0Oo0oo(String category, String sessionId, o00000O0 proxy) {
        this.category = category;
        this.sessionId = sessionId;
        this.proxy = proxy;
    }

    String getCategory() {
        return category;
    }

    OooOOO0 session() {
        return (OooOOO0) ObjectWrapper.unwrap(proxy.OooO00o());
    }

    /** Starts the session with the selected route's extras. */
    void start(OooOOO sessionManager, Bundle routeExtras) {
        manager = sessionManager;
        state = CONNECTING;
        startType = 0;
        manager.dispatchStarting(session());
        proxy.Oooo0oo(routeExtras);
        proxy.OooOo0o(routeExtras);
    }

    /** Ends the session; stopCasting also stops the receiver application. */
    void end(boolean stopCasting) {
        if (state == IDLE || state == ENDING) {
            return;
        }
        state = ENDING;
        manager.dispatchEnding(session());
        proxy.OooOooo(stopCasting);
    }

    /** isConnected */
    public boolean OooOoOO() throws RemoteException {
        return state == CONNECTED;
    }

    /** isConnecting */
    public boolean OooOOO() throws RemoteException {
        return state == CONNECTING;
    }

    /** isResuming */
    public boolean OooOoO0() throws RemoteException {
        return state == RESUMING;
    }

    /** Called by the session once it is connected to the receiver. */
    public void notifySessionStarted(String receiverSessionId) {
        state = CONNECTED;
        if (manager != null) {
            manager.dispatchStarted(session(), receiverSessionId);
        }
    }

    /** notifyFailedToResumeSession */
    public void OooO(int error) throws RemoteException {
        state = IDLE;
        if (manager != null) {
            manager.dispatchResumeFailed(session(), error);
        }
    }

    /** notifyFailedToStartSession */
    public void OooOOo0(int error) throws RemoteException {
        state = IDLE;
        if (manager != null) {
            manager.dispatchStartFailed(session(), error);
        }
    }

    /** notifySessionEnded */
    public void o00O0O(int error) throws RemoteException {
        state = IDLE;
        if (manager != null) {
            manager.dispatchEnded(session(), error);
        }
    }

    /** The version of this session implementation. */
    public int OooO0o() throws RemoteException {
        return VERSION;
    }

    /** The session start type (0: started by the user). */
    public int OooO0OO() throws RemoteException {
        return startType;
    }

    /** The wrapped local Session. */
    public IObjectWrapper OooO0Oo() throws RemoteException {
        return proxy.OooO00o();
    }
}
