/*
 * Carries the four registration string fields, each defaulting to empty, as a Serializable data
 * class.
 */
package com.zensatro.chinatv.iptv.model.bean

import java.io.Serializable

data class RegisterParams(val password: String = "",
                          val medium: String = "",
                          val code: String = "",
                          val ydtoken: String = ""):Serializable
