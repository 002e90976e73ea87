/*
 * Shows a QR code built from the "url" intent extra and offers two ways onward. One saves the
 * image and opens a scanner; the other copies the url and opens the home screen, both through
 * WeChatHelper. initViews closes the screen at once when the extra is missing or empty; otherwise
 * it renders qrBitmap, which the save step later reads. Saving passes through a storage permission
 * check, whose result returns through onRequestPermissionsResult under the same request code. Both
 * successful paths finish the activity.
 */
package com.zensatro.chinatv.iptv.vip.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.helper.LazyUtils
import com.zensatro.chinatv.iptv.util.PermissionUtils
import com.zensatro.chinatv.iptv.util.QrCodeUtils
import com.zensatro.chinatv.iptv.util.SystemBarUtil
import com.zensatro.chinatv.iptv.vip.wechat.WeChatHelper
import com.zensatro.chinatv.iptv.widget.toast.CommonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WechatPayActivity : BaseNewActivity() {

    companion object;

    override fun getLayoutResId() = R.layout.activity_wechat_pay

    /**
     * Set in initViews and read by saveQrImage; it stays null if the screen closes early.
     */
    private var qrBitmap: Bitmap? = null

    private val backImageView: ImageView by LazyUtils.createLazy {
        findViewById<ImageView>(R.id.iv_back)
    }

    private val qrCodeImageView: ImageView by LazyUtils.createLazy {
        findViewById<ImageView>(R.id.iv_qr_code)
    }

    private val saveQrButton: TextView by LazyUtils.createLazy {
        findViewById<TextView>(R.id.btn_save_qr)
    }

    private val copyButton: TextView by LazyUtils.createLazy {
        findViewById<TextView>(R.id.btn_copy)
    }

    /**
     * A missing intent or extra yields an empty string, which initViews treats as a failed order.
     */
    private val url: String by LazyUtils.createLazy {
        intent?.getStringExtra("url") ?: ""
    }

    override fun initViews() {
        // Returning here skips attaching the listeners, so no button can act on an empty url.
        if (url.isEmpty()) {
            CommonToast.showToast("下单失败,请重试")
            finish()
            return
        }
        SystemBarUtil.translucentStatusBar(this)
        SystemBarUtil.setLightStatusBar(this, false)

        qrBitmap = QrCodeUtils.createQrBitmap(url)
        qrCodeImageView.setImageBitmap(qrBitmap)
        backImageView.setOnClickListener {
            finish()
        }
        saveQrButton.setOnClickListener {
            checkPermissionAndSave()
        }
        copyButton.setOnClickListener {
            copyUrlToClipboard()
        }
    }

    override fun initData() {
    }

    /**
     * 检查存储权限并执行保存逻辑
     */
    private fun checkPermissionAndSave() {
        // Only API levels 23 to 29 go through the runtime request; every other level saves
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // --- Android 6.0 到 10 需要动态申请存储权限 ---
            if (PermissionUtils.hasAllPermissions(this, STORAGE_PERMISSIONS)) {
                // 已经有权限了，直接保存
                saveQrImage()
            } else {
                // The outcome arrives later in onRequestPermissionsResult, not here.
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE)
            }
        } else {
            // 直接执行保存操作
            saveQrImage()
        }
    }


    /**
     * This is an instance property set at construction, so it holds its value before any click
     * reaches checkPermissionAndSave, even though it is declared below it.
     */
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * The file write runs on the IO dispatcher and the coroutine resumes on the main thread for UI
     * work; lifecycleScope cancels it if the activity is destroyed first.
     */
    private fun saveQrImage() {
        showLoading("保存中...")
        lifecycleScope.launch {
            val ret = withContext(Dispatchers.IO) {
                WeChatHelper.saveQrImage(this@WechatPayActivity, qrBitmap)
            }
            // Keeps the loading indicator up one more second after the write returns, however fast
            // the write was.
            delay(1000)
            dismissLoading()
            // A return of 0 counts as failure; any other value opens the scanner and closes this
            // screen.
            if (ret == 0) {
                CommonToast.showToast("保存失败，请检查是否允许了存储权限。")
                return@launch
            }
            WeChatHelper.openScanner(this@WechatPayActivity)
            finish()
        }
    }

    private fun copyUrlToClipboard() {
        // Any exception from the clipboard or from opening the home screen lands in the catch, so
        // the activity stays open for the QR save route.
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", url)
            clipboard.setPrimaryClip(clip)
            CommonToast.showToast("复制成功！")
            WeChatHelper.openWechatHome(this)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonToast.showToast("复制失败，请重试或保存二维码方式支付")
        }
    }

    /**
     * Matched in onRequestPermissionsResult to pick out the storage request among any others.
     */
    private val REQUEST_CODE_STORAGE = 545
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_STORAGE) {
            // Only the first result is checked, matching the single permission in
            // STORAGE_PERMISSIONS; an empty array, as on an interrupted request, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，执行保存
                saveQrImage()
            } else {
                CommonToast.showToast("权限被拒绝,无法保存")
            }
        }
    }
}
