/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: account actions, home and
 * dianbo/zhibo pages, filters and search, sports matches, favorites, watch history, user-managed
 * sources, ads, upgrade checks and error reports. Each method returns an RxJava Observable, so its
 * request runs only when the Observable is subscribed. Most replies are typed as BaseResponse with
 * a payload, and a few are plain Object. Every path starts with '/', so Retrofit resolves it
 * against the host of the base URL and drops any path the base URL has. Request bodies are
 * ready-built okhttp RequestBody values.
 */
package com.zensatro.chinatv.iptv.net;

import com.zensatro.chinatv.iptv.model.bean.ActorData;
import com.zensatro.chinatv.iptv.model.bean.AdHomeConfig;
import com.zensatro.chinatv.iptv.model.bean.AdInsertConfig;
import com.zensatro.chinatv.iptv.model.bean.AlbumData;
import com.zensatro.chinatv.iptv.model.bean.BaseResponse;
import com.zensatro.chinatv.iptv.model.bean.BuildChannelGroup;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.CardListData;
import com.zensatro.chinatv.iptv.model.bean.CompetitionData;
import com.zensatro.chinatv.iptv.model.bean.DiscoverData;
import com.zensatro.chinatv.iptv.model.bean.FavoriteData;
import com.zensatro.chinatv.iptv.model.bean.FeedBackBean;
import com.zensatro.chinatv.iptv.model.bean.FilterData;
import com.zensatro.chinatv.iptv.model.bean.FilterRelatedData;
import com.zensatro.chinatv.iptv.model.bean.FocusMatchData;
import com.zensatro.chinatv.iptv.model.bean.HotMatchData;
import com.zensatro.chinatv.iptv.model.bean.ImportChannelGroupData;
import com.zensatro.chinatv.iptv.model.bean.IpEnableBean;
import com.zensatro.chinatv.iptv.model.bean.LiveStreamData;
import com.zensatro.chinatv.iptv.model.bean.LoginData;
import com.zensatro.chinatv.iptv.model.bean.Match;
import com.zensatro.chinatv.iptv.model.bean.MatchListData;
import com.zensatro.chinatv.iptv.model.bean.NewLiveChannelData;
import com.zensatro.chinatv.iptv.model.bean.ProjectData;
import com.zensatro.chinatv.iptv.model.bean.RecommendData;
import com.zensatro.chinatv.iptv.model.bean.SearchRecommend;
import com.zensatro.chinatv.iptv.model.bean.SearchResultData;
import com.zensatro.chinatv.iptv.model.bean.SelfBuildChannelGroupData;
import com.zensatro.chinatv.iptv.model.bean.TabData;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.model.bean.UpdateInfo;
import com.zensatro.chinatv.iptv.model.bean.UserInfo;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.model.bean.VodPageData;
import com.zensatro.chinatv.iptv.model.bean.WatchHistoryData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.PUT;

public interface ApiService {
    /**
     * Retrofit sends a RequestBody unchanged and applies no converter to it, so the caller must
     * supply both the content and its media type. The reply payload is LoginData, the same type
     * that changePassword returns.
     */
    @POST("/user/v1/login")
    Observable<BaseResponse<LoginData>> login(
            @Body RequestBody user
    );

    @POST("/user/v1/changePwd")
    Observable<BaseResponse<LoginData>> changePassword(
            @Body RequestBody changePwdParam
    );

