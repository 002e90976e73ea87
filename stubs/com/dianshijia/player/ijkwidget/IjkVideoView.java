// Stand-in for the ijkplayer widget view com.dianshijia.player.ijkwidget.IjkVideoView (not served): a
// FrameLayout holding the SurfaceView that IjkPlayerWrapper renders into, sized by the aspect-ratio mode.
package com.dianshijia.player.ijkwidget;

import android.content.Context;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    private final SurfaceView surfaceView;
    /** 0 = stretch to the view, 1 = original ratio, 3 = fit the view keeping the ratio. */
    private int aspectRatio = 3;
    private int videoWidth;
    private int videoHeight;

    public IjkVideoView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int w = width;
        int h = height;
        if (aspectRatio == 1 && videoWidth > 0 && videoHeight > 0 && videoWidth <= width && videoHeight <= height) {
            w = videoWidth;
            h = videoHeight;
        } else if (aspectRatio != 0 && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                h = (int) ((long) width * videoHeight / videoWidth);
            } else {
                w = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
