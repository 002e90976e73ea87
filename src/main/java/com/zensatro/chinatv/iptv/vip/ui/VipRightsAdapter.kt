/*
 * Shows a fixed list of rights, each a drawable icon and a name; loadRights fills the adapter and
 * convert binds each row.
 */
package com.zensatro.chinatv.iptv.vip.ui

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.model.bean.VipRightsInfo

class VipRightsAdapter :
    BaseQuickAdapter<VipRightsInfo, BaseViewHolder>(R.layout.item_vip_rights) {


    override fun convert(helper: BaseViewHolder, item: VipRightsInfo) {
        val ivImg = helper.getView<ImageView>(R.id.iv_img)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        tvName.text = item.name
        ivImg.setImageResource(item.img)
    }


    fun loadRights() {
        val data = mutableListOf(
            VipRightsInfo(R.drawable.ic_vip_rights_line, "最优线路"),
            VipRightsInfo(R.drawable.ic_vip_rights_live, "全部直播"),
            VipRightsInfo(R.drawable.ic_vip_rights_speed, "倍速播放")
        )
        // setList replaces any earlier data, so calling loadRights again still gives exactly these
        // three rows.
        setList(data)
    }
}
