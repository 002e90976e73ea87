/*
 * ApiRepository is the single entry point through which callers reach every ApiService operation,
 * and it routes each call to one of two sources, a RemoteDataSource or a LocalDataSource, each
 * created on first use and kept for later calls. Bottom tabs, saving watch history, the watch
 * history list and favorite videos go to the local source, getWatchHistoryItem picks a source per
 * call from the login state, and the rest go to the remote source. Nearly every method forwards
 * its arguments and callback unchanged. getHomeTabs is the exception: it wraps the callback so a
 * successful non-empty result is stored in KvStore as Gson JSON, and a later failed request is
 * answered from that stored copy when it still holds non-empty tab data.
 */
package com.zensatro.chinatv.iptv.network2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zensatro.chinatv.iptv.manager.UserSettings;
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
import com.zensatro.chinatv.iptv.util.storage.KvStore;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabDataWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * Callers obtain the one instance through getInstance; the private constructor keeps other classes
 * from building copies, so both source fields are shared by every caller.
 */
public class ApiRepository implements ApiService {

    /**
     * Null until getRemoteApi first runs; methods read it only through that getter, so the lazy
     * creation always happens before use.
     */
    private ApiService remoteApi;
    /**
     * Null until getLocalApi first runs; like remoteApi, it is only read through its getter.
     */
    private ApiService localApi;

    /**
     * The holder class is loaded, and INSTANCE built, only when getInstance first touches it, so
     * construction waits for first use and JVM class initialization runs the constructor once.
     */
    private static final class SingletonHolder {
        private static final ApiRepository INSTANCE = new ApiRepository();
    }

    public static ApiRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ApiRepository() {
    }

    /**
     * Creates the RemoteDataSource on the first call and returns that same object afterwards.
     * Being public, it also lets callers reach the remote source directly, skipping the routing
     * and home-tab caching done here.
     */
    public ApiService getRemoteApi() {
        if (remoteApi == null) {
            remoteApi = new RemoteDataSource();
        }
        return remoteApi;
    }

    /**
     * Creates the LocalDataSource on the first call and returns the same object afterwards;
     * public, like getRemoteApi.
     */
    public ApiService getLocalApi() {
        if (localApi == null) {
            localApi = new LocalDataSource();
        }
        return localApi;
    }

    /**
     * Answered from the local source, not the server, as are the three methods that follow.
     */
    @Override
    public void getBottomTabs(ResultCallback<ArrayList<HomeBottomTabDataWrapper>> callback) {
        getLocalApi().getBottomTabs(callback);
    }

    @Override
    public void saveWatchHistory(WatchHistory watchHistory, ResultCallback<Boolean> callback) {
        getLocalApi().saveWatchHistory(watchHistory, callback);
    }

    @Override
    public void getWatchHistoryList(int type, boolean refresh, ResultCallback<List<WatchHistory>> callback) {
        getLocalApi().getWatchHistoryList(type, refresh, callback);
    }

    @Override
    public void getFavoriteVideos(int type, boolean refresh, ResultCallback<List<FavoriteVideoData>> callback) {
        getLocalApi().getFavoriteVideos(type, refresh, callback);
    }

