// Stand-in for the app server's per-user store: favourites, watch history, recent plays, followed
// matches, imported and self-built channel groups, kept in memory per account while the server runs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.DataStore.objects;
import static server.DataStore.text;

class UserData {

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int MAX_SOURCES = 100;

    private final ApiServer server;
    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();

    private UserData(ApiServer server) {
        this.server = server;
        this.accounts = server.accounts;
    }

    static void register(ApiServer s) {
        UserData u = new UserData(s);
        for (int type = 1; type <= 2; type++) {
            final int t = type;
            String base = type == 1 ? "/user/v1/zhibo/collect" : "/user/v1/dianbo/collect";
            s.route("POST", base, r -> u.addFavourite(r, t));
            s.route("DELETE", base, r -> u.removeFavourite(r, t));
            s.route("GET", base, r -> u.favourites(r, t));
            s.route("GET", base + "/{id}", r -> u.isFavourite(r, t));
        }
        s.route("POST", "/user/v1/zhibo/record", r -> u.addHistory(r, 1));
        s.route("POST", "/user/v1/dianbo/record", r -> u.addHistory(r, 2));
        s.route("GET", "/user/v1/zhibo/record", r -> u.history(r, 1));
        s.route("GET", "/user/v1/dianbo/record", r -> u.history(r, 2));
        s.route("GET", "/user/v1/record", u::combinedHistory);
        s.route("DELETE", "/user/v1/record", u::deleteHistory);
        s.route("GET", "/user/v1/dianbo/recordByCid", u::vodRecord);
        s.route("GET", "/mobile/zhibo/getRecentPlay", u::recentPlays);
        s.route("GET", "/sport/v1/user/focus", r -> u.focus(r, true));
        s.route("DELETE", "/sport/v1/user/focus", r -> u.focus(r, false));
        s.route("GET", "/sport/v1/user/focusMatch", u::focusMatches);
        s.route("GET", "/user/v1/source", u::importedGroups);
        s.route("DELETE", "/user/v1/source/{ids}", u::deleteImported);
        s.route("POST", "/user/v1/source/alive", u::switchAlive);
        s.route("GET", "/user/v1/source/added/{code}", u::isImported);
        s.route("GET", "/user/v1/source/import/{code}", u::importGroup);
        s.route("GET", "/user/v1/source/manage", u::ownGroups);
        s.route("POST", "/user/v1/source/manage", r -> u.saveGroup(r, false));
        s.route("PUT", "/user/v1/source/manage", r -> u.saveGroup(r, true));
        s.route("PATCH", "/user/v1/source/manage", r -> u.saveGroup(r, true));
        s.route("GET", "/user/v1/source/manage/{id}", u::ownGroup);
        s.route("DELETE", "/user/v1/source/manage/{ids}", u::deleteOwn);
    }

    // ---- favourites ---------------------------------------------------------------------------

    private Map<Long, JsonObject> favouritesOf(Accounts.User user, int type) {
        return type == 1 ? user.liveFavourites : user.vodFavourites;
    }

    private long idOf(ApiServer.Request r) throws ApiServer.Failure {
        String raw = r.query("id") != null ? r.query("id") : r.str("id");
        try {
            return Long.parseLong(raw.trim());
        } catch (Exception e) {
            throw new ApiServer.Failure(1, "参数错误");
        }
    }

