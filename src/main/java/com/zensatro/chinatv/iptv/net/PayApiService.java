/*
 * Declares payment and account endpoints as Retrofit suspend functions written in Java form:
 * products, order creation, payment results, exchange codes, registration, pay types and image
 * configs. Each method takes a Kotlin Continuation as its last parameter and returns Object, which
 * Retrofit treats as a suspend function. The reply, wrapped in ApiCodeResponse, is delivered
 * through that continuation, so these methods are meant to be called from Kotlin coroutines.
 */
package com.zensatro.chinatv.iptv.net;

import com.zensatro.chinatv.iptv.model.bean.GoodsBean;
import com.zensatro.chinatv.iptv.model.bean.ImageConfigResult;
import com.zensatro.chinatv.iptv.model.bean.LoginData;
import com.zensatro.chinatv.iptv.model.bean.OrderInfo;
import com.zensatro.chinatv.iptv.model.bean.PayResult;
import com.zensatro.chinatv.iptv.model.bean.PayTypesResponse;
import com.zensatro.chinatv.iptv.net.kt.ApiCodeResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PayApiService {
    @POST("/api/v1/pay/qrcode")
    Object createQrCodeOrder(
            @Body RequestBody body,
            Continuation<? super ApiCodeResponse<OrderInfo>> continuation
    );

    @GET("/api/v1/pay/product")
    Object getGoods(Continuation<? super ApiCodeResponse<GoodsBean>> continuation);

    @POST("/api/v1/pay/result")
    Object getPayResult(@Body RequestBody body, Continuation<? super ApiCodeResponse<PayResult>> continuation);

    @GET("/v3/api/config/operate")
    Object getImageConfigs(Continuation<? super ApiCodeResponse<List<ImageConfigResult>>> continuation);

    @POST("/api/v1/pay/cools/create ")
    Object createCoolsOrder(
            @Body RequestBody body,
            Continuation<? super ApiCodeResponse<OrderInfo>> continuation
    );



    @POST("/api/v1/pay/qrcode")
    Object createQrCodePayment(
            @Body RequestBody body,
            Continuation<? super ApiCodeResponse<OrderInfo>> continuation
    );

    @POST("/v4/api/exchange_code")
    Object exchangeCode(
            @Body RequestBody body,
            Continuation<? super ApiCodeResponse<Integer>> continuation
    );

    /**
     * Retrofit adds each entry of the HeaderMap as a request header and throws if the map, a key
     * or a value is null. The body carries the registration data.
     */
    @POST("/user/v4/register")
    Object register(
            @retrofit2.http.HeaderMap Map<String,String> param,
            @Body RequestBody body,
            Continuation<? super ApiCodeResponse<LoginData>> continuation
    );

    @GET("/v3/api/pay/type_ways")
    Object getPayTypes(
            Continuation<? super ApiCodeResponse<PayTypesResponse>> continuation
    );
}
