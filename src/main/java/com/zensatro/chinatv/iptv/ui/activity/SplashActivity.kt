/*
 * Runs the launch screen. It asks the server whether the client's IP may use the app, then either
 * shows a blocking dialog or starts preloading home data into shared caches. A coroutine polls
 * until the two essential preload requests have finished, then either shows a login panel or
 * fetches user info and opens HomeActivity. The network callbacks and the polling loop share
 * retryCount: each essential callback lowers it, and the loop only moves on when it reaches zero.
 * If the IP check fails, the app fetches update info instead, and an update dialog drives an
 * ApkUpdater whose progress arrives through UpgradeHandler.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseActivity
import com.zensatro.chinatv.iptv.ext.lazyValue
import com.zensatro.chinatv.iptv.model.bean.AdInsertConfig
import com.zensatro.chinatv.iptv.model.bean.FeedBackBean
import com.zensatro.chinatv.iptv.model.bean.FilterData
import com.zensatro.chinatv.iptv.model.bean.IpEnableBean
import com.zensatro.chinatv.iptv.model.bean.NewLiveChannelData
import com.zensatro.chinatv.iptv.model.bean.TabData
import com.zensatro.chinatv.iptv.model.bean.UpdateInfo
import com.zensatro.chinatv.iptv.model.bean.UserInfo
import com.zensatro.chinatv.iptv.model.bean.VodPageData
import com.zensatro.chinatv.iptv.manager.NotNetWorkDialog
import com.zensatro.chinatv.iptv.manager.NotSupportDialog
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.ui.fragment.cache.TabVodHolder
import com.zensatro.chinatv.iptv.update.ApkUpdater
import com.zensatro.chinatv.iptv.update.UpdateDialog
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.AdLog
import com.zensatro.chinatv.iptv.util.AppContextHolder
import com.zensatro.chinatv.iptv.util.AppDataCache
import com.zensatro.chinatv.iptv.util.AppMarketUtils
import com.zensatro.chinatv.iptv.util.AppPrefs
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.HtProtectHelper
import com.zensatro.chinatv.iptv.util.InputEmailNavigator
import com.zensatro.chinatv.iptv.util.TelneRiaLogger
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.tg.virtualbox.utils.AppNetworkUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private val TAG = "SplashActivity"

    private var updateChecked = false
    private var updateInfo: UpdateInfo? = null
    private var updateDialog: UpdateDialog? = null
    /**
     * Rebuilt on every showUpdateDialog call, together with updateDownloader, so the downloader
     * always reports to a fresh handler bound to this activity.
     */
    private var upgradeHandler: UpgradeHandler? = null
    private var updateDownloader: ApkUpdater? = null

    private var checkJob: Job? = null
    /**
     * Counts the essential preload requests still outstanding. The tab/vod chain lowers it once
     * and the live channel request lowers it once, so two completions, successful or not, bring it
     * to zero.
     */
    private var retryCount = 2
    /**
     * Time the polling loop in checkCanGoMain has waited, in milliseconds. It grows by 500 per
     * pass.
     */
    private var elapsedMillis = 0
    private var notSupportDialog: NotSupportDialog? = null
    private var notNetworkDialog: NotNetWorkDialog? = null

    /**
     * Views are looked up lazily on first use, which is safe only after setContentView in onCreate
     * has run.
     */
    private val goMainView: TextView by lazyValue {
        findViewById(R.id.tv_go_main)
    }

    private val loginButton: Button by lazyValue {
        findViewById(R.id.btn_login)
    }

    private val loginLayout: ConstraintLayout? by lazyValue {
        findViewById(R.id.login_view)
    }

    private val splashTextView: ImageView? by lazyValue { findViewById<ImageView>(R.id.iv_splash_first_text) }

    /**
     * Passed to HomeActivity as KEY_FROM. It is set to "splash" only when navigation comes through
     * the polling path in checkCanGoMain.
     */
    private var source = ""

    companion object {

    }

    /**
     * The full-screen request runs before super.onCreate and setContentView, so the window is
     * configured before any content exists. Immersive mode is entered only after the layout is
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FullScreenUtils.requestFullScreen(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        FullScreenUtils.enterImmersive(this)
        // Skips the login panel: fetches user info and then navigates home.
        goMainView.setOnClickListener {
            checkUserInfo()
        }

        // Starts the user-info fetch, which finishes this activity once it returns, and opens the
        // email input screen straight away, so both run side by side.
        loginButton.setOnClickListener {
            checkUserInfo()
            InputEmailNavigator.openInputEmail(
                "启动页", "登录按钮",
                this@SplashActivity
            )
        }
        // Every other startup step depends on this check's result.
        checkIpRestriction()
    }

    /**
     * 检测是否限制IP
     */
    private fun checkIpRestriction() {
        // Three outcomes are possible. A null payload counts as no network, an IP flagged as China
        // blocks the app with a dialog, and any other result continues startup through initData2.
        ApiRepository.getInstance().getIpEnable(object : ResultCallback<IpEnableBean> {
            override fun onSuccess(data: IpEnableBean?) {

                if (data == null) {
                    showNotNetworkDialog()
                } else {
                    // The blocked path never calls initData2, so no preloading or polling starts
                    // and the user stays on the not-supported dialog.
                    if (data.isChina) {
                        showNotSupportDialog()
                        val params: MutableMap<String, Any> = HashMap()
                        params["error_name"] = "ip限制"
                        com.zensatro.chinatv.iptv.event.EventTracker.trackEvent("launch_error", params)
                    } else {
                        initData2()
                    }
                }
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                showNotNetworkDialog()
                // Update info is requested only on this failure path, so an update dialog can
                // appear on top of the no-network dialog.
                loadUpdateInfo()
                try {
                    val params: MutableMap<String, String> = HashMap()
                    params["state"] = "失败"
                    // Error text is cut to 60 characters for the analytics event; for example, a
                    // 100-character message keeps its first 60. The try block keeps a failing
                    // tracker call from escaping the network callback.
                    params["errMsg"] = if ((errMsg.length > 60)) errMsg.substring(0, 60) else errMsg
                    EventTracker.trackEvent("ev_iplocation", params)
                } catch (_: Exception) {
                }
            }
        })
    }


    /**
     * The home data requests and the ad config request are fired before polling begins, so their
     * callbacks can lower retryCount while checkCanGoMain waits.
     */
    private fun initData2() {
        loadHomeData()
        HtProtectHelper.initProtection(AppContextHolder.getAppContext());


        // 广告插播配置
        loadAdInsertConfig()


        // Must run after loadHomeData; otherwise the loop would have no requests to wait for.
        checkCanGoMain()
    }


    private fun loadAdInsertConfig() {
        AdLog.logErrorWithTag("AdInsert", "loadAdInsertConfig: 开始请求广告插播配置接口")
        ApiRepository.getInstance().getAdInsertConfig(object : ResultCallback<AdInsertConfig> {
            override fun onSuccess(data: AdInsertConfig?) {
                // The stored config is replaced on every completed request. A null payload or a
                // failure clears it, so a config from an earlier launch never outlives a launch
                // whose request has completed.
                if (data != null) {
                    AdLog.logErrorWithTag("AdInsert", "loadAdInsertConfig: 接口返回成功，data不为空 - phonePic=${data.phonePic}, tvWebPic=${data.tvWebPic}, pos=${data.pos}, force=${data.force}, type=${data.type}, delay=${data.delay}, playDuration=${data.playDuration}, interval=${data.interval}, status=${data.status}")
                    // 保存到本地
                    AppPrefs.getInstance().setAdInsertConfig(data)
                    AdLog.logErrorWithTag("AdInsert", "loadAdInsertConfig: 配置已保存到本地")
                } else {
                    AdLog.logErrorWithTag("AdInsert", "loadAdInsertConfig: 接口返回成功，但data为空，清空之前存储")
                    // 如果data为null，清空本地存储
                    AppPrefs.getInstance().setAdInsertConfig(null)
                }
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                AdLog.logErrorWithTag("AdInsert", "loadAdInsertConfig: 接口请求失败 - errCode=$errCode, errMsg=$errMsg，清空之前存储的数据")
                // 请求失败时，清空本地存储
                AppPrefs.getInstance().setAdInsertConfig(null)
            }
        })
    }


    private fun loadUpdateInfo() {
        ApiRepository.getInstance().getUpdateInfo(object : ResultCallback<UpdateInfo> {
            override fun onSuccess(data: UpdateInfo?) {
                // The result is kept and shown even when it is null; the dialog receives whatever
                // arrived.
                updateInfo = data
                updateChecked = true
                showUpdateDialog(updateInfo)
            }

            override fun onFailure(errCode: Int, errMsg: String) {

            }

        })
    }

    /**
     * Works as a toggle. If the dialog is already shown, this call dismisses it and returns true;
     * otherwise it shows the dialog and returns false.
     */
    fun showUpdateDialog(data: UpdateInfo?): Boolean {
        upgradeHandler = UpgradeHandler(this)
        updateDownloader = ApkUpdater(this, data, upgradeHandler)

        if (updateDialog != null && updateDialog!!.isAdded) {
            updateDialog!!.dismissAllowingStateLoss()
            return true
        }

        // The dialog is created only once, so setInfo uses the data from the first call, even
        // though later calls build a downloader with new data.
        if (updateDialog == null) {
            updateDialog = UpdateDialog.newInstance()
            updateDialog!!.setInfo(data)
        }
        updateDialog?.showSelf(supportFragmentManager, "UpdateDialog")
        updateDialog?.setOnUpdateDialogListener(object : UpdateDialog.UpdateDialogListener {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onSkip() {
                // Both buttons behave the same way: on phone channels they open the app market for
                // this package, and elsewhere they request storage permission and then download
                // in-app.
                if (ChannelUtils.isPhone())
                    AppMarketUtils.openAppMarket(this@SplashActivity, packageName)
                else requestStoragePermissions()
            }

            override fun onUpgrade() {
                if (ChannelUtils.isPhone())
                    AppMarketUtils.openAppMarket(this@SplashActivity, packageName)
                else requestStoragePermissions()
            }

            override fun cancel() {

            }

        })
        return false
    }

    /**
     * Called by UpgradeHandler on message 3. It installs the downloaded APK, but on Android 8.0
     * and later only once this app may install packages from unknown sources.
     */
    fun startUpdateDownload() {
        // 8.0 安装禁止未知来源问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val canInstallFromOther = packageManager.canRequestPackageInstalls()
            if (!canInstallFromOther) {
                //提示用户 / 开启未知来源安装设置界面
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:$packageName")
                )
                // Sends the user to this app's unknown-sources setting with request code 55555 and
                // stops here without installing.
                startActivityForResult(intent, 55555)
                return
            }
            updateDownloader!!.installApk()
        } else {
            updateDownloader!!.installApk()
        }
    }


    /**
     * Only the tab chain and the live channel request lower retryCount. Filters and the two
     * feedback lists fill their caches in the background and never hold up navigation.
     */
    private fun loadHomeData() {
        ApiRepository.getInstance().getTabs(object : ResultCallback<TabData> {
            override fun onSuccess(data: TabData?) {
                TabVodHolder.getInstance().setTabData(data)
                // The vod page for the first tab is fetched only when at least one tab exists. In
                // every branch of this callback retryCount drops exactly once, either here in the
                // nested callback or in the else branch.
                if (data != null && data.tabs != null && data.tabs.size > 0) {
                    ApiRepository.getInstance()
                        .getVodPage(data.tabs[0].id, object : ResultCallback<VodPageData> {
                            override fun onSuccess(data: VodPageData?) {
                                TabVodHolder.getInstance().setVodPageData(data)
                                decrementRetryCount()
                            }

                            override fun onFailure(errCode: Int, errMsg: String) {
                                decrementRetryCount()
                            }
                        })
                } else {
                    decrementRetryCount()
                }
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                Log.d("onError==", "errCode:" + errCode + ",errMsg:" + errMsg)

                decrementRetryCount()
            }
        })

        // Runs in parallel with the tab chain; its single decrement is the second of the two that
        // retryCount waits for.
        ApiRepository.getInstance()
            .getNewLiveChannels(object : ResultCallback<NewLiveChannelData> {
                override fun onSuccess(data: NewLiveChannelData?) {
                    AppDataCache.setChannelData(data)
                    decrementRetryCount()
                }

                override fun onFailure(errCode: Int, errMsg: String) {
                    TelneRiaLogger.debugTagged(
                        "ULiveAppTag",
                        "channels onFail, code:   " + errCode + ", msg:  " + errMsg
                    )
                    decrementRetryCount()
                }

            })

        ApiRepository.getInstance().getFilters(object : ResultCallback<List<FilterData>?> {
            override fun onSuccess(data: List<FilterData>?) {
                AppDataCache.setFilterDataList(data)
            }

            override fun onFailure(errCode: Int, errMsg: String) {
            }
        })

        ApiRepository.getInstance()
            .getFeedbackTypes(object : ResultCallback<List<FeedBackBean>?> {
                override fun onSuccess(data: List<FeedBackBean>?) {
                    AppDataCache.setVodFeedBackList(data)
                }

                override fun onFailure(errCode: Int, errMsg: String) {
                    Log.d(
                        TAG,
                        "getFeedbackList onFail, code:   " + errCode + ", msg:  " + errMsg
                    )
                }
            })

        ApiRepository.getInstance().getFeedbackList(object : ResultCallback<List<FeedBackBean>?> {
            override fun onSuccess(data: List<FeedBackBean>?) {
                AppDataCache.setFeedBackList(data)
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                Log.d(
                    TAG,
                    "getFeedbackList onFail, code:   " + errCode + ", msg:  " + errMsg
                )
            }
        })

    }

    /**
     * Users who are logged in, or who have already seen the login panel once, go straight through
     * to user info and home. Everyone else sees the panel once, and the flag is saved so the next
     * launch skips it.
     */
    private fun checkLoginState() {
        if (AppPrefs.getInstance().isFirstSplash || UserSettings.getInstance().isLoggedIn) {
            checkUserInfo()
        } else {
            loginLayout!!.visibility= View.VISIBLE
            // The splash text image is hidden on Mars channels and shown on all others.
            if (ChannelUtils.isMars()){
                splashTextView?.visibility = View.GONE
            }else{
                splashTextView?.visibility = View.VISIBLE
            }
            AppPrefs.getInstance().setFirstSplash(true)
        }
    }


    /**
     * The user-info result is ignored; success and failure both navigate home. The call only gives
     * the request a chance to complete before leaving.
     */
    private fun checkUserInfo() {
        ApiRepository.getInstance().getUserInfo(object : ResultCallback<UserInfo?> {
            override fun onSuccess(data: UserInfo?) {
                goHome()
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                goHome()
            }
        })
    }

    /**
     * Finishes the splash after starting HomeActivity, so Back does not return here.
     */
    private fun goHome() {
        val bundle = Bundle()
        bundle.putString(HomeActivity.KEY_FROM, source)
        ActivityNavigator.startActivityWithOptions(activity, HomeActivity::class.java, true, bundle)
        finish()
    }

    private fun decrementRetryCount() {
        retryCount--
    }

    /**
     * Polls every 500 ms after an initial 500 ms wait. If retryCount is still not zero when
     * elapsedMillis passes 30000, which is the 61st pass at about 30.5 s, the no-network dialog is
     * shown instead.
     */
    private fun checkCanGoMain() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
        checkJob = lifecycleScope.launch(exceptionHandler + Dispatchers.Main) {
            // 协程内的延迟不影响UI主线程
            delay(500)
            while (true) {
                AdLog.logDebug("joker curSuccessActive=" + retryCount)
                // Zero means both essential requests have completed.
                if (retryCount == 0) {
                    source = "splash"

                    withContext(Dispatchers.Main) { // shows the login panel: views only on the main thread
                        checkLoginState()
                    }
                    // Cancelling its own job stops the loop at the next suspension point, the
                    // delay at the bottom, so navigation runs once.
                    checkJob?.cancel()
                }
                elapsedMillis += 500
                if (elapsedMillis > 30000) {
                    AdLog.logDebug("joker checkCanGoMain timeout")
                    withContext(Dispatchers.Main) {
                        showNotNetworkDialog()
                    }
                    checkJob?.cancel()
                }
                delay(500)
            }
        }
    }

    /**
     * Follows the same toggle rule as showUpdateDialog: a second call while the dialog is shown
     * dismisses it and returns true.
     */
    fun showNotSupportDialog(): Boolean {
        if (notSupportDialog != null && notSupportDialog!!.isAdded) {
            notSupportDialog!!.dismissAllowingStateLoss()
            return true
        }

        if (notSupportDialog == null) {
            notSupportDialog = NotSupportDialog.newInstance()
        }
        notSupportDialog!!.showSelf(supportFragmentManager, "NotSupportDialog")
        return false
    }

    /**
     * Follows the same toggle rule as showNotSupportDialog, and a new action listener is attached
     * on every show.
     */
    fun showNotNetworkDialog(): Boolean {
        if (notNetworkDialog != null && notNetworkDialog!!.isAdded) {
            notNetworkDialog!!.dismissAllowingStateLoss()
            return true
        }

        if (notNetworkDialog == null) {

            notNetworkDialog = NotNetWorkDialog.newInstance()
        }
        notNetworkDialog!!.setOnNetworkActionListener(object:NotNetWorkDialog.OnNetworkActionListener{
            override fun onRetry() {
                // 重新启动
                if (AppNetworkUtils.isNetworkConnected(this@SplashActivity)) {
                    val intent = Intent(this@SplashActivity, SplashActivity::class.java)
                    val restartIntent =
                        Intent.makeRestartActivityTask(intent.component)
                    startActivity(restartIntent)
                    System.exit(0)
                }

            }

            override fun onExit() {

            }

            override fun onDownload() {

            }
        })
        notNetworkDialog!!.showSelf(supportFragmentManager, "NotSupportDialog")
        return false
    }

    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 判断是否有某个权限
     */
    private fun hasPermissions(neededPermissions: Array<String>?): Boolean {
        // A null or empty list counts as fully granted.
        if (neededPermissions == null || neededPermissions.isEmpty()) {
            return true
        }
        var allGranted = true
        // Every permission is checked, and the result is true only when all are granted.
        for (permission in neededPermissions) {
            allGranted =
                allGranted and (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) === PackageManager.PERMISSION_GRANTED)
        }
        return allGranted
    }

    /**
     * 申请存储权限，已有权限时开始下载更新
     */
    private fun requestStoragePermissions() {
        // Requests the permissions with request code 1 when any is missing; the download starts
        // here only when all are already granted.
        if (!hasPermissions(requiredPermissions)) {
            Log.d(Companion.toString(), "没有权限")
            ActivityCompat.requestPermissions(this, requiredPermissions, 1)
        } else {
            updateDownloader!!.startDownload()
        }
    }

    /**
     * Receives progress codes from ApkUpdater. Code 3 triggers installation through
     * startUpdateDownload, while codes 1, 2, 4, 5, 11 and 20 are only logged; for code 2 the value
     * in arg1 is logged.
     */
    private class UpgradeHandler(upgradeInfoActivity: SplashActivity) :
        Handler() {
        /**
         * A weak reference lets a pending message outlive the activity without keeping it in
         * memory; every branch checks for null before use.
         */
        private val activityRef = WeakReference(
            upgradeInfoActivity
        )

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (activityRef.get() != null) {
                        Log.d(
                            "SplashActivity",
                            activityRef.get()!!.resources.getString(
                                R.string.upgrade_download_start
                            )
                        )
                    }
                }
                2 -> if (activityRef.get() != null) {
                    Log.d("SplashActivity", "" + msg.arg1)
                }
                3 -> if (activityRef.get() != null) {
                    // 安装应用
                    activityRef.get()!!.startUpdateDownload()
                }
                4 -> if (activityRef.get() != null) {
                    Log.d(
                        "SplashActivity",
                        activityRef.get()!!.resources.getString(
                            R.string.update_download_failed
                        )
                    )
                }
                5 -> if (activityRef.get() != null) {
                    Log.d(
                        "SplashActivity", activityRef.get()!!.resources.getString(
                            R.string.upgrade_storage_invalid
                        )
                    )
                }
                11 -> if (activityRef.get() != null) {
                    Log.d(
                        "SplashActivity", activityRef.get()!!.resources.getString(
                            R.string.upgrade_file_invalid
                        )
                    )
                }
                20 -> if (activityRef.get() != null) {
                    Log.d(
                        "SplashActivity",
                        activityRef.get()!!.resources.getString(
                            R.string.update_download_failed
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Stops the polling loop, so no navigation or dialog is attempted after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        checkJob?.cancel()
    }
}
