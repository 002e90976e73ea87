/*
 * Runs each jfApi call as a fire-and-forget coroutine on the IO dispatcher, with a handler that
 * prints any failure and drops it. getJfNum and getRegisterJfTask pass their result to a callback
 * on the main thread, while reportTask ignores the reply. getJfNum and reportTask return at once
 * when the user is not logged in, but getRegisterJfTask has no such check. No scope is kept, so
 * callers cannot cancel these jobs.
 */
package com.zensatro.chinatv.iptv.jf

import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.model.bean.JfExchangeVipParam
import com.zensatro.chinatv.iptv.model.bean.RegisterJfDetail
import com.zensatro.chinatv.iptv.net.kt.jfApi
import com.zensatro.chinatv.iptv.net.kt.toBody
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JfTasks {

    companion object {

        fun getJfNum(block: (Int) -> Unit) {
            if (!UserSettings.getInstance().isLoggedIn) {
                return
            }
            // A thrown request error is printed here, and block is never called.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                val jfResponse = jfApi.getMinePoints()
                // A failed reply also skips block, so the caller gets no signal either way.
                if (jfResponse.isSuccess()) {
                    withContext(Dispatchers.Main) {
                        // A successful reply with null data still calls block, passing 0.
                        block(jfResponse.data?.minePoints ?: 0)
                    }
                }
            }
        }

        fun reportTask(state: Int, ydtoken: String) {
            if (!UserSettings.getInstance().isLoggedIn) {
                return
            }
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                // The first constructor argument keeps its default value
                jfApi.reportPoints(JfExchangeVipParam(completionStatus = state, ydtoken = ydtoken).toBody())
            }
        }

        fun getRegisterJfTask(block: (RegisterJfDetail) -> Unit) {

            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {

                val jfResponse = jfApi.getMinePoints()
                // The popup request is made only when the points fetch succeeds and the balance is
                // above zero. Null data counts as 0.
                if (!jfResponse.isSuccess()) {
                    return@launch
                }
                else if ((jfResponse.data?.minePoints ?: 0) <= 0) {
                    return@launch
                }

                val pointTaskResponse = jfApi.getPopPoint()
                withContext(Dispatchers.Main) {
                    // block runs only for a successful reply with non-null data. Otherwise the
                    // callback is skipped silently.
                    if (!pointTaskResponse.isSuccess()) {
                        return@withContext
                    }
                    val data = pointTaskResponse.data ?: return@withContext
                    block(data)
                }

            }

        }
    }

}
