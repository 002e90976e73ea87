/*
 * Shows VIP membership status in a vertical card and opens the VIP flow when tapped. refreshView
 * compares an expiry time with a current time, both in seconds, and picks one of four tips: join
 * prompt, expired, expiry date, or days left. The click passes VipManager.openVipResource a source
 * label that depends on whether the host is a VodActivity with video info, plus that video's id
 * and name.
 */
package com.zensatro.chinatv.iptv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.model.bean.VodInfoData
import com.zensatro.chinatv.iptv.ui.detail.VodActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.DateUtils2
import kotlin.math.ceil

class MeVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val tvTips: TextView by lazy { findViewById(R.id.tv_tips) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_me_vip_view, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        if (ChannelUtils.isPromote()) {
            visibility = GONE
        } else {
            tvTitle?.text = "开通会员"
        }

        setOnClickListener {
            val data: VodInfoData? = (context as? VodActivity)?.vodInfo
            VipManager.openVipResource(
                if (data == null) "我的页面&我的会员引导" else "点播&提示开通VIP",
                data?.id.toString(),
                data?.name
            )
        }
    }

    fun refreshView(expireTime: Long, currTime: Long) {
        val sub = currTime - expireTime
        if (sub >= 0) {
            tvTips.text = if (ChannelUtils.isPromote()) "立即兑换VIP，解锁全部会员权益 >>" else "解锁全部会员权益>>"
            // With sub >= 0, a positive expiry means a membership has lapsed, so this replaces the
            // join prompt; an expiry of 0 keeps the prompt.
            if (expireTime > 0) {
                tvTips.text = "您的VIP权益已过期>>"
            }
        } else if (-sub > DAYS * 3) {
            tvTips.text =
                "您的VIP权益至${DateUtils2.formatDate(expireTime * 1000)} >>"
        } else {
            // For example, 129600 seconds left gives 1.5 days, rounded up to 2; one day or less
            // shows 1.
            val days = -sub * 1f / DAYS
            tvTips.text =
                "您的VIP权益还剩${if (days > 1) ceil(days).toInt() else 1}天>>"
        }
    }

    companion object {
        const val DAYS = 24 * 60 * 60
    }
}
