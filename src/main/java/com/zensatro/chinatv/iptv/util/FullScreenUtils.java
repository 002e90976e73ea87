/*
 * Switches an Activity window between normal and immersive full-screen layout and styles its
 * system bars. hideSystemUi sets the hide flags plus FLAG_FULLSCREEN and installs a listener that,
 * each time the status bar comes back, posts a shared static HideUiRunnable to hide it again after
 * 2000 ms. showSystemUi clears those flags, removes the listener and cancels that runnable, which
 * is how the re-hiding is stopped. Status and navigation bar styling is delegated to
 * SystemBarUtil.
 */
package com.zensatro.chinatv.iptv.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.telneria.playersdk.utils.HandlerUtils;

import java.lang.ref.WeakReference;

public class FullScreenUtils {

    /**
     * Shared by all activities and replaced on each hideSystemUi call, so showSystemUi can cancel
     * only the runnable stored last.
     */
    private static HideUiRunnable uiHideTask;

    private static class HideUiRunnable implements Runnable {

        /**
         * Held weakly so a pending delayed post does not keep a closed Activity alive; once it has
         * been collected, run passes null, which hideSystemUi ignores.
         */
        private final WeakReference<Activity> activityRef;

        public HideUiRunnable(Activity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        private Activity getActivity() {
            return activityRef.get();
        }

        @Override
        public void run() {
            hideSystemUi(getActivity());
        }
    }

    /**
     * 设置窗口为全屏模式
     */
    public static void requestFullScreen(Activity activity) {
        if (activity != null) {
            // Android requires window features to be requested before setContentView, so this must
            // run early in onCreate.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void enterImmersive(Activity activity) {
        SystemBarUtil.translucentStatusBar(activity);
        SystemBarUtil.setLightStatusBar(activity, false);
        SystemBarUtil.translucentNavigationBar(activity);
        SystemBarUtil.setTranslucentWindow(activity);
        setCutoutMode(activity, true);
    }

    public static void setCutoutMode(Activity activity, boolean showCutout) {
        // layoutInDisplayCutoutMode exists from API 28; older devices, and devices that
        // DeviceUtils.isOppo reports, are left unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            if (!DeviceUtils.isOppo()) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                if (showCutout) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                } else {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                }
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int resid) {
        try {
            SystemBarUtil.translucentStatusBar(activity);
            SystemBarUtil.fitContentToStatusBar(activity, true);
            SystemBarUtil.setLightStatusBar(activity, false);
            // Any failure, such as a missing color resource, is swallowed, leaving whichever
            // styling steps already ran in place.
            SystemBarUtil.setStatusBarViewColor(activity, ContextCompat.getColor(activity, resid));
        } catch (Exception e) {
        }
    }

    /**
     * 显示系统UI(状态栏和导航栏)
     */
    public static void showSystemUi(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            // Removing the listener before clearing the flags keeps the visibility change caused
            // below from posting a new hide task.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(null);
            HandlerUtils.cancel(uiHideTask);

            int uiVisibility = window.getDecorView().getSystemUiVisibility();
            // Only the six bits hideSystemUi sets are cleared; any other bits in the current value
            // are kept.
            uiVisibility &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
            uiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiVisibility &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiVisibility &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;

            window.getDecorView().setSystemUiVisibility(uiVisibility);

            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Also drops the window-level FLAG_FULLSCREEN that hideSystemUi or requestFullScreen
            // set.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
        }
    }

    /**
     * 隐藏系统UI(状态栏和导航栏)
     */
    public static void hideSystemUi(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }

            // Replaces the whole visibility value rather than adding to it. With plain IMMERSIVE,
            // not the sticky variant, a swipe brings the bars back and they stay, which fires the
            // listener below.
            int uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.getDecorView().setSystemUiVisibility(uiVisibility);

            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);

            uiHideTask = new HideUiRunnable(activity);
            // 系统栏重新显示时, 2 秒后再次隐藏
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // A cleared FULLSCREEN bit means the status bar is showing. Example: the bars
                    // appear at t=0, the task runs at t=2000 ms, and that hideSystemUi call
                    // creates a new runnable and listener for the next time.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && uiHideTask != null) {
                        HandlerUtils.postDelayed(uiHideTask, 2000);
                    }
                }
            });
        }
    }
}
