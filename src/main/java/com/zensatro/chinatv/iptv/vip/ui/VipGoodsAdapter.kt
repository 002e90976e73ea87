/*
 * Shows goods as cards with one selected at a time and lets the caller read the selected item.
 * Selection is kept as a position plus the last selected view. Binding marks the row at that
 * position. A click moves the selected flag from the old view to the new one directly, without a
 * rebind. Each card shows a description, a price divided by 100, discount text, and optional
 * corner and tag labels.
 */
package com.zensatro.chinatv.iptv.vip.ui

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.helper.setVisible
import com.zensatro.chinatv.iptv.model.bean.VipGoodsData

class VipGoodsAdapter :
    BaseQuickAdapter<VipGoodsData, BaseViewHolder>(R.layout.item_vip_goods) {

    // 当前选中的 item 索引
    private var selectedPosition = 1

    // 当前选中的 item View
    private var selectedItemView: View? = null

    /**
     * 获取当前选中的商品数据
     */
    fun getSelectedItem(): VipGoodsData? = getItemOrNull(selectedPosition)

    override fun convert(helper: BaseViewHolder, item: VipGoodsData) {
        val tvTopMask = helper.getView<TextView>(R.id.tv_top_mask)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvDiscountDesc = helper.getView<TextView>(R.id.tv_discount_desc)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val tvLabel = helper.getView<TextView>(R.id.tv_label)

        // 设置选中状态
        if (helper.bindingAdapterPosition == selectedPosition) {
            helper.itemView.isSelected = true
            selectedItemView = helper.itemView
        } else {
            helper.itemView.isSelected = false
        }

        // 点击切换选中状态
        helper.itemView.setOnClickListener { v ->
            if (selectedPosition == helper.bindingAdapterPosition) return@setOnClickListener

            // 移除上一个选中项的状态
            selectedItemView?.isSelected = false

            // 更新选中位置
            selectedPosition = helper.bindingAdapterPosition

            // 设置当前项为选中
            selectedItemView = helper.itemView
            helper.itemView.isSelected = true
        }

        // 填充数据
        tvTime.text = item.pDesc
        tvPrice.text = formatPrice(item.usdPrice)
        tvDiscountDesc.text = item.discountMark

        // 顶部角标
        if (item.cornerMark.isNullOrEmpty()) {
            tvTopMask.setVisible(false)
        } else {
            tvTopMask.text = item.cornerMark
            tvTopMask.setVisible(true)
        }

        // 底部标签
        if (item.tagMark.isNullOrEmpty()) {
            tvLabel.setVisible(false)
        } else {
            tvLabel.text = item.tagMark
            tvLabel.setVisible(true)
        }
    }

    /**
     * 格式化价格（分转元）
     * @param price 价格（分）
     * @return 格式化后的价格字符串
     */
    private fun formatPrice(price: Int): String {
        // Divides by 100 and keeps one decimal using the default locale, e.g. 1990 gives "19.9"
        // and 1999 rounds to "20.0".
        return String.format("%.1f", price * 1.0f / 100)
    }
}
