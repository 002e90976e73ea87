// Stands in for the NetEase HTProtect protection SDK, which is not rebuilt: init reports success,
// getToken hands out a random one-off token. It checks nothing and grants nothing. Written from the callers.
package com.netease.htprotect;

import android.content.Context;

import java.util.UUID;

public class HTProtect {
    public interface InitCallback {
        void onResult(int code, String msg);
    }

    public static class AntiCheatResult {
        public final String token;

        AntiCheatResult(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    private static boolean initialized;

    public static void init(Context context, String appId, InitCallback callback, HTProtectConfig config) {
        initialized = true;
        if (callback != null) {
            callback.onResult(200, "ok");
        }
    }

    public static AntiCheatResult getToken(int timeoutMs, String businessId) {
        return new AntiCheatResult(initialized ? UUID.randomUUID().toString() : "");
    }
}
