/*
 * Presents CastSeekBar to accessibility services as a standard SeekBar, with its duration as the
 * item count and its progress as the current index. When OooOOO.OooO00o() is true and the view is
 * enabled, it offers scroll-forward and scroll-backward actions. It carries them out by moving
 * progress one twentieth of the duration, between calls to CastSeekBar's OooO0O0 and OooO0OO.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.common.util.OooOOO;

final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {

    final CastSeekBar seekBar;

    SeekBarAccessibilityDelegate(CastSeekBar seekBar, DelegateConstructorMarker marker) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View v, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(v, event);
        // Reporting SeekBar's class name lets services treat the custom view as an ordinary
        // slider.
        event.setClassName(SeekBar.class.getName());
        event.setItemCount(seekBar.OooOO0O.duration);
        event.setCurrentItemIndex(seekBar.getProgress());
    }

    @TargetApi(16)
    @Override
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(v, info);
        info.setClassName(SeekBar.class.getName());
        if (OooOOO.OooO00o() && v.isEnabled()) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @TargetApi(16)
    @Override
    public final boolean performAccessibilityAction(
            View host,
            int action,
            Bundle args) {
        // A disabled view handles no actions, not even the default ones.
        if (!host.isEnabled()) {
            return false;
        }
        // Default actions are tried first, so only actions the base class leaves unhandled reach
        // the scroll logic.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        if (OooOOO.OooO00o()) {
            switch (action) {
                case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: // fall through
                case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                    // OooO0O0 runs before the progress change and OooO0OO after it; keep that
                    // order when editing this branch.
                    CastSeekBar.OooO0O0(seekBar);
                    // Scroll by a twentieth of the duration in the requested direction
                    int delta = seekBar.OooOO0O.duration / 20;
                    CastSeekBar.OooO00o(seekBar,
                            seekBar.getProgress() + (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ?
                                    -delta
                                    : delta)
                    );
                    CastSeekBar.OooO0OO(seekBar);
                    return true;
            }
        }
        // Reached for any action other than the two scrolls, or for every action when
        // OooOOO.OooO00o() is false.
        return false;
    }

}
