/*
 * Stores a delivered bitmap in its ImageHolder, then calls two static methods of o000oOoO with the
 * owner, in a fixed order.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;

final class BitmapResultHandler implements BitmapCallback {

    final o000oOoO owner;

    final ImageHolder image;

    BitmapResultHandler(o000oOoO owner, ImageHolder image) {
        this.owner = owner;
        this.image = image;
    }

    @Override // com.google.android.gms.cast.framework.media.internal.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        // The bitmap is set first so that the holder passed on in the next call already carries
        // it.
        this.image.bitmap = bitmap;
        o000oOoO.OooO00o(this.owner, this.image);
        o000oOoO.OooO0O0(this.owner);
    }
}
