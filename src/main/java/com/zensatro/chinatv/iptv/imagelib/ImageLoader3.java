/*
 * Every image call here ends in one private helper that turns its arguments into an
 * ImageLoaderConfig and passes it, with the view, to the ImageLoadUtil singleton. A null view
 * makes any of these methods a no-op. The helper-based overloads differ only in which size, corner
 * radius, placeholder and wide-art values they fix, and several of them make the identical helper
 * call. The resource-id overload and loadAvatar take their own paths instead of the helper.
 */
package com.zensatro.chinatv.iptv.imagelib;

import android.widget.ImageView;

import com.mob.app.streamflixtv.brave.retreat.R;

/**
 * Static shortcuts for the screens: each builds an ImageLoaderConfig and hands it to ImageLoadUtil.
 * placeholder = show the default art while loading and on failure.
 */
public class ImageLoader3 {

    /**
     * Callers without a size or radius pass 0 for them. When placeholder is true, the same
     * drawable goes to both placeholder and error, so a failed load ends on the art that showed
     * while loading. When it is false, neither is set.
     */
    private static void show(ImageView iv, String url, int width, int height, int radius, boolean placeholder, boolean wide) {
        if (iv == null) {
            return;
        }
        ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder().load(url).resize(width, height).cornerRadius(radius);
        if (placeholder) {
            // Only the four-argument loadImage can pass wide as true; every other caller gets the
            // vertical art.
            int art = wide ? R.drawable.ic_default_horizontal : R.drawable.ic_default_vertical;
            builder.placeholder(art).error(art);
        }
        ImageLoadUtil.getInstance().loadImage(iv, builder.build());
    }

    public static void load(ImageView iv, String url) {
        show(iv, url, 0, 0, 0, false, false);
    }

    /**
     * Skips ImageLoadUtil and sets the drawable directly on the view, so no resize, radius or
     * placeholder applies.
     */
    public static void load(ImageView iv, int resId) {
        if (iv != null) {
            iv.setImageResource(resId);
        }
    }

    public static void load(ImageView iv, String url, boolean placeholder) {
        show(iv, url, 0, 0, 0, placeholder, false);
    }

    public static void load(ImageView iv, String url, int width, int height, boolean placeholder) {
        show(iv, url, width, height, 0, placeholder, false);
    }

    public static void loadImage(ImageView iv, String url) {
        show(iv, url, 0, 0, 0, false, false);
    }

    public static void loadImage(ImageView iv, String url, boolean placeholder) {
        show(iv, url, 0, 0, 0, placeholder, false);
    }

    public static void loadImage(ImageView iv, String url, boolean placeholder, boolean wide) {
        show(iv, url, 0, 0, 0, placeholder, wide);
    }

    public static void loadImageWithSize(ImageView iv, String url, int width, int height, boolean placeholder) {
        show(iv, url, width, height, 0, placeholder, false);
    }

    public static void loadResizedImage(ImageView iv, String url, int width, int height, boolean placeholder) {
        show(iv, url, width, height, 0, placeholder, false);
    }

    public static void loadRoundImage(ImageView iv, String url, int radius, boolean placeholder) {
        show(iv, url, 0, 0, radius, placeholder, false);
    }

    public static void loadRounded(ImageView iv, String url, int radius, boolean placeholder) {
        show(iv, url, 0, 0, radius, placeholder, false);
    }

    public static void loadRoundedImage(ImageView iv, String url, int radius, boolean placeholder) {
        show(iv, url, 0, 0, radius, placeholder, false);
    }

    public static void displayImage(ImageView iv, String url, int radius, boolean placeholder) {
        show(iv, url, 0, 0, radius, placeholder, false);
    }

    /** A user's avatar, with the default head while loading or when there is none. */
    public static void loadAvatar(ImageView iv, String url) {
        if (iv == null) {
            return;
        }
        // Unlike the helper, no size or radius is set, and the head drawable is used for both
        // placeholder and error, so a failed load ends on the default head.
        ImageLoadUtil.getInstance().loadImage(iv, new ImageLoaderConfig.Builder().load(url)
                .placeholder(R.drawable.ic_head_default).error(R.drawable.ic_head_default).build());
    }
}
