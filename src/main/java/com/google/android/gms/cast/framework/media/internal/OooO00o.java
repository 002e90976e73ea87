package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;

/**
 * Told the bitmap an image fetch produced (null when it failed).
 */
public interface OooO00o {
    void OooO00o(Bitmap bitmap);
}
