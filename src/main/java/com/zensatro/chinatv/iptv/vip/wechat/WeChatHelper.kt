/*
 * Launches the LauncherUI activity of the com.tencent.mm package if ApkInstaller reports it
 * installed, otherwise shows a toast. It can also save a bitmap as a JPEG with a unique name. Both
 * launchers add NEW_TASK so they work from a non-Activity context, plus CLEAR_TOP. saveQrImage
 * returns 1 when BitmapSaver gives back a path. It returns 0 for a null bitmap, a null path or any
 * exception.
 */
package com.zensatro.chinatv.iptv.vip.wechat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.zensatro.chinatv.iptv.util.ApkInstaller
import com.zensatro.chinatv.iptv.util.BitmapSaver
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

class WeChatHelper {
    companion object {
        fun openScanner(context: Context) {
            if (ApkInstaller.isAppInstalled(context, "com.tencent.mm")) {
                val scannerIntent = Intent("android.intent.action.VIEW").apply {
                    val cn: ComponentName = ComponentName(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI"
                    )
                    component = cn
                    putExtra("LauncherUI.From.Scaner.Shortcut", true)
                    // NEW_TASK is required when context is not an Activity. CLEAR_TOP removes
                    // activities above an existing LauncherUI instance in its task instead of
                    // stacking a new one.
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                context.startActivity(scannerIntent)
            } else {
                CommonToast.showToast("未安装微信")
            }
        }

        fun openWechatHome(context: Context) {
            if (ApkInstaller.isAppInstalled(context, "com.tencent.mm")) {
                val intent = Intent("android.intent.action.VIEW").apply {
                    component = ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI")
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                context.startActivity(intent)
            } else {
                CommonToast.showToast("未安装微信")
            }
        }

        suspend fun saveQrImage(context: Context?, bmp: Bitmap?): Int {
            try {
                if (bmp != null) {
                    // The millisecond timestamp keeps repeated saves from overwriting each other,
                    // and quality 100 is the highest JPEG quality.
                    val path = BitmapSaver.saveBitmap(bmp, context, "wechat_pay_img_${System.currentTimeMillis()}.jpg", quality = 100)
                    if (path != null) {
                        return 1
                    }
                }
                return 0
            } catch (e: Exception) {
                e.printStackTrace()
                return 0
            }
        }
    }
}
