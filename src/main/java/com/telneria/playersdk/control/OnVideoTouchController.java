/*
 * A touch overlay driven by a player. The constructor inflates the subclass's layout into this
 * FrameLayout, then calls initViews. Every touch goes to a GestureDetector, whose confirmed single
 * tap flips the showing flag. setShowing builds a 300 ms fade for onVisibilityChanged, and the
 * lock and state setters forward straight to their hooks.
 */
package com.telneria.playersdk.control;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatro.chinatv.iptv.util.DisplayUtils;

/**
 * 触摸控制器：覆盖在播放器上的控制层。单击切换控制层的显示/隐藏；锁定、播放器状态（10 普通 / 11 全屏）
 * 与播放状态由播放器经 setLocked / setPlayerState / setPlayState 告知，再交给子类的 on…Changed。
 */
public abstract class OnVideoTouchController extends FrameLayout {

    /**
     * 控制层对播放器的操作。
     */
    public interface ControlWrapper {
        void toggleLockState();

        void togglePlay();

        void replay();

        boolean isFullScreen();
    }

    protected ControlWrapper controlWrapper;
    // 所在的 Activity，取不到时为 null
    protected Activity activity;

    /**
     * Starts false, so the first confirmed tap shows the layer; only setShowing changes it.
     */
    private boolean showing;
    private final GestureDetector gestureDetector;

    public OnVideoTouchController(@NonNull Context context) {
        this(context, null);
    }

    public OnVideoTouchController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnVideoTouchController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = DisplayUtils.scanForActivity(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event claims the gesture, so the detector receives
                // the later events it needs to confirm a tap.
                return true;
            }

            // Fires only after the double-tap timeout passes with no second tap, so the toggle
            // lags slightly behind the tap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                setShowing(!showing);
                return true;
            }
        });
        // initViews runs inside this constructor, before a subclass's field initialisers and
        // constructor body, so overrides can rely only on the inflated views.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    public void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public boolean isShowing() {
        return showing;
    }

    // 显示/隐藏控制层，状态不变时不通知
    public void setShowing(boolean show) {
        if (showing == show) {
            return;
        }
        showing = show;
        // The animation is not started here; onVisibilityChanged receives it to apply to its own
        // views.
        Animation anim = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        onVisibilityChanged(show, anim);
    }

    /**
     * Unlike setShowing, the lock and state setters pass every call through, repeats included.
     */
    public void setLocked(boolean isLock) {
        onLockChanged(isLock);
    }

    public void setPlayerState(int playerState) {
        onPlayerStateChanged(playerState);
    }

    public void setPlayState(int playState) {
        onPlayStateChanged(playState);
    }

    protected void onLockChanged(boolean isLock) {
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    protected void onPlayStateChanged(int playState) {
    }

    // 是否有刘海（API 28 起由窗口的 DisplayCutout 判断）
    protected boolean hasCutout() {
        return getDisplayCutout() != null;
    }

    // 刘海的深度（像素）：四边安全边距中的最大值，无刘海为 0
    protected int getCutoutHeight() {
        DisplayCutout cutout = getDisplayCutout();
        if (cutout == null) {
            return 0;
        }
        // Example: safe insets top 96, bottom 0, left 0, right 0 give 96; in landscape with left
        // 96 and the rest 0 the result is still 96.
        return Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
    }

    private DisplayCutout getDisplayCutout() {
        // Below API 28, or with no host activity, no cutout is reported, so hasCutout is false and
        // getCutoutHeight is 0.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null while the decor view is not attached, which also counts as no
        // cutout.
        return insets == null ? null : insets.getDisplayCutout();
    }
}
