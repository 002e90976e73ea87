/*
 * Dismisses a dialog fragment on its own after a delay, 10 seconds unless changed, counted from
 * when its view is created. onViewCreated makes a main-looper handler and posts message 1 with
 * that delay. restartDismissTimer drops the pending message and posts a new one, so subclasses can
 * push the deadline back. onDismiss removes any pending message. The handler holds the fragment
 * only through a weak reference.
 */
package com.zensatro.chinatv.iptv.ui.detail.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class BaseAutoHideDialogFragment extends BaseDialogFragment {

    private int dismissDelayTime = 10000; // 默认10s自动隐藏
    protected Handler dismissHandler;

    /**
     * Affects only timers posted after this call; a message already queued keeps its old delay.
     */
    public void setDismissDelayTime(int DISMISS_DELAY_TIME) {
        this.dismissDelayTime = DISMISS_DELAY_TIME;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dismissHandler = new DismissHandler(this);
        dismissHandler.sendEmptyMessageDelayed(1, dismissDelayTime);
    }

    private static class DismissHandler extends Handler {
        private final WeakReference<BaseAutoHideDialogFragment> fragmentRef;

        DismissHandler(BaseAutoHideDialogFragment fragment) {
            super(Looper.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any throwable is caught and ignored, including a NullPointerException when the weak
            // reference has already been cleared.
            try {
                BaseAutoHideDialogFragment baseDialogFragment = fragmentRef.get();
                if (msg.what == 1) {
                    baseDialogFragment.dismissAllowingStateLoss();
                }
            } catch (Throwable throwable) {
            }
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelDismissTimer();
    }

    /**
     * Does nothing before onViewCreated, while dismissHandler is still null.
     */
    protected void restartDismissTimer() {
        if (dismissHandler != null) {
            dismissHandler.removeMessages(1);
            dismissHandler.sendEmptyMessageDelayed(1, dismissDelayTime);
        }
    }

    private void cancelDismissTimer() {
        if (dismissHandler != null) {
            dismissHandler.removeMessages(1);
        }
    }

}
