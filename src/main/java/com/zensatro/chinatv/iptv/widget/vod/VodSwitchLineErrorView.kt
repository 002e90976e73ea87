/*
 * A full-screen overlay for the VOD player that explains why playback cannot start (a VIP-only
 * line, a needed login, no normal line, or no line at all) and offers one action button. Each show
 * method makes the overlay visible and records the case in currShowType, and updateContent later
 * redraws that recorded case. The shared isOpenVip flag and the button's current text together
 * decide what a button click does. The host context is expected to be a VodActivity, and the
 * actions that need it are skipped silently when it is not.
 */
package com.zensatro.chinatv.iptv.widget.vod

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.helper.LazyUtils
import com.zensatro.chinatv.iptv.helper.showOrHide
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.ui.detail.VodActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.InputEmailNavigator
import com.zensatro.chinatv.iptv.util.storage.KvStore
import com.zensatro.chinatv.iptv.util.XSpanUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

class VodSwitchLineErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val SHOW_CONTENT_INTERCEPT = 0 //VIP拦截提示
        const val SHOW_CONTENT_NO_NORMAL_LINE = 1 //无普通线路
        const val SHOW_CONTENT_NO_ANY_LINE = 2 //无播放线路（普通或最优）
        const val SHOW_CONTENT_INIT = -1 //初始值
    }

    /**
     * Each view is looked up lazily on first use, so the layout must be inflated before any of
     * them is touched.
     */
    private val tvTitle by LazyUtils.lazyNotNull<TextView> {
        findViewById(R.id.tv_error_msg)
    }
    private val button by LazyUtils.lazyNotNull<TextView> {
        findViewById(R.id.button)
    }
    private val tvControlTips by LazyUtils.lazyNotNull<TextView> {
        findViewById(R.id.tv_control_tips)
    }
    private val bg by LazyUtils.lazyNotNull<ImageView> {
        findViewById(R.id.bg)
    }
    /**
     * Set by every show method and read by the shared button click handler, which uses it to
     * choose the VIP purchase path over the text-based actions.
     */
    private var isOpenVip = false
    /**
     * Holds the last case shown, so updateContent can redraw it. It is INIT while hidden.
     */
    private var currShowType = SHOW_CONTENT_INIT


    init {
        currShowType = SHOW_CONTENT_INIT
        LayoutInflater.from(context)
            .inflate(R.layout.vod_switch_line_error_view, this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_141414))
        // The overlay starts hidden until a show method is called.
        showOrHide(this, false)
        button.setOnClickListener {
            // When isOpenVip is false, the action depends on the label. "已求片" only shows a toast,
            // "立即登录" opens the email login flow, and any other label (for example "求片") reports a
            // line failure through the activity.
            if (isOpenVip) {
                val data = (context as? VodActivity)?.getVodInfo()
                VipManager.openVipResource("点播&无普通线路提示", data?.id.toString(), data?.name)
            } else {
                if ("已求片" == button.text) {
                    CommonToast.showToast("您的求片已提交，我们会尽快处理~")
                } else if ("立即登录" == button.text) {
                    InputEmailNavigator
                        .openInputEmail("点播播放", "需要登录", context)
                } else {
                    (context as? VodActivity)?.reportLineFailure()
                }
            }
        }
        setVodBG()
    }

    /**
     * Redraws the recorded case, for example after the login state changes, then resets the state
     * to INIT. A second call with no show or hide in between therefore does nothing. NO_ANY_LINE
     * is always redrawn as already uploaded, and a case recorded by showNeedLogin is redrawn as
     * the VIP intercept, because both use the same type.
     */
    fun updateContent() {
        when (currShowType) {
            SHOW_CONTENT_INTERCEPT -> {
                showNoVipIntercept()
            }

            SHOW_CONTENT_NO_NORMAL_LINE -> {
                showNoNormalLine()
            }

            SHOW_CONTENT_NO_ANY_LINE -> {
                showNoAnyLine(true)
            }
        }
        currShowType = SHOW_CONTENT_INIT
    }

    /**
     * Both branches set a title and label that depend on login state. Promote channels get the
     * "兑换" wording, and other channels get "开通".
     */
    fun showNoVipIntercept() {
        showOrHide(this, true)
        currShowType = SHOW_CONTENT_INTERCEPT
        isOpenVip = true
        button.requestFocus()
        tvTitle.setTextColor(Color.parseColor("#FFBD8D"))
        tvControlTips.setText(
            XSpanUtils(context).append("起播普通线路")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white_80))
                .append("(多广告)")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white_50)).create()
        )
        // The tips line is an alternative to VIP. It hides the overlay and asks the activity to
        // start the normal line.
        tvControlTips.setOnClickListener {
            hide()
            (context as? VodActivity)?.playNormalLine()
        }
        if (UserSettings.getInstance().isLoggedIn) {
            vipStyle()
            val vipString = if (ChannelUtils.isPromote()) "兑换VIP" else "开通VIP"
            tvTitle.text =
                if (ChannelUtils.isPromote()) "本线路是会员专享线路，请兑换VIP后观看" else "本线路是会员专享线路，请开通VIP后观看"
            button.text = vipString
        } else {
            normalStyle()
            tvTitle.text = "注册免费看会员专享线路"
            button.text = "立即登录"
        }
    }

    /**
     * Records the INTERCEPT type, so updateContent would later show the VIP intercept text rather
     * than this login message.
     */
    fun showNeedLogin() {
        showOrHide(this, true)
        currShowType = SHOW_CONTENT_INTERCEPT
        isOpenVip = false
        button.requestFocus()
        tvTitle.setTextColor(Color.parseColor("#FFBD8D"))
        normalStyle()
        tvTitle.text = "该线路需要登录后才能观看"
        button.text = "立即登录"
    }

    fun showNoNormalLine() {
        showOrHide(this, true)
        currShowType = SHOW_CONTENT_NO_NORMAL_LINE
        isOpenVip = true
        tvTitle.setTextColor(Color.parseColor("#FFBD8D"))
        if (UserSettings.getInstance().isLoggedIn) {
            vipStyle()
            val vipString = if (ChannelUtils.isPromote()) "兑换VIP" else "开通VIP"
            tvTitle.text = if (ChannelUtils.isPromote()) "该剧集没有普通线路，兑换VIP解锁最优线路~" else "该剧集没有普通线路，开通VIP解锁最优线路~"
            button.text = vipString
        } else {
            normalStyle()
            tvTitle.text = "该影视无普通线路，注册免费看最优线路~"
            button.text = "立即登录"
        }
    }

    /**
     * isUploaded only switches the button label. With the flag off, a click on "求片" falls through
     * to reportLineFailure.
     */
    fun showNoAnyLine(isUploaded: Boolean) {
        showOrHide(this, true)
        currShowType = SHOW_CONTENT_NO_ANY_LINE
        // The VIP path is turned off so the button's click handler uses the request and report
        // branch.
        isOpenVip = false
        tvTitle.text = "暂无可播的资源，先看看其他的内容吧~"
        tvTitle.setTextColor(Color.WHITE)
        button.text = if (isUploaded) "已求片" else "求片"
        button.setTextColor(Color.WHITE)
        button.setBackgroundResource(R.drawable.shape_qiupian_button_bg)
    }

    /**
     * A background image stored under this KvStore key replaces the bundled cover. A missing or
     * empty value falls back to the drawable.
     */
    private fun setVodBG(){
        val img = KvStore.getString("key_vod_need_vip_image")
        if (TextUtils.isEmpty(img)){
            ImageLoader3.load(bg, R.drawable.vip_cover_bg)
        }else{
            ImageLoader3.load(bg, img)
        }
    }

    private fun vipStyle() {
        button.setBackgroundResource(R.drawable.shape_open_vip_button_bg)
        button.setTextColor(Color.parseColor("#7C3C19"))
    }

    private fun normalStyle() {
        button.setTextColor(Color.WHITE)
        button.setBackgroundResource(R.drawable.shape_login_button_bg)
    }

    /**
     * Resetting to INIT makes a later updateContent a no-op until another show method records a
     * case.
     */
    fun hide(){
        showOrHide(this, false)
        currShowType = SHOW_CONTENT_INIT
    }

}
