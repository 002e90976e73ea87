/*
 * Holds one lazily created instance that owns a single SceAgent. The native library is loaded
 * once, inside the locked creation path. start2 must run before the port, play URL and listener
 * calls do anything. Until then those calls fall back to port 8100, null, or a no-op. stopPlay
 * turns a media URL into the local stop URL, using the service port, and sends a GET to it.
 */
package com.gallavik.live;

import android.os.Looper;
import android.text.TextUtils;

import com.gallavik.live.http.HttpFunc;
import com.gallavik.live.http.SceLog;

public class SceManager {

    /**
     * volatile is required for double-checked locking, so other threads never see a partly built
     * instance.
     */
    private static volatile SceManager instance = null;
    /**
     * Stays null until start2 runs. Each call to start2 replaces it with a new agent.
     */
    SceAgent agent;

    public static SceManager getInstance() {

        if (instance == null) {
            synchronized (SceManager.class) {
                if (instance == null) {
                    SceAgent.loadNativeLibrary();
                    instance = new SceManager();
                }
            }
        }
        return instance;
    }


    public void start2(String configXml) {
        agent = new SceAgent();
        agent.startService(configXml);
    }

    public void stopPlay(final String url) {
        SceLog.logDebug("[SceManager.stopPlay] stop SCE play, url: " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 需要开启线程执行，否则会崩溃（网络请求放在主线程中执行）
        if (Looper.myLooper() != null
                && Looper.myLooper() == Looper.getMainLooper()) {
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    String stopUrl = buildStopUrl(url);
                    HttpFunc.doHttpGet(stopUrl);
                }
            });
            t.start();

        } else {
            String stopUrl = buildStopUrl(url);
            HttpFunc.doHttpGet(stopUrl);
        }
    }

    public String buildStopUrl(final String url) {
        // With empty taskid and playhead, the only extra parameter is the m3u8 media type, added
        // when the URL contains "m3u8" after its first character.
        PlayUrl playUrl = new PlayUrl(getServicePort(), url, "", "");
        String stopUrl = playUrl.getStopUrl();
        return stopUrl;

    }

    public long getServicePort() {
        long port = 0;
        try {
            if (agent != null) {
                port = agent.getServicePort();
            }
        } catch (Exception e) {
            SceLog.logError("[SceManager.getServicePort] " + e.toString());
        }

        // Uses 8100 when there is no agent, the agent reports 0, or the port lookup threw.
        port = port > 0 ? port : 8100;
        return port;
    }

    public String getPlayUrl(String url) {
        try {
            if (agent != null) {
                return agent.getPlayUrl(url);
            }
        } catch (Exception e) {
            SceLog.logError("[SceManager.getPlayUrl] " + e.toString());
        }

        return null;
    }

    public void setOnSceMessageListener(OnSceMessageListener callback) {
        try {
            if (agent != null) {
                agent.registerSceMessageCallback(callback);
            }
        } catch (Exception e) {
            SceLog.logError("[SceManager.registerSceMessageCallback] " + e.toString());
        }
    }

}
