/*
 * Shows a VIP tip line and a button label worked out from VipManager's expiry and server times. A
 * tap opens the VIP flow for logged-in users and the email login screen otherwise, with a source
 * label that depends on whether the host is a VodActivity with loaded video info. Call refreshView
 * after those times change. setTipsText can replace the tip afterwards but ignores null or empty
 * text.
 */
package com.zensatro.chinatv.iptv.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.model.bean.VodInfoData
import com.zensatro.chinatv.iptv.ui.detail.VodActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.DateUtils2
import com.zensatro.chinatv.iptv.util.InputEmailNavigator
import com.zensatro.chinatv.iptv.util.XSpanUtils
import kotlin.math.ceil

class VodVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_vod_vip_view, this, true)

        setOnClickListener {
            val data: VodInfoData? = (context as? VodActivity)?.vodInfo
            val from = if (data == null) "我的页面&我的会员引导" else "点播&提示开通VIP"
            if (UserSettings.getInstance().isLoggedIn) {
                VipManager.openVipResource(
                    from,
                    data?.id.toString(),
                    data?.name
                )
            } else {
                InputEmailNavigator.openInputEmail("点播", "收藏", context)
            }

        }
    }

    private val tvTips: TextView by lazy { findViewById(R.id.tv_tips) }
    private val tvOpenVip: TextView by lazy { findViewById(R.id.tv_open_vip) }

    fun refreshView() {
        val expireTime = VipManager.expireTime
        val currTime = VipManager.serverTime
        val sub = currTime - expireTime
        // sub >= 0 means there is no membership or it has already expired; both times are in
        // seconds.
        if (sub >= 0) {

            if (UserSettings.getInstance().isLoggedIn) {
                val tips = if (ChannelUtils.isPromote()) "兑换VIP" else "开通VIP"
                tvTips.text =
                    if (ChannelUtils.isPromote()) "立即兑换VIP，解锁全部会员权益 >>" else "立即开通VIP，解锁全部会员权益 >>"
                tvOpenVip.text = tips
            } else {
                tvOpenVip.text = "登录"
                // Logged-out users see a login button and a three-colour span whose middle part is
                // in red.
                val colorA = Color.parseColor("#7C3C19")
                val colorB = Color.parseColor("#EA0000")
                tvTips.text = XSpanUtils(context)
                    .append("首次登录")
                    .setForegroundColor(colorA)
                    .append("免费领会员，")
                    .setForegroundColor(colorB)
                    .append("畅享最优线路体验")
                    .setForegroundColor(colorA)
                    .create()
            }

            if (expireTime > 0) {
                val days = sub * 1f / DAYS
                // After more than a year, the tip set above stays, so an old lapse shows the join
                // or login prompt instead of a day count.
                if (days > 365) {
                    return
                }
                // For example, an expiry 36 hours ago gives 1.5 days, shown as 2; under one day
                // shows 1.
                val day = if (days > 1) ceil(days).toInt() else 1
                tvTips.text = "您的VIP权益已过期${day}天，续费尊享会员体验 >>"
            }
        } else {
            tvOpenVip.text = "续费VIP"
            // More than three days left shows the expiry date, with seconds turned into
            // milliseconds for formatDate; three days or less shows a rounded-up day count.
            if (-sub > DAYS * 3) {
                tvTips.text =
                    "您的VIP权益至${DateUtils2.formatDate(expireTime * 1000)}到期 >>"
            } else {
                val days = -sub * 1f / DAYS
                tvTips.text =
                    "您的VIP权益还有${if (days > 1) ceil(days).toInt() else 1}天到期，续费会员超低价 >>"
            }
        }
    }

    companion object {
        const val DAYS = 24 * 60 * 60
    }

    fun setTipsText(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        tvTips.text = text
    }
}
