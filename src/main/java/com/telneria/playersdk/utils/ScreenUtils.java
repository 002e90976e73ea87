/*
 * Screen and window helpers. The size getters return -1 when the display metrics cannot be read,
 * and the auto-rotate check returns false when the setting is missing. setImmersiveMode switches
 * an activity in or out of full screen. It edits the decor view's system UI flags, the no-limits
 * window flag and, from Android P, the cutout mode, and swallows any failure.
 */
package com.telneria.playersdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // -1 is returned when the resources cannot be read.
        int result = -1;

        try {
            result = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception exception) {
            // ignore
        }

        return result;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        int result = -1;

        try {
            result = context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception exception) {
            // ignore
        }

        return result;
    }

    public static boolean isAutoRotateOff(Context context) {
        try {
            // A setting of 0 means rotation is locked; a missing setting is reported as false.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 实现动态切换全屏/退出全屏
     *
     * @param isFullscreen true全屏，false退出全屏
     */
    public static void setImmersiveMode(Activity activity, boolean isFullscreen) {
        // Finishing or destroyed activities are skipped so a window being torn down is not
        // changed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            View root = activity.getWindow().getDecorView();
            int visibility;
            if (isFullscreen) {
                // The full-screen bits are ORed into the current flags, so unrelated bits survive.
                // IMMERSIVE_STICKY lets the bars appear briefly on a swipe and then hide again.
                visibility = root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // 全面屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    // SHORT_EDGES lets content draw into the cutout area along the short edges.
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    activity.getWindow().setAttributes(lp);
                }
            } else {
                // Exiting clears only these four bits and keeps the others.
                visibility = root.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // 全面屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                    activity.getWindow().setAttributes(lp);
                }
            }
            // The visibility is applied after the window flags; any throwable on the way is
            // swallowed.
            root.setSystemUiVisibility(visibility);
        } catch (Throwable t) {
        }
    }
}
