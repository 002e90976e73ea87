/*
 * Lists payment methods, either a fixed local pair or entries built from a server response with
 * Base64 logos, and tracks which one is selected. The choice lives on each item's isSelected flag,
 * so binding restores it: the flagged item becomes the selected item, view and position. Clicks
 * move the flag and the view state from the old item to the new one without rebinding, unless
 * selection is turned off. getPayTypeCode turns the selected position into a number.
 */
package com.zensatro.chinatv.iptv.vip.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.model.bean.PayTypesResponse
import com.zensatro.chinatv.iptv.model.bean.VipPayTypeInfo

class VipPayTypeAdapter :
    BaseQuickAdapter<VipPayTypeInfo, BaseViewHolder>(R.layout.item_vip_pay_type) {

    // 当前选中的支付方式
    private var selectedPayType: VipPayTypeInfo? = null

    // 当前选中的 View
    private var selectedItemView: View? = null

    // 当前选中的索引
    private var selectedPosition = 0

    // 是否允许切换选中项
    private var selectionEnabled = true

    /**
     * 根据当前选中的索引获取支付方式代码
     */
    fun getPayTypeCode(): Int = when (selectedPosition) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 5
        4 -> 4
        else -> 6
    }

    /**
     * 设置默认支付方式列表
     */
    fun setDefaultPayTypes() {
        // The first entry is flagged, so once it is bound it becomes the selection and
        // getPayTypeCode returns 1.
        val data = mutableListOf(
            VipPayTypeInfo(R.drawable.ic_pay_type_wechat, "微信支付", true),
            VipPayTypeInfo(R.drawable.ic_pay_type_zfb, "支付宝", false)
        )
        setList(data)
    }

    /**
     * 设置是否允许切换选中项
     */
    fun setSelectionEnabled(enabled: Boolean) {
        this.selectionEnabled = enabled
    }

    override fun convert(helper: BaseViewHolder, item: VipPayTypeInfo) {
        val ivImage = helper.getView<ImageView>(R.id.iv_pay_image)
        val tvName = helper.getView<TextView>(R.id.tv_name)

        tvName.text = item.name

        // 加载图片（优先使用 bitmap，其次使用 resId）
        if (item.bitmap != null) {
            ivImage.setImageBitmap(item.bitmap)
        } else if (item.img != 0) {
            ivImage.setImageResource(item.img)
        }

        // 设置选中状态
        if (item.isSelected) {
            // If several bound items are flagged, the last one bound holds the selection.
            selectedPosition = helper.bindingAdapterPosition
            selectedPayType = item
            selectedItemView = helper.itemView
            helper.itemView.isSelected = true
        } else {
            helper.itemView.isSelected = false
        }

        // 点击切换选中状态
        helper.itemView.setOnClickListener { v ->
            if (!selectionEnabled) return@setOnClickListener
            // Uses == on items, so clicking the current choice is ignored; the old item's flag is
            // also cleared so a rebind will not reselect it.
            if (selectedPayType == item) return@setOnClickListener

            // 取消上一个选中项
            selectedPayType?.isSelected = false
            selectedItemView?.isSelected = false

            // 设置当前项为选中
            selectedPayType = item
            selectedItemView = helper.itemView
            selectedPayType?.isSelected = true
            selectedItemView?.isSelected = true
            selectedPosition = helper.bindingAdapterPosition
        }
    }

    /**
     * 从 API 响应设置支付方式列表
     * @param payWays API 返回的支付方式列表
     * @param allowSelection true: 默认选中第一项; false: 不选中任何项
     */
    fun setPayWays(payWays: List<PayTypesResponse.PayWay>, allowSelection: Boolean) {
        // Index 0 is flagged only when allowSelection is true; a missing name becomes an empty
        // string, and a missing or unreadable logo leaves bitmap null.
        val data = payWays.mapIndexed { index, way ->
            val bitmap = decodeBase64Image(way.logo)
            VipPayTypeInfo(
                img = 0,  // 使用 bitmap 代替 resId
                name = way.payWayName ?: "",
                isSelected = allowSelection && index == 0,
                bitmap = bitmap
            )
        }
        setList(data)
    }

    /**
     * 解码 Base64 图片
     */
    private fun decodeBase64Image(base64String: String?): Bitmap? {
        if (base64String.isNullOrEmpty()) return null
        return try {
            // 移除可能的 data:image/png;base64, 前缀
            val pureBase64 = if (base64String.contains(",")) {
                base64String.substring(base64String.indexOf(",") + 1)
            } else {
                base64String
            }
            // Malformed Base64 throws and is caught below, returning null; bytes that are not an
            // image make decodeByteArray return null.
            val decodedBytes = Base64.decode(pureBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
