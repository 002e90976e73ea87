/*
 * Declares the app's asynchronous network calls: each method takes its request values (ids, paging
 * numbers, names or a ready-made OkHttp RequestBody) plus a ResultCallback, returns nothing, and
 * hands its outcome to that callback's onSuccess with typed data or to onFailure with an error
 * code and message. When an implementation feeds a BaseResponse stream through
 * RequestUtils.subscribeResponse, code 0 reaches onSuccess with the unwrapped data, any nonzero
 * code becomes a LogicError on the failure path, and a null callback is skipped. No call here
 * depends on another, so they may be issued in any order.
 */
package com.zensatro.chinatv.iptv.network2;

import com.zensatro.chinatv.iptv.model.bean.ActorData;
import com.zensatro.chinatv.iptv.model.bean.AdHomeConfig;
import com.zensatro.chinatv.iptv.model.bean.AdInsertConfig;
import com.zensatro.chinatv.iptv.model.bean.AlbumData;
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
import com.zensatro.chinatv.iptv.model.bean.HomeTabData;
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
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabDataWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * 网络接口，请求结果通过 {@link ResultCallback} 回调返回.
 */
public interface ApiService {

    /**
     * The result type is IpEnableBean, so the reply is parsed into that bean rather than a bare
     * Object.
     */
    void getIpEnable(ResultCallback<IpEnableBean> callback);

    void getUpdateInfo(ResultCallback<UpdateInfo> callback);

    /**
     * Methods typed ResultCallback<Object> suit replies whose data is not read; through
     * RequestUtils a code-0 reply with no data still reaches onSuccess, receiving a plain new
     * Object in its place.
     */
    void postAction(RequestBody body, ResultCallback<Object> callback);

    void getLatestUpdateInfo(ResultCallback<UpdateInfo> callback);

    /**
     * The caller builds the RequestBody, including its media type; this interface adds nothing to
     * it.
     */
    void login(RequestBody body, ResultCallback<LoginData> callback);

    /**
     * Shares LoginData with login, so one handler can process the replies of both calls.
     */
    void refreshLogin(RequestBody body, ResultCallback<LoginData> callback);

    void postPayload(RequestBody body, ResultCallback<Object> callback);

    void submitByName(String name, ResultCallback<Object> callback);

    void postSubmit(RequestBody body, ResultCallback<Object> callback);

    void updateByName(String name, ResultCallback<Object> callback);

    /**
     * Here isHide is a boolean, while getWatchHistoryPaged takes the same-named flag as an int, so
     * the two calls cannot share one argument without conversion.
     */
    void getWatchHistoryList(
            int page,
            boolean isHide,
            ResultCallback<List<WatchHistory>> callback
    );

    void getWatchHistoryItem(
            @Query("cid") long cid,
            ResultCallback<WatchHistory> callback
    );

    /**
     * onSuccess receives a Boolean, so a handler must expect a wrapped value that could be null
     * rather than a primitive.
     */
    void saveWatchHistory(WatchHistory bean, ResultCallback<Boolean> callback);

    void getFavoriteVideos(
            int page,
            boolean isHide,
            ResultCallback<List<FavoriteVideoData>> callback
    );

    /**
     * The callback is typed with ArrayList rather than List, so a handler must declare that
     * concrete type.
     */
    void getBottomTabs(
            ResultCallback<ArrayList<HomeBottomTabDataWrapper>> callback
    );

    void getImportChannelGroups(ResultCallback<ImportChannelGroupData> callback);

    void getSelfBuildChannelGroups(ResultCallback<SelfBuildChannelGroupData> callback);

    /**
     * The device code is passed as a String, exactly as the caller supplies it.
     */
    void getBuildChannelGroup(
            String deviceCode,
            ResultCallback<BuildChannelGroup> callback
    );

    void getLiveStream(
            String channelNum,
            ResultCallback<LiveStreamData> callback
    );

    void getNewLiveChannels(ResultCallback<NewLiveChannelData> callback);

    void postBodyDelete(RequestBody body, ResultCallback<Object> callback);

    void postBodyRecord(RequestBody body, ResultCallback<Object> callback);

    void postBodyAction(RequestBody body, ResultCallback<Object> callback);

    void getHomeTabs(ResultCallback<HomeTabData> callback);

    void getTabDetail(
            String tabId,
            ResultCallback<TabDetailData> callback
    );

    void getVodInfo(long vodId, ResultCallback<VodInfoData> callback);

    void getVodPage(
            int type,
            ResultCallback<VodPageData> callback
    );

