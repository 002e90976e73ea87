/*
 * Mutable points entry holding a name, a label and a jfNum count that defaults to zero.
 */
package com.zensatro.chinatv.iptv.model.bean

data class JfDataBean(
    var name: String? = "",
    var label: String? = "",
    var jfNum: Int = 0
)
