/*
 * Holds a LivePlayController handed in by callers and exposes the controller's render view as an
 * IjkVideoView when it is one. It also keeps a control FrameLayout and a source string, which it
 * stores or returns without using them.
 */
package com.telneria.playersdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dianshijia.player.ijkwidget.IjkVideoView;
import com.telneria.playersdk.api.LivePlayController;

public class ULivePlayerView extends FrameLayout {
    private final static String TAG = ULivePlayerView.class.getSimpleName();

    private LivePlayController playController;

    public LivePlayController getPlayController() {
        return playController;
    }

    /**
     * Returns null when no controller is set or when the render view is some other View type.
     */
    public IjkVideoView getVideoPlayer() {
        if (getPlayController() != null) {
            View renderView = getPlayController().getRenderView();
            if (renderView instanceof IjkVideoView) {
                return (IjkVideoView) renderView;
            }
        }

        return null;
    }

    public void setPlayController(LivePlayController mPlayController) {
        this.playController = mPlayController;
    }

    public FrameLayout getControlFrameLayout() {
        return controlFrameLayout;
    }

    /**
     * Returned as is by getControlFrameLayout.
     */
    private FrameLayout controlFrameLayout;

    public ULivePlayerView(@NonNull Context context) {
        super(context);
    }

    public ULivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ULivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Written only through setFrom.
     */
    private String from;
}
