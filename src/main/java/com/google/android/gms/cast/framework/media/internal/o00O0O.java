/*
 * Adapts a loaded bitmap to a 16:9 frame and hands it to the owning o0ooOOo through its static
 * OooO0oO with code 0.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.Nullable;

final class o00O0O implements OooO00o {
    final o0ooOOo OooO00o;

    o00O0O(o0ooOOo owner) {
        this.OooO00o = owner;
    }

    // Places the bitmap, vertically centred, on a 16:9 canvas of the same width.
    @Override
    public final void OooO00o(@Nullable Bitmap bitmap) {
        Bitmap scaledBitmap = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            float width2 = (float) width;
            int height = bitmap.getHeight();
            // The height is 9/16 of the width, rounded: width 1600 gives 900, so a 1600 by 1200
            // source gets offset -150 and is cropped, while 1600 by 600 gets offset 150 and empty
            // bands.
            int round = (int) ((((9.0f * width2) / 16.0f) + 0.5f));
            float f = ((float) (round - height)) / 2.0f;
            scaledBitmap = Bitmap.createBitmap(width, round, bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig());
            Canvas canvas = new Canvas(scaledBitmap);
            RectF rectF = new RectF(0.0f, f, width2, ((float) height) + f);
            canvas.drawBitmap(bitmap, null, rectF, null);
        }
        // A null input is passed on as null.
        o0ooOOo.OooO0oO(this.OooO00o, scaledBitmap, 0);
    }
}
