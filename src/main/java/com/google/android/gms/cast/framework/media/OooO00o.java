/*
 * Picks an image from media metadata: OooO00o returns the first entry of OooOOoo() when OooOoO()
 * holds and null otherwise, OooO0O0 forwards the hints' OooOOO0() value, and OooO0OO hands out an
 * o000 wrapper bound to this instance.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public class OooO00o {
    private final o0000O0 OooO00o = new o000(this, null);

    @Deprecated
    @Nullable
    public WebImage OooO00o(@Nullable MediaMetadata mediaMetadata, int i) {
        if (mediaMetadata == null || !mediaMetadata.OooOoO()) {
            return null;
        }
        return (WebImage) mediaMetadata.OooOOoo().get(0);
    }

    @Nullable
    public WebImage OooO0O0(@Nullable MediaMetadata mediaMetadata, @NonNull ImageHints imageHints) {
        return OooO00o(mediaMetadata, imageHints.OooOOO0());
    }

    public final o0000O0 OooO0OO() {
        return OooO00o;
    }
}
