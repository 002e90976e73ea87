/*
 * Pairs an image URI with the Bitmap later stored for it.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.WebImage;

final class ImageHolder {
    @Nullable
    public final Uri uri;
    public Bitmap bitmap;

    public ImageHolder(@Nullable WebImage image) {
        // A null WebImage gives a null uri instead of an exception.
        uri = image == null ? null : image.getUrl();
    }
}
