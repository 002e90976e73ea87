/*
 * Single-method callback that receives a Bitmap result, such as a fetched image.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
