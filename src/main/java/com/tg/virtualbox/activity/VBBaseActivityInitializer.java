/*
 * Starts the activity bootstrap for an Application with a logger that discards every message, by
 * building a config and passing it to VBBaseActivityBootstrap.init.
 */
package com.tg.virtualbox.activity;

import android.app.Application;

public class VBBaseActivityInitializer {
    /**
     * Both methods are empty. Because the logger is non-null, Bootstrap.init still calls setLogger
     * and replaces any logger set earlier.
     */
    private static VBBaseActivityLogger createNoOpLogger() {
        return new VBBaseActivityLogger() {
            @Override
            public void logDebug(String tag, String msg) {}
            @Override
            public void logError(String tag, String msg, Throwable tr) {}
        };
    }
    
    public static void init(Application application) {
        VBBaseActivityBootstrap.init(new VBBaseActivityConfig.Builder()
            .setApplication(application)
            .setLogger(createNoOpLogger())
            .build());
    }
}
