/*
 * Exercises the app's network and storage layer against a local test server that is started once
 * for the class. Requests go through ApiRepository with a ResultCallback. await turns each
 * asynchronous answer into a value by idling the main looper: onSuccess yields the data and
 * onFailure yields a "code message" string. UserSettings holds the token that RequestHeaders,
 * VipManager and the session-expiry path read, so tests set and clear it around their checks. The
 * other tests cover LocalDataSource ordering, VIP judged on server time, CdnUrlMapper and
 * AesUtil.isFree.
 */
package com.zensatro.chinatv.iptv.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.model.bean.DiscoverData;
import com.zensatro.chinatv.iptv.model.bean.LoginData;
import com.zensatro.chinatv.iptv.model.bean.UserInfo;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;
import com.zensatro.chinatv.iptv.net.CdnUrlMapper;
import com.zensatro.chinatv.iptv.net.RequestHeaders;
import com.zensatro.chinatv.iptv.util.AesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.TestServer;

/** The layer every screen stands on: envelope, headers, session expiry, Taiwan conversion, local store. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {
    /**
     * Base URL of the TestServer. It is set once in startServer and shared by every test.
     */
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void envelopeReachesTheCallbackAndAnExpiredTokenLogsOut() throws Exception {
        ApiRepository repo = ApiRepository.getInstance();
        // Registration goes straight to the server with raw OkHttp calls: first ask for the email
        // code, then register with the code TestServer issued for that address.
        call("/user/v1/getCodeByEmail/a%40example.com", null);
        call("/user/v4/register", "{\"medium\":\"a@example.com\",\"password\":\"secret123\",\"code\":\""
                + TestServer.codeFor("a@example.com") + "\"}");

        // any code but 0 is a LogicError whose message reaches onFailure
        assertEquals("1 密码错误", await(cb -> repo.refreshLogin(login("wrong1234"), cb)));
        // With the right password onSuccess carries a LoginData, which await hands back as a plain
        // Object.
        LoginData login = (LoginData) await(cb -> repo.refreshLogin(login("secret123"), cb));
        // Storing the token here is where the headers and the authenticated calls below take it
        // from.
        UserSettings.getInstance().setToken(login.getToken());

        // the token goes out in the headers RequestHeaders builds
        Map<String, String> headers = RequestHeaders.buildHeaders(TelneRiaApp.getInstance());
        assertEquals(login.getToken(), headers.get("token"));
        assertEquals("phone_Official", headers.get("appChannel"));
        assertEquals("zh-CN", headers.get("Accept-Language"));
        // An authenticated request now returns the registered user's email.
        assertEquals("a@example.com", ((UserInfo) await(cb -> repo.getUserInfo(cb))).getEmail());

        // the server's 10018 for an unknown token becomes 10039 and signs the user out
        UserSettings.getInstance().setToken("expired");
        assertEquals("10039 登录失效", await(cb -> repo.getUserInfo(cb)));
        assertFalse(UserSettings.getInstance().isLoggedIn());
    }

    @Test
    @Config(application = TaiwanApp.class)
    public void taiwanChannelFiltersInTraditionalChinese() {
        // A category name in traditional characters goes in the request body.
        String body = "{\"chName\":\"電影\",\"page\":1,\"pageSize\":10}";
        DiscoverData found = (DiscoverData) await(cb -> ApiRepository.getInstance()
                .getDiscoverByBody(RequestBody.create(body, MediaType.get("application/json")), cb));
        StringBuilder names = new StringBuilder();
        found.getList().forEach(card -> names.append(card.getName()).append(' '));
        // Card names come back in traditional characters; the same title appears in simplified
        // form in the favourites test below.
        assertTrue(names.toString(), names.toString().contains("熱辣滾燙"));
    }

    @Test
    public void localStoreKeepsHistoryAndFavouritesNewestFirst() {
        LocalDataSource local = new LocalDataSource();
        WatchHistory live = new WatchHistory(7, 0, 0, 7, "东方卫视", "", "", "", 100, 1, 0, 0, 0, 0, false);
        WatchHistory vod = new WatchHistory(1001, 1, 0, 1001, "流浪地球", "", "", "", 200, 2, 0, 0, 0, 0, false);
        // saveWatchHistory answers true for each new record.
        assertEquals(true, await(cb -> local.saveWatchHistory(live, cb)));
        assertEquals(true, await(cb -> local.saveWatchHistory(vod, cb)));
        // Live is saved again after its play time changes. This updates the record rather than
        // adding one: the list stays at two and live moves to the front.
        live.setPlayTime(300);
        await(cb -> local.saveWatchHistory(live, cb));
        List<?> all = (List<?>) await(cb -> local.getWatchHistoryList(0, true, cb));
        assertEquals(2, all.size());
        assertEquals("东方卫视", ((WatchHistory) all.get(0)).getName());
        // A first argument of 2 gives a one-item list here, where 0 gave both records.
        assertEquals(1, ((List<?>) await(cb -> local.getWatchHistoryList(2, true, cb))).size());

        // Favourites are inserted straight through the DAO, and the one inserted last comes back
        // first.
        TelneRiaApp.getInstance().getDaoSession().getFavoriteVideoDataDao()
                .insert(new FavoriteVideoData(1002, "长安三万里", "", 0, "", "8.3", 5));
        TelneRiaApp.getInstance().getDaoSession().getFavoriteVideoDataDao()
                .insert(new FavoriteVideoData(1003, "热辣滚烫", "", 0, "", "7.5", 9));
        List<?> favourites = (List<?>) await(cb -> local.getFavoriteVideos(0, true, cb));
        assertEquals("热辣滚烫", ((FavoriteVideoData) favourites.get(0)).getName());
        assertEquals(2, favourites.size());
    }

    @Test
    public void vipIsJudgedAgainstServerTimeAndNeedsALogin() {
        UserInfo info = new UserInfo();
        info.setExpireTime(1000);
        info.setCurrTime(900);   // long past by the device clock, still VIP by the server's
        UserSettings.getInstance().setToken("token");
        // Passing the info through the callback's onSuccess, as a server answer would, sets what
        // isVipActive then judges.
        new VipManager.UserInfoCallback().onSuccess(info);
        assertTrue(VipManager.INSTANCE.isVipActive());
        // With the token emptied, the same info no longer counts, so VIP needs a login.
        UserSettings.getInstance().setToken("");
        assertFalse(VipManager.INSTANCE.isVipActive());

        // A server time equal to the expiry already counts as expired, so the comparison is
        // strict.
        info.setCurrTime(1000);
        UserSettings.getInstance().setToken("token");
        new VipManager.UserInfoCallback().onSuccess(info);
        assertFalse(VipManager.INSTANCE.isVipActive());
        // The token is cleared again once the check is done.
        UserSettings.getInstance().setToken("");
    }

    @Test
    public void cdnMappingAndFreeChannels() {
        Request request = new Request.Builder().url("https://api.example/mobile/zhibo/hot?x=1").build();
        // The cdn tag swaps the host for the streams host and keeps the path and the query.
        assertEquals("https://streams.example/mobile/zhibo/hot?x=1", new CdnUrlMapper().apply("cdn", request).toString());
        // Another tag, here vod, leaves the URL as it was.
        assertEquals(request.url(), new CdnUrlMapper().apply("vod", request));
        // only the user's own channels play without VIP
        assertTrue(AesUtil.isFree(AesUtil.CUSTOM_CHANNEL_BASE));
        assertFalse(AesUtil.isFree(AesUtil.CUSTOM_CHANNEL_BASE - 1));
    }

    /** The app started on the Taiwan market channel. */
    public static class TaiwanApp extends TelneRiaApp {
        @Override
        public void onCreate() {
            // Written with commit before super.onCreate, so the channel is already stored when the
            // app's own start-up runs.
            getSharedPreferences("settings.prefs", MODE_PRIVATE).edit().putString("key_app_channel", "Promote_TaiWan").commit();
            super.onCreate();
        }
    }

    /**
     * Builds the login body with the password AES-encrypted by AesUtil. A checked exception
     * becomes an AssertionError, so the lambdas calling this need no throws clause.
     */
    private static RequestBody login(String password) {
        String json;
        try {
            json = "{\"medium\":\"a@example.com\",\"password\":\"" + AesUtil.encrypt(password, "YOUR_AES_KEY_16B") + "\"}";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return RequestBody.create(json, MediaType.get("application/json"));
    }

    /**
     * Sends a raw request to the test server and closes the response unread. It is a POST when
     * json is given and a GET otherwise.
     */
    private static void call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server + path);
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        new OkHttpClient().newCall(request.build()).execute().close();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object await(Consumer<ResultCallback> call) {
        Object[] out = new Object[1];
        call.accept(new ResultCallback() {
            public void onSuccess(Object data) {
                out[0] = data;
            }

            public void onFailure(int code, String message) {
                out[0] = code + " " + message;
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (out[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull(out[0]);
        return out[0];
    }
}
