/*
 * Runs network calls for activities, fragments and view models. Each request extension launches a
 * coroutine in the owner's scope, runs the suspend block on the IO dispatcher, then hands the
 * BaseResponse to handleResponse back on the scope's dispatcher. handleResponse sends a successful
 * response with data to success and every other outcome to error. Exceptions from the block or
 * from success reach error with code -1.
 */
package com.zensatro.chinatv.iptv.net.kt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zensatro.chinatv.iptv.net.PointsApi as JfApi
import com.zensatro.chinatv.iptv.net.PayApiService as NewApi
import com.zensatro.chinatv.iptv.net.RetrofitManager
import com.zensatro.chinatv.iptv.net.RetrofitProvider
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Service instances are built once, when this file's top-level properties are first touched, and
 * are shared by every caller.
 */
val newApi: NewApi = RetrofitManager.getInstance().createService(NewApi::class.java)

val jfApi: JfApi = RetrofitManager.getInstance().createService(JfApi::class.java)

/**
 * Same interface as newApi but created through RetrofitProvider rather than RetrofitManager.
 */
val lemonPayApi: NewApi = RetrofitProvider.getInstance().createService(NewApi::class.java)

/**
 * 统一处理协程请求
 * @param block：执行请求的协程
 * @param success：成功回调
 * @param error：失败回调
 */
inline fun <T> FragmentActivity.request(crossinline block: suspend () -> BaseResponse<T>, crossinline success: (T) -> Unit, crossinline error: (Int, String?) -> Unit = { _, _ -> }) {
    // The coroutine is cancelled when the activity's lifecycle is destroyed, so callbacks stop
    // with it.
    lifecycleScope.launch {
        try {
            // Only the block runs on IO; the callbacks run on the scope's own dispatcher.
            val res = withContext(Dispatchers.IO) {
                block()
            }
            handleResponse(res, success, error)
        } catch (e: Exception) {
            e.printStackTrace()
            error.invoke(-1, e.message)
        }
    }
}

/**
 * 统一处理协程请求
 * @param block：执行请求的协程
 * @param success：成功回调
 * @param error：失败回调
 */
inline fun <T> Fragment.request(crossinline block: suspend () -> BaseResponse<T>, crossinline success: (T) -> Unit, crossinline error: (Int, String?) -> Unit = { _, _ -> }) {
    // Tied to the fragment's lifecycle, not its view's.
    lifecycleScope.launch {
        try {
            val res = withContext(Dispatchers.IO) {
                block()
            }
            handleResponse(res, success, error)
        } catch (e: Exception) {
            e.printStackTrace()
            error.invoke(-1, e.message)
        }
    }
}

/**
 * 统一处理协程请求
 * @param block：执行请求的协程
 * @param success：成功回调
 * @param error：失败回调
 */
inline fun <T> ViewModel.request(crossinline block: suspend () -> BaseResponse<T>, crossinline success: (T) -> Unit, crossinline error: (Int, String?) -> Unit = { _, _ -> }) {
    // Cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        try {
            val res = withContext(Dispatchers.IO) {
                block()
            }
            handleResponse(res, success, error)
        } catch (e: Exception) {
            e.printStackTrace()
            error.invoke(-1, e.message)
        }
    }
}

/**
 * 统一处理网络返回
 * @param response：返回结果
 * @param success：成功回调
 * @param error：失败回调
 */
inline fun <T> handleResponse(response: BaseResponse<T>, success: (T) -> Unit, error: (Int, String?) -> Unit = { _, _ -> }) {
    if (response.isSuccess()) {
        // A success flag with null data still counts as a failure, reported as (-1, "data is
        // null"). This is the same code that caught exceptions use.
        if (response.responseData == null) {
            error.invoke(-1, "data is null")
        } else {
            success.invoke(response.responseData!!)
        }
    } else {
        error.invoke(response.responseCode, response.responseMsg)
    }
}

/**
 * 将json字符串转换成RequestBody
 */
fun String.toBody(): RequestBody = this.toRequestBody("application/json".toMediaType())

/**
 * 将参数转换成RequestBody
 */
fun Serializable.toBody(): RequestBody = Gson().toJson(this).toRequestBody("application/json".toMediaType())
