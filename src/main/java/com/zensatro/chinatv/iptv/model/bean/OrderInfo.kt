/*
 * Serializable, mutable order record holding an orderId, a url and a pollingTotal count that
 * defaults to zero.
 */
package com.zensatro.chinatv.iptv.model.bean

import java.io.Serializable

data class OrderInfo(
    var orderId: String? = "",
    var url: String? = "",
    var pollingTotal: Int = 0
) : Serializable
