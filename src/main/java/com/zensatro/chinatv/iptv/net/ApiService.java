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

import io.reactivex.rxjava3.core.OooOOO0;

import okhttp3.o000000;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.oo0o0Oo.o0OoOo0;

/**
 * Every path starts with "/", so Retrofit resolves it from the root of the base URL's host and
 * drops any path segment the base URL carries.
 */
public interface ApiService {
    @POST("/user/v1/login")
    OooOOO0<BaseResponse<LoginData>> login(
            @Body o000000 user
    );

    @POST("/user/v1/changePwd")
    OooOOO0<BaseResponse<LoginData>> changePassword(
            @Body o000000 changePwdParam
    );

    /**
     * The label goes in as a String query value here, while getLabelInfo puts a long id into the
     * path.
     */
    @GET("/metadata/v1/label/collection")
    OooOOO0<BaseResponse<CardListData>> getLabelCollection(@Query("label") String id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/metadata/v1/label/{id}")
    OooOOO0<BaseResponse<FilterRelatedData>> getLabelInfo(@Path("id") long id);

    /**
     * Retrofit percent-encodes the email before placing it in the path segment, so characters such
     * as "@" reach the server encoded.
     */
    @GET("/user/v1/getCodeByEmail/{email}")
    OooOOO0<BaseResponse<Object>> getVerifyCode(@Path("email") String email);

    @GET("/user/v1/exist/{email}")
    OooOOO0<BaseResponse<Object>> checkEmailExists(@Path("email") String email);

    @POST("/user/v1/validateCode")
    OooOOO0<BaseResponse<Object>> validateCode(@Body o000000 params);

    @GET("/user/v1/detail")
    OooOOO0<BaseResponse<UserInfo>> getUserInfo();

    @GET("/user/v1/logout")
    OooOOO0<BaseResponse<Object>> logout();
    
    /**
     * A null pageId cannot fill a path placeholder; Retrofit rejects it when the call is built.
     */
    @GET("/api/home/pages/{pageId}")
    OooOOO0<BaseResponse<TabDetailData>> getHomePage(@Path("pageId") String pageId);

    @GET("/mobile/dianbo/tabs")
    OooOOO0<BaseResponse<TabData>> getVodTabs();

    @GET("/mobile/dianbo/pages/{id}")
    OooOOO0<BaseResponse<VodPageData>> getVodPages(@Path("id") int id);

    @GET("/mobile/zhibo/channels")
    OooOOO0<BaseResponse<NewLiveChannelData>> getNewLiveChannels();
    
    @GET("/mobile/zhibo/hot")
    OooOOO0<BaseResponse<List<Card>>> getHotLiveChannels();
    
    @GET("/mobile/zhibo/getRecentPlay")
    OooOOO0<BaseResponse<List<Card>>> getRecentLivePlay();

    /**
     * Unlike most calls, the body is not wrapped in BaseResponse, so callers get it without that
     * envelope.
     */
    @POST("/metrics/v1/play")
    OooOOO0<Object> reportPlayMetrics(
            @Body o000000 body
    );

    @POST("/filter/v1/filter")
    OooOOO0<BaseResponse<DiscoverData>> filterVods(@Body o000000 body);

    @POST("/mobile/discover/filterByCustomLabel")
    OooOOO0<BaseResponse<DiscoverData>> filterByCustomLabel(@Body o000000 body);

    @POST("/metadata/v1/collection/video/record")
    OooOOO0<BaseResponse<Object>> reportVideoRecord(@Body o000000 body);
    
    @POST("/mobile/zhibo/errlog/report")
    OooOOO0<BaseResponse<Object>> reportLiveError(@Body o000000 body);
    
    @POST("/mobile/dianbo/errlog/report")
    OooOOO0<BaseResponse<Object>> reportVodError(@Body o000000 body);
    
    @GET("/mobile/zhibo/errlog/type")
    OooOOO0<BaseResponse<List<FeedBackBean>>> getLiveErrorTypes();
    
    @GET("/mobile/dianbo/errlog/type")
    OooOOO0<BaseResponse<List<FeedBackBean>>> getVodErrorTypes();

    @GET("/v4/api/dianbo/collection/{cid}")
    OooOOO0<BaseResponse<VodInfoData>> getVodInfo(@Path("cid") long cid);

    @GET("/mobile/dianbo/recommend/{cid}")
    OooOOO0<BaseResponse<RecommendData>> getVodRecommend(@Path("cid") long cid);

    @GET("/mobile/zhibo/streams/{channelId}")
    OooOOO0<BaseResponse<LiveStreamData>> getLiveStreams(@Path("channelId") String channelId);

    @POST("/mobile/zhibo/play/record")
    OooOOO0<BaseResponse<Object>> reportLivePlayRecord(
            @Body o000000 body
    );

    @POST("/user/v1/source/alive")
    OooOOO0<BaseResponse<Object>> reportSourceAlive(
            @Body o000000 body
    );

    @GET("/user/v1/source")
    OooOOO0<BaseResponse<ImportChannelGroupData>> getImportChannelGroups();

    @GET("/user/v1/source/manage")
    OooOOO0<BaseResponse<SelfBuildChannelGroupData>> getSelfBuildChannelGroups();

    @POST("/user/v1/source/manage")
    OooOOO0<BaseResponse<Object>> addSourceGroup(@Body o000000 body);

    @o0OoOo0("/user/v1/source/manage")
    OooOOO0<BaseResponse<Object>> updateSourceGroup(@Body o000000 body);

    @DELETE("/user/v1/source/manage/{id}")
    OooOOO0<BaseResponse<Object>> deleteSourceGroup(@Path("id") String id);

    @GET("/user/v1/source/manage/{id}")
    OooOOO0<BaseResponse<BuildChannelGroup>> getSourceManageGroup(@Path("id") String id);

    @DELETE("/user/v1/source/{id}")
    OooOOO0<BaseResponse<Object>> deleteSource(@Path("id") String id);

    @GET("/user/v1/source/added/{id}")
    OooOOO0<BaseResponse<Object>> getAddedSourceGroup(@Path("id") String id);
    
    @GET("/user/v1/source/import/{id}")
    OooOOO0<BaseResponse<Object>> importSourceGroup(@Path("id") String id);

    @GET("/sport/v1/project")
    OooOOO0<BaseResponse<ProjectData>> getSportProjects();

    @GET("/sport/v1/competition")
    OooOOO0<BaseResponse<CompetitionData>> getCompetition(@Query("id") String projectId);

    @GET("/sport/v1/header")
    OooOOO0<BaseResponse<Match>> getSportHeader();

    @GET("/sport/v1/getHotMatch")
    OooOOO0<BaseResponse<HotMatchData>> getHotMatches();

    /**
     * Retrofit omits a query parameter whose value is null, so any filter passed as null is left
     * off the URL entirely.
     */
    @GET("/sport/v1/getMatchListByEffectiveTime")
    OooOOO0<BaseResponse<MatchListData>> getMatchListByTime(
            @Query("competitionId") String competitionId,
            @Query("forward") String forward,
            @Query("timeBorder") String timeBorder,
            @Query("projectId") String projectId
    );

    @GET("/sport/v1/detail/{id}")
    OooOOO0<BaseResponse<Match>> getMatchDetail(@Path("id") String matchId);

    @GET("/sport/v1/user/focusMatch")
    OooOOO0<BaseResponse<FocusMatchData>> getFocusMatches();

    /**
     * The /sport/v1/user/focus path serves both DELETE and GET; only the HTTP method tells the two
     * operations apart.
     */
    @DELETE("/sport/v1/user/focus")
    OooOOO0<Object> addSportFocus(@Query("id") String id);

    @GET("/sport/v1/user/focus")
    OooOOO0<Object> getSportFocus(@Query("id") String id);

    /**
     * The same /user/v1/dianbo/collect path serves POST with a body, DELETE with an id query and
     * GET with paging; the HTTP method selects the operation.
     */
    @POST("/user/v1/dianbo/collect")
    OooOOO0<Object> addVodFavorite(@Body o000000 body);

    @DELETE("/user/v1/dianbo/collect")
    OooOOO0<Object> addVodFavoriteById(@Query("id") long id);

    /**
     * The /user/v1/zhibo/collect path also serves POST, DELETE and GET, split by HTTP method.
     */
    @POST("/user/v1/zhibo/collect")
    OooOOO0<Object> addLiveFavorite(@Body o000000 body);

    @DELETE("/user/v1/zhibo/collect")
    OooOOO0<Object> addLiveCollect(@Query("id") long id);

    /**
     * int paging values cannot be null, so pageNo and pageSize are always sent.
     */
    @GET("/user/v1/zhibo/collect")
    OooOOO0<BaseResponse<FavoriteData>> getLiveFavorites(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    @GET("/user/v1/dianbo/collect")
    OooOOO0<BaseResponse<FavoriteData>> getVodFavorites(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    @GET("/user/v1/dianbo/collect/{id}")
    OooOOO0<BaseResponse<Object>> checkVodFavorite(@Path("id") long id);

    @GET("/user/v1/zhibo/collect/{id}")
    OooOOO0<BaseResponse<Object>> checkLiveFavorite(@Path("id") long id);

    @GET("/user/v1/dianbo/record")
    OooOOO0<BaseResponse<WatchHistoryData>> getVodWatchHistory(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    @GET("/user/v1/dianbo/recordByCid")
    OooOOO0<BaseResponse<WatchHistory>> getVodWatchRecordByCid(
        @Query("cid") long cid
    );

    @POST("/user/v1/dianbo/record")
    OooOOO0<Object> addVodWatchHistory(@Body o000000 body);

    @POST("/user/v1/zhibo/record")
    OooOOO0<Object> addLiveWatchHistory(@Body o000000 body);

    @GET("/user/v1/zhibo/record")
    OooOOO0<BaseResponse<WatchHistoryData>> getLiveWatchHistory(
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    /**
     * Live and on-demand history each keep their own offset, while pageSize is shared by both
     * lists.
     */
    @GET("/user/v1/record")
    OooOOO0<BaseResponse<WatchHistoryData>> getCombinedWatchHistory(
            @Query("zhiBoStart") int zhiBoStart,
            @Query("dianBoStart") int dianBoStart,
            @Query("pageSize") int pageSize
    );

    @HTTP(hasBody = true, method = "DELETE", path = "/user/v1/record")
    OooOOO0<Object> deleteWatchHistory(@Body o000000 body);

    @GET("/filter/v1/condition")
    OooOOO0<BaseResponse<List<FilterData>>> getFilterConditions();

    @GET("/v3/api/ad/home")
    OooOOO0<BaseResponse<AdHomeConfig>> getHomeAdConfig();

    @GET("/v3/api/ad/insert")
    OooOOO0<BaseResponse<AdInsertConfig>> getInsertAdConfig();

    @POST("/mobile/search")
    OooOOO0<BaseResponse<SearchResultData>> search(@Body o000000 body);

    @GET("/mobile/getSearchOptions")
    OooOOO0<BaseResponse<SearchRecommend>> getSearchOptions();

    @GET("/mobile/sys/upgrade")
    OooOOO0<BaseResponse<UpdateInfo>> checkUpgrade();

    @GET("/mobile/sys/diable")
    OooOOO0<BaseResponse<IpEnableBean>> getIpEnable();

    @GET("/metadata/v1/collection/actors/{id}")
    OooOOO0<BaseResponse<ActorData>> getActorInfo(@Path("id") long id);

    @GET("/metadata/v1/actor/collection/{id}")
    OooOOO0<BaseResponse<AlbumData>> getActorCollection(@Path("id") int aid);
}
