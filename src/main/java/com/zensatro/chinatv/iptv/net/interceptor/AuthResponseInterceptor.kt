/*
 * Reads each response body as text and rebuilds the response around it. A body whose JSON code is
 * 10018 clears the stored token and is replaced by a code 10039 "登录失效" result. Any other body,
 * JSON or not, is re-wrapped unchanged apart from trimming and is typed as UTF-8 JSON. An empty or
 * unreadable body leaves the original response untouched.
 */
package com.zensatro.chinatv.iptv.net.interceptor

import com.google.gson.Gson
import com.zensatro.chinatv.iptv.net.kt.ApiCodeResponse
import com.zensatro.chinatv.iptv.manager.UserSettings
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import java.nio.charset.Charset

/**
 * 响应拦截器
 * 1,处理 10018 错误码：清空 token 并返回登录失效（10039）响应
 * 2,响应体统一以 UTF-8 的 JSON 类型重新封装
 */
class AuthResponseInterceptor : Interceptor {

    /**
     * Every rebuilt body carries this type, whatever Content-Type the server sent.
     */
    private val contentTypeHeader = "application/json; charset=UTF-8"
    private val mediaType = contentTypeHeader.toMediaType()

    private val gson: Gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // 读取响应体
        val bodyString = try {
            // If peeking fails, string() consumes the body directly; if that also fails, the empty
            // string makes the original response pass through.
            readBody(response)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                response.body?.string() ?: ""
            } catch (e2: Exception) {
                e2.printStackTrace()
                ""
            }
        }

        if (bodyString.isEmpty()) {
            return response
        }
        return try {
            val apiResponse = gson.fromJson(bodyString, ApiCodeResponse::class.java)
            if (apiResponse.code == 10018) {
                UserSettings.getInstance().setToken("")
                returnLoginExpiredResponse(response)
            } else {
                replaceBody(response, bodyString)
            }
        } catch (e: Exception) {
            // Bodies that are not valid JSON, such as an HTML error page, end up here and are
            // still re-wrapped as a trimmed, JSON-typed body.
            e.printStackTrace()
            val newBody = createJsonBody(bodyString)
            response.newBuilder()
                .body(newBody)
                .build()
        }
    }

    private fun returnLoginExpiredResponse(oldResponse: Response): Response {
        val errorResult = ApiCodeResponse<Any?>(10039, "登录失效", null)
        val newBodyString = gson.toJson(errorResult)
        return replaceBody(oldResponse, newBodyString)
    }

    private fun readBody(response: Response): String {
        val source = response.body?.source() ?: return ""
        // Buffering the whole body and reading from a clone leaves the source's bytes in place, so
        // the body can still be read later; the charset comes from Content-Type and defaults to
        // UTF-8.
        source.request(Long.MAX_VALUE)
        val charset = Charset.forName("UTF-8")
        val contentType = response.body?.contentType()
        return (contentType?.charset(charset) ?: charset).let {
            source.buffer.clone().readString(it)
        }
    }

    private fun createJsonBody(body: String): ResponseBody {
        return ResponseBody.create(mediaType, body.trim())
    }

    private fun replaceBody(oldResponse: Response, body: String): Response {
        val newBody = createJsonBody(body)
        return oldResponse.newBuilder()
            .body(newBody)
            .build()
    }
}
