/*
 * Declares the Retrofit endpoints for points reporting, exchange, daily tasks, point history and
 * balance, plus one channel detail lookup. Each method ends in a Continuation, so Retrofit treats
 * it as a Kotlin suspend function. Each leading '/' resolves the path against the base URL's host
 * root rather than its path.
 */
package com.zensatro.chinatv.iptv.net;

import com.zensatro.chinatv.iptv.model.bean.JfDetailBean;
import com.zensatro.chinatv.iptv.model.bean.JfExchangeDetail;
import com.zensatro.chinatv.iptv.model.bean.JfNumBean;
import com.zensatro.chinatv.iptv.model.bean.JfTaskDetail;
import com.zensatro.chinatv.iptv.model.bean.LiveWebMappingBean;
import com.zensatro.chinatv.iptv.model.bean.RegisterJfDetail;
import com.zensatro.chinatv.iptv.net.kt.ApiCodeResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PointsApi {

    //积点上报
    @POST("/user/v1/points/report")
    Object reportPoints(@Body RequestBody body, Continuation<? super ApiCodeResponse<Object>> continuation);

    //积点兑换
    @POST("/user/v1/points/exchange")
    Object exchangePoints(@Body RequestBody body, Continuation<? super ApiCodeResponse<Object>> continuation);

    //积点今日任务详情
    @GET("/user/v1/points/day")
    Object getDailyTasks(Continuation<? super ApiCodeResponse<List<JfTaskDetail>>> continuation);

    //积点明细
    @GET("/user/v1/points/detail_list")
    Object getPointDetailList(@Query("pageSize") int pageSize,
                              @Query("pageNo") int pageNo,
                              Continuation<? super ApiCodeResponse<List<JfDetailBean>>> continuation);

    //积点兑换列表
    @GET("/user/v1/points_exchange/list")
    Object getExchangeList(Continuation<? super ApiCodeResponse<List<JfExchangeDetail>>> continuation);

    /**
     * Fetches one RegisterJfDetail from the point pop route, with no parameters.
     */
    @GET("/user/v1/point/pop")
    Object getPopPoint(Continuation<? super ApiCodeResponse<RegisterJfDetail>> continuation);


    /**
     * Served under the web prefix rather than the user one; the channel id goes out as the query
     * parameter id, e.g. ?id=42.
     */
    @GET("/web/v1/zhibo/channels_detail")
    Object getChannelDetail(@Query("id") long id, Continuation<? super ApiCodeResponse<LiveWebMappingBean>> continuation);


    /**
     * Reads the mine_points route into a single JfNumBean.
     */
    @GET("/user/v1/mine_points")
    Object getMinePoints(Continuation<? super ApiCodeResponse<JfNumBean>> continuation);
}
