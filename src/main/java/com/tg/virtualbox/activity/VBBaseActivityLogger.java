/*
 * Declares the error and debug logging calls that ActivityLog receives through
 * VBBaseActivityBootstrap.
 */
package com.tg.virtualbox.activity;

public interface VBBaseActivityLogger {

    void logError(String tag, String message, Throwable tr);

    void logDebug(String tag, String message);
}
