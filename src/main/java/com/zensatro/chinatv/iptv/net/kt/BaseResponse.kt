package com.zensatro.chinatv.iptv.net.kt

/**
 * Envelope of the coroutine (Kotlin) services: code, payload and message under any field names.
 */
abstract class BaseResponse<T> {
    abstract val responseCode: Int
    abstract val responseData: T?
    abstract val responseMsg: String?

    abstract fun isSuccess(): Boolean
}
