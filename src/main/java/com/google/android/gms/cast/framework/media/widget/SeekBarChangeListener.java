package com.google.android.gms.cast.framework.media.widget;

/**
 * Listener for touch tracking and progress changes of a CastSeekBar. The base methods throw, so
 * every callback that is used must be overridden.
 */
public class SeekBarChangeListener {
    /**
     * Notification that the slide touch has started.
     */
    public void onStartTrackingTouch(CastSeekBar seekBar) {
        throw null;
    }

    /**
     * Notification that the slide touch has ended.
     */
    public void onStopTrackingTouch(CastSeekBar seekBar) {
        throw null;
    }

    /**
     * Notification that the slider has been (or is being) dragged to a new
     * position.
     */
    public void onProgressChanged(CastSeekBar seekBar, int progress, boolean fromUser) {
        throw null;
    }
}
