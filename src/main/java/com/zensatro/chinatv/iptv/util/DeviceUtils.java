/*
 * Reports whether the model contains OPPO or the manufacturer equals OPPO, both compared in upper
 * case.
 */
package com.zensatro.chinatv.iptv.util;

import android.os.Build;

public class DeviceUtils {

    public static boolean isOppo() {
        boolean isOppo = Build.MODEL != null && Build.MODEL.toUpperCase().contains("OPPO")
                || Build.MANUFACTURER.toUpperCase().compareTo("OPPO") == 0;
        return isOppo;
    }
}
