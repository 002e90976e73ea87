/*
 * Serializable, mutable request holding an exchangeId, a completionStatus and a non-null ydtoken.
 */
package com.zensatro.chinatv.iptv.model.bean

import java.io.Serializable

data class JfExchangeVipParam(
    var exchangeId: Long = 0,
    var completionStatus: Int = 0,
    var ydtoken: String = ""
) : Serializable
