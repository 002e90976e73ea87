/*
 * On a single tap, calls zza() on zzh.OooO0O0's result, when there is one, unless the point passes
 * both zzh.OooO0o and zzh.OooO0Oo(...).OooO0OO.
 */
package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class OooO00o extends GestureDetector.SimpleOnGestureListener {
    final zzh OooO00o;

    OooO00o(zzh featureHighlightView) {
        OooO00o = featureHighlightView;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (zzh.OooO0O0(OooO00o) != null) {
            zzh featureHighlightView = OooO00o;
            // OooO0OO is evaluated only when OooO0o returns true for the tap point.
            if (!zzh.OooO0o(featureHighlightView, x, y) || !zzh.OooO0Oo(OooO00o).OooO0OO(x, y)) {
                zzh.OooO0O0(OooO00o).zza();
            }
        }
        return true;
    }
}
