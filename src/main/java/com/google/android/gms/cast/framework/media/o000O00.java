package com.google.android.gms.cast.framework.media;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.WebImage;

/**
 * 保存 WebImage 的 Uri 及其 Bitmap，Bitmap 由 o000O0o 回调设置。
 */
final class o000O00 {

    @Nullable
    public final Uri OooO00o;
    public Bitmap OooO0O0;

    /**
     * A null WebImage gives a null Uri. OooO0O0 stays null until o000O0o sets it.
     */
    public o000O00(@Nullable WebImage webImage) {
        this.OooO00o = webImage == null ? null : webImage.OooOOO0();
    }
}
