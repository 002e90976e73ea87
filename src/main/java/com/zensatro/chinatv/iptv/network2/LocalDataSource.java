/*
 * Implements ApiService from local data. Bottom tabs are read from a bundled JSON asset, and watch
 * history and favorites are read from greenDAO tables. Every other endpoint has an empty body and
 * never invokes its callback. Each working method builds a cold RxJava Observable and passes it
 * with the callback to RequestUtils.subscribeRaw, which decides threading and how values and
 * errors reach the callback. The two DAOs are fetched once in the constructor and shared by every
 * query and write in the class.
 */
package com.zensatro.chinatv.iptv.network2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.greendao.gen.DaoSession;
import com.zensatro.chinatv.iptv.greendao.gen.FavoriteVideoDataDao;
import com.zensatro.chinatv.iptv.greendao.gen.WatchHistoryDao;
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
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.widget.bottomview.DrawableWrapper;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabData;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabDataWrapper;
import com.tg.virtualbox.utils.AppContext;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * @Description: 数据库
 */
public class LocalDataSource implements ApiService {

    /**
     * Held only to reach the DaoSession; the asset reader and the tab lookups fetch the
     * application again rather than using this field.
     */
    private TelneRiaApp app;
    DaoSession daoSession;
    FavoriteVideoDataDao favoriteDao;
    WatchHistoryDao watchHistoryDao;

    /**
     * Requires the application singleton and its DaoSession to exist before construction, since
     * the chained calls dereference both immediately. Building this early, before the application
     * has initialised, would throw here rather than on first use.
     */
    public LocalDataSource() {
        this.app = TelneRiaApp.getInstance();
        this.daoSession = app.getDaoSession();
        this.favoriteDao = daoSession.getFavoriteVideoDataDao();
        this.watchHistoryDao = daoSession.getWatchHistoryDao();
    }

    /**
     * Empty override: the callback is never called, so a caller waiting on it gets neither success
     * nor failure.
     */
    @Override
    public void getItemById(String id, ResultCallback<Object> callback) {

    }

