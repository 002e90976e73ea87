// Stand-in for the cast analytics upload (the Play Services logging service that sends the cast
// SDK's session events to Google's servers). Here each event is written to the log instead.
package com.google.android.gms.cast.standin;

import android.util.Log;

import com.google.android.gms.internal.cast.l0;

public final class StandInAnalyticsLogger {

    private static final String TAG = "CastAnalytics";

    /** Sends one event under its event code. */
    public void OooO0Oo(l0 event, int code) {
        Log.d(TAG, "event " + code + ": " + event);
    }
}
