package com.zensatro.chinatv.iptv.model.bean

//赠送详细数据
data class RegisterJfDetail(
    val exchangeId: Long = 0,
    val exchangePoint: Int = 0 , //赠送的积分
    val exchangeDuration: Int = 0   ,//赠送的VIP天数
    val activePoint: Int = 0
)
