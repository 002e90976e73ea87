/*
 * Adapts the session base class OooO0o to public names: getRemoteMediaClient casts the result of
 * the superclass's OooOOo. The nested Provider creates a new CastSession for a given session id,
 * using values from its superclass and the options it stores.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** A cast session under its public names. */
public class CastSession extends OooO0o {

    CastSession(Context context, String category, @Nullable String sessionId, CastOptions options) {
        super(context, category, sessionId, options);
    }

    @Nullable
    public RemoteMediaClient getRemoteMediaClient() {
        // A null from OooOOo passes through as null, since casting null does not throw.
        return (RemoteMediaClient) OooOOo();
    }

    /** Makes the cast sessions of the receiver application's route category. */
    static final class Provider extends SessionProvider {
        private final CastOptions options;

        Provider(Context context, CastOptions options, String category) {
            super(context, category);
            this.options = options;
        }

        @Override
        public Session createSession(String sessionId) {
            return new CastSession(OooO0OO(), OooO0O0(), sessionId, options);
        }

        @Override
        public boolean isSessionRecoverable() {
            return false;
        }
    }
}