    /** Adds a channel (type 1) or collection (type 2) by id; name and picture come from the catalogue. */
    private Object addFavourite(ApiServer.Request r, int type) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        long id = idOf(r);
        JsonObject fav = new JsonObject();
        fav.addProperty("id", id);
        fav.addProperty("type", type);
        fav.addProperty("favoriteTime", System.currentTimeMillis());
        if (type == 1) {
            JsonObject ch = server.catalog.channel(String.valueOf(id));
            fav.add("name", ch.get("name"));
            fav.add("img", ch.get("img"));
            fav.addProperty("countStr", "直播");
        } else {
            JsonObject c = server.catalog.collection(String.valueOf(id));
            fav.add("name", c.get("name"));
            fav.add("img", c.get("picurl"));
            fav.add("countStr", c.get("countStr"));
            fav.add("score", c.get("score"));
        }
        synchronized (user) {
            Map<Long, JsonObject> favs = favouritesOf(user, type);
            favs.remove(id);
            favs.put(id, fav);
        }
        return null;
    }

    private Object removeFavourite(ApiServer.Request r, int type) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        long id = idOf(r);
        synchronized (user) {
            if (favouritesOf(user, type).remove(id) == null) {
                throw new ApiServer.Failure(1, "未收藏");
            }
        }
        return null;
    }

    private Object favourites(ApiServer.Request r, int type) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        List<JsonObject> all;
        synchronized (user) {
            all = new ArrayList<>(favouritesOf(user, type).values());
        }
        Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (JsonObject f : Catalog.page(all, r.queryInt("pageNo", 1), r.queryInt("pageSize", 20))) {
            list.add(f);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", all.size());
        return out;
    }

    private Object isFavourite(ApiServer.Request r, int type) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        long id;
        try {
            id = Long.parseLong(r.param("id"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(1, "参数错误");
        }
        JsonObject out = new JsonObject();
        synchronized (user) {
            out.addProperty("isFavorite", favouritesOf(user, type).containsKey(id));
        }
        return out;
    }

    // ---- watch history ------------------------------------------------------------------------

    private Object addHistory(ApiServer.Request r, int type) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        JsonObject rec = new JsonObject();
        long key;
        if (type == 1) {
            JsonObject ch = server.catalog.channel(r.str("id"));
            key = ch.get("id").getAsLong();
            rec.addProperty("id", key);
            rec.addProperty("cid", key);
            rec.add("name", ch.get("name"));
            rec.add("img", ch.get("img"));
        } else {
            JsonObject c = server.catalog.collection(r.str("cid"));
            key = c.get("id").getAsLong();
            rec.addProperty("id", r.num("mid", key));
            rec.addProperty("cid", key);
            rec.addProperty("eid", r.num("eid", 0));
            rec.addProperty("lId", r.num("lId", 0));
            rec.addProperty("num", r.num("num", 0));
            rec.add("name", c.get("name"));
            rec.add("img", c.get("picurl"));
            rec.add("chName", c.get("chname"));
            rec.addProperty("totalProgress", r.num("totalProgress", 0));
            for (JsonObject ep : objects(c.getAsJsonArray("episodes"))) {
                if (ep.get("eid").getAsLong() == r.num("eid", -1)) {
                    rec.add("subName", ep.get("epInfo"));
                }
            }
        }
        rec.addProperty("type", type);
        rec.addProperty("from", type);
        rec.addProperty("playProgress", r.num("playProgress", 0));
        rec.addProperty("playTime", System.currentTimeMillis() / 1000);   // seconds, as the history list reads it
        synchronized (user) {
            Map<Long, JsonObject> records = type == 1 ? user.liveHistory : user.vodHistory;
            records.remove(key);
            records.put(key, rec);
        }
        return null;
    }

    private List<JsonObject> newestFirst(Accounts.User user, int type) {
        List<JsonObject> list;
        synchronized (user) {
            list = new ArrayList<>((type == 1 ? user.liveHistory : user.vodHistory).values());
        }
        Collections.reverse(list);
        return list;
    }

    private Object history(ApiServer.Request r, int type) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        List<JsonObject> all = newestFirst(user, type);
        int size = r.queryInt("pageSize", 20);
        List<JsonObject> page = Catalog.page(all, r.queryInt("pageNo", 1), size);
        JsonObject out = new JsonObject();
        JsonArray records = new JsonArray();
        page.forEach(records::add);
        out.add("records", records);
        int end = Math.min(all.size(), Math.max(r.queryInt("pageNo", 1), 1) * size);
        out.addProperty("zhiBoStart", type == 1 ? end : 0);
        out.addProperty("dianBoStart", type == 2 ? end : 0);
        return out;
    }

    /** Live and VOD history merged newest first, each list read on from its own offset. */
    private Object combinedHistory(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        List<JsonObject> live = newestFirst(user, 1);
        List<JsonObject> vod = newestFirst(user, 2);
        int li = Math.max(0, r.queryInt("zhiBoStart", 0));
        int vi = Math.max(0, r.queryInt("dianBoStart", 0));
        int size = r.queryInt("pageSize", 10);
        JsonArray records = new JsonArray();
        while (records.size() < size && (li < live.size() || vi < vod.size())) {
            boolean takeLive = vi >= vod.size() || (li < live.size()
                    && live.get(li).get("playTime").getAsLong() >= vod.get(vi).get("playTime").getAsLong());
            records.add(takeLive ? live.get(li++) : vod.get(vi++));
        }
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("zhiBoStart", li);
        out.addProperty("dianBoStart", vi);
        return out;
    }

    /** Deletes records: ids as the app sends them ("[3, 7]" or a JSON array), from 1 live / 2 VOD. */
    private Object deleteHistory(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        long from = r.num("from", 0);
        JsonElement ids = r.body.get("ids");
        if (ids != null && ids.isJsonPrimitive()) {
            ids = JsonParser.parseString(ids.getAsString().replace("\"", ""));
        }
        if (ids == null || !ids.isJsonArray() || (from != 1 && from != 2)) {
            throw new ApiServer.Failure(1, "参数错误");
        }
        synchronized (user) {
            Map<Long, JsonObject> records = from == 1 ? user.liveHistory : user.vodHistory;
            for (JsonElement id : ids.getAsJsonArray()) {
                records.remove(id.getAsLong());
            }
        }
        return null;
    }

    private Object vodRecord(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        JsonObject rec;
        synchronized (user) {
            rec = user.vodHistory.get((long) r.queryInt("cid", -1));
        }
        if (rec == null) {
            throw new ApiServer.Failure(1, "无观看记录");   // not an empty record: the page would resume "episode 0"
        }
        return rec;
    }

    /** The caller's recently played channels, or everyone's most played when signed out. */
    private Object recentPlays(ApiServer.Request r) {
        Accounts.User user = accounts.userOf(r);
        List<Long> ids = new ArrayList<>();
        if (user != null) {
            synchronized (user) {
                ids.addAll(user.recentPlays);
            }
            Collections.reverse(ids);
        } else {
            server.catalog.channelPlays.entrySet().stream()
                    .sorted((a, b) -> b.getValue() - a.getValue())
                    .forEach(e -> ids.add(e.getKey()));
        }
        JsonArray cards = new JsonArray();
        for (Long id : ids.subList(0, Math.min(10, ids.size()))) {
            JsonObject ch = server.data.channels.get(id);
            if (ch != null) {
                cards.add(server.data.channelCard(ch));
            }
        }
        return cards;
    }

    // ---- followed matches ---------------------------------------------------------------------

    private Object focus(ApiServer.Request r, boolean follow) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        String id = r.query("id");
        if (id == null || !server.data.matches.containsKey(id)) {
            throw new ApiServer.Failure(404, "比赛不存在");
        }
        synchronized (user) {
            if (follow) {
                user.focus.add(id);
            } else if (!user.focus.remove(id)) {
                throw new ApiServer.Failure(1, "未关注该比赛");
            }
        }
        return null;
    }

    private Object focusMatches(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        List<String> ids;
        synchronized (user) {
            ids = new ArrayList<>(user.focus);
        }
        List<JsonObject> views = new ArrayList<>();
        for (String id : ids) {
            views.add(server.catalog.matchView(server.data.matches.get(id), user));
        }
        views.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        JsonArray list = new JsonArray();
        views.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("matchItemList", list);
        return out;
    }

    // ---- imported channel groups --------------------------------------------------------------

    private Object importedGroups(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        JsonArray list = new JsonArray();
        synchronized (user) {
            user.imported.values().forEach(g -> list.add(g.deepCopy()));
        }
        JsonObject out = new JsonObject();
        out.add("sources", list);
        return out;
    }

    private static String code(ApiServer.Request r, String name) {
        return ApiServer.decodeSegment(r.param(name)).trim().toUpperCase();
    }

    private Object isImported(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        String code = code(r, "code");
        // An unknown code is simply not imported: the import itself refuses it.
        JsonObject out = new JsonObject();
        synchronized (user) {
            out.addProperty("added", user.imported.containsKey(code));
        }
        return out;
    }

    /** Imports (or re-imports, replacing the old copy) the group a code names, all sources on. */
    private Object importGroup(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        String code = code(r, "code");
        JsonObject group;
        synchronized (accounts.groups) {
            group = accounts.groups.get(code);
            if (group == null) {
                throw new ApiServer.Failure(1, "频道码不存在");
            }
            group.addProperty("activationNum", group.get("activationNum").getAsInt() + 1);
            group = group.deepCopy();
        }
        JsonArray sources = new JsonArray();
        for (JsonObject s : objects(group.getAsJsonArray("sources"))) {
            JsonObject o = new JsonObject();
            o.add("name", s.get("name"));
            o.add("url", s.get("url"));
            o.addProperty("alive", true);
            sources.add(o);
        }
        JsonObject copy = new JsonObject();
        copy.addProperty("id", code);
        copy.add("name", group.get("name"));
        copy.add("source", sources);
        synchronized (user) {
            user.imported.put(code, copy);
        }
        return null;
    }

    private Object deleteImported(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        int removed = 0;
        synchronized (user) {
            for (String id : ApiServer.decodeSegment(r.param("ids")).split(",")) {
                removed += user.imported.remove(id.trim().toUpperCase()) != null ? 1 : 0;
            }
        }
        if (removed == 0) {
            throw new ApiServer.Failure(1, "频道组不存在");
        }
        return null;
    }

    /** Switches one source of an imported group on or off: {id: group, sort: source position}. */
    private Object switchAlive(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        synchronized (user) {
            JsonObject g = user.imported.get(r.str("id").trim().toUpperCase());
            int index = (int) r.num("sort", -1);
            if (g == null || index < 0 || index >= g.getAsJsonArray("source").size()) {
                throw new ApiServer.Failure(1, "频道不存在");
            }
            JsonObject s = g.getAsJsonArray("source").get(index).getAsJsonObject();
            s.addProperty("alive", !s.get("alive").getAsBoolean());
        }
        return null;
    }

    // ---- self-built channel groups ------------------------------------------------------------

    private Object ownGroups(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        JsonArray list = new JsonArray();
        synchronized (accounts.groups) {
            for (JsonObject g : accounts.groups.values()) {
                if (g.get("owner").getAsInt() == user.id) {
                    JsonObject o = new JsonObject();
                    o.add("id", g.get("id"));
                    o.add("name", g.get("name"));
                    o.addProperty("num", g.getAsJsonArray("sources").size());
                    o.add("activationNum", g.get("activationNum"));
                    list.add(o);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("sources", list);
        return out;
    }

    private JsonObject owned(Accounts.User user, String id) throws ApiServer.Failure {
        JsonObject g = accounts.groups.get(id.trim().toUpperCase());
        if (g == null || g.get("owner").getAsInt() != user.id) {
            throw new ApiServer.Failure(1, "频道组不存在");
        }
        return g;
    }

    private Object ownGroup(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        synchronized (accounts.groups) {
            JsonObject g = owned(user, ApiServer.decodeSegment(r.param("id")));
            JsonObject out = new JsonObject();
            out.add("name", g.get("name"));
            out.add("sources", g.getAsJsonArray("sources").deepCopy());
            return out;
        }
    }

    /** Creates a group under a new 6-character code, or (update) replaces an own group's name and sources. */
    private Object saveGroup(ApiServer.Request r, boolean update) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        String name = r.str("name").trim();
        JsonElement raw = r.body.get("sources");
        if (raw != null && raw.isJsonPrimitive()) {
            raw = JsonParser.parseString(raw.getAsString());
        }
        if (name.isEmpty()) {
            throw new ApiServer.Failure(1, "请输入频道组名称");
        }
        if (raw == null || !raw.isJsonArray() || raw.getAsJsonArray().size() == 0) {
            throw new ApiServer.Failure(1, "请至少添加一个频道");
        }
        if (raw.getAsJsonArray().size() > MAX_SOURCES) {
            throw new ApiServer.Failure(1, "频道数量不能超过" + MAX_SOURCES + "个");
        }
        JsonArray sources = new JsonArray();
        for (JsonObject s : objects(raw.getAsJsonArray())) {
            String url = text(s, "url").trim();
            // As the app's IoUtils.isUrl: no space, a scheme and a host (android.net.Uri: the authority after the
            // last '@', less a trailing ":port").
            if (text(s, "name").trim().isEmpty() || url.contains(" ")
                    || !url.matches("[^:]+://([^/\\\\?#]*@)?(?!:\\d*([/\\\\?#]|$))[^/\\\\?#@]+([/\\\\?#].*)?")) {
                throw new ApiServer.Failure(1, "频道格式错误：" + text(s, "name"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", text(s, "name").trim());
            o.addProperty("url", url);
            sources.add(o);
        }
        synchronized (accounts.groups) {
            JsonObject g;
            if (update || !r.str("id").isEmpty()) {
                g = owned(user, r.str("id"));
            } else {
                String code;
                do {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < 6; i++) {
                        b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                    }
                    code = b.toString();
                } while (accounts.groups.containsKey(code));
                g = new JsonObject();
                g.addProperty("id", code);
                g.addProperty("owner", user.id);
                g.addProperty("activationNum", 0);
                accounts.groups.put(code, g);
            }
            g.addProperty("name", name);
            g.add("sources", sources);
            JsonObject out = new JsonObject();
            out.add("id", g.get("id"));
            return out;
        }
    }

    private Object deleteOwn(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        synchronized (accounts.groups) {
            List<String> ids = new ArrayList<>();
            for (String id : ApiServer.decodeSegment(r.param("ids")).split(",")) {
                ids.add(owned(user, id).get("id").getAsString());
            }
            ids.forEach(accounts.groups::remove);
        }
        return null;
    }
}
