package com.google.android.gms.internal.cast;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.internal.OooO0O0_2;
import com.google.android.gms.cast.standin.StandInAnalyticsLogger;

/**
 * Follows the cast sessions for the analytics: its listener oO000Oo0 tells it each session step.
 * It keeps the state of the current session (saved in the app's preferences, so that a session
 * resumed later finds it), makes the event (l0) of each step and hands it to the analytics logger.
 * A suspended session that is not resumed within SUSPEND_TIMEOUT_MS is taken as ended.
 */
public final class oOO00O0 {

    private static final OooO0O0_2 LOG = new OooO0O0_2("CastAnalytics");
    private static final String PREFS = "com.google.android.gms.cast.analytics";
    private static final long SUSPEND_TIMEOUT_MS = 10 * 60 * 1000L;
    /** Event code of a session that ended or failed to start or resume. */
    private static final int EVENT_ENDED = 224;

    /** What is known of the current session. */
    static final class SessionState {
        final String applicationId;
        /** The receiver's session id. */
        String OooO0oO;
        String deviceId;

        SessionState(String applicationId) {
            this.applicationId = applicationId;
        }
    }

    /** Makes the event of each session step from the session's state. */
    static final class EventFactory {
        l0 OooO0Oo(SessionState state) {
            return new l0(state, -1, false);
        }

        l0 OooO00o(SessionState state) {
            return new l0(state, -1, false);
        }

        l0 OooO0o0(SessionState state, int reason) {
            return new l0(state, reason, false);
        }

        l0 OooO0OO(SessionState state) {
            return new l0(state, -1, false);
        }

        l0 OooO0O0(SessionState state, boolean wasSuspended) {
            return new l0(state, -1, wasSuspended);
        }
    }

    private final String applicationId;
    private final SharedPreferences prefs;
    private final StandInAnalyticsLogger logger = new StandInAnalyticsLogger();
    private final EventFactory events = new EventFactory();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endSuspended = () -> OooOOO(this, 0);
    @Nullable
    private OooO0o session;
    @Nullable
    private SessionState state;

    public oOO00O0(Context context, String applicationId) {
        this.applicationId = applicationId;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static OooO0O0_2 OooO0o() {
        return LOG;
    }

    /** Records the session of the step being reported. */
    static void OooO(oOO00O0 manager, OooO0o session) {
        manager.session = session;
    }

    @Nullable
    static SessionState OooO0Oo(oOO00O0 manager) {
        return manager.state;
    }

    static EventFactory OooO0o0(oOO00O0 manager) {
        return manager.events;
    }

    static StandInAnalyticsLogger OooO0O0(oOO00O0 manager) {
        return manager.logger;
    }

    static SharedPreferences OooO00o(oOO00O0 manager) {
        return manager.prefs;
    }

    /** A new session starts: a new state. */
    static void OooOOO0(oOO00O0 manager) {
        manager.state = new SessionState(manager.applicationId);
    }

    /** Takes the device of the recorded session into the state (a new state when the session began before this manager). */
    static void OooOO0o(oOO00O0 manager) {
        if (manager.state == null) {
            manager.state = new SessionState(manager.applicationId);
        }
        CastDevice device = manager.session == null ? null : manager.session.getCastDevice();
        if (device != null) {
            manager.state.deviceId = device.getDeviceId();
        }
    }

    /** A session resumes: the saved state when it is of that session, else a new one. */
    static void OooOOOO(oOO00O0 manager, SharedPreferences saved, String sessionId) {
        if (manager.state != null && sessionId.equals(manager.state.OooO0oO)) {
            return;
        }
        SessionState resumed = new SessionState(manager.applicationId);
        resumed.OooO0oO = sessionId;
        if (sessionId.equals(saved.getString("session_id", null))) {
            resumed.deviceId = saved.getString("device_id", null);
        }
        manager.state = resumed;
    }

    /** Saves the state for a later resume. */
    static void OooOOOo(oOO00O0 manager) {
        SessionState s = manager.state;
        if (s != null) {
            manager.prefs.edit().putString("session_id", s.OooO0oO).putString("device_id", s.deviceId).apply();
        }
    }

    /** The session is suspended: it ends unless it resumes in time. */
    static void OooOO0O(oOO00O0 manager) {
        manager.handler.removeCallbacks(manager.endSuspended);
        manager.handler.postDelayed(manager.endSuspended, SUSPEND_TIMEOUT_MS);
    }

    /** The session runs. */
    static void OooOOo0(oOO00O0 manager) {
        manager.handler.removeCallbacks(manager.endSuspended);
    }

    /** The session ended (or failed to start or resume) with the reason: its last event, and the state goes. */
    static void OooOOO(oOO00O0 manager, int reason) {
        manager.handler.removeCallbacks(manager.endSuspended);
        if (manager.state == null) {
            return;
        }
        manager.logger.OooO0Oo(new l0(manager.state, reason, false), EVENT_ENDED);
        manager.state = null;
        manager.prefs.edit().clear().apply();
    }
}
