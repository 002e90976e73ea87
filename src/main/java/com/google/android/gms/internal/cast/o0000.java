/*
 * Bitmap callback for an o0000oo. A non-null bitmap hides the first view (INVISIBLE, 4) if it
 * exists, shows the image view (VISIBLE, 0) with the bitmap, and then notifies the optional
 * listener. A null bitmap changes nothing.
 */
package com.google.android.gms.internal.cast;

import android.graphics.Bitmap;

final class o0000 implements com.google.android.gms.cast.framework.media.internal.OooO00o {

    o0000(o0000oo imageView) {
        this.OooO00o = imageView;
    }

    final o0000oo OooO00o;

    @Override
    public final void OooO00o(Bitmap bitmap) {
        if (bitmap != null) {
            if (o0000oo.OooO0oO(this.OooO00o) != null) {
                o0000oo.OooO0oO(this.OooO00o).setVisibility(4);
            }

            o0000oo.OooO0oo(this.OooO00o).setVisibility(0);
            o0000oo.OooO0oo(this.OooO00o).setImageBitmap(bitmap);
            if (o0000oo.OooO(this.OooO00o) != null) {
                o0000oo.OooO(this.OooO00o).OooO00o();
            }
        }
    }
}
