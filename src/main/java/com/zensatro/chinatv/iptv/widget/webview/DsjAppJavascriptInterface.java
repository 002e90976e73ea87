package com.zensatro.chinatv.iptv.widget.webview;

import android.webkit.JavascriptInterface;

import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

public class DsjAppJavascriptInterface {

    /**
     * Shows the message posted by the page as a toast.
     */
    @JavascriptInterface
    public void postMessage(String jsonStr) {
        CommonToast.showToast(jsonStr);
    }

}
