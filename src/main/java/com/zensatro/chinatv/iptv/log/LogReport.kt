/*
 * Each call flips the collecting flag and writes a start or end marker through LogFileWriter. On
 * the closing call, the returned file is uploaded in the background as a multipart text part named
 * file. The upload needs a non-empty path and baseUrl, and failures are only printed.
 */
package com.zensatro.chinatv.iptv.log

import com.zensatro.chinatv.iptv.TelneRiaApp
import com.zensatro.chinatv.iptv.util.LogFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * Log collection for support: the first toggle starts a log file, the second closes it and uploads
 * it to the API host (baseUrl) through UploadApi.
 */
object LogReport {
    /**
     * Exposed as a plain static field to Java callers; while it stays empty, no upload is
     * attempted.
     */
    @JvmField
    var baseUrl: String = ""

    @Volatile
    private var collecting = false

    fun toggleCollect() {
        collecting = !collecting
        val path = LogFileWriter.getInstance().writeLog(TelneRiaApp.getInstance(), if (collecting) "log collect start" else "log collect end")
        if (!collecting && !path.isNullOrEmpty() && baseUrl.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val file = File(path)
                    val part = MultipartBody.Part.createFormData("file", file.name,
                        file.asRequestBody("text/plain".toMediaType()))
                    // A new client and Retrofit instance are built for each upload. Retrofit
                    // rejects a base URL whose path lacks a trailing slash, and that exception
                    // lands in the catch below.
                    val api = Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create()).build().create(UploadApi::class.java)
                    api.uploadFile(part)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
