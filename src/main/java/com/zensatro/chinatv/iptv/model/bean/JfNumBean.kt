/*
 * Wraps a single minePoints count, which is zero by default.
 */
package com.zensatro.chinatv.iptv.model.bean

data class JfNumBean(
    val minePoints: Int = 0,
)
