package com.zensatro.chinatv.iptv.model.bean

import java.io.Serializable

/**
 * 二维码params
 */
data class VipQrCodeParam(var pCode: String,//套餐详情id
                          var sign: String,  //签名
                          var payWay: Int = 0  //支付方式
):Serializable
