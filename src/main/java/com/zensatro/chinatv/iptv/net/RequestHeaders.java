/*
 * Builds the HTTP headers that identify the app and the device to the backend: app id and version,
 * market channel, hardware fields, token, device id and language. buildHeaders assembles a fresh
 * HashMap on every call, and encodeHeaderValue URL-encodes the values taken from the device.
 */
package com.zensatro.chinatv.iptv.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.util.NetworkUtils;
import com.zensatro.chinatv.iptv.util.AdLog;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.tg.virtualbox.utils.AppContext;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHeaders {

    public static String appId = "YOUR_APP_ID";

    public static Map<String, String> buildHeaders(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", "ULive/Client_1.0(Android)");
        // Asks the server to close the connection after each response instead of keeping it open
        // for reuse.
        map.put("Connection", "close");
        map.put("generation", "com.telneria.asia");
        map.put("appId", appId);
        map.put("appVersionCode", "" + AppContext.getVersionCode());
        map.put("appVersionName", AppContext.getVersionName());
        map.put("platform", "1");
        map.put("marketChannelName", AppContext.getChannel());
        // Appending "" turns a null MAC into the text "null", which is then encoded as is rather
        // than replaced by the empty-value default.
        map.put("hwEthMac", encodeHeaderValue(NetworkUtils.getEthMacAddress() + ""));
        map.put("hwWlanMac", encodeHeaderValue(NetworkUtils.getWifiMacAddress(context) + ""));
        map.put("hwDevice", encodeHeaderValue(Build.DEVICE));
        map.put("hwBrand", encodeHeaderValue(Build.BRAND));
        map.put("hwModel", encodeHeaderValue(Build.MODEL));
        map.put("hwHardware", encodeHeaderValue(Build.HARDWARE));
        map.put("token", UserSettings.getInstance().getToken());
        map.put("deviceId", encodeHeaderValue(AesUtil.getDeviceId(context)));
        map.put("hwUuid", encodeHeaderValue(AesUtil.getDeviceId(context)));
        map.put("device-type", "2");
        map.put("Accept-Language", encodeHeaderValue(AesUtil.getLanguage()));
        map.put("appChannel", TelneRiaApp.deviceType);
        map.put("pkgName", TelneRiaApp.deviceId);
        AdLog.logDebug("appChannel = " + TelneRiaApp.deviceType);
        return map;
    }

    // URL-encodes a header value; empty values and encoding failures are replaced by fixed strings
    public static String encodeHeaderValue(String value) {
        if (TextUtils.isEmpty(value)) return "id";
        try {
            // Encoding keeps the header value ASCII: spaces become '+' and non-ASCII characters
            // become %XX UTF-8 bytes, so "ab c" becomes "ab+c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "en";
        }
    }
}