    /**
     * Fetches home tabs from the remote source and adds a KvStore fallback, so a failed request
     * can still yield the last non-empty tab data stored after a success.
     */
    @Override
    public void getHomeTabs(final ResultCallback<HomeTabData> callback) {
        // The anonymous callback sits between the remote source and the caller, seeing each result
        // before the caller does.
        getRemoteApi().getHomeTabs(new ResultCallback<HomeTabData>() {
            @Override
            public void onSuccess(HomeTabData homeTabData) throws JSONException {
                // The caller's callback may be null; a successful result is then only cached and
                // not delivered.
                if (callback != null) {
                    callback.onSuccess(homeTabData);
                }

                // Cache non-empty tab data as a fallback for failed requests
                if (homeTabData.getData() != null && !homeTabData.getData().isEmpty()) {
                    // The caller's callback has already run before this step, so a failure while
                    // serializing or storing is swallowed and cannot undo or interrupt the
                    // delivered success.
                    try {
                        String dataJsonStr = new Gson().toJson(homeTabData);
                        // This key must match the one read in onFailure; renaming one side alone
                        // silently disables the fallback.
                        KvStore.put("CACHE_HOME_TAB_DATA", dataJsonStr);
                    } catch (Throwable e) {
                        // nothing to do
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Serve the cached tab data when the request fails
                try {
                    // Reads the JSON stored by onSuccess under the same key.
                    String cacheDataJsonStr = KvStore.getString("CACHE_HOME_TAB_DATA");
                    if (!TextUtils.isEmpty(cacheDataJsonStr)) {
                        // A corrupt or incompatible stored string makes Gson throw, which lands in
                        // the catch below.
                        HomeTabData homeTabData = new Gson().fromJson(cacheDataJsonStr, HomeTabData.class);
                        // Applies the same non-empty test as the write side. A stored copy whose
                        // data list is empty makes the caller receive the original errCode and
                        // errMsg rather than an empty success.
                        if (homeTabData != null && homeTabData.getData() != null && !homeTabData.getData().isEmpty()) {
                            if (callback != null) {
                                // The fallback is reported through onSuccess, so the caller cannot
                                // tell cached tabs from fresh ones.
                                callback.onSuccess(homeTabData);
                            }
                        } else if (callback != null) {
                            callback.onFailure(errCode, errMsg);
                        }
                    } else {
                        callback.onFailure(errCode, errMsg);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(errCode, errMsg);
                    }
                }
            }
        });
    }

    /**
     * From here on, except getWatchHistoryItem, each method hands its arguments and callback
     * unchanged to the remote source; results and errors reach the caller exactly as the remote
     * source reports them, with no caching.
     */
    @Override
    public void getTabDetail(String pageId, ResultCallback<TabDetailData> callback) {
        getRemoteApi().getTabDetail(pageId, callback);
    }

    @Override
    public void getLiveStream(String channelId, ResultCallback<LiveStreamData> callback) {
        getRemoteApi().getLiveStream(channelId, callback);
    }

    @Override
    public void getNewLiveChannels(ResultCallback<NewLiveChannelData> callback) {
        getRemoteApi().getNewLiveChannels(callback);
    }

    @Override
    public void getHomeAdConfig(ResultCallback<AdHomeConfig> callback) {
        getRemoteApi().getHomeAdConfig(callback);
    }

    @Override
    public void getAdInsertConfig(ResultCallback<AdInsertConfig> callback) {
        getRemoteApi().getAdInsertConfig(callback);
    }

    @Override
    public void getTabs(ResultCallback<TabData> callback) {
        getRemoteApi().getTabs(callback);
    }

    @Override
    public void getVodPage(int id, ResultCallback<VodPageData> callback) {
        getRemoteApi().getVodPage(id, callback);
    }

    /**
     * getDiscoverByBody and getDiscoverPage both take a prebuilt RequestBody; the repository
     * neither builds nor inspects it.
     */
    @Override
    public void getDiscoverByBody(RequestBody requestBody, ResultCallback<DiscoverData> callback) {
        getRemoteApi().getDiscoverByBody(requestBody, callback);
    }

    @Override
    public void getDiscoverPage(RequestBody requestBody, ResultCallback<DiscoverData> callback) {
        getRemoteApi().getDiscoverPage(requestBody, callback);
    }

    @Override
    public void getFeedbackTypes(ResultCallback<List<FeedBackBean>> callback) {
        getRemoteApi().getFeedbackTypes(callback);
    }

    @Override
    public void getFeedbackList(ResultCallback<List<FeedBackBean>> callback) {
        getRemoteApi().getFeedbackList(callback);
    }

    /**
     * The body and untyped Object callback are forwarded as-is; the result type is whatever the
     * remote source delivers.
     */
    @Override
    public void postPayload(RequestBody body, ResultCallback<Object> callback) {
        getRemoteApi().postPayload(body, callback);
    }

    @Override
    public void postSubmit(RequestBody body, ResultCallback<Object> callback) {
        getRemoteApi().postSubmit(body, callback);
    }

    @Override
    public void postMutation(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postMutation(requestBody, callback);
    }

    @Override
    public void getCards(ResultCallback<List<Card>> callback) {
        getRemoteApi().getCards(callback);
    }

    /**
     * cid is passed through without any range or zero check here.
     */
    @Override
    public void getVodInfo(long cid, ResultCallback<VodInfoData> callback) {
        getRemoteApi().getVodInfo(cid, callback);
    }

    @Override
    public void getRecommend(long cid, ResultCallback<RecommendData> callback) {
        getRemoteApi().getRecommend(cid, callback);
    }

    @Override
    public void searchResults(RequestBody requestBody, ResultCallback<SearchResultData> callback) {
        getRemoteApi().searchResults(requestBody, callback);
    }

    @Override
    public void getSearchRecommend(ResultCallback<SearchRecommend> callback) {
        getRemoteApi().getSearchRecommend(callback);
    }

    @Override
    public void getCardsList(ResultCallback<List<Card>> callback) {
        getRemoteApi().getCardsList(callback);
    }

    @Override
    public void getLatestUpdateInfo(ResultCallback<UpdateInfo> callback) {
        getRemoteApi().getLatestUpdateInfo(callback);
    }

    @Override
    public void getUpdateInfo(ResultCallback<UpdateInfo> callback) {
        getRemoteApi().getUpdateInfo(callback);
    }

    @Override
    public void getIpEnable(ResultCallback<IpEnableBean> callback) {
        getRemoteApi().getIpEnable(callback);
    }

    /**
     * The string parameter is forwarded without validation or trimming.
     */
    @Override
    public void sendStringRequest(String email, ResultCallback<Object> callback) {
        getRemoteApi().sendStringRequest(email, callback);
    }

    @Override
    public void submitByName(String email, ResultCallback<Object> callback) {
        getRemoteApi().submitByName(email, callback);
    }

    @Override
    public void getUserInfo(ResultCallback<UserInfo> callback) {
        getRemoteApi().getUserInfo(callback);
    }

    @Override
    public void pingServer(ResultCallback<Object> callback) {
        getRemoteApi().pingServer(callback);
    }

    /**
     * refreshLogin and login both deliver LoginData; storing any token from it is left to the
     * caller or the remote source.
     */
    @Override
    public void refreshLogin(RequestBody requestBody, ResultCallback<LoginData> callback) {
        getRemoteApi().refreshLogin(requestBody, callback);
    }

    @Override
    public void postBodyDelete(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postBodyDelete(requestBody, callback);
    }

    @Override
    public void login(RequestBody requestBody, ResultCallback<LoginData> callback) {
        getRemoteApi().login(requestBody, callback);
    }

    /**
     * pageNo and pageSize are forwarded untouched, so their base and limits are defined by the
     * remote source.
     */
    @Override
    public void getFavorites(int pageNo, int pageSize, ResultCallback<FavoriteData> callback) {
        getRemoteApi().getFavorites(pageNo, pageSize, callback);
    }

    @Override
    public void getFavoriteList(int pageNo, int pageSize, ResultCallback<FavoriteData> callback) {
        getRemoteApi().getFavoriteList(pageNo, pageSize, callback);
    }

    @Override
    public void postBodyFinal(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postBodyFinal(requestBody, callback);
    }

    @Override
    public void postBodyAction(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postBodyAction(requestBody, callback);
    }

    @Override
    public void getObjectById(long id, ResultCallback<Object> callback) {
        getRemoteApi().getObjectById(id, callback);
    }

    @Override
    public void deleteById(long id, ResultCallback<Object> callback) {
        getRemoteApi().deleteById(id, callback);
    }

    @Override
    public void getDetailById(long id, ResultCallback<Object> callback) {
        getRemoteApi().getDetailById(id, callback);
    }

    /**
     * Always goes to the remote source, even though watch history can also be read locally in
     * getWatchHistoryItem.
     */
    @Override
    public void removeWatchHistoryById(long id, ResultCallback<Object> callback) {
        getRemoteApi().removeWatchHistoryById(id, callback);
    }

    @Override
    public void postAction(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postAction(requestBody, callback);
    }

    @Override
    public void postBodyRecord(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postBodyRecord(requestBody, callback);
    }

    @Override
    public void postUpload(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postUpload(requestBody, callback);
    }

    /**
     * getWatchHistoryRange and getWatchHistoryPage share a signature and result type but call
     * different remote methods.
     */
    @Override
    public void getWatchHistoryRange(int pageNo, int pageSize, ResultCallback<WatchHistoryData> callback) {
        getRemoteApi().getWatchHistoryRange(pageNo, pageSize, callback);
    }

    @Override
    public void getWatchHistoryPage(int pageNo, int pageSize, ResultCallback<WatchHistoryData> callback) {
        getRemoteApi().getWatchHistoryPage(pageNo, pageSize, callback);
    }

    /**
     * Two separate start offsets and one page size are passed in that order; all are ints, so a
     * swapped pair at a call site would not be caught.
     */
    @Override
    public void getWatchHistoryPaged(int zhiBoStart, int dianBoStart, int pageSize, ResultCallback<WatchHistoryData> callback) {
        getRemoteApi().getWatchHistoryPaged(zhiBoStart, dianBoStart, pageSize, callback);
    }

    @Override
    public void postRequestBody(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postRequestBody(requestBody, callback);
    }

    /**
     * Login state is read on each call, so the same cid can be served by different sources before
     * and after a login or logout.
     */
    @Override
    public void getWatchHistoryItem(long cid, ResultCallback<WatchHistory> callback) {
        // Logged-in users read history from the server, others from local storage
        if (UserSettings.getInstance().isLoggedIn()) {
            getRemoteApi().getWatchHistoryItem(cid, callback);
        } else {
            getLocalApi().getWatchHistoryItem(cid, callback);
        }
    }

    @Override
    public void getFilters(ResultCallback<List<FilterData>> callback) {
        getRemoteApi().getFilters(callback);
    }

    @Override
    public void getProjects(ResultCallback<ProjectData> callback) {
        getRemoteApi().getProjects(callback);
    }

    @Override
    public void getCompetition(String id, ResultCallback<CompetitionData> callback) {
        getRemoteApi().getCompetition(id, callback);
    }

    /**
     * The four String filters are forwarded in declaration order; as all are Strings, an argument
     * swapped at a call site compiles without error.
     */
    @Override
    public void getMatchList(String competitionId, String forward, String timeBorder, String projectId, ResultCallback<MatchListData> callback) {
        getRemoteApi().getMatchList(competitionId, forward, timeBorder, projectId, callback);
    }

    @Override
    public void getHotMatches(ResultCallback<HotMatchData> callback) {
        getRemoteApi().getHotMatches(callback);
    }

    /**
     * Takes no id, unlike getMatchByName below; whatever match it returns is chosen by the remote
     * source.
     */
    @Override
    public void getMatch(ResultCallback<Match> callback) {
        getRemoteApi().getMatch(callback);
    }

    @Override
    public void getFocusMatches(ResultCallback<FocusMatchData> callback) {
        getRemoteApi().getFocusMatches(callback);
    }

    @Override
    public void postStringCommand(String id, ResultCallback<Object> callback) {
        getRemoteApi().postStringCommand(id, callback);
    }

    @Override
    public void postStringUpdate(String id, ResultCallback<Object> callback) {
        getRemoteApi().postStringUpdate(id, callback);
    }

    @Override
    public void getMatchByName(String id, ResultCallback<Match> callback) {
        getRemoteApi().getMatchByName(id, callback);
    }

    @Override
    public void postOperation(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postOperation(requestBody, callback);
    }

    /**
     * The long id is forwarded to the remote source unchanged.
     */
    @Override
    public void getActorById(long id, ResultCallback<ActorData> callback) {
        getRemoteApi().getActorById(id, callback);
    }

    @Override
    public void getAlbum(int id, ResultCallback<AlbumData> callback) {
        getRemoteApi().getAlbum(id, callback);
    }

    @Override
    public void getFilterRelated(long id, ResultCallback<FilterRelatedData> callback) {
        getRemoteApi().getFilterRelated(id, callback);
    }

    /**
     * label plus paging values go straight through, with no null check on label.
     */
    @Override
    public void getCardList(String label, int pageNo, int pageSize, ResultCallback<CardListData> callback) {
        getRemoteApi().getCardList(label, pageNo, pageSize, callback);
    }

    @Override
    public void postStringRecord(String id, ResultCallback<Object> callback) {
        getRemoteApi().postStringRecord(id, callback);
    }

    /**
     * getImportChannelGroups, getSelfBuildChannelGroups and getBuildChannelGroup are all remote,
     * with no local copy kept.
     */
    @Override
    public void getImportChannelGroups(ResultCallback<ImportChannelGroupData> callback) {
        getRemoteApi().getImportChannelGroups(callback);
    }

    @Override
    public void getItemById(String id, ResultCallback<Object> callback) {
        getRemoteApi().getItemById(id, callback);
    }

    /**
     * The sync body is forwarded without merging any local data first.
     */
    @Override
    public void postSync(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postSync(requestBody, callback);
    }

    @Override
    public void updateByName(String id, ResultCallback<Object> callback) {
        getRemoteApi().updateByName(id, callback);
    }

    @Override
    public void postCommand(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postCommand(requestBody, callback);
    }

    @Override
    public void getSelfBuildChannelGroups(ResultCallback<SelfBuildChannelGroupData> callback) {
        getRemoteApi().getSelfBuildChannelGroups(callback);
    }

    @Override
    public void postNamed(String id, ResultCallback<Object> callback) {
        getRemoteApi().postNamed(id, callback);
    }

    /**
     * The id string is passed through unchanged, and the BuildChannelGroup result reaches the
     * caller directly.
     */
    @Override
    public void getBuildChannelGroup(String id, ResultCallback<BuildChannelGroup> callback) {
        getRemoteApi().getBuildChannelGroup(id, callback);
    }

    /**
     * Last remote pass-through; a new ApiService method added here must choose remote or local the
     * same way.
     */
    @Override
    public void postBodyUpdate(RequestBody requestBody, ResultCallback<Object> callback) {
        getRemoteApi().postBodyUpdate(requestBody, callback);
    }
}
