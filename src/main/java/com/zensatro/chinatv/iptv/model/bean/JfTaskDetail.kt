/*
 * Describes one points task: title, url, iconTitle, a separate redirect URL and redirect type for
 * each of TV, web and mobile, its point value and a completion flag.
 */
package com.zensatro.chinatv.iptv.model.bean

data class JfTaskDetail(
    val id: Long = 0L,
    val title: String? = "",
    val url: String? = "",
    val iconTitle: String? = "",
    val tvRedirectUrl: String? = "",
    val webRedirectUrl: String? = "",
    val mobileRedirectUrl: String? = "",
    val mobileRedirectType: Int = 0,
    val tvRedirectType: Int = 0,
    val webRedirectType: Int = 0,
    val point: Int = 0,
    val isComplete: Boolean = false,
)
