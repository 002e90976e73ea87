/*
 * Turns the media notification's broadcast intents into commands on the current cast session. It
 * reads the intent's action, finds the session through the shared CastContext, and then either
 * toggles playback on the session's RemoteMediaClient or ends the session. Intents with no action,
 * or that arrive while no cast session exists, are dropped.
 */
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

/** Receives the media notification's actions and applies them to the current cast session. */
public class MediaIntentReceiver extends BroadcastReceiver {

    public static final String ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK";
    public static final String ACTION_SKIP_NEXT = "com.google.android.gms.cast.framework.action.SKIP_NEXT";
    public static final String ACTION_SKIP_PREV = "com.google.android.gms.cast.framework.action.SKIP_PREV";
    public static final String ACTION_FORWARD = "com.google.android.gms.cast.framework.action.FORWARD";
    public static final String ACTION_REWIND = "com.google.android.gms.cast.framework.action.REWIND";
    public static final String ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING";
    public static final String ACTION_DISCONNECT = "com.google.android.gms.cast.framework.action.DISCONNECT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is treated like one with no action, so both return before CastContext is
        // touched.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        CastSession session = sessionManager.getCurrentCastSession();
        // With no current session, every action is ignored, including stop and disconnect.
        if (session == null) {
            return;
        }
        RemoteMediaClient client = session.getRemoteMediaClient();
        switch (action) {
            case ACTION_TOGGLE_PLAYBACK:
                // A session may have no RemoteMediaClient; toggling then does nothing.
                if (client != null) {
                    client.togglePlayback();
                }
                break;
            case ACTION_STOP_CASTING:
                // Passing true also stops the receiver application on the device, while the
                // DISCONNECT case passes false and leaves it running.
                sessionManager.endCurrentSession(true);
                break;
            case ACTION_DISCONNECT:
                sessionManager.endCurrentSession(false);
                break;
            // SKIP_NEXT, SKIP_PREV, FORWARD, REWIND and unknown strings land here and change
            // nothing.
            default:
                break;
        }
    }
}
