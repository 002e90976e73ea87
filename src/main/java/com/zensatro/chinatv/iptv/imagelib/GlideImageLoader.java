/*
 * Loads an image into a view through Glide, using the options gathered in an ImageLoaderConfig,
 * and passes memory-trim requests on to Glide. loadImage first picks the Glide request manager
 * from the view's context, then picks the result type, the model to load, the options, the
 * cross-fade, the caching, the thumbnail and the listeners. Last, it either only preloads or
 * displays into an ImageView. Glide errors are caught and logged, not thrown, so callers never see
 * a failed load as an exception.
 */
package com.zensatro.chinatv.iptv.imagelib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;

import java.util.List;

public class GlideImageLoader implements ImageLoader2 {

    private static final String TAG = GlideImageLoader.class.getSimpleName();

    @SuppressLint("CheckResult")
    @Override
    public void loadImage(View view, ImageLoaderConfig config) {
        if (null == view || null == config) {
            TelneRiaLogger.debugTagged(TAG, "View | DSJImgLoaderConfig is null !");
            return;
        }
        Context context = view.getContext();
        if (null == context) {
            return;
        }

        String imgUrl = config.getImageUrl();
        int imgResId = config.getPlaceholderResId();
        Uri imgUri = config.getImageUri();
        Bitmap bitmap = config.getBitmap();
        int transitionFadeDuration = config.getFadeDuration();
        com.bumptech.glide.request.BaseRequestOptions<?> requestOptions = config.getRequestOptions();
        boolean isAsGif = config.isAsGif();
        boolean isAsBitmap = config.isAsBitmap();

        //创建RequestBuilder
        com.bumptech.glide.RequestBuilder<?> requestBuilder = null;
        try {
            // An Application context gets an app-wide request. Any other context is resolved to an
            // Activity, and the request is skipped if that Activity is finishing or destroyed,
            // since Glide rejects requests for a destroyed Activity.
            if (context instanceof Application) {
                if (isAsGif) {
                    requestBuilder = Glide.with(context).asGif();
                } else if (isAsBitmap) {
                    requestBuilder = Glide.with(context).asBitmap();
                } else {
                    requestBuilder = Glide.with(context).asDrawable();
                }
            } else {
                Activity activity = DisplayUtils.scanForActivity(context);
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    TelneRiaLogger.debugTagged(TAG, "Activity is null or finishing or desteoyed !");
                    return;
                }
                if (isAsGif) {
                    requestBuilder = Glide.with(activity).asGif();
                } else if (isAsBitmap) {
                    requestBuilder = Glide.with(activity).asBitmap();
                } else {
                    requestBuilder = Glide.with(activity).asDrawable();
                }
            }
        } catch (Throwable throwable) {
            TelneRiaLogger.error(throwable);
        }

        // The builder stays null when Glide.with threw inside the try block. Nothing can be loaded
        // then.
        if (null == requestBuilder) {
            return;
        }

        //模型设置
        if (config.getSignature() instanceof GlideUrl) {
            GlideUrl ukImageSignature = (GlideUrl)config.getSignature();
            requestBuilder.load(ukImageSignature);
        } else if (!TextUtils.isEmpty(imgUrl)) {
            requestBuilder.load(imgUrl);
        } else if (imgResId > 0) {
            requestBuilder.load(imgResId);
        } else if (null != imgUri) {
            requestBuilder.load(imgUri);
        } else {
            requestBuilder.load(bitmap);
        }

        //通用设置
        if (null != requestOptions) {
            // dontAnimate is called on the config's options before they are applied to this
            // request.
            requestOptions.dontAnimate();
            requestBuilder.apply(requestOptions);
        }

        //渐显动画
        if (transitionFadeDuration > 0) {
            // Runs only for a positive duration, for example 300 gives a 300 ms cross-fade. The
            // cast to raw TransitionOptions lets it fit the wildcard-typed builder.
            requestBuilder.transition((com.bumptech.glide.TransitionOptions) com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionFadeDuration));
        }

        //磁盘缓存策略
        if (!config.isUseFullDiskCache()) {
            // The choice is all or nothing: NONE keeps no disk copy, and ALL caches both the
            // source data and the transformed result.
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        //是否跳过缓存
        requestBuilder.skipMemoryCache(config.isSkipMemoryCache());

        //缩略图比例
        if (config.getThumbnailMultiplier() > 0) {
            // A multiplier such as 0.25 first shows a quarter-size version while the full image
            // loads. A value of zero or below adds no thumbnail.
            requestBuilder.thumbnail(config.getThumbnailMultiplier());
        }

        //监听
        List<com.bumptech.glide.request.RequestListener> listeners = config.getListeners();
        if (null != listeners && !listeners.isEmpty()) {
            for (com.bumptech.glide.request.RequestListener listener : listeners) {
                // Listeners are added in list order, so each one is called in that order for every
                // load outcome.
                requestBuilder.addListener(listener);
            }
        }

        //是否播放动画
        if (config.isNoAnimate()) {
            // With noAnimate set, the image is only fetched into Glide's caches and never shown.
            // The view is then unused beyond giving its context.
            requestBuilder.preload();
        } else {
            if (view instanceof ImageView) {
                ImageView targetImageView = (ImageView)view;
                try {
                    requestBuilder.into(targetImageView);
                } catch (Throwable th) {
                    TelneRiaLogger.debugTagged(TAG, Log.getStackTraceString(th));
                }
            } else {
                // Only an ImageView can be a display target. For any other view the request is
                // built but never started.
                TelneRiaLogger.debugTagged(TAG, "Other Type View should be handled !");
            }
        }
    }

    @Override
    public void trimMemory(int level) {
        try {
            // When the UI is hidden, the whole memory cache is cleared before Glide applies its
            // own trim for that level.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                Glide.get(TelneRiaApp.getInstance()).clearMemory();
            }
            Glide.get(TelneRiaApp.getInstance()).trimMemory(level);
        } catch (Throwable th) {
            TelneRiaLogger.debugTagged(TAG, Log.getStackTraceString(th));
        }
    }

    @Override
    public void clearMemory() {
        try {
            Glide.get(TelneRiaApp.getInstance()).clearMemory();
        } catch (Throwable th) {
            TelneRiaLogger.debugTagged(TAG, Log.getStackTraceString(th));
        }
    }
}
