/*
 * Builds the Cast configuration. getCastOptions combines three things into one CastOptions: a
 * notification action set, a custom image selector and launch options. That CastOptions targets
 * the Cast SDK's default media receiver, and getAdditionalSessionProviders supplies no further
 * session providers. CastImagePicker reaches the framework only through the media options, where
 * it is handed media metadata and image hints and returns the artwork to use.
 */
package com.zensatro.chinatv.iptv.cast;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImageSelector;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.List;

/**
 * <p>CastOptionsProvider</p>
 * <p>配置Cast选项，包括应用程序ID和自定义配置</p>
 */
public class CastOptionsProvider implements OptionsProvider {

    /**
     * The int array picks actions by their position in the list for the compact notification view.
     * Position 1 is ACTION_TOGGLE_PLAYBACK and position 2 is ACTION_STOP_CASTING, so skip-next
     * appears only in the expanded notification.
     */
    @Override
    public CastOptions getCastOptions(Context context) {
        // 创建通知选项
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(Arrays.asList(MediaIntentReceiver.ACTION_SKIP_NEXT,
                        MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                        MediaIntentReceiver.ACTION_STOP_CASTING), new int[]{1, 2})
                .build();

        // 创建Cast媒体选项
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(new CastImagePicker())
                .setNotificationOptions(notificationOptions)
                .build();

        // 启动选项
        LaunchOptions launchOptions = new LaunchOptions.Builder()
                .OooO0O0(true)
                .build();

        // The launch options and media options built above are attached here. The receiver ID is
        // the SDK's default media receiver constant, so no custom receiver application is named.
        return new CastOptions.Builder()
                .setLaunchOptions(launchOptions)
                .setReceiverApplicationId(com.google.android.gms.cast.CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setCastMediaOptions(mediaOptions)
                .build();

    }

    /**
     * Returns null rather than an empty list; no extra session providers are supplied.
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        // 不需要额外的会话提供者
        return null;
    }

    /**
     * 自定义图片选择器，用于选择媒体封面图片
     */
    private static class CastImagePicker extends ImageSelector {
        /**
         * Returns null when the metadata is null or OooOoO() is false. Otherwise it takes the list
         * from OooOOoo(): a single-entry list yields that entry. For longer lists, a hint value of
         * 0 from OooOOO0() picks the first image and any other value picks the second. Example:
         * three images and a hint value of 3 return images.get(1).
         */
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints hints) {
            // 获取图片提示的类型
            int imageType = hints.OooOOO0();
            
            if (mediaMetadata != null && mediaMetadata.OooOoO()) {
                List<WebImage> images = mediaMetadata.OooOOoo();
                
                // 如果只有一张图片，则使用该图片
                if (images.size() == 1) {
                    return images.get(0);
                }
                
                // 根据图片类型选择不同的图片
                if (imageType == 0) {
                    return images.get(0);
                } else {
                    return images.get(1);
                }
            }
            
            return null;
        }
    }
}
