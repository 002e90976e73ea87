/*
 * Builds a share screen for either an on-demand title or a live channel, taken from the shared
 * currentVodInfo and currentCard values, and offers to share it as a poster image or as a text
 * link. initViews fills the poster card, then sets the QR code once the view has been laid out,
 * and wires the three buttons. Both share paths end in trackShare, which relies on isLive being
 * set by initViews. onDestroy clears the shared values, so the next share screen only shows what
 * is assigned again.
 */
package com.zensatro.chinatv.iptv.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.helper.Selector
import com.zensatro.chinatv.iptv.helper.lazyInit
import com.zensatro.chinatv.iptv.helper.setVisible
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3
import com.zensatro.chinatv.iptv.jf.JfTasks
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.util.AdLog
import com.zensatro.chinatv.iptv.util.BitmapSaver
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.HtProtectHelper
import com.zensatro.chinatv.iptv.util.QrCodeUtils

class ShareActivity : BaseNewActivity() {

    /**
     * Read once on first use; a missing extra gives an empty link, which is still encoded into the
     * QR code and the shared text.
     */
    private val link: String by lazyInit {
        intent?.getStringExtra("link") ?: ""
    }
    private val poster: ConstraintLayout by lazyInit {
        findViewById(R.id.poster)
    }
    private val ivAlbum: ImageView by lazyInit {
        findViewById(R.id.iv_album)
    }
    private val tvVodName: TextView by lazyInit {
        findViewById(R.id.tv_vod_name)
    }
    private val tvTmdb: TextView by lazyInit {
        findViewById(R.id.tv_tmdb)
    }
    private val tvLiving: TextView by lazyInit {
        findViewById(R.id.tv_living)
    }
    private val tvDban: TextView by lazyInit {
        findViewById(R.id.tv_dban)
    }
    private val tvEmail: TextView by lazyInit {
        findViewById(R.id.tv_email)
    }
    private val ivQrCode: ImageView by lazyInit {
        findViewById(R.id.iv_qr_code)
    }
    private val btnSharePoster: TextView by lazyInit {
        findViewById(R.id.btn_share_poster)
    }
    private val btnShareLink: TextView by lazyInit {
        findViewById(R.id.btn_share_link)
    }
    private val tvCancel: TextView by lazyInit {
        findViewById(R.id.tv_cancel)
    }
    private val liveIcon: ImageView by lazyInit {
        findViewById(R.id.live_icon)
    }

    /**
     * Chooses the analytics event name in trackShare; the last content block run in initViews
     * decides it.
     */
    private var isLive = false
    private var title = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_share
    }

    override fun initViews() {
        tvEmail.text = Selector.select(
            UserSettings.getInstance().email.isEmpty(),
            "您的朋友",
            UserSettings.getInstance().email) + "  推荐"

        // A promote channel build gets no logo bitmap, so the QR code is created with a null logo.
        val logo =
            if (ChannelUtils.isPromote()) null else BitmapFactory.decodeResource(resources, R.drawable.ic_logo_small)
        // Posted so that it runs after layout; before that, ivQrCode.width is still 0 and the QR
        // bitmap would be sized from that.
        ivQrCode.post {
            applyLogo(logo)
        }

        val vodInfo = currentVodInfo
        if (vodInfo != null) {
            isLive = false
            title = vodInfo.name
            tvVodName.text = vodInfo.name
            ImageLoader3.load(ivAlbum, vodInfo.picurl)
            tvTmdb.setVisible(false)
            tvDban.setVisible(false)
            if (vodInfo.tmdbScore > 0) {
                tvTmdb.setVisible(true)
                // Default-locale format with one decimal, e.g. 7.25 shows as "7.3"; a score of
                // zero or less leaves the label hidden.
                tvTmdb.text = String.format("%.1f", vodInfo.tmdbScore)
            }
            // Same rule as the TMDB score: the Douban label appears only for a score above zero.
            if (vodInfo.doubanScore > 0) {
                tvDban.setVisible(true)
                tvDban.text = String.format("%.1f", vodInfo.doubanScore)
            }

            // Any failure, including a null result hitting the non-null assertion, is caught and
            // only printed; the screen does not depend on the report.
            HtProtectHelper.requestToken { result ->
                try {
                    JfTasks.reportTask(2, result!!)
                    AdLog.logDebug("点播Share = $result")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Runs after the on-demand block, so if both values are set, the live card overwrites
        // isLive, title, name and album image.
        val card = currentCard
        if (card != null) {
            isLive = true
            title = card.name
            tvVodName.text = card.name
            ImageLoader3.load(ivAlbum, R.drawable.share_live_album1)
            liveIcon.setVisible(true)
            ImageLoader3.load(liveIcon, card.img)
            tvLiving.setVisible(true)
            AdLog.logDebug("直播Share")
            HtProtectHelper.requestToken { result ->
                try {
                    // The live path reports with 3, where the on-demand path uses 2.
                    JfTasks.reportTask(3, result!!)
                    AdLog.logDebug("直播Share = $result")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        btnSharePoster.setOnClickListener {
            shareImage(it)
        }

        btnShareLink.setOnClickListener {
            shareLink(it)
        }

        tvCancel.setOnClickListener {
            closeShare(it)
        }
    }

    override fun initData() {
    }

    private fun applyLogo(logo: Bitmap?) {
        // Encodes the link into a square sized from the image view's current width.
        val qrImage = QrCodeUtils.createQrCode(link, ivQrCode.width, logo)
        ivQrCode.setImageBitmap(qrImage)
    }

    private fun shareImage(v: View) {
        // If saving fails, no chooser is shown, but the poster share is still tracked below.
        saveShareImage()?.let {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/jpeg"
            shareIntent.putExtra(Intent.EXTRA_STREAM, it)
            startActivity(Intent.createChooser(shareIntent, "分享"))
        }
        trackShare(false)
    }

    private fun shareLink(v: View) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "点链接来极流TV，和我一起免费看《${title}》:$link"
        )
        startActivity(Intent.createChooser(shareIntent, "分享"))
        trackShare(true)
    }

    private fun closeShare(v: View) {
        finish()
    }

    private fun saveShareImage(): Uri? {
        val w = poster.width
        val h = poster.height
        // Draws the laid-out poster card into a same-sized bitmap; RGB_565 keeps no alpha, which
        // JPEG output does not use.
        val saveBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        Canvas(saveBitmap).apply {
            poster.draw(this)
        }
        try {
            // Each file name carries the current millisecond time, so repeated shares write
            // separate files; quality is passed as 100.
            return BitmapSaver.saveBitmap(
                saveBitmap,
                this,
                "JiLiu_share_${System.currentTimeMillis()}.jpg",
                null,
                100
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun trackShare(isLink: Boolean) {
        val params = HashMap<String, String>()
        // The share_status value depends on whether the link or the poster button was used.
        params["share_status"] = Selector.choose(isLink, "链接", "海报")
        EventTracker.trackEvent(Selector.select(isLive, "channelshare_click_new", "vodshare_click_new"), params)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on every destroy, so these shared values cannot carry over into a later share
        // screen.
        currentVodInfo = null
        currentCard = null
    }
}
