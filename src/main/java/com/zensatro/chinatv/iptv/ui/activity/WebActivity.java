/*
 * In-app browser: start packs a url and title into a Bundle, onPageParams reads them back, and
 * initData builds a WebView with JavaScript on and adds it to the container; the page loads in
 * initAfterContent. Navigation stays inside the WebView only for links on the same host as the
 * launch url, and other links go to an external ACTION_VIEW intent. JavaScript can call share and
 * getUserInfo through the "android" bridge, and getUserInfo uses pageUrl, set at each page start,
 * to decide whether to return user data.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.BuildFlags;
import com.zensatro.chinatv.iptv.base.BaseActivity;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.share.H5ActiveShareActivity;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.widget.webview.DsjAppJavascriptInterface;

public class WebActivity extends BaseActivity {
    /**
     * Bundle keys shared by start and onPageParams; changing one breaks the other.
     */
    public static String URL_KEY = "url";
    public static String TITLE_KEY = "WEB_TITLE";
    private static String ULIVE_SCHEME = "tvappweb:";
    private ViewGroup container;
    private WebView webView;
    private TextView titleView;
    private RelativeLayout topView;
    private String url;
    private String title;
    /**
     * Written on the UI thread in onPageStarted and read by getUserInfo, which the WebView calls
     * on its own JavaScript bridge thread; volatile makes the latest value visible there.
     */
    private volatile String pageUrl;

    /**
     * null url or title is allowed; fillDefaults supplies values when they are empty.
     */
    public static void start(Context mContext, String url, String titleName) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(TITLE_KEY, titleName);
        ActivityNavigator.startActivityWithBundle(mContext, WebActivity.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData() {
        super.initData();
        container = findViewById(R.id.cl_container);
        titleView = findViewById(R.id.txt_title_web);

        initWebView();
        container.addView(webView);

        topView = findViewById(R.id.top_view);
    }

    @Override
    protected void onPageParams(Bundle bundle) {
        super.onPageParams(bundle);
        url = bundle.getString(URL_KEY);
        title = bundle.getString(TITLE_KEY);
    }

    /**
     * Runs from initWebView, so url is set before isLaunchHost and initAfterContent use it; the
     * timestamp query makes each default url unique.
     */
    private void fillDefaults() {
        if (TextUtils.isEmpty(url)) {
            url = "http://cdn.media.example/html/private_v2.html?ts=" + System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(title)) {
            title = "Privacy Terms";
        }
    }

    /**
     * Builds the WebView and its handlers; titleView must already be found, since the page
     * callbacks write to it.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initWebView() {
        fillDefaults();
        webView = new WebView(activity);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);  //开启DOM storage API
        settings.setDatabaseEnabled(true);   //开启database storage API
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The second setCacheMode call wins, so pages load with LOAD_NO_CACHE.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        // Appends " tvapp" to the stock user agent so pages can tell they run inside the app.
        String ua = settings.getUserAgentString() + " tvapp";
        settings.setUserAgentString(ua);
        // Remote debugging of web content follows BuildFlags.DEBUG.
        WebView.setWebContentsDebuggingEnabled(BuildFlags.DEBUG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultFontSize(16);
        // Two bridges are exposed: "nativeListener" with DsjAppJavascriptInterface, and "android"
        // with this activity's share and getUserInfo.
        webView.addJavascriptInterface(new DsjAppJavascriptInterface(), "nativeListener");
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
                titleView.setText(getResources().getString(R.string.loading));
            }

            // Always returns true, so the WebView never follows a link by itself and this method
            // decides every time.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link on the same host as the launch url, case ignored, loads inside the
                // WebView.
                if (isLaunchHost(url)) {
                    view.loadUrl(url);
                    return true;
                }
                // Any other link opens externally; if no app can handle it, the exception is
                // swallowed and nothing happens.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                return true;
            }

            // The title shows the loading text from page start until the page finishes, then the
            // stored title.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called from page JavaScript; opens the share screen with the given link as the "link" extra.
     */
    @JavascriptInterface
    public void share(String link) {
        Intent intent = new Intent(this, H5ActiveShareActivity.class);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    /**
     * Returns user data only when logged in and the current page is https on the launch host; in
     * every other case it returns an empty string.
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Reads the volatile field once so all the checks below use the same url.
        String current = pageUrl;
        if (UserSettings.getInstance().isLoggedIn() && isLaunchHost(current)
                && "https".equalsIgnoreCase(Uri.parse(current).getScheme())) {
            return UserSettings.getInstance().getUserData();
        }
        return "";
    }

    /**
     * False if either url is null or the current url has no host; a null launch host also fails,
     * since equalsIgnoreCase(null) is false.
     */
    private boolean isLaunchHost(String current) {
        if (current == null || url == null) {
            return false;
        }
        String currentHost = Uri.parse(current).getHost();
        String launchHost = Uri.parse(url).getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(launchHost);
    }

    /**
     * Needs initData to have run, as webView is created there.
     */
    @Override
    protected void initAfterContent() {
        super.initAfterContent();
        webView.loadUrl(url);
    }

    /**
     * The WebView is taken out of its container before destroy, then dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        container.removeAllViews();
        webView.destroy();
        webView = null;
    }
}
