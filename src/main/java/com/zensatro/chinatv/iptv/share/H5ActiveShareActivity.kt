/*
 * Shows a share poster with the user's email line and a QR code for the link passed in the intent
 * under "link", and lets the user share either the rendered poster as a JPEG or the link as plain
 * text. initViews fills the views and wires the three buttons. The QR code is built inside a post
 * on its view so that the view's measured width is available. The poster button draws the poster
 * layout into a bitmap, saves it through BitmapSaver and shares the returned Uri. Both share
 * buttons then send an analytics event naming which kind of share was chosen.
 */
package com.zensatro.chinatv.iptv.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.helper.Selector
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.util.BitmapSaver
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.QrCodeUtils

class H5ActiveShareActivity: BaseNewActivity() {

    /**
     * A null intent or a missing extra gives an empty string, which leaves the QR code image
     * cleared.
     */
    private val shareLink by lazy {
        intent?.getStringExtra("link")?:""
    }
    private val posterLayout by lazy {
        findViewById<ConstraintLayout>(R.id.poster)
    }
    private val emailView by lazy {
        findViewById<TextView>(R.id.tv_email)
    }
    private val qrCodeView by lazy {
        findViewById<ImageView>(R.id.iv_qr_code)
    }

    private val posterButton by lazy {
        findViewById<TextView>(R.id.btn_share_poster)
    }

    private val linkButton by lazy {
        findViewById<TextView>(R.id.btn_share_link)
    }
    private val cancelButton by lazy {
        findViewById<TextView>(R.id.tv_cancel)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_h5_share
    }

    override fun initData() {

    }

    override fun initViews() {
        val email = "${Selector.select(UserSettings.getInstance().email.isEmpty(),
            "您的朋友", UserSettings.getInstance().email)}  推荐"

        emailView.text = email

        // When ChannelUtils.isPromote() is true, no icon bitmap is passed to the QR generator.
        val iconBitmap = if (ChannelUtils.isPromote()) {
            null
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.ic_logo_small)
        }

        // Deferred with post so the view has been laid out; before layout its width would be 0 and
        // the QR code would have no size.
        qrCodeView.post {
            if (shareLink.isNotEmpty()) {
                qrCodeView.setImageBitmap(QrCodeUtils.createQrCode(shareLink, qrCodeView.width, iconBitmap))
            } else {
                qrCodeView.setImageBitmap(null)
            }
        }

        posterButton.setOnClickListener {
            // A null Uri means saving failed, so no chooser opens, but the share event below is
            // still reported.
            val imageUri = savePosterImage()
            imageUri?.let {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/jpeg"
                share.putExtra(Intent.EXTRA_STREAM, it)
                startActivity(Intent.createChooser(share, "分享"))
            }
            reportShareStatus(false)
        }

        linkButton.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, "送你极流TV会员，免费看全网影视，点链接领： $shareLink")
            startActivity(Intent.createChooser(share, "分享"))
            reportShareStatus(true)
        }

        cancelButton.setOnClickListener { finish() }
    }

    private fun savePosterImage(): Uri? {
        // Uses the poster's current laid-out size; RGB_565 has no alpha channel, which a JPEG does
        // not keep anyway.
        val bitmap = Bitmap.createBitmap(posterLayout.width, posterLayout.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        posterLayout.draw(canvas)
        return try {
            // The millisecond timestamp gives each saved file its own name; any exception is
            // printed and turned into null for the caller.
            BitmapSaver.saveBitmap(bitmap, this, "JiLiu_share_${System.currentTimeMillis()}.jpg", null, 100)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun reportShareStatus(isLink: Boolean) {
        // isLink picks which of the two labels is sent as share_status.
        val hashMap = hashMapOf("share_status" to Selector.choose(isLink, "链接", "海报"))
        EventTracker.trackEvent("h5_register_active", hashMap)
    }
}
