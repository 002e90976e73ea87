/*
 * Wraps SceManager in one lazily created instance, built on the first getInstance call without
 * locking. start forwards a URL to start2 unless isShowing or break2 is set. parseSceUrl asks
 * SceManager for a play URL; on any Throwable it clears break2 and returns an empty string.
 * stopIfRunning acts only while prepare is true and stops the URL held in prepareUrl. stopUrl
 * skips an empty URL and otherwise clears both the URL and prepare. release stops anything running
 * and clears break2.
 */
package com.telneria.playersdk.api;

import android.text.TextUtils;
import android.util.Log;

import com.gallavik.live.SceManager;
import com.telneria.playersdk.utils.DebugLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SceController {

    private static SceController instance;
    private AtomicBoolean break2 = new AtomicBoolean(false);
    private volatile boolean prepare = false;
    private volatile boolean isShowing = false;
    private String lastLive = "";
    private static String TAG = "ScePlugin:";
    private AtomicReference<String> prepareUrl = new AtomicReference<>();

    private SceController() {
    }

    public static SceController getInstance() {
        if (instance == null) {
            instance = new SceController();
        }
        return instance;
    }

    public void start(String url) {
        if (isShowing || break2.get()) {
            DebugLog.v(TAG, "has break!" + break2);
            return;
        }
        SceManager.getInstance().start2(url);
    }


    /**
     * An empty result means the lookup failed; the Throwable is logged, not rethrown.
     */
    public String parseSceUrl(String url) {
        try {
            String fUrl = SceManager.getInstance().getPlayUrl(url);
            DebugLog.v(TAG, "begin parser sce params:" + url + "  || \r\nresult:" + fUrl);
            return fUrl;
        } catch (Throwable t) {
            break2.set(false);
            DebugLog.v(TAG, "fail parser sce  Url:" + Log.getStackTraceString(t));
            return "";
        }
    }

    public void stopIfRunning() {
        if (prepare) {
            DebugLog.v(TAG, "prepare stop:" + lastLive + "||time=" + System.currentTimeMillis());
            stopUrl(prepareUrl);
            prepare = false;
        }
    }

    /**
     * Within this class the reference passed in is always the prepareUrl field, so clearing it
     * here also clears the stored URL.
     */
    public void stopUrl(AtomicReference<String> prepareUrl) {
        if (!TextUtils.isEmpty(prepareUrl.get())) {
            SceManager.getInstance().stopPlay(prepareUrl.get());
            DebugLog.v(TAG, "stopSce===:" + prepareUrl.get());
            prepareUrl.set("");
            prepare = false;
        }
    }

    public void release() {
        stopIfRunning();
        break2.set(false);
        DebugLog.v(TAG, "release:" + System.currentTimeMillis());
    }
}
