/*
 * Serializable pair of a non-null orderId and sign, both required at construction.
 */
package com.zensatro.chinatv.iptv.model.bean

import java.io.Serializable

class PayRecyclerParam(val orderId: String,val sign: String): Serializable
