package com.zensatro.chinatv.iptv.util;

import android.content.Context;

/** 应用市场跳转。 */
public class AppMarketUtils {

    // 打开应用市场中 packageName 的详情页（见 CoreExt.openInAppStore）
    public static void openAppMarket(Context context, String packageName) {
        CoreExtKt.openInAppStore(context, packageName);
    }
}
