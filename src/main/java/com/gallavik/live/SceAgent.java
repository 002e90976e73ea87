/*
 * Wraps the native service in Java methods. The native library must be loaded with
 * loadNativeLibrary before any native method is called. startService stores the returned handle.
 * getPlayUrl and getServicePort reach native code only while that handle is positive; otherwise
 * they return null and 0. Both also log and swallow exceptions and errors. Callback registration
 * goes straight through without a handle check or catch.
 */
package com.gallavik.live;

import com.gallavik.live.http.SceLog;

public class SceAgent {

    /**
     * Zero until startService succeeds. A positive value is treated as a running service.
     */
    private long handle;

    private native long nStartService(String configXml);

    private native String nGetPlayUrl(String url, String params);

    private native long nGetServicePort(long handle);

    private native void nRegisterSceMessageCallback(OnSceMessageListener callback);


    /**
     * Binds the native methods of this class. Calling them before this step throws
     * UnsatisfiedLinkError.
     */
    public static void loadNativeLibrary() {
        System.loadLibrary("ffmpeg");
    }

    public long startService(String configXml) {
        try {
            handle = nStartService(configXml);
        } catch (Exception e) {
            throw e;
        }

        return handle;
    }

    public String getPlayUrl(String url) {
        String result = null;
        try {
            if (handle > 0) {
                // The media-type parameter is always m3u8, whatever the URL.
                result = nGetPlayUrl(url, "&mediatype=m3u8");
            }
        } catch (Exception e) {
            SceLog.logError("[SceAgent.getPlayUrl] exception: " + e.toString());
        } catch (Error e) {
            SceLog.logError("[SceAgent.getPlayUrl] error: " + e.toString());
        }

        return result;
    }

    public long getServicePort() {
        try {
            if (handle > 0) {
                return nGetServicePort(handle);
            }
        } catch (Exception e) {
            SceLog.logError("[SceAgent.getServicePort] exception: " + e.toString());
        } catch (Error e) {
            SceLog.logError("[SceAgent.getServicePort] error: " + e.toString());
        }

        return 0;

    }


    public void registerSceMessageCallback(OnSceMessageListener callback) {
        nRegisterSceMessageCallback(callback);

    }
}
