/*
 * These tests start one ApiServer for the whole class and talk to it over real HTTP, parsing each
 * answer as a Gson JsonObject. They cover registration with an e-mailed code, login, favourites,
 * search, an unpaid order, a refused exchange code and the URL forms the app sends. Because the
 * server and its accounts are shared by all tests, each test registers its own e-mail address.
 * Verification codes are read straight from the server's accounts instead of from mail.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApiServerTest {

    /**
     * Started once before the first test and stopped after the last, so state written by one test
     * is visible to later ones.
     */
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Sends the token header and a UTF-8 body only when they are given. getInputStream throws for
     * an HTTP status of 400 or more, so refusals such as a wrong password must come back as JSON
     * with a success status. The answer must be a JSON object, or getAsJsonObject throws.
     */
    private static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return JsonParser.parseString(out.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void registerLoginAndFavourites() throws Exception {
        // %40 is the encoded '@'; the answer is ignored because the code is read from the server's
        // accounts on the next line.
        call("GET", "/user/v1/getCodeByEmail/t%40example.com", null, null);
        String code = server.accounts.codeFor("t@example.com");
        JsonObject reg = call("POST", "/user/v4/register", null,
                "{\"medium\":\"t@example.com\",\"password\":\"secret123\",\"code\":\"" + code + "\"}");
        // A "code" of 0 marks success in these answers.
        assertEquals(0, reg.get("code").getAsInt());

        JsonObject wrong = call("POST", "/user/v1/login", null, "{\"medium\":\"t@example.com\",\"password\":\"nope12345\"}");
        assertEquals("密码错误", wrong.get("msg").getAsString());
        JsonObject login = call("POST", "/user/v1/login", null, "{\"medium\":\"t@example.com\",\"password\":\"secret123\"}");
        String token = login.getAsJsonObject("data").get("token").getAsString();

        // The favourite is added by item id 2002 and must then head page 1 of the favourites list
        // by its name.
        call("POST", "/user/v1/dianbo/collect", token, "{\"id\":2002}");
        JsonObject list = call("GET", "/user/v1/dianbo/collect?pageNo=1&pageSize=10", token, null);
        assertEquals("繁花", list.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        JsonObject detail = call("GET", "/user/v1/detail", token, null);
        // An account that never paid has an expireTime of 0.
        assertEquals(0, detail.getAsJsonObject("data").get("expireTime").getAsLong());
    }

    @Test
    public void searchFindsChannelsAndCollectionsByWord() throws Exception {
        // flag 2 searches live channels, and the word matches exactly three of them. flag 0
        // searches the on-demand titles, where an actor's name finds "繁花". Both put the list under
        // data.data.
        JsonObject live = call("POST", "/mobile/search", null, "{\"word\":\"卫视\",\"page\":1,\"pageSize\":10,\"flag\":2}");
        assertEquals(3, live.getAsJsonObject("data").getAsJsonObject("data").getAsJsonArray("list").size());
        JsonObject vod = call("POST", "/mobile/search", null, "{\"word\":\"胡歌\",\"page\":1,\"pageSize\":10,\"flag\":0}");
        assertEquals("繁花", vod.getAsJsonObject("data").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void ordersStayUnpaidAndCodesAreRefused() throws Exception {
        call("GET", "/user/v1/getCodeByEmail/p%40example.com", null, null);
        String token = call("POST", "/user/v4/register", null, "{\"medium\":\"p@example.com\",\"password\":\"secret123\",\"code\":\""
                + server.accounts.codeFor("p@example.com") + "\"}").getAsJsonObject("data").get("token").getAsString();
        // The order and the result query both sign with the MD5 of the product code's UTF-8 bytes.
        String sign = DataStore.md5("vip_month".getBytes(StandardCharsets.UTF_8));
        JsonObject order = call("POST", "/api/v1/pay/qrcode", token, "{\"pCode\":\"vip_month\",\"sign\":\"" + sign + "\",\"payWay\":1}");
        String id = order.getAsJsonObject("data").get("orderId").getAsString();
        JsonObject result = call("POST", "/api/v1/pay/result", token, "{\"orderId\":\"" + id + "\",\"sign\":\"" + sign + "\"}");
        // Nothing pays the order, so its result stays "unpaid".
        assertEquals("unpaid", result.getAsJsonObject("data").get("result").getAsString());
        // Any non-zero code counts as a refusal of the exchange code.
        assertTrue(call("POST", "/v4/api/exchange_code", token, "{\"code\":\"ABCD1234EFGH\"}").get("code").getAsInt() != 0);
    }

    @Test
    public void answersTheFormsTheAppSends() throws Exception {
        // label/collection is not taken for label/{id}
        JsonObject label = call("GET", "/metadata/v1/label/collection?pageNo=1&pageSize=20&label="
                + URLEncoder.encode("年代剧", StandardCharsets.UTF_8), null, null);
        assertEquals("人世间", label.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        // the gateway resolves the stream id with the "?token=" the app puts on the ulive address
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/stream/gslb/live?stream_id=dragon-tv?token=t1").openConnection();
        // Redirects are not followed, so the 302 and its Location header can be checked directly.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        assertTrue(c.getHeaderField("Location").endsWith("/media/live.m3u8?ch=203"));
        // the guide is laid in the app's zone: 2026-01-01 00:00 GMT+08:00 is 1767196800
        JsonObject guide = call("GET", "/mobile/programme/get?channelId=203&date=20260101", null, null);
        // The guide is keyed by the channel id as a string, and each entry's startTime is in epoch
        // seconds.
        assertEquals(1767196800L, guide.getAsJsonObject("data").getAsJsonObject("203").getAsJsonArray("programs")
                .get(0).getAsJsonObject().get("startTime").getAsLong());
    }
}
