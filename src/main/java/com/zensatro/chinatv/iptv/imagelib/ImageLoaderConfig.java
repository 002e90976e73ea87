/*
 * Holds one image request's settings for the loader and builds them through the nested Builder. A
 * config can only come from build, which runs applyBuilder once. applyBuilder turns the resize,
 * transformation, placeholder, error and animate settings into a fresh RequestOptions, and copies
 * the remaining Builder fields across as they are. The loader then reads those values through
 * getters, many of which are package-private.
 */
package com.zensatro.chinatv.iptv.imagelib;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class ImageLoaderConfig {
    private String imageUrl;
    private Uri imageUri;
    private Bitmap bitmap;
    /**
     * Filled from the Builder's fallbackResId, not its placeholderResId, and the loader uses it as
     * a model to load.
     */
    private int placeholderResId;
    private boolean useFullDiskCache;
    private boolean skipMemoryCache;
    private int fadeDuration;
    private List<com.bumptech.glide.request.RequestListener> listeners;
    private com.bumptech.glide.request.RequestOptions requestOptions;
    private boolean noAnimate;
    private boolean asBitmap;
    private boolean asGif;
    private Object signature;
    private float thumbnailMultiplier;

    /**
     * A private constructor, so every instance comes through Builder.build.
     */
    private ImageLoaderConfig() {

    }

    @SuppressLint("CheckResult")
    public void applyBuilder(Builder builder) {
        //options
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // Sizing is overridden only when both sides are positive. For example, (200, 0) leaves
        // Glide's own sizing in place.
        if (builder.resizeWidth > 0 && builder.resizeHeight > 0) {
            options.override(builder.resizeWidth, builder.resizeHeight);
        }
        // Only one transformation is applied, in this order: an explicit transformation, then
        // circle crop, then a center crop combined with rounded corners of cornerRadius pixels.
        if (builder.transformation != null) {
            options.transform(builder.transformation);
        } else if (builder.circleCrop) {
            options.transform(new CircleCrop());
        } else if (builder.cornerRadius > 0){
            options.transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(builder.cornerRadius)));
        }
        if (builder.placeholderResId > 0) {
            options.placeholder(builder.placeholderResId);
        }
        if (builder.placeholderDrawable != null) {
            // The drawable call comes after the resource-id call, so when both are set the
            // drawable is applied last.
            options.placeholder(builder.placeholderDrawable);
        }
        if (builder.errorResId > 0) {
            options.error(builder.errorResId);
        }
        // A false animate value causes dontAnimate to be called on the options.
        if (!builder.animate) {
            options.dontAnimate();
        }

        this.imageUrl = builder.imageUrl;
        this.placeholderResId = builder.fallbackResId;
        this.imageUri = builder.imageUri;
        this.bitmap = builder.bitmap;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.fadeDuration = builder.fadeDuration;
        this.listeners = builder.listeners;
        this.requestOptions = options;
        this.useFullDiskCache = builder.useFullDiskCache;
        this.noAnimate = builder.noAnimate;
        this.asBitmap = builder.asBitmap;
        this.asGif = builder.asGif;
        this.thumbnailMultiplier = builder.thumbnailMultiplier;
        this.signature = builder.signature;
    }


    /**
     * Setters exist only for resize, placeholder, error, load and cornerRadius. All other fields
     * keep Java defaults: false, 0, 0f or null.
     */
    public static class Builder {
        private String imageUrl;
        private Object signature;
        private Bitmap bitmap;

        private boolean useFullDiskCache;
        private boolean asBitmap;
        private boolean asGif;
        private int cornerRadius;
        private boolean circleCrop;
        private com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation;
        private boolean noAnimate;
        private boolean animate;
        private Drawable placeholderDrawable;
        private int placeholderResId;
        private boolean skipMemoryCache;

        private int fadeDuration;
        private float thumbnailMultiplier;

        private int resizeWidth;
        private int resizeHeight;
        private Uri imageUri;
        private int fallbackResId;
        private int errorResId;

        private List<com.bumptech.glide.request.RequestListener> listeners;

        /**
         * Each call returns a new config built from the Builder's current values. Later changes to
         * the Builder do not change configs already built, except through the shared listeners
         * list reference.
         */
        public ImageLoaderConfig build() {
            ImageLoaderConfig imageLoaderConfig = new ImageLoaderConfig();
            imageLoaderConfig.applyBuilder(this);
            return imageLoaderConfig;
        }

        public Builder resize(int width, int height) {
            this.resizeWidth = width;
            this.resizeHeight = height;
            return this;
        }

        public Builder placeholder(int emptyResId) {
            this.placeholderResId = emptyResId;
            return this;
        }

        public Builder error(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder load(String imgUrl) {
            this.imageUrl = imgUrl;
            return this;
        }

        public Builder cornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }
    }

    boolean isUseFullDiskCache() {
        return useFullDiskCache;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    int getPlaceholderResId() {
        return placeholderResId;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    int getFadeDuration() {
        return fadeDuration;
    }

    List<com.bumptech.glide.request.RequestListener> getListeners() {
        return listeners;
    }

    public com.bumptech.glide.request.RequestOptions getRequestOptions() {
        return requestOptions;
    }

    boolean isNoAnimate() {
        return noAnimate;
    }

    boolean isAsBitmap() {
        return asBitmap;
    }

    boolean isAsGif() {
        return asGif;
    }

    float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public Object getSignature() {
        return signature;
    }
}
