/*
 * Keeps a player container's size and the host activity's requested orientation in step with the
 * device rotation and the system auto-rotate setting. Construction reads the activity's requested
 * orientation, then posts a first syncOrientation and registers a ContentObserver on the
 * accelerometer-rotation setting, which posts syncOrientation again whenever that setting changes.
 * Configuration changes are posted to handleConfigurationChange, which records the new orientation
 * and display rotation and calls updateLayoutParams: landscape fills the parent with zero margins,
 * portrait restores the saved margins in a 16:9 box, and the listener is told afterwards. The
 * observer is unregistered on detach and registered again on the next attach.
 */
package com.telneria.playersdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.playersdk.utils.DeviceHelper;
import com.telneria.playersdk.utils.ScreenUtils;

import java.lang.ref.WeakReference;

public class ScreenOrientationContainer extends FrameLayout {
    private final static String TAG = ScreenOrientationContainer.class.getSimpleName();
    /**
     * Static, so setting it true stops updateLayoutParams from resizing every instance, not just
     * this one.
     */
    public static boolean layoutLocked = false;
    /**
     * 横竖屏：竖屏=Configuration.ORIENTATION_PORTRAIT(1)
     */
    public int orientation;
    /**
     * When true, syncOrientation and onConfigurationChanged return at once, so neither the
     * requested orientation nor the layout follows the device.
     */
    public boolean orientationLocked;
    /**
     * Margins captured before landscape zeroes them and written back on the return to portrait.
     */
    int savedLeftMargin;
    int savedTopMargin;
    int savedRightMargin;
    int savedBottomMargin;

    /**
     * Last Surface.ROTATION_* value handled; comparing it lets a flip from 90 to 270, which keeps
     * the landscape orientation, still trigger a relayout.
     */
    protected int displayRotation;
    protected OrientationEventListener orientationListener;
    private SettingsObserver settingsObserver;
    /**
     * Set on detach so onAttachedToWindow registers the observer again; the first registration
     * happens in the post from initialize instead.
     */
    private boolean settingsObserverUnregistered;
    /**
     * Keeps a second landscape update from overwriting the saved margins with the zeros it wrote
     * the first time.
     */
    private boolean marginsSaved;
    /**
     * Holds the last ScreenUtils.isAutoRotateOff result taken in syncOrientation.
     */
    private boolean fullScreen;
    /**
     * Checked first by the orientation callback, which clears it after acting so it reacts only
     * once.
     */
    private boolean listenOrientation;
    private boolean supportChangeOrientation;
    /**
     * When false, updateLayoutParams still resizes the view but leaves immersive mode alone.
     */
    private boolean needChangeScreenMode;

    private OrientationChangeListener orientationChangeListener;


    /**
     * Read by the orientation callback: when false it reacts to a landscape tilt, when true to a
     * portrait tilt.
     */
    private boolean autoRotateEnabled;

