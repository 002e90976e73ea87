/*
 * Reads screen pixel size from the application's display metrics and converts dp to px. Width and
 * height share one cache, reread after two seconds or whenever either value is not positive.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.zensatro.chinatv.iptv.TelneRiaApp;

public class ScreenUtils {

    private static String logTag = "DeviceCommonUtil:";

    /**
     * Needs TelneRiaApp's instance to exist before any size is read.
     */
    private static Resources getResources2() {
        return TelneRiaApp.getInstance().getResources();
    }

    private static long lastRefreshTime;
    // 屏幕尺寸缓存超过2秒或无效时重新读取
    private static void refreshScreenSize() {
        long time = SystemClock.elapsedRealtime();
        // Read at 10000 ms elapsed, a call at 11500 reuses the cache and one at 12001 reads again;
        // both sizes start at 0, so the first call always reads.
        boolean isOverdue = (time - lastRefreshTime > 2 * 1000);
        if (isOverdue || screenWidth <= 0 || screenHeight <= 0) {
            DisplayMetrics displayMetrics = getResources2().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            lastRefreshTime = time;
        }
    }

    private static int screenWidth;
    public static int getScreenWidth() {
        refreshScreenSize();
        return screenWidth;
    }

    private static int screenHeight;
    public static int getScreenHeight() {
        refreshScreenSize();
        return screenHeight;
    }
    public static int dipToPx(float dipValue) {
        float scale = getResources2().getDisplayMetrics().density;
        // The cast truncates: 3.5 dp at density 1.5 is 5.25 and returns 5.
        return (int) (dipValue * scale);
    }

    public static int dipToPxInContext(Context context, float dipValue) {
        // Same conversion, using the given context's resources instead of TelneRiaApp's instance.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale);
    }
}
