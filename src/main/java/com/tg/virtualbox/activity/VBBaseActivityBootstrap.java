/*
 * Applies a VBBaseActivityConfig by installing its logger, then, if an Application is present,
 * starting the activity manager, the brightness context and the picture-in-picture listener.
 */
package com.tg.virtualbox.activity;

import android.app.Application;

import app.pip.listener.PipManager;
import com.tg.virtualbox.activity.stack.ActivityLog;

public class VBBaseActivityBootstrap {

    public static void init(VBBaseActivityConfig config) {
        VBBaseActivityLogger logger = config.logger;
        // With a null logger, setLogger is skipped and any logger set earlier stays in place.
        if (logger != null) {
            ActivityLog.setLogger(logger);
        }
        Application application = config.application;
        // Without an application none of the three registrations run, so the logger can be set on
        // its own.
        if (application != null) {
            VBActivityManager.init(application);
            BrightnessHelper.setAppContext(config.application);
            PipManager.registerListener();
        }
    }
}
