/*
 * Routes this library's debug and error logging through one replaceable static logger, which by
 * default writes to Android Logcat. Callers use debug and error, and setLogger swaps the
 * destination at runtime.
 */
package com.tg.virtualbox.activity.stack;

import android.util.Log;

import androidx.annotation.RestrictTo;

import com.tg.virtualbox.activity.VBBaseActivityLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityLog {
    /**
     * Set when the class loads, so any call made before setLogger goes to Logcat through
     * LogcatLogger.
     */
    public static VBBaseActivityLogger logger = createDefaultLogger();

    public static void debug(String tag, String msg) {
        logger.logDebug(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        logger.logError(tag, msg, t);
    }

    public static VBBaseActivityLogger createDefaultLogger() {
        return new LogcatLogger();
    }

    public static final class LogcatLogger implements VBBaseActivityLogger {

        @Override
        public void logDebug(String tag, String content) {
            Log.d(tag, content);
        }

        @Override
        public void logError(String tag, String content, Throwable e) {
            Log.e(tag, content, e);
        }
    }

    /**
     * A null argument is ignored and the current logger stays in place.
     */
    public static void setLogger(VBBaseActivityLogger l) {
        if (l != null) {
            logger = l;
        }
    }
}
