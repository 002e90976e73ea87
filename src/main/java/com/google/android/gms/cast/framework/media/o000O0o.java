/*
 * Callback for a loaded Bitmap. It stores the bitmap in the o000O00 holder, passes that holder to
 * MediaNotificationService.OooO00o and then calls OooO0O0 on the same service.
 */
package com.google.android.gms.cast.framework.media;

import android.graphics.Bitmap;

final class o000O0o implements com.google.android.gms.cast.framework.media.internal.OooO00o {

    final MediaNotificationService OooO0O0;
    final o000O00 OooO00o;

    o000O0o(MediaNotificationService service, o000O00 notificationImage) {
        this.OooO0O0 = service;
        this.OooO00o = notificationImage;
    }

    @Override
    public final void OooO00o(Bitmap bitmap) {
        o000O00 image = this.OooO00o;
        // The bitmap is stored before either service call, so both see the holder already filled.
        image.OooO0O0 = bitmap;

        MediaNotificationService.OooO00o(OooO0O0, image);
        MediaNotificationService.OooO0O0(OooO0O0);
    }
}
