package com.google.android.gms.cast.framework.media;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;

import java.util.List;

/** Image helpers of the media UI. */
public final class OooO0OO_2 {
    private OooO0OO_2() {
    }

    /** The url of the media's image at index, or null when it has no such image. */
    @Nullable
    public static Uri OooO00o(@Nullable MediaInfo mediaInfo, int index) {
        MediaMetadata metadata = mediaInfo == null ? null : mediaInfo.Oooo000();
        List<com.google.android.gms.common.images.WebImage> images = metadata == null ? null : metadata.OooOOoo();
        return images == null || index < 0 || index >= images.size() ? null : images.get(index).getUrl();
    }
}
