/*
 * Standard player control overlay. It inflates a layout with a lock toggle, a play button, a
 * loading spinner and a replay panel, and sends their clicks to controlWrapper. It updates their
 * visibility and selection from the visibility, player-state and play-state callbacks of the
 * parent OnVideoTouchController. Every handler dereferences the view fields that initViews
 * assigns, so handlers work only after initViews has run. Player-state changes also resize the
 * control and, on cutout screens, set side margins on the lock view by requested orientation.
 */
package com.telneria.playersdk.control;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tg.virtualbox.utils.LogUtils;
import com.telneria.playersdk.R;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;

/**
 * 标准的控制器布局
 */
public class StandardVideoController extends OnVideoTouchController implements View.OnClickListener {

    /**
     * Tag taken from the class name and used by the LogUtils calls in onPlayStateChanged.
     */
    private final static String logTag = StandardVideoController.class.getSimpleName();

    protected ProgressBar loadingProgress;
    protected LinearLayout replayLayout;

    protected ImageView playButton;
    protected ImageView lockView;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the ids lock, loading, play_btn and lay_replay that initViews
        // looks up.
        return R.layout.vbplayer_layout_standard_control_view;
    }

    @Override
    protected void initViews() {
        // The parent setup runs first; then the four views this class drives are bound. Lock, play
        // and replay use this class as click listener, and the spinner is display only.
        super.initViews();
        lockView = findViewById(R.id.lock);
        lockView.setOnClickListener(this);
        loadingProgress = findViewById(R.id.loading);

        playButton = findViewById(R.id.play_btn);
        playButton.setOnClickListener(this);
        replayLayout = findViewById(R.id.lay_replay);
        replayLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a wrapper is attached are dropped.
        if (controlWrapper == null) {
            return;
        }

        // Each known id maps to one wrapper action; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.lock) {
            controlWrapper.toggleLockState();
        } else if (id == R.id.play_btn) {
            controlWrapper.togglePlay();
        } else if (id == R.id.lay_replay) {
            controlWrapper.replay();
        }
    }

    @Override
    protected void onLockChanged(boolean isLock) {
        super.onLockChanged(isLock);
        // The selected state mirrors the lock so the lock drawable can reflect it, and a short
        // toast confirms each change.
        if (isLock) {
            lockView.setSelected(true);
            Toast.makeText(getContext(), R.string.mgplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockView.setSelected(false);
            Toast.makeText(getContext(), R.string.mgplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // The lock view is shown or hidden only in full screen; outside full screen its visibility
        // is left as it was.
        if (controlWrapper.isFullScreen()) {
            if (isVisible) {
                // Checking for GONE first keeps the show animation from restarting when the lock
                // is already visible.
                if (lockView.getVisibility() == GONE) {
                    lockView.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockView.startAnimation(anim);
                    }
                }
            } else {
                lockView.setVisibility(GONE);
                if (anim != null) {
                    lockView.startAnimation(anim);
                }
            }
        }
        // The play button is hidden on every visibility change, whether the controls are showing
        // or hiding.
        playButton.setVisibility(GONE);
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // State 10 stretches the control to fill its parent and hides the lock. State 11 shows the
        // lock only while the controls are showing. Other states leave layout and lock untouched
        // here.
        switch (playerState) {
            case 10:
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                lockView.setVisibility(GONE);
                break;
            case 11:
                if (isShowing()) {
                    lockView.setVisibility(VISIBLE);
                } else {
                    lockView.setVisibility(GONE);
                }
                break;
        }

        // 适配刘海屏，需要靠边的view增加 margin
        if (activity != null && hasCutout()) {
            // Margins follow the requested orientation, not the measured one. Portrait and reverse
            // landscape get the 24dp padding on both sides; landscape adds the cutout height. For
            // example, if dpToPx gives 72 and the cutout is 90, landscape margins are 162 left and
            // right. Any other orientation value keeps the current margins.
            int orientation = activity.getRequestedOrientation();
            int paddingInPortrait = DisplayUtils.dpToPx(24f);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // 竖屏
                ((FrameLayout.LayoutParams) lockView.getLayoutParams()).setMargins(paddingInPortrait, 0, paddingInPortrait, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // 横屏，加上刘海高度
                ((FrameLayout.LayoutParams) lockView.getLayoutParams()).setMargins(paddingInPortrait + cutoutHeight, 0, paddingInPortrait + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                // 反向横屏
                ((FrameLayout.LayoutParams) lockView.getLayoutParams()).setMargins(paddingInPortrait, 0, paddingInPortrait, 0);
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Each branch decides spinner and replay-panel visibility; play states not listed change
        // nothing.
        switch (playState) {
            // These states clear the lock selection and hide the spinner and replay panel, but
            // leave the play button as it is.
            case 0:
            case 2:
            case 3:
            case 4:
                lockView.setSelected(false);
                System.out.println("mLoadingProgress setVisibility(GONE)  playState =" + playState);
                loadingProgress.setVisibility(GONE);
                ViewVisibilityUtils.hide(replayLayout);
                break;
            // State 8 marks the play button selected and then falls through, so it also gets the
            // hiding done for 6 and 13.
            case 8:
                playButton.setSelected(true);
                // fall through
            case 6:
            case 13:
                playButton.setVisibility(GONE);
                LogUtils.d(logTag, "mLoadingProgress setVisibility(GONE)  playState =" + playState);
                loadingProgress.setVisibility(GONE);
                ViewVisibilityUtils.hide(replayLayout);
                break;
            // State 9 deselects the play button without changing its visibility.
            case 9:
                playButton.setSelected(false);
                LogUtils.d(logTag, "mLoadingProgress setVisibility(GONE)  playState =" + playState);
                loadingProgress.setVisibility(GONE);
                ViewVisibilityUtils.hide(replayLayout);
                break;
            // Only states 5 and 7 show the spinner.
            case 5:
            case 7:
                loadingProgress.setVisibility(VISIBLE);
                ViewVisibilityUtils.hide(replayLayout);
                break;
            // State 11 hides the spinner, the lock and the play button, resets the lock selection
            // and is the only state that shows the replay panel.
            case 11:
                LogUtils.d(logTag, "mLoadingProgress setVisibility(GONE)  playState =" + playState);
                loadingProgress.setVisibility(GONE);
                lockView.setVisibility(GONE);
                lockView.setSelected(false);
                playButton.setVisibility(GONE);
                ViewVisibilityUtils.show(replayLayout);
                break;
        }
    }
}
