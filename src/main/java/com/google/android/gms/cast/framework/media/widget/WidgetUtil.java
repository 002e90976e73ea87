package com.google.android.gms.cast.framework.media.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.cast.internal.OooO0O0_2;

public final class WidgetUtil {

    private static final OooO0O0_2 logger = new OooO0O0_2("WidgetUtil");

    /** Scale factor applied to a bitmap before blurring it */
    private static final float BLUR_SCALE_FACTOR  = 0.25f;
    /** Radius of blurring filter */
    private static final float BLUR_RADIUS = 7.5f;

    /**
     * Helper function to blur a bitmap. Resize the bitmap to a smaller size, and then blur it.
     * The scale factor and radius arguments are ignored; fixed values are used instead.
     */
    @TargetApi(17)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float scaleFactor, float blurRadius) {
        // The bitmap must not be null, because its size is read before any other work.
        logger.OooO00o("Begin blurring bitmap %s, original width = %d, original height = %d.",
                bitmap, bitmap.getWidth(), bitmap.getHeight());
        // For example, 1000x600 becomes 250x150, a sixteenth of the pixels. A 1-pixel side rounds
        // to 0, which createScaledBitmap rejects.
        int sampledWidth = Math.round(bitmap.getWidth() * BLUR_SCALE_FACTOR);
        int sampledHeight = Math.round(bitmap.getHeight() * BLUR_SCALE_FACTOR);
        // With filtering off the downscale uses nearest-neighbour sampling, and the blur that
        // follows smooths the result.
        Bitmap sampledBitmap = Bitmap.createScaledBitmap(bitmap, sampledWidth,
                sampledHeight, false);
        // The result keeps the reduced size and the sampled bitmap's config, so callers get a
        // quarter-size bitmap.
        Bitmap outputBitmap = Bitmap.createBitmap(sampledWidth, sampledHeight,
                sampledBitmap.getConfig());
        RenderScript renderScript = RenderScript.create(context);
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, sampledBitmap);
        Allocation tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, tmpIn.getElement());
        theIntrinsic.setInput(tmpIn);
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25. Here 7.5 applies to the reduced
        // image.
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.forEach(tmpOut);
        // Copy out before destroy, because destroy releases the RenderScript context and its
        // allocations.
        tmpOut.copyTo(outputBitmap);
        renderScript.destroy();
        logger.OooO00o("End blurring bitmap %s, original width = %d, original height = %d.",
                sampledBitmap, sampledWidth, sampledHeight);
        return outputBitmap;
    }

    /**
     * Returns a {@link Drawable} that is tinted with a given list of colors, depending on the state.
     * The list of colors is obtained from the R.color id passed as a parameter. If the colors argument
     * is 0, then it is tinted with white, half transparent when disabled. The drawableId argument is
     * the R.drawable id of the drawable that needs to be tinted.
     */
    public static Drawable getTintedDrawable(Context context, int colorsId, @DrawableRes int drawableId) {
        return createTintedDrawable(context, colorsId, drawableId, 0, android.R.color.white);
    }

    /**
     * Same as {@link #getTintedDrawable(Context, int, int)}, except that if the colors argument is 0,
     * the color of the theme's colorForeground attribute is used rather than white.
     */
    public static Drawable getTintedDrawableForAttr(Context context,
                           int colorsId, @DrawableRes int drawableId) {
        return createTintedDrawable(context, colorsId, drawableId, android.R.attr.colorForeground, 0);
    }

    /**
     * Exactly one colour source is used: colorsId, otherwise colorAttribute, otherwise
     * defaultColorId.
     */
    private static Drawable createTintedDrawable(Context context, int colorsId,
                @DrawableRes int driId, @AttrRes int colorAttribute, @ColorRes int defaultColorId) {
        // mutate() keeps this tint off other users of the same cached drawable resource.
        Drawable drawable = context.getResources().getDrawable(driId).mutate();
        drawable = DrawableCompat.wrap(drawable);
        // SRC_IN replaces the drawable's colours with the tint but keeps its alpha, so only the
        // shape survives.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        ColorStateList colorList;
        if (colorsId != 0) {
            colorList = ContextCompat.getColorStateList(context, colorsId);
        } else {
            int color;
            // When no colorsId is given, the attribute takes precedence over defaultColorId. An
            // unresolved attribute yields 0, which is fully transparent.
            if (colorAttribute != 0) {
                TypedArray colorTypedArray = context.obtainStyledAttributes(new int[]{colorAttribute});
                color = colorTypedArray.getColor(0, 0);
                // The array goes back to the pool and must not be read after this.
                colorTypedArray.recycle();
            } else {
                color = ContextCompat.getColor(context, defaultColorId);
            }
            // 128 out of 255 is about half opacity. For example, white 0xFFFFFFFF becomes
            // 0x80FFFFFF for the disabled state.
            int[] colors = { color, ColorUtils.setAlphaComponent(color, 128) };
            // ColorStateList picks the first matching entry, so enabled is listed first and every
            // other state falls to the negated entry.
            int[][] states = new int[][] {
                    { android.R.attr.state_enabled },
                    { -android.R.attr.state_enabled }
            };
            colorList = new ColorStateList(states, colors);
        }
        DrawableCompat.setTintList(drawable, colorList);
        return drawable;
    }
}
