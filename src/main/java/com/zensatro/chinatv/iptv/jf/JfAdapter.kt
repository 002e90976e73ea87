/*
 * Binds each JfTaskDetail to an item_jf_work row showing its title, its point reward prefixed with
 * "+" and an optional label. Taps on the row's button are forwarded, with the item, to the single
 * listener stored by setTaskClickListener.
 */
package com.zensatro.chinatv.iptv.jf

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.helper.setVisible
import com.zensatro.chinatv.iptv.model.bean.JfTaskDetail

class JfAdapter : BaseQuickAdapter<JfTaskDetail, BaseViewHolder>(R.layout.item_jf_work) {

    /**
     * This is null until set, so button taps before then are ignored. Setting it again replaces
     * the previous listener.
     */
    private var taskClickListener: ((JfTaskDetail) -> Unit)? = null

    fun setTaskClickListener(listener: (JfTaskDetail) -> Unit) {
        taskClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: JfTaskDetail) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvLebal = helper.getView<TextView>(R.id.tv_lebal)
        val tvJf = helper.getView<TextView>(R.id.tv_jf)
        val tvBtn = helper.getView<TextView>(R.id.tv_btn)

        tvTitle.text = item.title
        // For example, a point value of 10 is shown as "+10".
        tvJf.text = "+" + item.point

        // The label is hidden when iconTitle is null or empty, but its text is still assigned.
        tvLebal.setVisible(!item.iconTitle.isNullOrEmpty())
        tvLebal.text = item.iconTitle

        // The click handler is reset on every bind, so a recycled row always reports the item it
        // currently shows.
        tvBtn.setOnClickListener {
            taskClickListener?.invoke(item)
        }
    }
}