    public ScreenOrientationContainer(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public ScreenOrientationContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ScreenOrientationContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public void setOrientationChangeListener(OrientationChangeListener onScreenOrientationChangeListener) {
        this.orientationChangeListener = onScreenOrientationChangeListener;
    }

    /**
     * Defers syncOrientation to the view's message queue; the settings observer calls this instead
     * of syncing directly.
     */
    public void postSyncOrientation() {
        post(new Runnable() {
            @Override
            public void run() {
                syncOrientation();
            }
        });
    }

    /**
     * Shared by all three constructors; defaults are set first so an edit-mode preview, which
     * returns early, still sees portrait and ROTATION_0.
     */
    private void initialize(Context context) {
        settingsObserver = new SettingsObserver(this, null);
        orientation = Configuration.ORIENTATION_PORTRAIT;
        displayRotation = Surface.ROTATION_0;
        supportChangeOrientation = true;
        needChangeScreenMode = true;
        if (isInEditMode())
            return;
        // Only SCREEN_ORIENTATION_LANDSCAPE maps to landscape; any other requested value, sensor
        // landscape included, leaves portrait.
        if (context instanceof Activity) {
            int o = ((Activity) context).getRequestedOrientation();
            if (o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        displayRotation = getDisplayRotation();
        // Posted so the first sync and the observer registration run after construction has
        // finished.
        post(new Runnable() {
            @Override
            public void run() {
                syncOrientation();
                getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                        true, settingsObserver);
            }
        });
        //屏幕方向监听
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (!listenOrientation) {
                    return;
                }
                // Angles within 45 degrees of 90 or 270 count as landscape, e.g. 100 gives
                // |100-90|=10; exactly 45 matches neither branch.
                if (Math.abs(orientation - 90) < 45 || Math.abs(orientation - 270) < 45) {  // 横屏
                    // With auto-rotate off, a landscape tilt requests the sensor orientation one
                    // second later, then the listener switches itself off.
                    if (!autoRotateEnabled) {
                        // When all three DeviceHelper checks pass, the delayed sensor request is
                        // skipped, yet listening still stops below.
                        if (!(DeviceHelper.isLargeScreen(getContext()) && DeviceHelper.isHuawei() && DeviceHelper.hasHuaweiMagicWindow(getContext()))) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setActivityOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                }
                            }, 1000);
                        }
                        listenOrientation = false;
                        orientationListener.disable();
                    }
                } else if (orientation < 45 || orientation > 315) {  // 竖屏
                    if (autoRotateEnabled) {
                        if (!(DeviceHelper.isLargeScreen(getContext()) && DeviceHelper.isHuawei() && DeviceHelper.hasHuaweiMagicWindow(getContext()))) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setActivityOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                }
                            }, 1000);
                        }
                        listenOrientation = false;
                        orientationListener.disable();
                    }
                }
            }
        };

    }

    public boolean isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only re-registers after a detach, so the first attach does not register twice alongside
        // the post from initialize.
        if (settingsObserverUnregistered) {
            getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    true, settingsObserver);
            settingsObserverUnregistered = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops sensor callbacks and the settings observer while off-window; onAttachedToWindow
        // restores the observer.
        orientationListener.disable();
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        settingsObserverUnregistered = true;
    }

    @Override
    public void removeView(View view) {
        if (hasChild(view))
            super.removeView(view);
    }

    /**
     * Requests the orientation only for an Activity context with changes supported; on API 19 a
     * ContextWrapper around an Activity is unwrapped first, and a portrait request there also
     * resets the decor view's system UI flags to 0.
     */
    private void setActivityOrientation(Context context, int orientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && (context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext() != null && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            context = ((ContextWrapper) context).getBaseContext();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
        if (context instanceof Activity && isSupportChangeOrientation()) {
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }

    private boolean hasChild(View view) {
        return indexOfChild(view) >= 0;
    }

    protected void updateLayoutParams() {
        if (layoutLocked) {
            return;
        }
        try {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewGroup.LayoutParams mParams = getLayoutParams();
                if (mParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mParams;
                    // Margins are saved only on the first landscape pass after portrait, which
                    // clears marginsSaved.
                    if (!marginsSaved) {
                        savedLeftMargin = margin.leftMargin;
                        savedTopMargin = margin.topMargin;
                        savedRightMargin = margin.rightMargin;
                        savedBottomMargin = margin.bottomMargin;
                        marginsSaved = true;
                    }
                    margin.leftMargin = 0;
                    margin.topMargin = 0;
                    margin.rightMargin = 0;
                    margin.bottomMargin = 0;
                }
                // Landscape fills the parent and, for an Activity context, turns immersive mode
                // on.
                if (mParams != null) {
                    mParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    mParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    setLayoutParams(mParams);
                    if (needChangeScreenMode && getContext() instanceof Activity) {
                        ScreenUtils.setImmersiveMode((Activity) getContext(), true);
                    }
                }
            } else {
                ViewGroup.LayoutParams mParams = getLayoutParams();
                if (mParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mParams;
                    margin.leftMargin = savedLeftMargin;
                    margin.topMargin = savedTopMargin;
                    margin.rightMargin = savedRightMargin;
                    margin.bottomMargin = savedBottomMargin;
                    marginsSaved = false;
                }
                if (mParams != null) {
                    int parentW = ScreenUtils.getScreenWidth(getContext());
                    // When both checks pass, the parent's current width replaces the screen width;
                    // a parent that is not a View throws here and the catch below skips the rest,
                    // listener call included.
                    if (DeviceHelper.isLargeScreen(getContext()) && DeviceHelper.isHuawei()) {
                        parentW = ((View) getParent()).getWidth();
                    }
                    int parentHeight = -1;
                    int parentWidth = -1;
                    ViewParent parent = getParent();
                    if (parent instanceof View) {
                        parentWidth = ((View) parent).getWidth();
                        parentHeight = ((View) parent).getHeight();
                    }

                    // Width is the smaller of the parent and parentW, height is 9/16 of it in
                    // integer math: a 1080x2000 parent on a 1080-wide screen gives 1080 by 607.
                    // With no measured parent, the screen height is compared with parentW instead.
                    if (parentWidth > 0 && parentHeight > 0) {
                        mParams.width = Math.min(parentWidth, parentW);
                        mParams.height = mParams.width * 9 / 16;
                    } else {
                        int screenHeight = ScreenUtils.getScreenHeight(getContext());
                        mParams.width = Math.min(screenHeight, parentW);
                        mParams.height = mParams.width * 9 / 16;
                    }
                    setLayoutParams(mParams);
                    if (needChangeScreenMode && getContext() instanceof Activity) {
                        ScreenUtils.setImmersiveMode((Activity) getContext(), false);
                    }
                }
            }
            // Reached after either branch, even with null layout params, unless something above
            // threw.
            notifyOrientationChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SwitchIntDef")
    protected int getDisplayRotation() {
        Context context = getContext();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && (context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext() != null && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            try {
                switch (((Activity) context).getWindowManager().getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        return Surface.ROTATION_90;
                    case Surface.ROTATION_180:
                        return Surface.ROTATION_180;
                    case Surface.ROTATION_270:
                        return Surface.ROTATION_270;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Surface.ROTATION_0;
    }

    /**
     * With auto-rotate off, pins the activity to the container's current orientation; with it on,
     * hands control to the sensor. Nothing happens for a non-Activity context, while locked or
     * with changes unsupported.
     */
    public void syncOrientation() {//设置屏幕方向
        if (getContext() instanceof Activity && !orientationLocked && isSupportChangeOrientation()) {
            if ((fullScreen = ScreenUtils.isAutoRotateOff(getContext()))) {
                toggleScreenOrientation();
            } else {
                setActivityOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }


    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (orientationLocked)
            return;
        Log.i("onConfigurationChanged", "onConfigurationChanged " + newConfig.orientation);
        post(new Runnable() {
            @Override
            public void run() {
                Log.i("onConfigurationChanged", "onConfigurationChanged 11 " + newConfig.orientation);
                handleConfigurationChange(newConfig);
            }
        });
    }

    protected void handleConfigurationChange(final Configuration newConfig) {
        // When the DeviceHelper vendor check and either screen-size check pass, the relayout runs
        // on every configuration change even if nothing differs.
        boolean vivoVersionC = false;
        if (DeviceHelper.isVivo()) {
            if (DeviceHelper.isNormalScreen(getContext()) || DeviceHelper.isSmallScreen(getContext())) {
                vivoVersionC = true;
            }
        }
        int rotation = getDisplayRotation();
        // Otherwise orientation or rotation must differ, e.g. stored landscape with ROTATION_90
        // against new landscape with ROTATION_270 still relayouts.
        if (vivoVersionC || newConfig.orientation != orientation || displayRotation != rotation) {
            orientation = newConfig.orientation;
            displayRotation = rotation;
            Log.i("onConfigurationChanged", "onConfigurationChanged 22 " + newConfig.orientation + " " + orientation);
            // For this device branch the relayout is posted once more, running one queue turn
            // later than elsewhere.
            if (DeviceHelper.isLargeScreen(getContext()) && DeviceHelper.isHuawei()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateLayoutParams();
                    }
                });
            } else {
                updateLayoutParams();
            }
        }
    }

    /**
     * Hands the listener the Configuration orientation value, not the display rotation.
     */
    private void notifyOrientationChanged() {
        Log.i("onConfigurationChanged", "onConfigurationChanged 33 " + displayRotation + " " + orientation);

        if (orientationChangeListener != null) {
            orientationChangeListener.onScreenOrientationChanged(orientation);
        }
    }

    /**
     * Sensor landscape lets either landscape side be used, while portrait is fixed to one side.
     */
    private void toggleScreenOrientation() {//切换横竖屏
        if (isLandscape()) {
            setActivityOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setActivityOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Turning this off makes syncOrientation and setActivityOrientation do nothing.
     */
    public void setSupportChangeOrientation(boolean canChangeOrientation) {
        this.supportChangeOrientation = canChangeOrientation;
    }

    private boolean isSupportChangeOrientation() {
        return supportChangeOrientation;
    }

    public void setNeedChangeScreenMode(boolean needChangeScreenMode) {
        this.needChangeScreenMode = needChangeScreenMode;
    }

    /**
     * Called from updateLayoutParams with a Configuration.ORIENTATION_* value after each relayout.
     */
    public interface OrientationChangeListener {
        void onScreenOrientationChanged(int orientation);
    }

    /**
     * Holds the container weakly so the registered observer does not keep a detached view alive;
     * postSyncOrientation moves the work onto the view's queue.
     */
    public static class SettingsObserver extends ContentObserver {
        private final WeakReference<ScreenOrientationContainer> containerRef;

        SettingsObserver(ScreenOrientationContainer container, Handler handler) {
            super(handler);
            this.containerRef = new WeakReference<>(container);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            ScreenOrientationContainer container = this.containerRef.get();
            if (container != null) {
                container.postSyncOrientation();
            }

        }
    }

}
