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

import com.bumptech.glide.load.OooOOOo.o00oO0o;
import com.bumptech.glide.load.engine.OooOOOO;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;

import java.util.List;

/**
 * Image loader backed by Glide. Every failure path logs or returns quietly, so a bad request never
 * throws to the caller.
 */
public class GlideImageLoader implements ImageLoader2 {

    private static final String TAG = GlideImageLoader.class.getSimpleName();

    /**
     * A null view, config or context drops the load. No builder is created for an Activity that is
     * null, finishing or destroyed.
     */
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
        com.bumptech.glide.request.OooO00o requestOptions = config.getRequestOptions();
        boolean isAsGif = config.isAsGif();
        boolean isAsBitmap = config.isAsBitmap();

        //创建RequestBuilder
        com.bumptech.glide.OooOO0 requestBuilder = null;
        // Any Throwable while creating the builder is logged and leaves it null, which ends the
        // load below.
        try {
            // An Application context is used directly; any other context is unwrapped with
            // scanForActivity so the request is tied to that Activity.
            if (context instanceof Application) {
                // isAsGif is checked before isAsBitmap, so the gif branch wins when both are set.
                if (isAsGif) {
                    requestBuilder = com.bumptech.glide.OooO0OO_2.OooOo0(context).OooOO0o();
                } else if (isAsBitmap) {
                    requestBuilder = com.bumptech.glide.OooO0OO_2.OooOo0(context).OooO0o();
                } else {
                    requestBuilder = com.bumptech.glide.OooO0OO_2.OooOo0(context).OooOO0O();
                }
            } else {
                Activity activity = DisplayUtils.scanForActivity(context);
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    TelneRiaLogger.debugTagged(TAG, "Activity is null or finishing or desteoyed !");
                    return;
                }
                if (isAsGif) {
                    requestBuilder = com.bumptech.glide.OooO0OO_2.OooOo00(activity).OooOO0o();
                } else if (isAsBitmap) {
                    requestBuilder = com.bumptech.glide.OooO0OO_2.OooOo00(activity).OooO0o();
                } else {
                    requestBuilder = com.bumptech.glide.OooO0OO_2.OooOo00(activity).OooOO0O();
                }
            }
        } catch (Throwable throwable) {
            TelneRiaLogger.error(throwable);
        }

        if (null == requestBuilder) {
            return;
        }

        //模型设置
        if (config.getSignature() instanceof o00oO0o) {
            o00oO0o ukImageSignature = (o00oO0o)config.getSignature();
            requestBuilder.o000(ukImageSignature);
        } else if (!TextUtils.isEmpty(imgUrl)) {
            requestBuilder.o000O000(imgUrl);
        } else if (imgResId > 0) {
            requestBuilder.o0000ooO(imgResId);
        } else if (null != imgUri) {
            requestBuilder.o0000oo0(imgUri);
        } else {
            requestBuilder.o0000oOo(bitmap);
        }

        //通用设置
        if (null != requestOptions) {
            requestOptions.OooOO0();
            requestBuilder.OooO00o(requestOptions);
        }

        //渐显动画
        if (transitionFadeDuration > 0) {
            requestBuilder.o000O00(com.bumptech.glide.load.OooOOo0.OooO0o0.OooO0OO_2.OooOOO0(transitionFadeDuration));
        }

        //磁盘缓存策略
        if (!config.isUseFullDiskCache()) {
            requestBuilder.OooO0oo(OooOOOO.OooO0O0);
        } else {
            requestBuilder.OooO0oo(OooOOOO.OooO00o);
        }

        //是否跳过缓存
        requestBuilder.o0000oo(config.isSkipMemoryCache());

        //缩略图比例
        if (config.getThumbnailMultiplier() > 0) {
            requestBuilder.o000Oo0(config.getThumbnailMultiplier());
        }

        //监听
        List<com.bumptech.glide.request.OooOO0> listeners = config.getListeners();
        // Listeners are added in list order; a null or empty list adds none.
        if (null != listeners && !listeners.isEmpty()) {
            for (com.bumptech.glide.request.OooOO0 listener : listeners) {
                requestBuilder.o0000OO0(listener);
            }
        }

        //是否播放动画
        if (config.isNoAnimate()) {
            requestBuilder.o000Ooo();
        } else {
            // Only an ImageView is handed to the builder; any other view type is logged and
            // nothing more happens.
            if (view instanceof ImageView) {
                ImageView targetImageView = (ImageView)view;
                try {
                    requestBuilder.o0000oO0(targetImageView);
                } catch (Throwable th) {
                    TelneRiaLogger.debugTagged(TAG, Log.getStackTraceString(th));
                }
            } else {
                TelneRiaLogger.debugTagged(TAG, "Other Type View should be handled !");
            }
        }
    }

    @Override
    public void trimMemory(int level) {
        try {
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                GlideCacheHelper.getInstance(TelneRiaApp.getInstance()).clearMemory();
            }
            GlideCacheHelper.getInstance(TelneRiaApp.getInstance()).trimMemory(level);
        } catch (Throwable th) {
            TelneRiaLogger.debugTagged(TAG, Log.getStackTraceString(th));
        }
    }

    @Override
    public void clearMemory() {
        try {
            GlideCacheHelper.getInstance(TelneRiaApp.getInstance()).clearMemory();
        } catch (Throwable th) {
            TelneRiaLogger.debugTagged(TAG, Log.getStackTraceString(th));
        }
    }
}
