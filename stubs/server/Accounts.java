// Stand-in for the app server's account service: accounts kept in memory while the server runs
// (exists by e-mail, a verification code per e-mail printed to the console, register, login,
// change password, detail, logout by token). VIP expiry is kept per account and never extended.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Accounts {

    /** The key the app's screens encrypt passwords with (ResetPasswordActivity). */
    private static final String PASSWORD_KEY = "YOUR_AES_KEY_16B";
    /** Channel ids of sources in imported groups start here. */
    static final long CUSTOM_CHANNEL_BASE = 1_000_000L;

    static class User {
        final int id;
        final String email;
        String password;
        /** VIP expiry in epoch seconds as the server keeps it; nothing here extends it. */
        long expireTime;
        boolean isNew = true;
        int points;
        final List<JsonObject> pointHistory = new ArrayList<>();
        final Set<String> tasksToday = new LinkedHashSet<>();
        String taskDay = "";
        /** type (1 live, 2 vod) → id → favourite, newest last. */
        final Map<Long, JsonObject> liveFavourites = new LinkedHashMap<>();
        final Map<Long, JsonObject> vodFavourites = new LinkedHashMap<>();
        /** id → record, newest last. */
        final Map<Long, JsonObject> liveHistory = new LinkedHashMap<>();
        final Map<Long, JsonObject> vodHistory = new LinkedHashMap<>();
        final Set<String> focus = new LinkedHashSet<>();
        /** import code → imported group {id, name, source:[{name,url,alive}]} */
        final Map<String, JsonObject> imported = new LinkedHashMap<>();
        final List<Long> recentPlays = new ArrayList<>();

        User(int id, String email) {
            this.id = id;
            this.email = email;
        }

        boolean isVip() {
            return expireTime > System.currentTimeMillis() / 1000;
        }
    }

    private final ApiServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> byEmail = new ConcurrentHashMap<>();
    final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** code → self-built group {id, name, owner, sources:[{name,url}], activationNum}, shared by all. */
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private int nextId = 10001;

    Accounts(ApiServer server) {
        this.server = server;
    }

    void register() {
        for (JsonObject g : DataStore.objects(server.data.misc.getAsJsonArray("sharedGroups"))) {
            JsonObject group = g.deepCopy();
            group.addProperty("owner", 0);
            group.addProperty("activationNum", 0);
            groups.put(g.get("id").getAsString(), group);
        }
        server.route("GET", "/user/v1/exist/{email}", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("exist", byEmail.containsKey(email(r.param("email"))));
            return o;
        });
        server.route("GET", "/user/v1/getCodeByEmail/{email}", this::sendCode);
        server.route("POST", "/user/v1/validateCode", r -> {
            checkCode(email(r.str("medium")), r.str("code"), false);
            return null;
        });
        server.route("POST", "/user/v4/register", this::registerUser);
        server.route("POST", "/user/v1/login", this::login);
        server.route("POST", "/user/v1/changePwd", this::changePassword);
        server.route("GET", "/user/v1/detail", r -> userInfo(require(r)));
        server.route("GET", "/user/v1/logout", r -> {
            // the app drops its token before it calls logout: ending a session that is not there succeeds too
            String token = r.header("token");
            if (token != null) byToken.remove(token);
            return null;
        });
    }

    // ---- sessions -----------------------------------------------------------------------------

    /** The signed-in user of a request (header "token", or the "token" query of stream URLs), or null. */
    User userOf(ApiServer.Request r) {
        String token = r.header("token");
        if (token == null || token.isEmpty() || "null".equals(token)) {
            token = r.query("token");
        }
        return token == null ? null : byToken.get(token);
    }

    /** The signed-in user; 10018 (which the app turns into "登录失效") when the token is missing or unknown. */
    User require(ApiServer.Request r) throws ApiServer.Failure {
        User u = userOf(r);
        if (u == null) {
            throw new ApiServer.Failure(10018, "请先登录");
        }
        return u;
    }

    private static String email(String raw) {
        return ApiServer.decodeSegment(raw).trim().toLowerCase();
    }

    private Object sendCode(ApiServer.Request r) throws ApiServer.Failure {
        String email = email(r.param("email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiServer.Failure(1, "邮箱格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        System.out.println("[server] verification code for " + email + ": " + code);
        return null;
    }

    /** The last code sent to an e-mail (as printed on the console). */
    String codeFor(String email) {
        return codes.get(email(email));
    }

    private void checkCode(String email, String code, boolean consume) throws ApiServer.Failure {
        String expected = codes.get(email);
        if (expected == null || !expected.equals(code.trim())) {
            throw new ApiServer.Failure(1, "验证码错误");
        }
        if (consume) {
            codes.remove(email);
        }
    }

    /**
     * The password as typed: the screens send it AES-encrypted with the app's key (Base64); a value
     * that does not decrypt is taken as it came.
     */
    static String plainPassword(String sent) {
        byte[] key = PASSWORD_KEY.getBytes(StandardCharsets.UTF_8);
        for (String mode : new String[]{"AES/ECB/PKCS5Padding", "AES/CBC/PKCS5Padding"}) {
            try {
                Cipher cipher = Cipher.getInstance(mode);
                SecretKeySpec spec = new SecretKeySpec(key, "AES");
                if (mode.contains("CBC")) {
                    cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(key));
                } else {
                    cipher.init(Cipher.DECRYPT_MODE, spec);
                }
                return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent.trim())), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // not encrypted this way
            }
        }
        return sent;
    }

    private Object registerUser(ApiServer.Request r) throws ApiServer.Failure {
        String email = email(firstOf(r, "medium", "email"));
        if (email.isEmpty()) {
            throw new ApiServer.Failure(1, "邮箱不能为空");
        }
        if (byEmail.containsKey(email)) {
            throw new ApiServer.Failure(1, "该邮箱已注册");
        }
        String password = plainPassword(r.str("password"));
        if (password.length() < 8) {
            throw new ApiServer.Failure(1, "密码至少8位");
        }
        checkCode(email, r.str("code"), true);
        User u;
        synchronized (this) {
            u = new User(nextId++, email);
        }
        u.password = password;
        JsonObject gift = server.data.misc.getAsJsonObject("registerGift");
        Shop.addPoints(u, "注册奖励", gift.get("exchangePoint").getAsInt());
        byEmail.put(email, u);
        return session(u);
    }

    private Object login(ApiServer.Request r) throws ApiServer.Failure {
        User u = byEmail.get(email(firstOf(r, "medium", "email")));
        if (u == null) {
            throw new ApiServer.Failure(1, "账号不存在");
        }
        if (!u.password.equals(plainPassword(r.str("password")))) {
            throw new ApiServer.Failure(1, "密码错误");
        }
        u.isNew = false;
        return session(u);
    }

    /** Sets a new password after the e-mail's code is checked, and signs in (ResetPasswordActivity). */
    private Object changePassword(ApiServer.Request r) throws ApiServer.Failure {
        String email = email(firstOf(r, "medium", "email"));
        User u = byEmail.get(email);
        if (u == null) {
            throw new ApiServer.Failure(1, "账号不存在");
        }
        String password = plainPassword(r.str("password"));
        if (password.length() < 8) {
            throw new ApiServer.Failure(1, "密码至少8位");
        }
        checkCode(email, r.str("code"), true);
        u.password = password;
        byToken.values().removeIf(x -> x == u);
        u.isNew = false;
        return session(u);
    }

    private static String firstOf(ApiServer.Request r, String... keys) {
        for (String k : keys) {
            if (!r.str(k).isEmpty()) {
                return r.str(k);
            }
        }
        return "";
    }

    private JsonObject session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", userInfo(u));
        return o;
    }

    JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.email.substring(0, u.email.indexOf('@')));
        o.addProperty("email", u.email);
        o.addProperty("avatar", "");
        o.addProperty("expireTime", u.expireTime);
        o.addProperty("currTime", System.currentTimeMillis() / 1000);
        o.addProperty("isNew", u.isNew);
        return o;
    }

    // ---- imported and own published channel groups as live channels ---------------------------

    /**
     * The groups whose sources a signed-in user watches as live channels: the imported copies, then the groups the
     * user published and has not imported, all as {id, name, source:[{name,url,alive}]} (an own group's sources on).
     */
    private List<JsonObject> liveGroupsOf(User u) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (u) {
            u.imported.values().forEach(g -> list.add(g.deepCopy()));
        }
        synchronized (groups) {
            for (JsonObject g : groups.values()) {
                if (g.get("owner").getAsInt() == u.id && list.stream().noneMatch(i -> i.get("id").equals(g.get("id")))) {
                    JsonArray sources = new JsonArray();
                    for (JsonObject s : DataStore.objects(g.getAsJsonArray("sources"))) {
                        JsonObject o = s.deepCopy();
                        o.addProperty("alive", true);
                        sources.add(o);
                    }
                    JsonObject own = new JsonObject();
                    own.add("id", g.get("id"));
                    own.add("name", g.get("name"));
                    own.add("source", sources);
                    list.add(own);
                }
            }
        }
        return list;
    }

    /** A signed-in user's imported and own published groups as channel groups, sources switched on only. */
    List<JsonObject> userChannelGroups(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : liveGroupsOf(u)) {
            JsonArray channels = new JsonArray();
            List<JsonObject> sources = DataStore.objects(g.getAsJsonArray("source"));
            for (int i = 0; i < sources.size(); i++) {
                if (sources.get(i).get("alive").getAsBoolean()) {
                    JsonObject card = new JsonObject();
                    card.addProperty("id", customId(g, i));
                    card.add("name", sources.get(i).get("name"));
                    card.addProperty("img", "");
                    card.addProperty("countStr", "直播");
                    card.addProperty("vip", 0);
                    card.addProperty("timeShift", false);
                    channels.add(card);
                }
            }
            JsonObject group = new JsonObject();
            group.add("name", g.get("name"));
            group.add("channels", channels);
            out.add(group);
        }
        return out;
    }

    private long customId(JsonObject group, int index) {
        return CUSTOM_CHANNEL_BASE + (Math.abs((long) group.get("id").getAsString().hashCode()) % 100_000) * 100 + index;
    }

    /** An imported or own published source addressed by its channel id, as a channel with one stream; null if none. */
    JsonObject customChannel(ApiServer.Request r, String id) {
        User u = userOf(r);
        if (u == null) {
            return null;
        }
        for (JsonObject g : liveGroupsOf(u)) {
            List<JsonObject> sources = DataStore.objects(g.getAsJsonArray("source"));
            for (int i = 0; i < sources.size(); i++) {
                if (String.valueOf(customId(g, i)).equals(id.trim())) {
                    JsonObject stream = new JsonObject();
                    stream.addProperty("name", "自建源");
                    stream.addProperty("hd", "");
                    stream.add("url", sources.get(i).get("url"));
                    stream.addProperty("isDefault", true);
                    JsonArray streams = new JsonArray();
                    streams.add(stream);
                    JsonObject ch = new JsonObject();
                    ch.addProperty("id", customId(g, i));
                    ch.addProperty("vip", 0);
                    ch.add("streams", streams);
                    return ch;
                }
            }
        }
        return null;
    }

    void notePlayed(User u, long channelId) {
        synchronized (u) {
            u.recentPlays.remove(channelId);
            u.recentPlays.add(channelId);
        }
    }
}
