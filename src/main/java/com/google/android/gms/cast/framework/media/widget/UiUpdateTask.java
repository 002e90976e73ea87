/*
 * Timer task that moves each run onto the main looper, where ControllerUpdateRunnable refreshes
 * the activity with the stored media controller.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.os.Looper;

import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.internal.cast.o00O0OO;

import java.util.TimerTask;

final class UiUpdateTask extends TimerTask {
    final ExpandedControllerActivity activity;
    final OooO mediaController;
    /**
     * TimerTask runs on the timer's thread, so the UI work is posted to the main looper instead of
     * done here.
     */
    @Override
    public final void run() {
        (new o00O0OO(Looper.getMainLooper())).post(new ControllerUpdateRunnable(this));
    }

    UiUpdateTask(ExpandedControllerActivity activity, OooO mediaController) {
        this.activity = activity;
        this.mediaController = mediaController;
    }
}
