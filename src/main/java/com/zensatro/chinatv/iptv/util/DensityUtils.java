/*
 * Gives the screen width in pixels from the display metrics of the context's resources.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;

/** 屏幕尺寸。 */
public class DensityUtils {

    // 屏幕宽度（像素）
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
