/*
 * A banner for on-demand video playback that shows one of several fixed messages and hides itself
 * five seconds later. Each public show method first sets the action button and the icon and text
 * style, then calls show. show makes the view visible, sets the text and restarts the hide timer.
 * hide and detaching from the window both cancel the pending hide.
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
import com.zensatro.chinatv.iptv.util.DisplayUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

class VodSwitchLineTips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * These lookups are lazy, so they only work after init has inflated the layout into this view.
     */
    private val tvContent: TextView by lazyInit { findViewById(R.id.tv_content) }
    private val tipButton: TextView by lazyInit { findViewById(R.id.tip_button) }
    private val ivIcon: ImageView by lazyInit { findViewById(R.id.iv_tips_icon) }
    private val vipTextColor = Color.parseColor("#FFBD8D")
    private val normalTextColor = Color.parseColor("#CDCDCD")

    // Hides the tips once the display time has passed.
    private val autoHideRunnable = Runnable { visible(false) }

    /**
     * Inflating with attachToRoot true makes this LinearLayout the parent of the layout's views.
     * The banner stays hidden until a show method runs.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.vod_switch_line_tips, this, true)
        setBackgroundResource(R.drawable.shape_vod_switch_source_tips_bg)
        setPadding(DisplayUtils.dpToPx(15f), 0, DisplayUtils.dpToPx(15f), 0)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        visible(false)
    }

    /**
     * Only this message shows the action button. The other show methods hide it again, because the
     * button keeps its visibility between calls.
     */
    fun showNoBestLine() {
        normalStyle()
        tipButton.visible(true)
        tipButton.text = "催一下"
        // A tap hides the banner at once and shows a toast. The timer that is still pending fires
        // later, but it only hides the view again.
        tipButton.setOnClickListener {
            visible(false)
            CommonToast.showToast("已收到您的催促，加急处理中！")
        }
        show("最优线路正在入库，已为您起播普通线路")
    }

    fun showSwitchLineProgress() {
        tipButton.visible(false)
        normalStyle()
        show("不同的线路播放进度不一致，您可以调整观看进度")
    }

    fun showAutoSwitchBestLine() {
        tipButton.visible(false)
        vipStyle()
        show("尊贵的Vip用户，已为您切换至最优线路")
    }

    fun showHasNotRemoteAd() {
        tipButton.visible(false)
        normalStyle()
        show("视频为三方资源，请勿相信视频中的任何广告")
    }

    fun showPlayError() {
        tipButton.visible(false)
        normalStyle()
        show("线路起播失败，正在起播新线路")
    }

    /**
     * Removing the old runnable before posting a new one keeps an earlier timer from hiding a
     * newer message too soon. For example, if one message shows at 0s and another at 4s, the
     * banner hides at 9s rather than 5s.
     */
    private fun show(text: String) {
        visible(true)
        this.tvContent.text = text
        this.removeCallbacks(autoHideRunnable)
        this.postDelayed(autoHideRunnable, 5 * 1000L)
    }

    private fun vipStyle() {
        ivIcon.setImageResource(R.drawable.ic_vip_zhuanshi)
        tvContent.setTextColor(vipTextColor)
    }

    private fun normalStyle() {
        ivIcon.setImageResource(R.drawable.ic_vod_tips)
        tvContent.setTextColor(normalTextColor)
    }

    fun hide() {
        this.removeCallbacks(autoHideRunnable)
        visible(false)
    }

    /**
     * Dropping the queued runnable here means no hide runs for a view that has already left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.removeCallbacks(autoHideRunnable)
    }
}
