/*
 * Reports the screen width in pixels, read from the display metrics of the current activity. It
 * falls back to the application when no activity is current, and to system resources when the
 * context has none. Width and height are cached in static volatile fields and read again when the
 * cache is older than 800 ms or holds a size of zero or less.
 */
package com.zensatro.chinatv.iptv.util.display;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.tg.virtualbox.activity.VBActivityManager;
import com.tg.virtualbox.utils.AppContext;

public class ScreenInfo {

    private static volatile int cachedWidth;
    private static volatile int cachedHeight;
    private static volatile long cacheTimeMillis;
    @NonNull
    public static Context getCurrentContext() {
        final Application app = AppContext.getApplication();
        final Activity ac = VBActivityManager.getCurrentActivity();
        // Prefers the foreground activity, so its resources and any overrides on them decide the
        // metrics.
        return ac == null ? app : ac;
    }

    @NonNull
    public static Resources getCurrentResources() {
        final Resources res = getCurrentContext().getResources();
        return res == null ? Resources.getSystem() : res;
    }

    // Re-reads the display metrics when the cache is older than 800 ms or empty
    private static void refreshIfStale() {
        final long nowMs = SystemClock.elapsedRealtime();
        final boolean stale = (nowMs - cacheTimeMillis) > 800L;
        // On the first call both sizes are 0, so a read happens even if uptime is under 800 ms.
        // Later, with cacheTimeMillis at 1000, a call at 1500 returns the cache, and a call at
        // 1900 reads the metrics again.
        if (stale || cachedWidth <= 0 || cachedHeight <= 0) {
            final Resources res = getCurrentResources();
            final DisplayMetrics dm = res.getDisplayMetrics();
            cachedWidth = dm.widthPixels;
            cachedHeight = dm.heightPixels;
            cacheTimeMillis = nowMs;
        }
    }

    public static int getWidth() {
        refreshIfStale();
        return cachedWidth;
    }

}
