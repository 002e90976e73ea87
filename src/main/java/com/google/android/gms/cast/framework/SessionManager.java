/*
 * Exposes the session manager's operations under public names, each delegating to the inherited
 * method; ending a session also unselects the media route, so the router lets go of it.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.media.MediaRouter;

/** The session manager under its public names. */
public class SessionManager extends OooOOO {

    SessionManager(Context context, OooOo00 provider) {
        super(context, provider);
    }

    public <T extends Session> void addSessionManagerListener(@NonNull SessionManagerListener<T> listener, @NonNull Class<T> sessionClass) {
        OooO00o(listener, sessionClass);
    }

    public <T extends Session> void removeSessionManagerListener(@Nullable SessionManagerListener<T> listener, @NonNull Class<T> sessionClass) {
        OooO0O0(listener, sessionClass);
    }

    public void endCurrentSession(boolean stopCasting) {
        OooO0OO(stopCasting);
        // The unselect reason carries stopCasting: the cast context's unselect callback maps
        // UNSELECT_REASON_STOPPED back to stopCasting true for a matching route.
        MediaRouter.getInstance(context).unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
    }

    @Nullable
    public Session getCurrentSession() {
        OooOOO0 session = OooO0Oo();
        // Null both when no session is current and when the current one is not a Session.
        return session instanceof Session ? (Session) session : null;
    }

    @Nullable
    public CastSession getCurrentCastSession() {
        OooOOO0 session = OooO0Oo();
        return session instanceof CastSession ? (CastSession) session : null;
    }
}
