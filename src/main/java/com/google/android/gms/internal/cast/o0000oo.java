package com.google.android.gms.internal.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.internal.OooO0O0_2;
import com.google.android.gms.common.images.WebImage;

/** Controller for the view showing the image of the loaded media. */
public final class o0000oo extends com.google.android.gms.cast.framework.media.progress.OooO00o {
    private final ImageView OooO0O0;
    private final ImageHints OooO0OO;
    /**
     * Null when no resource id was given or the resource could not be decoded; then no bitmap is
     * ever set.
     */
    @Nullable private final Bitmap OooO0Oo;
    @Nullable private final View OooO0o0;
    @Nullable private final o0000O00 OooO0oO;
    private final OooO0O0_2 OooO0oo;
    /**
     * Null when there is no cast context or no CastMediaOptions; the image then always comes from
     * OooO0OO_2.OooO00o(mediaInfo, 0).
     */
    @Nullable private final com.google.android.gms.cast.framework.media.OooO00o OooO0o;

    /**
     * Creates a new controller that loads the image of the current media into an ImageView.
     * Additionally, a {@link Bitmap} can be used as a place holder when no image is available.
     *
     * @param imageView The ImageView that needs to be controlled
     * @param context The context of the Cast App.
     * @param imageHints The hints to select an image for the same media item
     * @param placeHolderResourceId the resource id of the placeholder bitmap, or 0 for none.
     * @param placeHolderView the view to be shown when the placeholder is displayed.
     * @param callback Callback handed to the image loader.
     */
    public o0000oo(
            ImageView imageView,
            final Context context,
            ImageHints imageHints,
            int placeHolderResourceId,
            @Nullable View placeHolderView,
            @Nullable o0000O00 callback) {
        this.OooO0O0 = imageView;
        this.OooO0OO = imageHints;
        this.OooO0oO = callback;
        // 0 means no placeholder bitmap.
        if (placeHolderResourceId != 0) {
            this.OooO0Oo =
                    BitmapFactory.decodeResource(context.getResources(), placeHolderResourceId);
        } else {
            this.OooO0Oo = null;
        }
        this.OooO0o0 = placeHolderView;
        com.google.android.gms.cast.framework.OooO0O0_2 castContext = com.google.android.gms.cast.framework.OooO0O0_2.OooO0o(context);
        if (castContext != null) {
            CastMediaOptions options = castContext.OooO00o().OooOO0o();
            this.OooO0o = options == null ? null : options.OooOOO0();
        } else {
            this.OooO0o = null;
        }

        // Only the application context is passed to the loader, so the loader is not tied to the
        // lifetime of the given context.
        this.OooO0oo = new OooO0O0_2(context.getApplicationContext());
    }

    /**
     * Called when the status has changed.
     */
    @Override
    public final void OooO0OO() {
        OooOO0O();
    }

    /**
     * Called when a Cast Session has just been ended.
     */
    @Override
    public final void OooO0o() {
        // Calls OooO00o() on the loader before showing the placeholder.
        OooO0oo.OooO00o();
        OooOO0();
        super.OooO0o();
    }

    /**
     * Called when a new Cast Session has just been started.
     *
     * @param session The new session.
     */
    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o session) {
        super.OooO0o0(session);
        // The callback is installed before any load starts, so results of the load requested below
        // reach this controller.
        OooO0oo.OooO0OO(new o0000(this));
        OooOO0();
        OooOO0O();
    }

    /**
     * Chooses the image URI for the current media, or shows the placeholder when there is none.
     */
    private final void OooOO0O() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO()) {
            OooOO0();
            return;
        }
        MediaInfo mediaInfo = remoteMediaClient.OooOO0();
        Uri uri;
        if (mediaInfo == null) {
            uri = null;
        } else {
            MediaMetadata mediaMetadata = mediaInfo.Oooo000();
            if (OooO0o != null && mediaMetadata != null) {
                WebImage image = OooO0o.OooO0O0(mediaMetadata, OooO0OO);
                // Falls back to the first image of the media, index 0, when the hint-based pick
                // returns no image or an image without a URI.
                uri = (image != null && image.OooOOO0() != null) ? image.OooOOO0()
                        : com.google.android.gms.cast.framework.media.OooO0OO_2.OooO00o(mediaInfo, 0);
            } else {
                uri = com.google.android.gms.cast.framework.media.OooO0OO_2.OooO00o(mediaInfo, 0);
            }
        }
        if (uri == null) {
            OooOO0();
        } else {
            OooO0oo.OooO0Oo(uri);
        }
    }

    private final void OooOO0() {
        if (OooO0o0 != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. The placeholder view replaces the image
            // but keeps its layout space. Without a placeholder view, visibility is left
            // unchanged.
            OooO0o0.setVisibility(0);
            OooO0O0.setVisibility(4);
        }
        // Without a placeholder bitmap, the ImageView keeps whatever image it last showed.
        if (OooO0Oo != null) {
            OooO0O0.setImageBitmap(OooO0Oo);
        }
    }

    /**
     * Package-level accessors for the private fields, used outside this class.
     */
    static o0000O00 OooO(o0000oo controller) {
        return controller.OooO0oO;
    }

    static View OooO0oO(o0000oo controller) {
        return controller.OooO0o0;
    }

    static ImageView OooO0oo(o0000oo controller) {
        return controller.OooO0O0;
    }
}
