/*
 * Declares the callbacks a web view host implements: load progress, title, page start and finish,
 * file chooser upload callbacks and URL overrides. readWebViewTitle is a boolean query the
 * implementer answers.
 */
package com.zensatro.chinatv.iptv.widget.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface IDsjWebViewClient {

    void onProgressChanged(WebView webView, int newProgress);

    void onReceivedTitle(String title);

    boolean readWebViewTitle();

    void onPageStarted(WebView webView, String url);

    void onPageFinished(WebView webView, String url);

    /**
     * Two callback parameters are passed together, one for a single Uri and one for a Uri array.
     */
    void onFileChooser(ValueCallback<Uri> mUploadMessage, ValueCallback<Uri[]> mUploadCallbackAboveL);

    boolean shouldOverrideUrlLoading(WebView webView, String url);

}
