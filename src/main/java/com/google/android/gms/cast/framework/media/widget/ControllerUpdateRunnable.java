/*
 * Runs on the main thread the refresh that UiUpdateTask posts, passing the task's activity and
 * media controller to OooOO0.
 */
package com.google.android.gms.cast.framework.media.widget;

final class ControllerUpdateRunnable implements Runnable {
    final UiUpdateTask task;
    @Override
    public final void run() {
        ExpandedControllerActivity.OooOO0(task.activity, task.mediaController);
    }

    ControllerUpdateRunnable(UiUpdateTask task) {
        this.task = task;
    }
}
