/*
 * Runnable that, when run, makes the given CastSeekBar send a TYPE_VIEW_SELECTED accessibility
 * event, so the event can be posted as a task.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.view.accessibility.AccessibilityEvent;

public final class SendAccessibilityEventTask implements Runnable {
    public final CastSeekBar seekBar;

    public SendAccessibilityEventTask(CastSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void run() {
        this.seekBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }
}
