/*
 * Adapts the app-level ApiService interface to a network service interface that has the same
 * simple name, which is why the net type is always written out in full. Each implemented call
 * obtains a lazily built service object, invokes one of its endpoint methods with the caller's
 * arguments unchanged, and hands the returned request and the listener to either
 * RequestUtils.subscribeResponse or RequestUtils.subscribeRaw. Nearly all calls share one primary
 * service built by RetrofitManager. Only getUpdateInfo goes through a second service built by
 * RetrofitHelper. The two service fields are the only state, and no call has to come before
 * another because each getter builds its service on demand.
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
import com.zensatro.chinatv.iptv.net.RetrofitHelper;
import com.zensatro.chinatv.iptv.net.RetrofitManager;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabDataWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The implemented ApiService resolves to the one in this package, while the service it delegates
 * to is com.zensatro.chinatv.iptv.net.ApiService, so the two must not be confused when adding
 * methods.
 */
public class RemoteDataSource implements ApiService {

    /**
     * Stays null until the first getPrimaryService call and is then reused by every delegating
     * method except getUpdateInfo.
     */
    private com.zensatro.chinatv.iptv.net.ApiService primaryService;
    /**
     * Stays null until getSecondaryService is first called; it comes from RetrofitHelper rather
     * than RetrofitManager, so it may point at a different client setup.
     */
    private com.zensatro.chinatv.iptv.net.ApiService secondaryService;

    private com.zensatro.chinatv.iptv.net.ApiService getPrimaryService() {
        // The null check means the service is created once per RemoteDataSource instance and the
        // same object is returned on later calls.
        if (primaryService == null) {
            primaryService = RetrofitManager.getInstance()
                    .createService(com.zensatro.chinatv.iptv.net.ApiService.class);
        }
        return primaryService;
    }

    // Only used for the second update check
    private com.zensatro.chinatv.iptv.net.ApiService getSecondaryService() {
        // Built on first use the same way as the primary service, but through RetrofitHelper.
        if (secondaryService == null) {
            secondaryService = RetrofitHelper.getInstance()
                    .createService(com.zensatro.chinatv.iptv.net.ApiService.class);
        }
        return secondaryService;
    }

    @Override
    public void getBottomTabs(ResultCallback<ArrayList<HomeBottomTabDataWrapper>> listener) {
    }

    @Override
    public void saveWatchHistory(WatchHistory watchHistory,
                                 ResultCallback<Boolean> listener) {
    }

    @Override
    public void getWatchHistoryList(int pageNum, boolean deleted, ResultCallback<List<WatchHistory>> listener) {
    }

    @Override
    public void getFavoriteVideos(int page, boolean deleted, ResultCallback<List<FavoriteVideoData>> listener) {
    }

    @Override
    public void getHomeTabs(ResultCallback<HomeTabData> listener) {
    }

    @Override
    public void getTabDetail(String id, ResultCallback<TabDetailData> listener) {
        // The tab id string is passed through unchanged as the argument of getHomePage.
        RequestUtils.subscribeResponse(getPrimaryService().getHomePage(id), listener);
    }

    @Override
    public void getLiveStream(String id, ResultCallback<LiveStreamData> listener) {
        // Passes the id string straight to getLiveStreams; the result reaches the listener as
        // LiveStreamData.
        RequestUtils.subscribeResponse(getPrimaryService().getLiveStreams(id), listener);
    }

