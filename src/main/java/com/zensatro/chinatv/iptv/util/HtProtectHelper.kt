/*
 * Sets up the HTProtect SDK with server type 3 and the app's channel, then fetches protection
 * tokens from it. initProtection passes its init result to onInitResult, which turns the result
 * code into a true or false for an optional listener. Tokens come either from the suspending
 * getToken or from requestToken, which fetches on the IO dispatcher and hands the token to a
 * callback on the main thread.
 */
package com.zensatro.chinatv.iptv.util

import android.content.Context
import com.netease.htprotect.HTProtect
import com.netease.htprotect.HTProtectConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 防护盾 获取 Token
 */
object HtProtectHelper {
    private var tokenCallback: ((Boolean) -> Unit)? = null

    fun initProtection(context: Context) {
        // 创建并配置 HTProtectConfig 对象
        val config = HTProtectConfig()
        // 1、类型配置，服务端类型
        config.setServerType(3)
        // 2、渠道配置
        config.setChannel(ChannelUtils.getChannel())


        HTProtect.init(
            context,
            "YOUR_HTPROTECT_APP_ID",
            { code, msg -> onInitResult(code, msg) },
            config
        )
    }


    /**
     * Only code 200 counts as success. If no listener is stored in tokenCallback, the result is
     * dropped.
     */
    private fun onInitResult(code: Int, msg: String?) {
        // code=200为初始化成功，其它均为失败
        if (code == 200) {
            // 初始化成功
            tokenCallback?.invoke(true)
        } else {
            // 初始化失败
            tokenCallback?.invoke(false)
        }
    }

    /**
     * This does not switch dispatchers itself, so the SDK call runs on whatever thread the
     * caller's coroutine uses.
     */
    suspend fun getToken(): String {
        //3、发起token请求
        val token = HTProtect.getToken(3000, "YOUR_HTPROTECT_BUSINESS_ID").token
        AdLog.logDebug("joker token=${token}")
        return token
    }

    /**
     * If requestToken's coroutine fails, the caller still gets block, with an empty string. That
     * call is not moved to the main thread.
     */
    private class TokenExceptionHandler(private val block: (String) -> Unit ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            block("")
        }
    }

    /**
     * Each call starts a new coroutine in its own scope, so nothing here can cancel it.
     */
    fun requestToken(block: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(TokenExceptionHandler(block)) {
            val token = HTProtect.getToken(3000, "YOUR_HTPROTECT_BUSINESS_ID").token
            AdLog.logDebug("joker getToken=${token}")
            withContext(Dispatchers.Main) {
                block(token)
            }
        }
    }
}
