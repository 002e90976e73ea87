/*
 * Adds full-screen custom view show and hide callbacks, plus a loading progress view getter, to
 * the base web view client.
 */
package com.zensatro.chinatv.iptv.widget.webview;

import android.view.View;
import android.webkit.WebChromeClient;

public interface IFullscreenDsjWebViewClient extends IDsjWebViewClient {

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

    void onHideCustomView();

    View getViewLoadingProgressView();
}
