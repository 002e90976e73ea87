/*
 * Watches repeated buffering for a live controller using Handler messages. Message 1 is a
 * per-buffer timeout that reports error 500. Message 2 reports error 900 when buffering recurs too
 * often within a time window. The timeout, threshold and window length are read from BufferConfig
 * once, at construction.
 */
package com.telneria.playersdk.api;

import android.os.Handler;
import android.os.Message;

import com.telneria.playersdk.utils.DebugLog;

/**
 * 缓冲看护类
 */
class BufferWatchdog extends Handler {
    private long timeoutMillis;
    private LivePlayController controller;
    private int state;
    private int threshold = 0;
    private int bufferCount = 0;
    private long windowStart = 0;
    private long windowMillis = 0;

    /**
     * 构造
     *
     * @param theController 播放控制器
     */
    public BufferWatchdog(LivePlayController theController) {
        this.controller = theController;
        this.timeoutMillis = BufferConfig.getInstance().getBufferMaxTimeout();
        this.threshold = BufferConfig.getInstance().getBufferTimes();
        this.windowMillis = BufferConfig.getInstance().getBufferTimeoutPeriod();
    }

    /**
     * 缓冲中状态回调
     */
    public void onBuffering() {
        // The first buffer event of a window records its start time, and each call pushes the
        // single pending timeout back by timeoutMillis. Example with threshold 3 and a 60000 ms
        // window: a fourth event 20 s after the first sends message 2. A fourth event 70 s after
        // the first instead resets the count to 0, so the next event opens a new window.
        if (++bufferCount == 1) windowStart = System.currentTimeMillis();
        cancelTimeout();
        sendEmptyMessageDelayed(1, this.timeoutMillis);
        long win = System.currentTimeMillis() - windowStart;
        if (bufferCount > threshold && state != 1) {
            if (win < windowMillis) {
                sendEmptyMessage(2);
            } else bufferCount = 0;
        }
    }


    /**
     * 取消超时超时
     */
    public void cancelTimeout() {
        removeMessages(1);
    }


    /**
     * 重置
     */
    public void reset() {
        // windowStart is left as is, but since the count restarts, the next event sets a fresh
        // start.
        bufferCount = 0;
        cancelTimeout();
    }

    /**
     * 收到超时消息时候处理
     *
     * @param msg 超时消息
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                DebugLog.i("LivePlayController:", "Buffer timeout");
                controller.notifyError(-20000, 500);
                break;
            case 2:
                this.controller.notifyError(-20000, 900);
                break;
        }

    }
}
