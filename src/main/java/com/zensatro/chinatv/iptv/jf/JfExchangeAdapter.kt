/*
 * Binds one exchange offer per row, showing its VIP duration and its point cost. Clicks on a row's
 * button are forwarded with that row's item to the single listener set from outside.
 */
package com.zensatro.chinatv.iptv.jf

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.model.bean.JfExchangeDetail

class JfExchangeAdapter: BaseQuickAdapter<JfExchangeDetail, BaseViewHolder>(R.layout.item_jf_exchange) {
    /**
     * Only one listener is kept. Each set call replaces the previous one, and null makes clicks do
     * nothing.
     */
    private var clickListener: ((JfExchangeDetail) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, data: JfExchangeDetail) {
        val btnExchange = helper.getView<TextView>(R.id.btn_exchange)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvJf = helper.getView<TextView>(R.id.tv_jf)
        // Builds the title from the duration in days, so 7 becomes "7日VIP会员权益".
        tvTitle.text = data.duration.toString() + "日VIP会员权益"
        tvJf.text = data.points.toString()
        // The listener is read when the click happens, so a listener set after binding still
        // receives clicks.
        btnExchange.setOnClickListener {
            clickListener?.invoke(data)
        }
    }

    fun setOnExchangeClickListener(listener: ((JfExchangeDetail) -> Unit)?) {
        this.clickListener = listener
    }
}
