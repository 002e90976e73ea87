/*
 * Declares a Retrofit multipart POST to /v3/api/uploadFile in Kotlin suspend form: the
 * Continuation receives the ApiCodeResponse, and the Object return carries the result or a
 * suspension marker.
 */
package com.zensatro.chinatv.iptv.log;

import com.zensatro.chinatv.iptv.net.kt.ApiCodeResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {
    @POST("/v3/api/uploadFile")
    @Multipart
    Object uploadFile(@Part MultipartBody.Part file, Continuation<? super ApiCodeResponse<String>> continuation);
}