    /**
     * All four filters are Strings, and the signature itself makes none of them optional.
     */
    void getMatchList(
            String scheduleDate,
            String performance,
            String teamName,
            String playerName,
            ResultCallback<MatchListData> callback
    );

    void getMatch(ResultCallback<Match> callback);

    void postNamed(String name, ResultCallback<Object> callback);

    void getHotMatches(ResultCallback<HotMatchData> callback);

    /**
     * The id is a long, whereas getItemById takes its id as a String.
     */
    void getObjectById(long adId, ResultCallback<Object> callback);

    void getFocusMatches(ResultCallback<FocusMatchData> callback);

    void getCompetition(
            String type,
            ResultCallback<CompetitionData> callback
    );

    void getDiscoverByBody(RequestBody body, ResultCallback<DiscoverData> callback);

    void getTabs(ResultCallback<TabData> callback);

    void getItemById(
            @Query("id") String channelId,
            ResultCallback<Object> callback
    );

    void getFilters(ResultCallback<List<FilterData>> callback);

    void getFilterRelated(
            long subjectId,
            ResultCallback<FilterRelatedData> callback
    );

    void getCards(ResultCallback<List<Card>> callback);

    void getHomeAdConfig(ResultCallback<AdHomeConfig> callback);

    void getCardsList(ResultCallback<List<Card>> callback);

    /**
     * Takes an id with explicit page and pageSize, unlike getCards and getCardsList, which take no
     * arguments and return a List of Card.
     */
    void getCardList(String id, int page, int pageSize, ResultCallback<CardListData> callback);

    void pingServer(ResultCallback<Object> callback);

    void getDetailById(long id, ResultCallback<Object> callback);

    void getSearchRecommend(ResultCallback<SearchRecommend> callback);

    void postRequestBody(RequestBody body, ResultCallback<Object> callback);

    void searchResults(RequestBody body, ResultCallback<SearchResultData> callback);

    void getMatchByName(String name, ResultCallback<Match> callback);

    void getFeedbackList(ResultCallback<List<FeedBackBean>> callback);

    void sendStringRequest(String content, ResultCallback<Object> callback);

    void getFeedbackTypes(ResultCallback<List<FeedBackBean>> callback);

    /**
     * Paging here uses start and limit, whereas getFavoriteList takes page and limit; both deliver
     * FavoriteData.
     */
    void getFavorites(
            int start,
            int limit,
            ResultCallback<FavoriteData> callback
    );

    void getRecommend(
            long sameCard,
            ResultCallback<RecommendData> callback
    );

    void getDiscoverPage(RequestBody body, ResultCallback<DiscoverData> callback);

    void getProjects(ResultCallback<ProjectData> callback);

    void postOperation(RequestBody body, ResultCallback<Object> callback);

    void getUserInfo(ResultCallback<UserInfo> callback);

    void getAlbum(
            int feedId,
            ResultCallback<AlbumData> callback
    );

    void postStringRecord(String record, ResultCallback<Object> callback);

    void getAdInsertConfig(ResultCallback<AdInsertConfig> callback);

    void getActorById(long movieId, ResultCallback<ActorData> callback);

    void postMutation(RequestBody body, ResultCallback<Object> callback);

    void postUpload(RequestBody body, ResultCallback<Object> callback);

    void postStringUpdate(String content, ResultCallback<Object> callback);

    void deleteById(long permId, ResultCallback<Object> callback);

    void postCommand(RequestBody body, ResultCallback<Object> callback);

    void postBodyFinal(RequestBody body, ResultCallback<Object> callback);

    void postBodyUpdate(RequestBody body, ResultCallback<Object> callback);

    void postStringCommand(String content, ResultCallback<Object> callback);

    void postSync(@Body RequestBody body, ResultCallback<Object> callback);

    /**
     * Three watch-history paging variants all return WatchHistoryData and differ only in their
     * arguments: page with limit here, page with pageSize and an int isHide in the next, and start
     * with limit in the last.
     */
    void getWatchHistoryPage(
            int page,
            int limit,
            ResultCallback<WatchHistoryData> callback
    );

    void getWatchHistoryPaged(
            int page,
            int pageSize,
            int isHide,
            ResultCallback<WatchHistoryData> callback
    );

    void getWatchHistoryRange(
            int start,
            int limit,
            ResultCallback<WatchHistoryData> callback
    );

    /**
     * The id is a long, and onSuccess receives an Object, so the handler gets no typed
     * confirmation data.
     */
    void removeWatchHistoryById(long id, ResultCallback<Object> callback);

    /**
     * Same result type as getFavorites, but the first argument is named page rather than start.
     */
    void getFavoriteList(
            int page,
            int limit,
            ResultCallback<FavoriteData> callback
    );

}
