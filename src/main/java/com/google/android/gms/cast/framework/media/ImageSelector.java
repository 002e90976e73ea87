package com.google.android.gms.cast.framework.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

/** The image picker under its public name: apps override onPickImage. */
public class ImageSelector extends OooO00o {

    /** Picks the image of the metadata for the hint; the first image by default. */
    @Nullable
    public WebImage onPickImage(@Nullable MediaMetadata mediaMetadata, @NonNull ImageHints hints) {
        return OooO00o(mediaMetadata, hints.OooOOO0());
    }

    @Override
    public WebImage OooO0O0(@Nullable MediaMetadata mediaMetadata, @NonNull ImageHints imageHints) {
        return onPickImage(mediaMetadata, imageHints);
    }
}
