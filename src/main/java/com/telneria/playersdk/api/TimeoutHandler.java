/*
 * Guards playback start with one delayed message 2, which reports error 700 to the controller
 * unless it is removed in time. configureTimeout picks the delay in seconds from the source URL,
 * and scheduleTimeout posts it. resetTimeout and cancelTimeout both just remove the pending
 * message.
 */
package com.telneria.playersdk.api;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.telneria.playersdk.utils.DebugLog;

/**
 * 启动超时处理类
 */
class TimeoutHandler extends Handler {
    private final static String TAG = TimeoutHandler.class.getSimpleName();
    private LivePlayController controller;
    private int defaultTimeout = 30;
    private int vodTimeout = 20;
    private int p2pTimeout = 13;
    private int timeout = defaultTimeout;

    /**
     * 构造
     *
     * @param theController 播放控制器
     */
    public TimeoutHandler(LivePlayController theController) {
        this.controller = theController;
    }

    /**
     * 启动超时
     */
    public void scheduleTimeout() {
        removeMessages(2);
        // Seconds are converted to milliseconds here. Any earlier pending timeout was removed
        // first, so only one is ever queued.
        sendEmptyMessageDelayed(2, timeout * 1000);
    }

    /**
     * 重置超时
     */
    public void resetTimeout() {
        removeMessages(2);
    }

    /**
     * 取消超时
     */
    public void cancelTimeout() {
        removeMessages(2);
    }

    /**
     * 收到超时消息时候处理
     *
     * @param msg 超时消息
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            this.controller.notifyError(-20000, 700);
        }
    }

    /**
     * 加载不同播放超时时间配置（VOD or P2P or other）
     *
     * @param url 播放源
     */
    public void configureTimeout(String url) {
        // vod is checked first, so a URL containing both vod and p2p gets 20 s. A null or empty
        // URL falls through to the 30 s default. The new value only affects the next
        // scheduleTimeout call.
        if (!TextUtils.isEmpty(url) && url.contains("vod")) {
            this.timeout = this.vodTimeout;
        } else if (url != null && url.contains("p2p")) {
            this.timeout = this.p2pTimeout;
        } else {
            this.timeout = this.defaultTimeout;
        }
        DebugLog.v(TAG, "reloadTimeConfig:" + url + " timeoutmax:" + this.timeout);
    }
}
