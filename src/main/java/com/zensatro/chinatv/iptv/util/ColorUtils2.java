/*
 * Formats a packed ARGB int as hex text, and judges whether a #RRGGBB string is light by its
 * weighted brightness.
 */
package com.zensatro.chinatv.iptv.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;

public class ColorUtils2 {
    public static String toHexString(@ColorInt int color) {
        // 0xAARRGGBB，带Alpha值
        String hex = String.format("#%08X", color);
        return hex;
    }
    public static boolean isLightColor(String color) {
        // Only seven-character input is examined, so #AARRGGBB text returns false; non-hex digits
        // make parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(color) || color.length() != 7) {
            return false;
        } else {
            String red = color.replaceAll("#", "").substring(0, 2);
            String green = color.replaceAll("#", "").substring(2, 4);
            String blue = color.replaceAll("#", "").substring(4);
            int r = Integer.parseInt(red, 16);
            int g = Integer.parseInt(green, 16);
            int b = Integer.parseInt(blue, 16);
            // #FFFFFF gives 255 and counts as light; #808080 gives 128 and does not.
            int grayLevel = (int) (r * 0.299 + g * 0.587 + b * 0.114);
            Log.d("ColorUtils", "---->" + grayLevel);
            return grayLevel >= 192;
        }
    }
}
