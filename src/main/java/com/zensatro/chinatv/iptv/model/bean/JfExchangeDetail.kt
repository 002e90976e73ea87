/*
 * Exchange option holding an id, a duration and a points value, all defaulting to zero.
 */
package com.zensatro.chinatv.iptv.model.bean

data class JfExchangeDetail(
    val id: Long = 0L,
    val duration: Int = 0,
    val points: Int = 0
)
