package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.internal.o00000OO;
import com.google.android.gms.cast.standin.StandInReceiver;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * The connection controller of a cast session (OooO00o): launches or joins the receiver
 * application; each result goes back to the session through o000 / o000O000.
 */
final class o000Oo0 {
    final OooO0o OooO00o;

    o000Oo0(OooO0o session) {
        this.OooO00o = session;
    }

    void launchApplication(StandInReceiver receiver, String applicationId, boolean relaunchIfRunning) {
        connect(receiver, applicationId, relaunchIfRunning).addOnCompleteListener(new o000(this));
    }

    void joinApplication(StandInReceiver receiver, String applicationId) {
        connect(receiver, applicationId, false).addOnCompleteListener(new o000O000(this));
    }

    /** The task ends with the application connection the device answers, or fails. */
    private static Task<o00000OO> connect(StandInReceiver receiver, String applicationId, boolean relaunch) {
        com.google.android.gms.tasks.OooO<o00000OO> source = new com.google.android.gms.tasks.OooO<>();
        try {
            String sessionId = receiver.launch(applicationId, relaunch);
            source.OooO0OO(new o00000OO(new Status(0), null, sessionId, null, true));
        } catch (IllegalArgumentException e) {
            source.OooO0O0(e);
        }
        return source.OooO00o();
    }
}
