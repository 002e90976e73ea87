/*
 * Small display helpers for dp-to-pixel conversion, screen width, and finding the Activity behind
 * a Context.
 */
package com.zensatro.chinatv.iptv.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.tg.virtualbox.utils.AppContext;

public class DisplayUtils {

    public static int dpToPx(float dimenValue) {
        if (AppContext.getApplication() != null) {
            // Adding 0.5 before truncation rounds to the nearest pixel: density 1.5 and 5 dp gives
            // 7.5 + 0.5 = 8. Without an application, the system density is used.
            return (int) (AppContext.getApplication().getResources().getDisplayMetrics().density * dimenValue + 0.5f);
        } else {
            return (int) (Resources.getSystem().getDisplayMetrics().density * dimenValue + 0.5f);
        }
    }

    public static int getScreenWidth() {
        DisplayMetrics dm;
        int width = 0;
        Resources res = AppContext.getApplication().getResources();
        if (res != null) {
            dm = res.getDisplayMetrics();
            if (dm != null) {
                // Returns 0 when the resources or metrics are missing.
                return dm.widthPixels;
            }
        }
        return width;
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. Returns null for a
     * null context or one with no Activity underneath.
     */
    public static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity)cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper)cont).getBaseContext());

        return null;
    }
}
