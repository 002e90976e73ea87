package com.zensatro.chinatv.iptv.model.bean

import android.graphics.Bitmap

/**
 * 支付类型
 */
class VipPayTypeInfo(val img: Int = 0, val name: String = "",
                     var isSelected: Boolean = false,
                     val bitmap: Bitmap? = null
)
