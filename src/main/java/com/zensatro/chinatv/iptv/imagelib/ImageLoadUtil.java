/*
 * One instance, created when the class loads, is what getInstance returns; it adds nothing to
 * GlideImageLoader's loading.
 */
package com.zensatro.chinatv.iptv.imagelib;

/** The process-wide image loader (Glide-backed). */
public class ImageLoadUtil extends GlideImageLoader {
    private static final ImageLoadUtil INSTANCE = new ImageLoadUtil();

    public static ImageLoadUtil getInstance() {
        return INSTANCE;
    }
}
