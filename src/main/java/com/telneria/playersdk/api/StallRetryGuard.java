/*
 * Limits reloads after stalls to three per 60-second window. After that, each further stall in the
 * same window reports error 600 to the controller.
 */
package com.telneria.playersdk.api;

/**
 * 卡顿重试机制管理类
 */
class StallRetryGuard {
    private long windowMillis = 60000;
    private int maxRetries = 3;
    private LivePlayController controller;
    private int retryCount = 0;
    private long windowStart = 0;

    public StallRetryGuard(LivePlayController theController) {
        this.controller = theController;
    }

    /**
     * 重置
     */
    public void reset() {
        retryCount = 0;
        windowStart = 0;
    }

    /**
     * 卡顿时候回调
     */
    public void onStall() {
        // reset sets windowStart to 0, so the first stall afterwards always exceeds the window,
        // clears the count and starts a new window.
        if (System.currentTimeMillis() - windowStart > windowMillis)
            retryCount = 0;
        if (++retryCount == 1)
            windowStart = System.currentTimeMillis();
        if (retryCount <= maxRetries) this.controller.reload();
        else controller.notifyError(-20000, 600);
    }
}
