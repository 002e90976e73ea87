package com.google.android.gms.cast.framework.media.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.ImageHints;

/**
 * Loads one image at a time for the media UI: a new uri cancels the fetch in flight, the same uri
 * again is not fetched twice, and the loaded bitmap goes to the callback.
 */
public final class OooO0O0_2 {

    private final Context context;
    private final ImageHints hints;
    @Nullable
    private Uri uri;
    @Nullable
    private FetchBitmapTask task;
    @Nullable
    private Bitmap bitmap;
    private boolean loaded;
    @Nullable
    private OooO00o callback;

    public OooO0O0_2(Context context) {
        this(context, new ImageHints(-1, 0, 0));
    }

    public OooO0O0_2(Context context, ImageHints hints) {
        this.context = context;
        this.hints = hints;
        reset();
    }

    /** Drops the image and the callback and cancels a fetch in flight. */
    public final void OooO00o() {
        reset();
        callback = null;
    }

    /** Told the bitmap of the next loads. */
    public final void OooO0OO(OooO00o callback) {
        this.callback = callback;
    }

    /** Loads the image at uri; false when it is the image already loaded or loading. */
    public final boolean OooO0Oo(@Nullable Uri uri) {
        if (uri == null) {
            reset();
            return true;
        }
        if (uri.equals(this.uri)) {
            return loaded;
        }
        reset();
        this.uri = uri;
        task = new FetchBitmapTask(context, hints.getWidthInPixels(), hints.getHeightInPixels(), false, 2097152L, 5, 333, 10000, this);
        task.execute(uri);
        return false;
    }

    /** The fetch's result; the callback gets it. */
    final void OooO0O0(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
        loaded = true;
        if (callback != null) {
            callback.OooO00o(bitmap);
        }
        task = null;
    }

    private void reset() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        uri = null;
        bitmap = null;
        loaded = false;
    }
}