    /**
     * The three arguments become query parameters, for example label=12&pageNo=1&pageSize=20.
     * Retrofit leaves a null label out of the URL, while the two ints are always sent.
     */
    @GET("/metadata/v1/label/collection")
    Observable<BaseResponse<CardListData>> getLabelCollection(@Query("label") String id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The long id replaces {id} as plain text, so 42 gives /metadata/v1/label/42.
     */
    @GET("/metadata/v1/label/{id}")
    Observable<BaseResponse<FilterRelatedData>> getLabelInfo(@Path("id") long id);

    /**
     * Retrofit percent-encodes the email before it goes into the path, so a '/' inside it cannot
     * add a path segment. checkEmailExists builds its path the same way.
     */
    @GET("/user/v1/getCodeByEmail/{email}")
    Observable<BaseResponse<Object>> getVerifyCode(@Path("email") String email);

    @GET("/user/v1/exist/{email}")
    Observable<BaseResponse<Object>> checkEmailExists(@Path("email") String email);

    @POST("/user/v1/validateCode")
    Observable<BaseResponse<Object>> validateCode(@Body RequestBody params);

    @GET("/user/v1/detail")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    @GET("/user/v1/logout")
    Observable<BaseResponse<Object>> logout();
    
    /**
     * pageId is a String here, while getVodPages takes an int id.
     */
    @GET("/api/home/pages/{pageId}")
    Observable<BaseResponse<TabDetailData>> getHomePage(@Path("pageId") String pageId);

    @GET("/mobile/dianbo/tabs")
    Observable<BaseResponse<TabData>> getVodTabs();

    @GET("/mobile/dianbo/pages/{id}")
    Observable<BaseResponse<VodPageData>> getVodPages(@Path("id") int id);

    @GET("/mobile/zhibo/channels")
    Observable<BaseResponse<NewLiveChannelData>> getNewLiveChannels();
    
    @GET("/mobile/zhibo/hot")
    Observable<BaseResponse<List<Card>>> getHotLiveChannels();
    
    @GET("/mobile/zhibo/getRecentPlay")
    Observable<BaseResponse<List<Card>>> getRecentLivePlay();

    /**
     * Declared as Observable<Object>, so the reply is not read as a BaseResponse. The focus,
     * favorite and watch-history writes further down are declared the same way.
     */
    @POST("/metrics/v1/play")
    Observable<Object> reportPlayMetrics(
            @Body RequestBody body
    );

    @POST("/filter/v1/filter")
    Observable<BaseResponse<DiscoverData>> filterVods(@Body RequestBody body);

    @POST("/mobile/discover/filterByCustomLabel")
    Observable<BaseResponse<DiscoverData>> filterByCustomLabel(@Body RequestBody body);

    @POST("/metadata/v1/collection/video/record")
    Observable<BaseResponse<Object>> reportVideoRecord(@Body RequestBody body);
    
    @POST("/mobile/zhibo/errlog/report")
    Observable<BaseResponse<Object>> reportLiveError(@Body RequestBody body);
    
    @POST("/mobile/dianbo/errlog/report")
    Observable<BaseResponse<Object>> reportVodError(@Body RequestBody body);
    
    @GET("/mobile/zhibo/errlog/type")
    Observable<BaseResponse<List<FeedBackBean>>> getLiveErrorTypes();
    
    @GET("/mobile/dianbo/errlog/type")
    Observable<BaseResponse<List<FeedBackBean>>> getVodErrorTypes();

    /**
     * This is the only path under /v4 in this interface. Its long cid is the same kind of key that
     * getVodRecommend takes.
     */
    @GET("/v4/api/dianbo/collection/{cid}")
    Observable<BaseResponse<VodInfoData>> getVodInfo(@Path("cid") long cid);

    @GET("/mobile/dianbo/recommend/{cid}")
    Observable<BaseResponse<RecommendData>> getVodRecommend(@Path("cid") long cid);

    /**
     * channelId is a String, unlike the numeric ids used by the dianbo calls.
     */
    @GET("/mobile/zhibo/streams/{channelId}")
    Observable<BaseResponse<LiveStreamData>> getLiveStreams(@Path("channelId") String channelId);

    @POST("/mobile/zhibo/play/record")
    Observable<BaseResponse<Object>> reportLivePlayRecord(
            @Body RequestBody body
    );

    @POST("/user/v1/source/alive")
    Observable<BaseResponse<Object>> reportSourceAlive(
            @Body RequestBody body
    );

    @GET("/user/v1/source")
    Observable<BaseResponse<ImportChannelGroupData>> getImportChannelGroups();

    @GET("/user/v1/source/manage")
    Observable<BaseResponse<SelfBuildChannelGroupData>> getSelfBuildChannelGroups();

    /**
     * Adding, updating and deleting a source group all use /user/v1/source/manage and differ only
     * by HTTP method: POST, PUT, and DELETE with {id}. GET with {id} fetches a single group.
     */
    @POST("/user/v1/source/manage")
    Observable<BaseResponse<Object>> addSourceGroup(@Body RequestBody body);

    @PUT("/user/v1/source/manage")
    Observable<BaseResponse<Object>> updateSourceGroup(@Body RequestBody body);

    @DELETE("/user/v1/source/manage/{id}")
    Observable<BaseResponse<Object>> deleteSourceGroup(@Path("id") String id);

    @GET("/user/v1/source/manage/{id}")
    Observable<BaseResponse<BuildChannelGroup>> getSourceManageGroup(@Path("id") String id);

    @DELETE("/user/v1/source/{id}")
    Observable<BaseResponse<Object>> deleteSource(@Path("id") String id);

    @GET("/user/v1/source/added/{id}")
    Observable<BaseResponse<Object>> getAddedSourceGroup(@Path("id") String id);
    
    /**
     * The id travels only in the path, and the GET sends no body.
     */
    @GET("/user/v1/source/import/{id}")
    Observable<BaseResponse<Object>> importSourceGroup(@Path("id") String id);

    @GET("/sport/v1/project")
    Observable<BaseResponse<ProjectData>> getSportProjects();

    /**
     * projectId is sent as the query parameter named id, and a null value leaves it out.
     */
    @GET("/sport/v1/competition")
    Observable<BaseResponse<CompetitionData>> getCompetition(@Query("id") String projectId);

    @GET("/sport/v1/header")
    Observable<BaseResponse<Match>> getSportHeader();

    @GET("/sport/v1/getHotMatch")
    Observable<BaseResponse<HotMatchData>> getHotMatches();

    /**
     * All four values are Strings sent as query parameters, and Retrofit omits any that is null.
     * forward and timeBorder are passed through exactly as the caller gives them.
     */
    @GET("/sport/v1/getMatchListByEffectiveTime")
    Observable<BaseResponse<MatchListData>> getMatchListByTime(
            @Query("competitionId") String competitionId,
            @Query("forward") String forward,
            @Query("timeBorder") String timeBorder,
            @Query("projectId") String projectId
    );

    @GET("/sport/v1/detail/{id}")
    Observable<BaseResponse<Match>> getMatchDetail(@Path("id") String matchId);

    @GET("/sport/v1/user/focusMatch")
    Observable<BaseResponse<FocusMatchData>> getFocusMatches();

    @DELETE("/sport/v1/user/focus")
    Observable<Object> addSportFocus(@Query("id") String id);

    @GET("/sport/v1/user/focus")
    Observable<Object> getSportFocus(@Query("id") String id);

    @POST("/user/v1/dianbo/collect")
    Observable<Object> addVodFavorite(@Body RequestBody body);

    @DELETE("/user/v1/dianbo/collect")
    Observable<Object> addVodFavoriteById(@Query("id") long id);

    @POST("/user/v1/zhibo/collect")
    Observable<Object> addLiveFavorite(@Body RequestBody body);

    @DELETE("/user/v1/zhibo/collect")
    Observable<Object> addLiveCollect(@Query("id") long id);

    /**
     * pageNo and pageSize are primitive ints, so both are sent on every call. getVodFavorites,
     * getVodWatchHistory and getLiveWatchHistory page the same way.
     */
    @GET("/user/v1/zhibo/collect")
    Observable<BaseResponse<FavoriteData>> getLiveFavorites(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    @GET("/user/v1/dianbo/collect")
    Observable<BaseResponse<FavoriteData>> getVodFavorites(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    /**
     * The id goes in the path, and the answer comes back as an untyped Object payload.
     * checkLiveFavorite works the same way for zhibo.
     */
    @GET("/user/v1/dianbo/collect/{id}")
    Observable<BaseResponse<Object>> checkVodFavorite(@Path("id") long id);

    @GET("/user/v1/zhibo/collect/{id}")
    Observable<BaseResponse<Object>> checkLiveFavorite(@Path("id") long id);

    @GET("/user/v1/dianbo/record")
    Observable<BaseResponse<WatchHistoryData>> getVodWatchHistory(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    /**
     * Unlike the paged history reads, this returns a single WatchHistory for one cid, passed as a
     * query parameter.
     */
    @GET("/user/v1/dianbo/recordByCid")
    Observable<BaseResponse<WatchHistory>> getVodWatchRecordByCid(
        @Query("cid") long cid
    );

    @POST("/user/v1/dianbo/record")
    Observable<Object> addVodWatchHistory(@Body RequestBody body);

    @POST("/user/v1/zhibo/record")
    Observable<Object> addLiveWatchHistory(@Body RequestBody body);

    @GET("/user/v1/zhibo/record")
    Observable<BaseResponse<WatchHistoryData>> getLiveWatchHistory(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    /**
     * Pages two lists in one call. zhiBoStart and dianBoStart are separate start values, one for
     * each list, and pageSize is shared. For example, 0, 0, 20 asks for the first 20 of each.
     */
    @GET("/user/v1/record")
    Observable<BaseResponse<WatchHistoryData>> getCombinedWatchHistory(
            @Query("zhiBoStart") int zhiBoStart,
            @Query("dianBoStart") int dianBoStart,
            @Query("pageSize") int pageSize
    );

    @HTTP(hasBody = true, method = "DELETE", path = "/user/v1/record")
    Observable<Object> deleteWatchHistory(@Body RequestBody body);

    /**
     * Returns every filter condition as one list, with no paging parameters.
     */
    @GET("/filter/v1/condition")
    Observable<BaseResponse<List<FilterData>>> getFilterConditions();

    @GET("/v3/api/ad/home")
    Observable<BaseResponse<AdHomeConfig>> getHomeAdConfig();

    @GET("/v3/api/ad/insert")
    Observable<BaseResponse<AdInsertConfig>> getInsertAdConfig();

    /**
     * The search criteria travel in the posted body rather than in query parameters.
     */
    @POST("/mobile/search")
    Observable<BaseResponse<SearchResultData>> search(@Body RequestBody body);

    @GET("/mobile/getSearchOptions")
    Observable<BaseResponse<SearchRecommend>> getSearchOptions();

    @GET("/mobile/sys/upgrade")
    Observable<BaseResponse<UpdateInfo>> checkUpgrade();

    @GET("/mobile/sys/diable")
    Observable<BaseResponse<IpEnableBean>> getIpEnable();

    @GET("/metadata/v1/collection/actors/{id}")
    Observable<BaseResponse<ActorData>> getActorInfo(@Path("id") long id);

    /**
     * Takes an int id, while getActorInfo takes a long.
     */
    @GET("/metadata/v1/actor/collection/{id}")
    Observable<BaseResponse<AlbumData>> getActorCollection(@Path("id") int aid);
}
