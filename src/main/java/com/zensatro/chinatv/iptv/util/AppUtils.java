package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** 应用商店 / 应用设置页跳转。 */
public class AppUtils {

    // 打开应用商店中 packageName 的详情页（见 CoreExt.openInAppStore）
    public static void openInAppStore(Context context, String packageName) {
        CoreExtKt.openInAppStore(context, packageName);
    }

    // 打开系统设置中 packageName 的应用详情页
    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
