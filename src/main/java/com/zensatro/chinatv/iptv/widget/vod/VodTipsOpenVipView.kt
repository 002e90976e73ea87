/*
 * A tappable banner that asks the viewer to open, redeem or register for membership, and hides
 * itself after five seconds. show picks the look from the login state: logged-in users get the VIP
 * icon and a text chosen by ChannelUtils.isPromote(), while others get a plain background and
 * white text. A tap hides the banner and passes the current video's id and name to
 * VipManager.openVipResource. The timer works as in VodSwitchLineTips.
 */
package com.zensatro.chinatv.iptv.widget.vod

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.helper.lazyInit
import com.zensatro.chinatv.iptv.helper.visible
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.ui.detail.VodActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils

class VodTipsOpenVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * These lookups are lazy and need the layout that init inflates.
     */
    private val tvContent: TextView by lazyInit { findViewById(R.id.tv_content) }
    private val ivVip: ImageView by lazyInit { findViewById(R.id.iv_vip) }

    // Hides the tips once the display time has passed.
    private val autoHideRunnable = Runnable { visible(false) }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.vod_tips_open_vip, this, true)
        visible(false)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setOnClickListener {
            visible(false)
            // If the host is not a VodActivity, vodInfo is null. Calling toString on the null id
            // then gives the string "null", while the name is passed as null.
            val vodInfo = (context as? VodActivity)?.getVodInfo()
            VipManager.openVipResource(
                "点播&普通线路含广告提示",
                vodInfo?.id.toString(),
                vodInfo?.name
            )
        }
    }

    fun show() {
        visible(true)
        // The style is set again on every show because the login state can change between calls.
        // Each branch sets the icon, background, color and text together, so nothing from an
        // earlier call carries over.
        if (UserSettings.getInstance().isLoggedIn()) {
            ivVip.visible(true)
            setBackgroundResource(R.drawable.shape_open_vip_button_bg)
            tvContent.setTextColor(Color.parseColor("#7C3C19"))
            tvContent.text = if (ChannelUtils.isPromote()) {
                "点击兑换会员，臻享最优播放体验>>"
            } else {
                "点击开通会员，臻享最优播放体验>>"
            }
        } else {
            ivVip.visible(false)
            setBackgroundResource(R.drawable.shape_common_round25_origin_bg)
            tvContent.setTextColor(Color.WHITE)
            tvContent.text = "注册臻享最优播放体验>>"
        }
        // Cancelling before posting restarts the five-second window each time show is called.
        this.removeCallbacks(autoHideRunnable)
        this.postDelayed(autoHideRunnable, 5 * 1000L)
    }

    fun hide() {
        this.removeCallbacks(autoHideRunnable)
        visible(false)
    }

    /**
     * Cancelling on detach stops a queued hide from running after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.removeCallbacks(autoHideRunnable)
    }
}
