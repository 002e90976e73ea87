/*
 * Resolves the app's distribution channel once and caches it, and separately classifies the device
 * by a device type string.
 */
package com.zensatro.chinatv.iptv.util;

import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.zensatro.chinatv.iptv.BuildFlags;
import com.zensatro.chinatv.iptv.TelneRiaApp;

public class ChannelUtils {
    private static String channel;
    /**
     * Fallback used when no channel is stored in the package; the debug flag picks which value
     * applies.
     */
    private static String defaultChannel = BuildFlags.DEBUG ? "phoneSpring" : "phoneOfficial";

    public static String getChannel() {
        if (channel != null) {
            return channel;
        }

        // Read from the installed package on the first call only. An empty result is replaced by
        // defaultChannel, and that value is cached as well.
        channel = WalleChannelReader.getChannel(AppContextHolder.getAppContext());

        if (TextUtils.isEmpty(channel)) {
            channel = defaultChannel;
        }

        return channel;
    }

    public static boolean isPhone() {
        // Reads the cached field directly, so it stays false until getChannel has run, and it
        // matches only the exact value phone.
        return "phone".equals(channel);
    }

    /**
     * These checks use TelneRiaApp.deviceType, not the channel.
     */
    public static boolean isPromote() {
        return "Promote_NoVip_MS11K".equals(TelneRiaApp.deviceType) || "Promote_NoVip".equals(TelneRiaApp.deviceType)
                || "Promote_KingKong".equals(TelneRiaApp.deviceType);
    }

    public static boolean isNasa() {
        return "Promote_NASA".equals(TelneRiaApp.deviceType);
    }

    public static boolean isMars() {
        return "Promote_Mars".equals(TelneRiaApp.deviceType);
    }

    public static boolean isTaiWan() {
        return "Promote_TaiWan".equals(TelneRiaApp.deviceType);
    }

}
