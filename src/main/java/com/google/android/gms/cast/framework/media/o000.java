/*
 * o0000oo implementation that forwards both image lookups to the OooO00o selector it holds and,
 * through OooO0Oo, returns that selector wrapped by OooO0O0_2.o0000OOO.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

final class o000 extends o0000oo {
    final OooO00o OooO00o;

    o000(OooO00o imageSelector, o0000OO0 marker) {
        OooO00o = imageSelector;
    }

    @Override
    public final com.google.android.gms.dynamic.OooO00o OooO0Oo() {
        return com.google.android.gms.dynamic.OooO0O0_2.o0000OOO(OooO00o);
    }

    /**
     * Goes through the selector's OooO0O0, so the hints reduce to their OooOOO0() value before
     * selection.
     */
    @Override
    @Nullable
    public final WebImage OooOoo0(MediaMetadata mediaMetadata, ImageHints imageHints) {
        return OooO00o.OooO0O0(mediaMetadata, imageHints);
    }

    @Override
    @Nullable
    public final WebImage o000000(MediaMetadata mediaMetadata, int i) {
        return OooO00o.OooO00o(mediaMetadata, i);
    }
}
