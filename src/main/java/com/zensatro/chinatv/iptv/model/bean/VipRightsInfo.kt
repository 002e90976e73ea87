package com.zensatro.chinatv.iptv.model.bean

/**
 * vip权益
 */
class VipRightsInfo(val img: Int = 0, var name: String = "")