    /**
     * Reading and parsing happen only when something subscribes, and again on every subscription,
     * so each call to getBottomTabs reloads the file. On any Throwable the stack trace is printed
     * and the emitter gets no further signal, so the stream neither emits nor terminates.
     */
    private <T> Observable<T> parseAssetJson(final String fileName, final TypeToken<T> token) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    String contents = AesUtil.readAssetFile(TelneRiaApp.getInstance(), fileName);
                    // The anonymous TypeToken subclass built by the caller carries the full
                    // generic type, such as ArrayList of HomeBottomTabDataWrapper, so Gson builds
                    // typed elements instead of maps.
                    T object = new Gson().fromJson(contents, token.getType());
                    emitter.onNext(object);
                    emitter.onComplete();
                } catch (Throwable tx) {
                    tx.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the parsed asset list into tabs ready for display. It localises each name, assigns one
     * of six built-in icon pairs, and converts sizes to pixels. Entries that do not end up with
     * both default drawables and a DrawableWrapper are left out of the emitted list.
     */
    @Override
    public void getBottomTabs(ResultCallback<ArrayList<HomeBottomTabDataWrapper>> callback) {
        RequestUtils.subscribeRaw(parseAssetJson("home_tab_data.json", new TypeToken<ArrayList<HomeBottomTabDataWrapper>>() {
        }).flatMap(tabs -> {
            ArrayList<HomeBottomTabDataWrapper> tabData = new ArrayList<>();
            for (HomeBottomTabDataWrapper dataWrapper : tabs) {
                HomeBottomTabData tab = dataWrapper.getHomeTabData();
                DrawableWrapper drawableWrapper = dataWrapper.getDrawableWrapper();
                // The raw key is captured before the tab is renamed. The switch below therefore
                // compares the resource key, such as "tab_home", and not the translated label that
                // setTabName stores.
                String tabName = tab == null ? null : tab.getTabName();
                if (tab != null) {
                    Context context = AppContext.getApplication();
                    // getIdentifier returns 0 when no string resource has this name, and
                    // getString(0) then throws Resources.NotFoundException. Inside flatMap that
                    // turns the whole tab stream into an error, not just a skipped tab.
                    int res = context.getResources().getIdentifier(tabName, "string", context.getPackageName());
                    String resName = context.getResources().getString(res);
                    tab.setTabName(resName);
                    dataWrapper.setHomeTabData(tab);
                }
                Drawable defaultUnselected = null;
                Drawable defaultSelected = null;
                int width = drawableWrapper == null ? 0 : drawableWrapper.getWidth();
                int height = drawableWrapper == null ? 0 : drawableWrapper.getHeight();
                // Defaults are chosen only when the name is non-empty, there is no Lottie URL, and
                // at least one of the two icon URLs is empty. For example, "tab_live" with only
                // selectIcon set gets the live icons, while a tab with both icons set skips the
                // switch. A null tab gives a null tabName, and the first test short-circuits
                // before tab is dereferenced.
                if (!(TextUtils.isEmpty(tabName) || !TextUtils.isEmpty(tab.getLottieUrl()) || (!TextUtils.isEmpty(tab.getSelectIcon()) && !TextUtils.isEmpty(tab.getUnSelectIcon())) )) {
                    // Unmatched keys fall through to default with both drawables still null, so
                    // such a tab is dropped by the check below.
                    switch (tabName) {
                        case "tab_home": {
                            defaultUnselected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_home_n);
                            defaultSelected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_home_s);
                        }
                        break;
                        case "tab_live": {
                            defaultUnselected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_live_n);
                            defaultSelected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_live_s);
                        }
                        break;
                        case "tab_find": {
                            defaultUnselected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_find_n);
                            defaultSelected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_find_s);
                        }
                        break;
                        case "tab_watch_list": {
                            defaultUnselected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_watch_list_n);
                            defaultSelected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_watch_list_s);
                        }
                        break;
                        case "tab_sport": {
                            defaultUnselected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_sport_n);
                            defaultSelected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_sport_s);
                        }
                        break;
                        case "tab_me": {
                            defaultUnselected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_me_n);
                            defaultSelected = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.ic_tab_me_s);
                        }
                        break;
                        default:
                            break;
                    }
                }
                // This drops every tab that skipped the switch, including tabs that have a Lottie
                // URL or both remote icons. So the result only ever holds tabs whose key is one of
                // the six cases here.
                if (defaultSelected == null || defaultUnselected == null) {
                    continue;
                }
                // A wrapper missing from the asset also drops the tab, because the add below only
                // runs inside this branch.
                if (drawableWrapper != null) {
                    drawableWrapper.setNormalDrawable(defaultUnselected);
                    drawableWrapper.setSelectedDrawable(defaultSelected);
                    int pxWidth = width;
                    int pxHeight = height;
                    // The asset sizes are treated as dp. If either is zero or negative, both sides
                    // fall back to the unselected drawable's intrinsic pixel size, which the
                    // selected drawable is assumed to share. For example, 24 by 24 becomes
                    // dpToPx(24) on each side, while 24 by 0 uses the intrinsic size for both.
                    if(width <= 0 || height <= 0){
                        pxHeight = defaultUnselected.getIntrinsicHeight();
                        pxWidth = defaultUnselected.getIntrinsicWidth();
                    }else{
                        pxWidth = DisplayUtils.dpToPx(pxWidth);
                        pxHeight = DisplayUtils.dpToPx(pxHeight);
                    }
                    drawableWrapper.setWidth(pxWidth);
                    drawableWrapper.setHeight(pxHeight);
                    dataWrapper.setDrawableWrapper(drawableWrapper);
                    tabData.add(dataWrapper);
                }
            }
            // A single list is emitted, keeping the asset's order minus the dropped entries.
            return Observable.just(tabData);
        }), callback);
    }

    /**
     * Like the rest of the network-only endpoints below, this override does nothing and leaves its
     * callback uncalled.
     */
    @Override
    public void getHomeTabs(ResultCallback<HomeTabData> callback) {

    }

    @Override
    public void getTabDetail(String pageId, ResultCallback<TabDetailData> callback) {

    }

    @Override
    public void getLiveStream(String channelId, ResultCallback<LiveStreamData> callback) {

    }

    @Override
    public void getNewLiveChannels(ResultCallback<NewLiveChannelData> callback) {

    }

    @Override
    public void getHomeAdConfig(ResultCallback<AdHomeConfig> callback) {

    }

    @Override
    public void getAdInsertConfig(ResultCallback<AdInsertConfig> callback) {

    }

    /**
     * Empty: no tab data is produced locally and the callback is never invoked.
     */
    @Override
    public void getTabs(ResultCallback<TabData> callback) {
    }

    @Override
    public void getVodPage(int id, ResultCallback<VodPageData> callback) {

    }

    @Override
    public void getDiscoverPage(RequestBody requestBody, ResultCallback<DiscoverData> callback) {
    }

    @Override
    public void getDiscoverByBody(RequestBody requestBody, ResultCallback<DiscoverData> callback) {

    }

    @Override
    public void getImportChannelGroups(ResultCallback<ImportChannelGroupData> callback) {

    }

    @Override
    public void getBuildChannelGroup(String id, ResultCallback<BuildChannelGroup> callback) {
    }

    @Override
    public void getSelfBuildChannelGroups(ResultCallback<SelfBuildChannelGroupData> callback) {
    }

    /**
     * The post and submit overrides from here on are empty, so nothing is sent or stored and no
     * callback result arrives.
     */
    @Override
    public void postBodyUpdate(RequestBody requestBody, ResultCallback<Object> callback) {
    }

    @Override
    public void postCommand(RequestBody requestBody, ResultCallback<Object> callback) {

    }

    @Override
    public void getFeedbackList(ResultCallback<List<FeedBackBean>> callback) {
    }

    @Override
    public void getFeedbackTypes(ResultCallback<List<FeedBackBean>> callback) {
    }

    @Override
    public void postNamed(String id, ResultCallback<Object> callback) {
    }

    @Override
    public void postStringCommand(String id, ResultCallback<Object> callback) {
    }

    @Override
    public void postMutation(RequestBody body, ResultCallback<Object> callback) {

    }

    @Override
    public void postPayload(RequestBody body, ResultCallback<Object> callback) {

    }

    @Override
    public void postSubmit(RequestBody requestBody, ResultCallback<Object> callback) {

    }

    /**
     * A null argument is reported synchronously through onFailure with code -1, before any
     * Observable is built or subscribed.
     */
    @Override
    public void saveWatchHistory(WatchHistory watchHistory, ResultCallback<Boolean> callback) {
        if(watchHistory == null){
            callback.onFailure(-1, "data null");
            return;
        }
        RequestUtils.subscribeRaw(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                try {
                    // insertOrReplace overwrites any row with the same key, so saving an entry
                    // that is already stored updates it in place instead of adding a duplicate.
                    watchHistoryDao.insertOrReplace(watchHistory);
                    emitter.onNext(true);
                    emitter.onComplete();
                } catch (Throwable tx) {
                    tx.printStackTrace();
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            }
        }), callback);
    }

    /**
     * Empty override: no record is written and the callback is not called.
     */
    @Override
    public void postStringRecord(String id, ResultCallback<Object> callback) {

    }

    @Override
    public void getVodInfo(long cid, ResultCallback<VodInfoData> callback) {

    }

    @Override
    public void getRecommend(long cid, ResultCallback<RecommendData> callback) {

    }

    @Override
    public void searchResults(RequestBody requestBody, ResultCallback<SearchResultData> callback) {

    }

    @Override
    public void getSearchRecommend(ResultCallback<SearchRecommend> callback) {

    }

    @Override
    public void getCards(ResultCallback<List<Card>> callback) {

    }

    @Override
    public void getCardsList(ResultCallback<List<Card>> callback) {

    }

    @Override
    public void getLatestUpdateInfo(ResultCallback<UpdateInfo> callback) {

    }

    @Override
    public void getUpdateInfo(ResultCallback<UpdateInfo> callback) {

    }

    @Override
    public void getIpEnable(ResultCallback<IpEnableBean> callback) {

    }

    @Override
    public void postStringUpdate(String email, ResultCallback<Object> callback) {

    }

    @Override
    public void sendStringRequest(String email, ResultCallback<Object> callback) {

    }

    @Override
    public void getUserInfo(ResultCallback<UserInfo> callback) {

    }

    @Override
    public void pingServer(ResultCallback<Object> callback) {

    }

    @Override
    public void refreshLogin(RequestBody requestBody, ResultCallback<LoginData> callback) {

    }

    @Override
    public void postBodyDelete(RequestBody requestBody, ResultCallback<Object> callback) {

    }

    @Override
    public void postSync(RequestBody requestBody, ResultCallback<Object> callback) {

    }

    @Override
    public void login(RequestBody requestBody, ResultCallback<LoginData> callback) {

    }

    /**
     * Favorites are not paged here; only getFavoriteVideos below reads them, and this paged
     * variant is empty.
     */
    @Override
    public void getFavorites(int pageNo, int pageSize, ResultCallback<FavoriteData> callback) {

    }

    @Override
    public void getFavoriteList(int pageNo, int pageSize, ResultCallback<FavoriteData> callback) {

    }

    @Override
    public void postBodyFinal(RequestBody requestBody, ResultCallback<Object> callback) {

    }

    @Override
    public void postBodyAction(RequestBody requestBody, ResultCallback<Object> callback) {
    }

    @Override
    public void deleteById(long id, ResultCallback<Object> callback) {

    }

    @Override
    public void getDetailById(long id, ResultCallback<Object> callback) {
    }

    @Override
    public void getObjectById(long id, ResultCallback<Object> callback) {

    }

    /**
     * Removing history is not implemented locally; the row stays in the table and the callback is
     * never invoked.
     */
    @Override
    public void removeWatchHistoryById(long id, ResultCallback<Object> callback) {

    }

    @Override
    public void postAction(RequestBody requestBody, ResultCallback<Object> callback) {
    }

    /**
     * Looks up the single history entry for a content id, matching on the cid column.
     */
    @Override
    public void getWatchHistoryItem(long cid, ResultCallback<WatchHistory> callback) {
        RequestUtils.subscribeRaw(Observable.create(new ObservableOnSubscribe<WatchHistory>() {
            @Override
            public void subscribe(ObservableEmitter<WatchHistory> emitter) {
                try {
                    // unique() yields the one matching row, or null when none matches. Any
                    // Throwable from the query is caught below and reported as null rather than as
                    // an error.
                    WatchHistory w = watchHistoryDao.queryBuilder().where(WatchHistoryDao.Properties.cid.eq(cid)).unique();
                    emitter.onNext(w);
                    emitter.onComplete();
                } catch (Throwable tx) {
                    emitter.onNext(null);
                    emitter.onComplete();
                }
            }
        }), callback);
    }

    @Override
    public void postBodyRecord(RequestBody requestBody, ResultCallback<Object> callback) {
    }

    @Override
    public void postUpload(RequestBody requestBody, ResultCallback<Object> callback) {

    }

    /**
     * Of the watch history reads, only getWatchHistoryItem and getWatchHistoryList answer from the
     * database; this paged variant and the two below are empty.
     */
    @Override
    public void getWatchHistoryRange(int pageNo, int pageSize, ResultCallback<WatchHistoryData> callback) {

    }

    /**
     * Emits the whole history, or one type of it, always as a non-null list.
     */
    @Override
    public void getWatchHistoryList(int type, boolean refresh, ResultCallback<List<WatchHistory>> callback) {

        RequestUtils.subscribeRaw(Observable.create(new ObservableOnSubscribe<List<WatchHistory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WatchHistory>> emitter) {
                List<WatchHistory> dataList = null;
                try {
                    // Sorted newest first by playTime, and the filtering below keeps that order.
                    dataList = watchHistoryDao.queryBuilder()
                            .orderDesc(WatchHistoryDao.Properties.playTime).list();
                } catch (Throwable tx) {
                    tx.printStackTrace();
                }
                // A failed query leaves dataList null and is reported as an empty list, so callers
                // cannot tell an error from having no history.
                if (dataList == null) {
                    List<WatchHistory> tmp = new ArrayList<>();
                    emitter.onNext(tmp);
                    emitter.onComplete();
                } else {
                    // Type 0 means all entries. Any other value keeps exact matches only; for
                    // example, type 2 keeps only entries whose getType() is 2.
                    if (type == 0) {
                        emitter.onNext(dataList);
                        emitter.onComplete();
                    } else {
                        List<WatchHistory> tmp = new ArrayList<>();
                        for (WatchHistory data : dataList) {
                            if (data.getType() == type) {
                                tmp.add(data);
                            }
                        }
                        emitter.onNext(tmp);
                        emitter.onComplete();
                    }
                }
            }
        }), callback);
    }

    /**
     * Empty: no page of history is built locally and the callback is never called.
     */
    @Override
    public void getWatchHistoryPage(int pageNo, int pageSize, ResultCallback<WatchHistoryData> callback) {

    }

    @Override
    public void getWatchHistoryPaged(int zhiBoStart, int dianBoStart, int pageSize, ResultCallback<WatchHistoryData> callback) {

    }

    @Override
    public void postRequestBody(RequestBody requestBody, ResultCallback<Object> callback) {

    }

    /**
     * The filter, sports and match endpoints from here to getCardList are empty and never invoke
     * their callbacks.
     */
    @Override
    public void getFilters(ResultCallback<List<FilterData>> callback) {

    }

    @Override
    public void getProjects(ResultCallback<ProjectData> callback) {

    }

    @Override
    public void getCompetition(String id, ResultCallback<CompetitionData> callback) {
    }

    @Override
    public void getMatchList(String competitionId, String forward, String timeBorder, String projectId, ResultCallback<MatchListData> callback) {
    }

    @Override
    public void getHotMatches(ResultCallback<HotMatchData> callback) {

    }

    @Override
    public void getMatch(ResultCallback<Match> callback) {

    }

    @Override
    public void getFocusMatches(ResultCallback<FocusMatchData> callback) {

    }

    @Override
    public void submitByName(String id, ResultCallback<Object> callback) {

    }

    @Override
    public void updateByName(String id, ResultCallback<Object> callback) {

    }

    @Override
    public void getMatchByName(String id, ResultCallback<Match> callback) {

    }

    @Override
    public void postOperation(RequestBody requestBody, ResultCallback<Object> callback) {
    }

    @Override
    public void getActorById(long id, ResultCallback<ActorData> callback) {

    }

    @Override
    public void getAlbum(int id, ResultCallback<AlbumData> callback) {

    }

    @Override
    public void getFilterRelated(long id, ResultCallback<FilterRelatedData> callback) {

    }

    /**
     * Empty override: label and paging arguments are ignored and the callback is never invoked.
     */
    @Override
    public void getCardList(String label, int pageNo, int pageSize, ResultCallback<CardListData> callback) {

    }

    /**
     * Emits the favorites of one type, newest favoriteTime first, always as a non-null list.
     */
    @Override
    public void getFavoriteVideos(int type, boolean refresh, ResultCallback<List<FavoriteVideoData>> callback) {

        RequestUtils.subscribeRaw(Observable.create(new ObservableOnSubscribe<List<FavoriteVideoData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FavoriteVideoData>> emitter) {
                List<FavoriteVideoData> dataList = null;
                try {
                    // Descending favoriteTime order is kept through the filter below, so the
                    // newest favorite comes first.
                    dataList = favoriteDao.queryBuilder()
                            .orderDesc(FavoriteVideoDataDao.Properties.favoriteTime).list();
                } catch (Throwable tx) {
                    // a failed query falls back to an empty list below
                }
                if (dataList == null) {
                    List<FavoriteVideoData> tmp = new ArrayList<>();
                    emitter.onNext(tmp);
                    emitter.onComplete();
                } else {
                    // Unlike getWatchHistoryList, there is no type 0 shortcut here; every value is
                    // matched exactly. Type 0 therefore returns only entries whose getType() is 0,
                    // not all favorites.
                    List<FavoriteVideoData> tmp = new ArrayList<>();
                    for (FavoriteVideoData data : dataList) {
                        if (data.getType() == type) {
                            tmp.add(data);
                        }
                    }
                    emitter.onNext(tmp);
                    emitter.onComplete();
                }
            }
        }), callback);
    }
}