    @Override
    public void getNewLiveChannels(ResultCallback<NewLiveChannelData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getNewLiveChannels(), listener);
    }

    // ==================== AD ====================

    @Override
    public void getHomeAdConfig(ResultCallback<AdHomeConfig> listener) {
        // The home and insert ad configs come from two separate endpoints with separate result
        // types.
        RequestUtils.subscribeResponse(getPrimaryService().getHomeAdConfig(), listener);
    }

    @Override
    public void getAdInsertConfig(ResultCallback<AdInsertConfig> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getInsertAdConfig(), listener);
    }

    // ==================== Discover / Tabs ====================

    @Override
    public void getTabs(ResultCallback<TabData> listener) {
        // VOD tabs load without arguments; a tab's page is then fetched through getVodPage with an
        // int id.
        RequestUtils.subscribeResponse(getPrimaryService().getVodTabs(), listener);
    }

    @Override
    public void getVodPage(int id, ResultCallback<VodPageData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getVodPages(id), listener);
    }

    @Override
    public void getDiscoverByBody(RequestBody body, ResultCallback<DiscoverData> listener) {
        // getDiscoverByBody and getDiscoverPage both produce DiscoverData, but this one posts the
        // body to filterVods while the other posts it to filterByCustomLabel.
        RequestUtils.subscribeResponse(getPrimaryService().filterVods(body), listener);
    }

    @Override
    public void getDiscoverPage(RequestBody body, ResultCallback<DiscoverData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().filterByCustomLabel(body), listener);
    }

    // ==================== Feedback ====================

    @Override
    public void getFeedbackList(ResultCallback<List<FeedBackBean>> listener) {
        // Returns the live error types, while getFeedbackTypes returns the VOD error types; both
        // lists have the FeedBackBean element type.
        RequestUtils.subscribeResponse(getPrimaryService().getLiveErrorTypes(), listener);
    }

    @Override
    public void getFeedbackTypes(ResultCallback<List<FeedBackBean>> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getVodErrorTypes(), listener);
    }

    @Override
    public void postPayload(RequestBody payload, ResultCallback<Object> listener) {
        // Three report calls follow: this one sends the body to reportLiveError, postSubmit to
        // reportLivePlayRecord and postMutation to reportVodError.
        RequestUtils.subscribeResponse(getPrimaryService().reportLiveError(payload), listener);
    }

    @Override
    public void postSubmit(RequestBody payload, ResultCallback<Object> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().reportLivePlayRecord(payload), listener);
    }

    @Override
    public void postMutation(RequestBody operations, ResultCallback<Object> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().reportVodError(operations), listener);
    }

    // ==================== 直播场 / VOD / Search / Update ====================

    @Override
    public void getCards(ResultCallback<List<Card>> listener) {
        // getCards returns the recent live plays, and getCardsList further down returns the hot
        // live channels, both as List of Card.
        RequestUtils.subscribeResponse(getPrimaryService().getRecentLivePlay(), listener);
    }

    @Override
    public void getVodInfo(long vid, ResultCallback<VodInfoData> listener) {
        // The long vid is used both here for VOD info and in getRecommend for the recommendations
        // of the same video.
        RequestUtils.subscribeResponse(getPrimaryService().getVodInfo(vid), listener);
    }

    @Override
    public void getRecommend(long vid, ResultCallback<RecommendData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getVodRecommend(vid), listener);
    }

    @Override
    public void searchResults(RequestBody body, ResultCallback<SearchResultData> listener) {
        // The search body is forwarded as built by the caller; getSearchRecommend fetches the
        // search options with no arguments.
        RequestUtils.subscribeResponse(getPrimaryService().search(body), listener);
    }

    @Override
    public void getSearchRecommend(ResultCallback<SearchRecommend> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getSearchOptions(), listener);
    }

    @Override
    public void getCardsList(ResultCallback<List<Card>> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getHotLiveChannels(), listener);
    }

    @Override
    public void getLatestUpdateInfo(ResultCallback<UpdateInfo> listener) {
        // Same checkUpgrade endpoint as getUpdateInfo; the only difference is which service object
        // sends it.
        RequestUtils.subscribeResponse(getPrimaryService().checkUpgrade(), listener);
    }

    @Override
    public void getUpdateInfo(ResultCallback<UpdateInfo> listener) {
        // The single use of the secondary service.
        RequestUtils.subscribeResponse(getSecondaryService().checkUpgrade(), listener);
    }

    @Override
    public void getIpEnable(ResultCallback<IpEnableBean> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getIpEnable(), listener);
    }

    // ==================== Login ====================

    @Override
    public void sendStringRequest(String account, ResultCallback<Object> listener) {
        // The account string goes to checkEmailExists here and to getVerifyCode in submitByName.
        RequestUtils.subscribeResponse(getPrimaryService().checkEmailExists(account), listener);
    }

    @Override
    public void submitByName(String account, ResultCallback<Object> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getVerifyCode(account), listener);
    }

    @Override
    public void getUserInfo(ResultCallback<UserInfo> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getUserInfo(), listener);
    }

    @Override
    public void pingServer(ResultCallback<Object> listener) {
        // Sends the logout request with no arguments and delivers the result as a plain Object.
        RequestUtils.subscribeResponse(getPrimaryService().logout(), listener);
    }

    @Override
    public void refreshLogin(RequestBody body, ResultCallback<LoginData> listener) {
        // refreshLogin posts its body to the login endpoint and gives LoginData.
        RequestUtils.subscribeResponse(getPrimaryService().login(body), listener);
    }

    @Override
    public void postBodyDelete(RequestBody body, ResultCallback<Object> listener) {
        // Posts the body to validateCode; the outcome is delivered as a plain Object.
        RequestUtils.subscribeResponse(getPrimaryService().validateCode(body), listener);
    }

    @Override
    public void login(RequestBody body, ResultCallback<LoginData> listener) {
        // login posts its body to changePassword, still typed as LoginData.
        RequestUtils.subscribeResponse(getPrimaryService().changePassword(body), listener);
    }

    @Override
    public void getFavorites(int pageNum, int pageSize, ResultCallback<FavoriteData> listener) {
        // Paging is passed through: getFavorites(1, 20) asks the live favorites endpoint for page
        // 1 with 20 items, and getFavoriteList does the same for VOD favorites.
        RequestUtils.subscribeResponse(getPrimaryService().getLiveFavorites(pageNum, pageSize), listener);
    }

    @Override
    public void getFavoriteList(int pageNum, int pageSize, ResultCallback<FavoriteData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getVodFavorites(pageNum, pageSize), listener);
    }

    @Override
    public void postBodyFinal(RequestBody body, ResultCallback<Object> listener) {
        // The favorite and watch-history add calls use subscribeRaw instead of subscribeResponse,
        // so their listeners are fed by that helper.
        RequestUtils.subscribeRaw(getPrimaryService().addLiveFavorite(body), listener);
    }

    @Override
    public void postBodyAction(RequestBody body, ResultCallback<Object> listener) {
        RequestUtils.subscribeRaw(getPrimaryService().addVodFavorite(body), listener);
    }

    @Override
    public void getObjectById(long id, ResultCallback<Object> listener) {
        // The long id is used as the argument of addLiveCollect; deleteById passes its id to
        // addVodFavoriteById.
        RequestUtils.subscribeRaw(getPrimaryService().addLiveCollect(id), listener);
    }

    @Override
    public void deleteById(long id, ResultCallback<Object> listener) {
        RequestUtils.subscribeRaw(getPrimaryService().addVodFavoriteById(id), listener);
    }

    @Override
    public void getDetailById(long id, ResultCallback<Object> listener) {
        // Checks the live favorite state for this id; removeWatchHistoryById checks the VOD
        // favorite state for its cid.
        RequestUtils.subscribeResponse(getPrimaryService().checkLiveFavorite(id), listener);
    }

    @Override
    public void removeWatchHistoryById(long cid, ResultCallback<Object> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().checkVodFavorite(cid), listener);
    }

    @Override
    public void postAction(RequestBody body, ResultCallback<Object> listener) {
        // Live and VOD watch history each have their own add endpoint; both take a caller-built
        // body.
        RequestUtils.subscribeRaw(getPrimaryService().addLiveWatchHistory(body), listener);
    }

    @Override
    public void postBodyRecord(RequestBody body, ResultCallback<Object> listener) {
        RequestUtils.subscribeRaw(getPrimaryService().addVodWatchHistory(body), listener);
    }

    @Override
    public void postUpload(RequestBody body, ResultCallback<Object> listener) {
        // Unlike the add calls above, this record report goes through subscribeResponse.
        RequestUtils.subscribeResponse(getPrimaryService().reportVideoRecord(body), listener);
    }

    @Override
    public void getWatchHistoryPage(int pageNum, int pageSize, ResultCallback<WatchHistoryData> listener) {
        // Live and VOD history pages share WatchHistoryData and take the same pageNum and pageSize
        // pair.
        RequestUtils.subscribeResponse(getPrimaryService().getLiveWatchHistory(pageNum, pageSize), listener);
    }

    @Override
    public void getWatchHistoryRange(int pageNum, int pageSize, ResultCallback<WatchHistoryData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getVodWatchHistory(pageNum, pageSize), listener);
    }

    @Override
    public void getWatchHistoryPaged(int direct_start, int playback_start, int pageSize, ResultCallback<WatchHistoryData> listener) {
        // The three ints keep their order, so getWatchHistoryPaged(0, 10, 20) asks for a combined
        // page starting at direct offset 0 and playback offset 10 with page size 20.
        RequestUtils.subscribeResponse(
                getPrimaryService().getCombinedWatchHistory(direct_start, playback_start, pageSize),
                listener);
    }

    @Override
    public void postRequestBody(RequestBody body, ResultCallback<Object> listener) {
        // Watch history deletion takes a body rather than an id and is sent through subscribeRaw.
        RequestUtils.subscribeRaw(getPrimaryService().deleteWatchHistory(body), listener);
    }

    @Override
    public void getWatchHistoryItem(long vid, ResultCallback<WatchHistory> listener) {
        // The vid parameter is sent as the cid of getVodWatchRecordByCid and gives a single
        // WatchHistory.
        RequestUtils.subscribeResponse(getPrimaryService().getVodWatchRecordByCid(vid), listener);
    }

    @Override
    public void getFilters(ResultCallback<List<FilterData>> listener) {
        // Filter conditions come back as a list with FilterData elements.
        RequestUtils.subscribeResponse(getPrimaryService().getFilterConditions(), listener);
    }

    @Override
    public void getProjects(ResultCallback<ProjectData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getSportProjects(), listener);
    }

    @Override
    public void getCompetition(String pid, ResultCallback<CompetitionData> listener) {
        // The pid string is passed unchanged; getMatchList then narrows by pid and mid.
        RequestUtils.subscribeResponse(getPrimaryService().getCompetition(pid), listener);
    }

    @Override
    public void getMatchList(String pid, String mid, String page, String showAll,
                             ResultCallback<MatchListData> listener) {
        // All four paging and filter values are strings and keep their order: pid, mid, page,
        // showAll.
        RequestUtils.subscribeResponse(getPrimaryService().getMatchListByTime(pid, mid, page, showAll), listener);
    }

    @Override
    public void getHotMatches(ResultCallback<HotMatchData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getHotMatches(), listener);
    }

    @Override
    public void getMatch(ResultCallback<Match> listener) {
        // getMatch takes no argument and returns the sport header as a Match; getMatchByName below
        // returns a match detail for a name.
        RequestUtils.subscribeResponse(getPrimaryService().getSportHeader(), listener);
    }

    @Override
    public void getFocusMatches(ResultCallback<FocusMatchData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getFocusMatches(), listener);
    }

    @Override
    public void postStringCommand(String matchId, ResultCallback<Object> listener) {
        // postStringCommand calls getSportFocus and postStringUpdate calls addSportFocus, each
        // with the match id and through subscribeRaw.
        RequestUtils.subscribeRaw(getPrimaryService().getSportFocus(matchId), listener);
    }

    @Override
    public void postStringUpdate(String matchId, ResultCallback<Object> listener) {
        RequestUtils.subscribeRaw(getPrimaryService().addSportFocus(matchId), listener);
    }

    @Override
    public void getMatchByName(String name, ResultCallback<Match> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getMatchDetail(name), listener);
    }

    @Override
    public void postOperation(RequestBody operations, ResultCallback<Object> listener) {
        // Play metrics are posted with subscribeRaw, while the other report calls use
        // subscribeResponse.
        RequestUtils.subscribeRaw(getPrimaryService().reportPlayMetrics(operations), listener);
    }

    @Override
    public void getActorById(long id, ResultCallback<ActorData> listener) {
        // The actor id is a long here, but getAlbum takes an int id for the actor collection.
        RequestUtils.subscribeResponse(getPrimaryService().getActorInfo(id), listener);
    }

    @Override
    public void getAlbum(int id, ResultCallback<AlbumData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getActorCollection(id), listener);
    }

    @Override
    public void getFilterRelated(long id, ResultCallback<FilterRelatedData> listener) {
        // The label info id is a long; getCardList then pages a label collection by name with
        // pageNum and pageSize.
        RequestUtils.subscribeResponse(getPrimaryService().getLabelInfo(id), listener);
    }

    @Override
    public void getCardList(String name, int pageNum, int pageSize, ResultCallback<CardListData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getLabelCollection(name, pageNum, pageSize), listener);
    }

    @Override
    public void postStringRecord(String name, ResultCallback<Object> listener) {
        // The name is passed to importSourceGroup, and getImportChannelGroups lists the imported
        // groups.
        RequestUtils.subscribeResponse(getPrimaryService().importSourceGroup(name), listener);
    }

    @Override
    public void getImportChannelGroups(ResultCallback<ImportChannelGroupData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getImportChannelGroups(), listener);
    }

    @Override
    public void getItemById(String id, ResultCallback<Object> listener) {
        // getItemById sends its id to deleteSource.
        RequestUtils.subscribeResponse(getPrimaryService().deleteSource(id), listener);
    }

    @Override
    public void postSync(RequestBody body, ResultCallback<Object> listener) {
        // Posts the body to reportSourceAlive.
        RequestUtils.subscribeResponse(getPrimaryService().reportSourceAlive(body), listener);
    }

    @Override
    public void updateByName(String comment, ResultCallback<Object> listener) {
        // The comment string is passed to getAddedSourceGroup, and postCommand adds a group from a
        // body.
        RequestUtils.subscribeResponse(getPrimaryService().getAddedSourceGroup(comment), listener);
    }

    @Override
    public void postCommand(RequestBody body, ResultCallback<Object> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().addSourceGroup(body), listener);
    }

    @Override
    public void getSelfBuildChannelGroups(ResultCallback<SelfBuildChannelGroupData> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getSelfBuildChannelGroups(), listener);
    }

    @Override
    public void postNamed(String comment, ResultCallback<Object> listener) {
        // postNamed removes a source group by the comment string, and getBuildChannelGroup fetches
        // a managed group by that string.
        RequestUtils.subscribeResponse(getPrimaryService().deleteSourceGroup(comment), listener);
    }

    @Override
    public void getBuildChannelGroup(String comment, ResultCallback<BuildChannelGroup> listener) {
        RequestUtils.subscribeResponse(getPrimaryService().getSourceManageGroup(comment), listener);
    }

    @Override
    public void postBodyUpdate(RequestBody body, ResultCallback<Object> listener) {
        // Group updates take a body and are sent through subscribeResponse like the other source
        // group calls.
        RequestUtils.subscribeResponse(getPrimaryService().updateSourceGroup(body), listener);
    }

}
