/*
 * A static saveLog hook taking a title and log text. Calling it performs no action.
 */
package com.zensatro.chinatv.iptv.widget.webview;

public class DSJBugReporter {

    public static void saveLog(String title, String log) {
    }

}
