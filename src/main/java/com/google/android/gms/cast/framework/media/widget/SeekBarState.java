/*
 * Mutable holder for a seek bar's duration, progress, start, end, mode and visibility, compared by
 * value.
 */
package com.google.android.gms.cast.framework.media.widget;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Oooo000;

public final class SeekBarState {
    public int duration;
    public int progress;
    public int start;
    public int end;
    public int mode;
    public boolean visible;

    @Override
    public final boolean equals(@Nullable Object any) {
        if (this == any) return true;
        if (!(any instanceof SeekBarState)) return false;
        SeekBarState another = (SeekBarState) any;
        // All six fields take part, which matches hashCode, so equal states hash alike.
        return progress == another.progress
                && duration == another.duration
                && start == another.start
                && end == another.end
                && mode == another.mode
                && visible == another.visible;
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields as equals; changing one method without the other breaks
        // hash-based collections.
        return Oooo000.OooO0OO(progress, duration, start, end, mode, visible);
    }
}
