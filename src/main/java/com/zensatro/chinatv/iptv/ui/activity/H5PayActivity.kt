/*
 * Shows a payment web page in a WebView and polls the server for the order's payment result,
 * closing the screen once the server reports success. The start helper packs the page address and
 * order id into intent extras, which onCreate reads back before it configures the WebView, loads
 * the page and starts polling. Each polling round runs in the lifecycle scope: it waits three
 * seconds, requests the result on the IO dispatcher with a signed order id, and schedules another
 * round unless the result is "success". Web links stay in the WebView, while other schemes are
 * handed to other apps.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.crypto.util.CryptoUtils
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.BuildFlags
import com.zensatro.chinatv.iptv.helper.LazyUtils
import com.zensatro.chinatv.iptv.model.bean.PayRecyclerParam
import com.zensatro.chinatv.iptv.net.kt.newApi
import com.zensatro.chinatv.iptv.net.kt.toBody
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class H5PayActivity : AppCompatActivity() {

    companion object {

        /**
         * Wait in milliseconds before each status request, so rounds repeat roughly every 3
         * seconds plus the request time.
         */
        private const val RECYCLER_DELAY_TIME = 3000L

        /**
         * The extra keys "url" and "orderId" must match the ones read in onCreate, or the activity
         * gets empty values.
         */
        fun start(mContext: Context, url: String, orderId: String) {
            val intent = Intent(mContext, H5PayActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString("url", url)
                putString("orderId", orderId)
            })
            mContext.startActivity(intent)
        }

    }

    private val webView by LazyUtils.lazyValue {
        findViewById<WebView>(R.id.web)
    }

    private val backButton by LazyUtils.lazyValue {
        findViewById<ImageView>(R.id.back)
    }

    private var url = ""
    private var orderId = ""
    /**
     * Holds the current polling round so that starting a new round cancels the previous one; it
     * stays null until the first poll starts.
     */
    private var payResultJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Missing extras fall back to empty strings, and an empty orderId means polling never
        // starts.
        url = intent?.getStringExtra("url") ?: ""
        orderId = intent?.getStringExtra("orderId") ?: ""
        backButton.setOnClickListener { onBackClick(this, it) }
        // Settings and the WebViewClient are applied before loadUrl, so the first page load
        // already uses them.
        initWebView()
        webView.loadUrl(url)
        recyclerPayResult(orderId)
    }

    private fun onBackClick(activity: Activity, view: View) {
        activity.finish()
    }

    private fun recyclerPayResult(orderId: String?) {
        if (orderId.isNullOrEmpty()) return
        val exceptionHandler = PayErrorHandler()
        // Computed once per round, outside the coroutine, and sent with the order id in the
        // request body.
        val sign = CryptoUtils.sign(orderId)
        payResultJob?.cancel()
        // lifecycleScope cancels this job when the activity is destroyed, which ends polling. An
        // exception from the request goes to PayErrorHandler, and because no new round is
        // scheduled, polling stops.
        payResultJob = lifecycleScope.launch(exceptionHandler) {
            delay(RECYCLER_DELAY_TIME)
            val response = withContext(Dispatchers.IO) {
                newApi.getPayResult(PayRecyclerParam(orderId, sign).toBody())
            }
            val data = response.data
            // A failed response or missing data is treated like a pending payment, so another
            // round starts after the same delay.
            if (!response.isSuccess() || data == null) {
                recyclerPayResult(orderId)
            } else if ("success" == data.result) {
                finish()
            } else {
                recyclerPayResult(orderId)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.webChromeClient = WebChromeClient()
        webView.settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = false
            cacheMode = WebSettings.LOAD_DEFAULT
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            defaultTextEncodingName = "utf-8"
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)
            // app 标识
            val ua = this.userAgentString + " ulive"
            // Appends to the default agent string instead of replacing it, so the page still sees
            // the usual WebView tokens.
            userAgentString = ua
            // Remote debugging of the page is on only when BuildFlags.DEBUG is true.
            WebView.setWebContentsDebuggingEnabled(BuildFlags.DEBUG)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            textZoom = 100
            defaultFontSize = 16
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // Returning true on every path means the WebView never loads a link by itself. Links
            // starting with "http" (which also covers "https") are loaded into this WebView, other
            // schemes go to an ACTION_VIEW intent, and an empty url is ignored.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url.isNullOrEmpty()) return true

                if (url.startsWith("http") || url.startsWith("https")) {
                    webView.loadUrl(url)
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed and the WebView is destroyed once the activity is gone, so its
        // resources are released.
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * Prints any exception that escapes a polling coroutine instead of letting it crash the app;
     * it does not start a new round.
     */
    class PayErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }


}
