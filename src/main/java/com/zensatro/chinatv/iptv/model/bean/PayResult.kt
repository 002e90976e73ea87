package com.zensatro.chinatv.iptv.model.bean

import java.io.Serializable

/**
 *支付结果
 */
data class PayResult(var result: String? = "fail") : Serializable
