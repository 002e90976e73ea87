/*
 * Binds one point record per row, showing its formatted time, its name and its signed point
 * change.
 */
package com.zensatro.chinatv.iptv.jf

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.model.bean.JfDetailBean
import com.zensatro.chinatv.iptv.util.DateUtils2

class JfDetailAdapter: BaseQuickAdapter<JfDetailBean, BaseViewHolder>(R.layout.item_jf_detail) {
    override fun convert(helper: BaseViewHolder, item: JfDetailBean) {
        val tvDate = helper.getView<TextView>(R.id.tv_date)
        val tvFrom = helper.getView<TextView>(R.id.tv_from)
        val tvNum = helper.getView<TextView>(R.id.tv_num)

        // The record time is in seconds and is scaled to milliseconds before formatting, so 60
        // becomes 60000.
        tvDate.text = DateUtils2.formatDate(item.time * 1000)
        tvFrom.text = item.name
        // Only positive changes get an explicit plus, so 5 shows "+5" while 0 and -3 show as "0"
        // and "-3".
        if (item.change > 0) {
            tvNum.text = "+${item.change}"
        } else {
            tvNum.text = item.change.toString()
        }
    }
}
