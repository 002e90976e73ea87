/*
 * One points history entry with a Long time, a name and the points change.
 */
package com.zensatro.chinatv.iptv.model.bean

data class JfDetailBean(

    val time: Long = 0L,
    val name: String? = "",

    /**
     * 积分增加/扣减
     */
    val change: Int = 0,
)
