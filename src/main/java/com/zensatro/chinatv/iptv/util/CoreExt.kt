/*
 * Helpers that launch or obtain another app, fetch image settings and sign request URLs.
 * launchOrInstallApp picks one of three paths: launch the installed package, open its store page
 * through openInAppStore, or download and install an APK through downloadAndInstall. Two
 * file-level variables link the download to the install. downloading blocks a second download
 * while one is running. apkFile keeps the finished file so that activityResultInstallApk8 can
 * install it when the activity result comes back. loadDefaultImageConfig and signUrl stand alone.
 */
package com.zensatro.chinatv.iptv.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.zensatro.chinatv.iptv.TelneRiaApp
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.net.RetrofitManager
import com.zensatro.chinatv.iptv.net.kt.newApi
import com.zensatro.chinatv.iptv.util.storage.KvStore
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

import java.io.File
import java.net.URLEncoder

import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.crypto.util.CryptoUtils

/**
 * Set on download success and read by activityResultInstallApk8; null until a download completes,
 * then it holds the last finished file.
 */
private var apkFile: File? = null

/**
 * 下载中
 */
private var downloading = false

fun setDownloading(value: Boolean) {
    downloading = value
}

fun setApkFile(file: File) {
    apkFile = file
}

fun launchOrInstallApp(context: Context, packageName: String?, downloadUrl: String?, webUrl: String?) {
    if (packageName.isNullOrEmpty()) {
        return
    }
    // If the installed package list cannot be read, nothing happens at all.
    val installed = AesUtil.getInstalledPackages(context)?:return
    if (installed.contains(packageName)) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            // The web URL is passed both as intent data and as the url extra; without one, the
            // target app just opens normally.
            if (!webUrl.isNullOrEmpty()) {
                launchIntent.setData(Uri.parse(webUrl))
                launchIntent.putExtra("url", webUrl)
            }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launchIntent)
        }
    } else if (installed.contains("com.android.vending")) {
        openInAppStore(context, packageName)
    } else {
        // Only URLs starting with http (which includes https) are downloaded; anything else
        // returns silently.
        if (downloadUrl.isNullOrEmpty() || !downloadUrl.startsWith("http")) {
            return
        } else {
            downloadAndInstall(context, downloadUrl)
        }
    }
}

fun downloadAndInstall(context: Context, downloadUrl: String) {
    // A second call during a download only repeats the toast, so only one download runs at a time.
    if (downloading) {
        CommonToast.showToast("后台下载中")
        return
    }
    // The install step needs a BaseNewActivity; any other context returns before the flag is set,
    // so no download starts.
    val activity = (context as? BaseNewActivity) ?: return
    downloading = true
    CommonToast.showToast("后台下载中")

    Downloader.getInstance().download(downloadUrl, object : Downloader.DownloadCallback {
        override fun onSuccess(path: String) {
            setDownloading(false)
            val file = File(path)
            if (!file.exists()) {
                CommonToast.showToast("下载失败")
                return
            }

            // apkFile must be stored before installForResult so the result handler can find the
            // file.
            setApkFile(file)
            // 85632: 安装请求码，结果在 activityResultInstallApk8 中处理
            ApkInstaller.installForResult(
                activity,
                file,
                getFileProviderAuthority(),
                85632
            )
        }

        override fun onProgress(progress: Int) {
            // Each progress callback sets the flag again, so further calls stay blocked until
            // success or failure clears it.
            setDownloading(true)
        }

        override fun onFailure() {
            setDownloading(false)
            CommonToast.showToast("下载失败")
        }
    }, true)


}

fun openInAppStore(context: Context, packageName: String) {
    val playStorePackage = "com.android.vending"
    try {
        if (context.packageName != null) {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(playStorePackage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        // Any exception from the market intent, such as no activity to handle it, falls back to
        // the store web page opened as a plain https view.
        e.printStackTrace()
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}


fun getFileProviderAuthority(): String {
    return "${TelneRiaApp.getInstance().applicationContext?.packageName}.fileProvider"
}

/**
 * canRequestPackageInstalls exists only from API 26, hence the annotation.
 */
@RequiresApi(26)
fun FragmentActivity.activityResultInstallApk8(requestCode: Int) {
    // Other request codes and a missing apkFile are ignored; if install permission is still
    // denied, the user is asked to allow it.
    if (requestCode != 85632) return
    val file = apkFile ?: return
    if (packageManager.canRequestPackageInstalls()) {
        ApkInstaller.install(this, getFileProviderAuthority(), file)
    } else {
        CommonToast.showToast("请允许安装权限")
    }
}


fun loadDefaultImageConfig() {
    val exceptionHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
    // Runs in GlobalScope, so it outlives any screen; failures, including network errors, are only
    // printed by the handler.
    GlobalScope.launch(exceptionHandler) {
        val result = withContext(Dispatchers.IO) {
            newApi.getImageConfigs()
        }
        if (result.isSuccess()) {
            val data = result.data
            if (data.isNullOrEmpty()) {
                return@launch
            }
            // Type 1 and type 2 images go to separate KvStore keys; other types are skipped, and a
            // later entry of the same type overwrites an earlier one.
            data.forEach {
                when (it.type) {
                    1 -> {
                        KvStore.put("key_live_source_fail_image", it.img)
                    }

                    2 -> {
                        KvStore.put("key_vod_need_vip_image", it.img)
                    }
                }
            }
        }
    }

}

fun signUrl(url: String): String {
    val token = UserSettings.getInstance().getToken()

    // Without a token, the caller gets an empty string rather than the original URL.
    if (token.isNullOrEmpty()) return ""

    return try {
        val uuid = AesUtil.getUuid(AppContextHolder.getAppContext())
        // rand lies in 0..9998 because the upper bound is exclusive.
        val rand = Random.nextInt(0, 9999)
        // serviceTime is divided by 1000 using integer division; for example, 123456789 gives
        // 123456.
        val timestamp = RetrofitManager.getInstance().serviceTime / 1000
        val kkk = "SIGN_SALT_PLACEHOLDER"

        val uu = url.replace("https://","").replace("http://","")   // 去掉协议
        val ff = uu.indexOfFirst { it.toString() == "/" }
        val ww = uu.indexOfFirst { it.toString() == "?" }
        val uur  = if (ww == -1) { uu.substring(ff) }else {uu.substring(ff,ww) }   // 得到路径(从第一个 / 到 ? 之前)

        val yyy = (kkk +  uur).toByteArray(Charsets.UTF_8)
        val key: String = Base64.encodeToString(yyy, Base64.NO_WRAP)

        // The signed input is key, timestamp, rand, uuid and the raw token, in that order; the
        // token is URL-encoded only in the appended query.
        val sign = CryptoUtils.sign(key + timestamp + rand + uuid + token)
        val ttt = URLEncoder.encode(token, "UTF-8")
        // Parameters are joined with & when the URL already has a query; otherwise ? starts one.
        val urur =  if (url.contains("?")) { "&" }else {"?"}

        url +
                "${urur}" +
                "sign=$sign" +
                "&uuid=$uuid" +
                "&timestamp=$timestamp" +
                "&rand=$rand" +
                "&token=$ttt"

    } catch (e: Exception) {
        // Any failure during signing returns an empty string instead of the URL.
        e.printStackTrace()
        ""
    }
}
