// Stand-in for the app server's public catalogue endpoints: live channels, streams, programme
// guides, the live-proxy gateway, VOD tabs/pages/collections, filters, search, actors and labels,
// sports, feedback types, ads, the update record, the home config JSON and the media files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.DataStore.objects;
import static server.DataStore.text;

class Catalog {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final String ALL = "全部";
    /** The zone the app reads guide and match times and days in (DateUtils3). */
    static final ZoneId APP_ZONE = ZoneId.of("GMT+08:00");

    private final ApiServer server;
    private final DataStore data;
    /** channel id → plays reported through /mobile/zhibo/play/record. */
    final Map<Long, Integer> channelPlays = new ConcurrentHashMap<>();
    /** collection id → plays reported through /metrics/v1/play. */
    final Map<Long, Integer> vodPlays = new ConcurrentHashMap<>();
    final List<JsonObject> errorReports = new ArrayList<>();
    private final long startedAt = System.currentTimeMillis();

    private Catalog(ApiServer server) {
        this.server = server;
        this.data = server.data;
    }

    static Catalog register(ApiServer s) {
        Catalog c = new Catalog(s);
        s.catalog = c;
        // system
        s.route("GET", "/mobile/sys/diable", r -> s.data.misc.get("ip"));
        s.route("GET", "/mobile/sys/upgrade", c::upgrade);
        s.route("GET", "/info/googleSwith.json", r -> ApiServer.Raw.json(s.data.misc.get("homeConfig")));
        s.route("GET", "/media/{file}", c::media);
        s.route("HEAD", "/media/{file}", c::media);
        // MeFragment's TV-app download: the same small package as the update record.
        s.route("GET", "/release/{file}", r -> {
            r.params.put("file", text(s.data.misc.getAsJsonObject("update"), "file"));
            return c.media(r);
        });
        s.route("GET", "/v3/api/ad/home", r -> s.data.misc.get("homeAd"));
        s.route("GET", "/v3/api/ad/insert", r -> s.data.misc.get("insertAd"));
        s.route("GET", "/v3/api/config/operate", r -> s.data.misc.get("imageConfigs"));
        s.route("GET", "/mobile/zhibo/errlog/type", r -> s.data.misc.get("liveFeedbackTypes"));
        s.route("GET", "/mobile/dianbo/errlog/type", r -> s.data.misc.get("vodFeedbackTypes"));
        // VodActivity reports through the live path too, with the live types and a collectionId.
        s.route("POST", "/mobile/zhibo/errlog/report", r -> c.errorReport(r, "liveFeedbackTypes", "channelId", "collectionId"));
        s.route("POST", "/mobile/dianbo/errlog/report", r -> c.errorReport(r, "vodFeedbackTypes", "collectionId"));
        // live
        s.route("GET", "/mobile/zhibo/channels", c::channels);
        s.route("GET", "/mobile/zhibo/streams/{id}", c::streams);
        s.route("GET", "/mobile/zhibo/hot", r -> c.hotChannels());
        s.route("POST", "/mobile/zhibo/play/record", c::playRecord);
        s.route("GET", "/mobile/programme/get", c::programmes);
        s.route("GET", "/api/stream/gslb/live", c::gateway);
        s.route("GET", "/web/v1/zhibo/channels_detail", c::channelDetail);
        // vod
        s.route("GET", "/mobile/dianbo/tabs", r -> {
            JsonObject o = new JsonObject();
            o.add("tabs", s.data.vod.get("tabs"));
            return o;
        });
        s.route("GET", "/mobile/dianbo/pages/{id}", c::vodPage);
        s.route("GET", "/api/home/pages/{id}", c::homePage);
        s.route("GET", "/v4/api/dianbo/collection/{cid}", r -> s.data.vodInfo(c.collection(r.param("cid"))));
        s.route("GET", "/mobile/dianbo/recommend/{cid}", c::recommend);
        s.route("GET", "/filter/v1/condition", r -> s.data.vod.get("filters"));
        s.route("POST", "/filter/v1/filter", r -> c.filter(r, false));
        s.route("POST", "/mobile/discover/filterByCustomLabel", r -> c.filter(r, true));
        s.route("POST", "/metrics/v1/play", c::playMetrics);
        s.route("POST", "/metadata/v1/collection/video/record", c::playMetrics);
        s.route("GET", "/metadata/v1/collection/actors/{id}", c::collectionActors);
        s.route("GET", "/metadata/v1/actor/collection/{id}", c::actorCollections);
        // label/collection before label/{id}, which would take "collection" for an id.
        s.route("GET", "/metadata/v1/label/collection", c::labelCollections);
        s.route("GET", "/metadata/v1/label/{id}", c::collectionLabels);
        s.route("POST", "/mobile/search", c::search);
        s.route("GET", "/mobile/getSearchOptions", r -> c.searchOptions());
        // sport
        s.route("GET", "/sport/v1/project", r -> {
            JsonObject o = new JsonObject();
            o.add("projectList", s.data.sport.get("projects"));
            return o;
        });
        s.route("GET", "/sport/v1/competition", c::competitions);
        s.route("GET", "/sport/v1/header", r -> c.match(text(s.data.sport, "headerMatch"), r));
        s.route("GET", "/sport/v1/getHotMatch", c::hotMatches);
        s.route("GET", "/sport/v1/getMatchListByEffectiveTime", c::matchList);
        s.route("GET", "/sport/v1/detail/{id}", r -> c.match(r.param("id"), r));
        return c;
    }

    // ---- system -------------------------------------------------------------------------------

    private Object upgrade(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject update = data.misc.getAsJsonObject("update");
        long current;
        try {
            current = Long.parseLong(r.header("appVersionCode"));
        } catch (Exception e) {
            current = 0;
        }
        if (current >= update.get("versionCode").getAsLong()) {
            throw new ApiServer.Failure(1, "已是最新版本");
        }
        JsonObject out = update.deepCopy();
        out.remove("file");
        return out;
    }

    private Object media(ApiServer.Request r) throws Exception {
        String file = ApiServer.decodeSegment(r.param("file"));
        byte[] body = DataStore.bytes("media/" + file);
        if (body == null && file.matches("vod(-\\d+)+\\.m3u8")) {
            body = DataStore.bytes("media/vod.m3u8"); // one playlist under each episode's own address
        }
        if (body == null && file.matches("segment\\d+\\.ts")) {
            body = nullTransportStream(64);
        }
        if (body == null) {
            return new ApiServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
        String type = file.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : file.endsWith(".png") ? "image/png"
                : file.endsWith(".ts") ? "video/mp2t"
                : file.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        return new ApiServer.Raw(200, type, body, null);
    }

    /** MPEG-TS null packets (PID 0x1FFF): a valid, empty transport stream segment. */
    private static byte[] nullTransportStream(int packets) {
        byte[] out = new byte[188 * packets];
        for (int p = 0; p < packets; p++) {
            int o = p * 188;
            out[o] = 0x47;
            out[o + 1] = 0x1F;
            out[o + 2] = (byte) 0xFF;
            out[o + 3] = (byte) (0x10 | (p & 0x0F));
            for (int i = 4; i < 188; i++) {
                out[o + i] = (byte) 0xFF;
            }
        }
        return out;
    }

    private Object errorReport(ApiServer.Request r, String typesKey, String... subjectKeys) throws ApiServer.Failure {
        long type = r.num("type", -1);
        boolean known = false;
        for (JsonObject t : objects(data.misc.getAsJsonArray(typesKey))) {
            known |= t.get("id").getAsLong() == type;
        }
        if (!known) {
            throw new ApiServer.Failure(1, "反馈类型不存在");
        }
        boolean named = false;
        for (String k : subjectKeys) {
            named |= !r.str(k).isEmpty();
        }
        if (!named) {
            throw new ApiServer.Failure(1, "缺少反馈对象");
        }
        synchronized (errorReports) {
            errorReports.add(r.body.deepCopy());
        }
        System.out.println("[server] feedback " + r.path + " " + r.body);
        return null;
    }

    // ---- live ---------------------------------------------------------------------------------

    private Object channels(ApiServer.Request r) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : objects(data.live.getAsJsonArray("channelGroups"))) {
            JsonObject group = new JsonObject();
            group.add("name", g.get("name"));
            JsonArray list = new JsonArray();
            for (JsonObject ch : objects(g.getAsJsonArray("channels"))) {
                list.add(data.channelCard(ch));
            }
            group.add("channels", list);
            groups.add(group);
        }
        // A signed-in user's imported and own published groups follow, with the sources switched on.
        Accounts.User user = server.accounts.userOf(r);
        if (user != null) {
            for (JsonObject g : server.accounts.userChannelGroups(user)) {
                groups.add(g);
            }
        }
        JsonObject out = new JsonObject();
        out.add("channelGroups", groups);
        return out;
    }

    JsonObject channel(String id) throws ApiServer.Failure {
        try {
            JsonObject ch = data.channels.get(Long.parseLong(id.trim()));
            if (ch != null) {
                return ch;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the refusal
        }
        throw new ApiServer.Failure(404, "频道不存在");
    }

    private Object streams(ApiServer.Request r) throws ApiServer.Failure {
        String id = ApiServer.decodeSegment(r.param("id"));
        JsonObject custom = server.accounts.customChannel(r, id);
        JsonObject ch = custom != null ? custom : channel(id);
        if (ch.get("vip").getAsInt() == 1) {
            Accounts.User user = server.accounts.userOf(r);
            if (user == null) {
                throw new ApiServer.Failure(10001, "请先登录");
            }
            if (!user.isVip()) {
                throw new ApiServer.Failure(10002, "该频道为VIP专享，请开通VIP");
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", streamList(ch, "streams"));
        out.add("timeShift", streamList(ch, "timeShiftStreams"));
        return out;
    }

    private JsonArray streamList(JsonObject ch, String key) {
        JsonArray list = new JsonArray();
        for (JsonObject s : objects(ch.getAsJsonArray(key))) {
            JsonObject o = s.deepCopy();
            o.add("channel_id", ch.get("id"));
            list.add(o);
        }
        return list;
    }

    private Object hotChannels() {
        List<JsonObject> list = new ArrayList<>(data.channels.values());
        list.sort(Comparator.comparingInt((JsonObject ch) -> -channelPlays.getOrDefault(ch.get("id").getAsLong(), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject ch : list.subList(0, Math.min(6, list.size()))) {
            out.add(data.channelCard(ch));
        }
        return out;
    }

    private Object playRecord(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject ch = channel(r.str("id"));
        channelPlays.merge(ch.get("id").getAsLong(), 1, Integer::sum);
        Accounts.User user = server.accounts.userOf(r);
        if (user != null) {
            server.accounts.notePlayed(user, ch.get("id").getAsLong());
        }
        return null;
    }

    /** The guide of one channel for one day: the channel's daily schedule laid on that date. */
    private Object programmes(ApiServer.Request r) throws ApiServer.Failure {
        String id = r.query("channelId");
        JsonArray schedule = id == null ? null : data.epg.getAsJsonArray(id);
        if (schedule == null) {
            throw new ApiServer.Failure(404, "暂无节目单");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(r.query("date"), DAY);
        } catch (Exception e) {
            throw new ApiServer.Failure(400, "日期格式错误");
        }
        ZoneId zone = APP_ZONE;
        JsonArray programs = new JsonArray();
        List<JsonObject> items = objects(schedule);
        for (int i = 0; i < items.size(); i++) {
            long start = day.atTime(LocalTime.parse(text(items.get(i), "time"))).atZone(zone).toEpochSecond();
            long end = i + 1 < items.size()
                    ? day.atTime(LocalTime.parse(text(items.get(i + 1), "time"))).atZone(zone).toEpochSecond()
                    : day.plusDays(1).atStartOfDay(zone).toEpochSecond();
            JsonObject p = new JsonObject();
            p.add("name", items.get(i).get("name"));
            p.addProperty("startTime", start);
            p.addProperty("endTime", end - 1);
            programs.add(p);
        }
        JsonObject channel = new JsonObject();
        channel.add("programs", programs);
        JsonObject out = new JsonObject();
        out.add(id, channel);
        return out;
    }

    /** The live-proxy gateway: redirects a stream id to its playlist. */
    private Object gateway(ApiServer.Request r) {
        String id = r.query("stream_id");
        // The app puts "?token=…" on the ulive address before resolving it: the id is what comes before.
        if (id != null && id.contains("?")) {
            id = id.substring(0, id.indexOf('?'));
        }
        JsonObject map = data.live.getAsJsonObject("proxyStreams");
        if (id == null || !map.has(id)) {
            return new ApiServer.Raw(404, "text/plain", "unknown stream".getBytes(StandardCharsets.UTF_8), null);
        }
        return ApiServer.Raw.redirect(map.get(id).getAsString());
    }

    private Object channelDetail(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject ch = channel(String.valueOf(r.queryInt("id", -1)));
        JsonObject out = new JsonObject();
        out.addProperty("url", text(data.live, "shareRouter") + ch.get("id").getAsString());
        return out;
    }

    // ---- vod ----------------------------------------------------------------------------------

    JsonObject collection(String id) throws ApiServer.Failure {
        try {
            JsonObject c = data.collections.get(Long.parseLong(ApiServer.decodeSegment(id).trim()));
            if (c != null) {
                return c;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the refusal
        }
        throw new ApiServer.Failure(404, "影片不存在");
    }

    /** Collections of one channel name ("" or 全部 = all) in the order a row asks for. */
    private List<JsonObject> ranked(String chname, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : data.collections.values()) {
            if (chname == null || chname.isEmpty() || ALL.equals(chname) || chname.equals(text(c, "chname"))) {
                list.add(c);
            }
        }
        Comparator<JsonObject> order;
        switch (sort == null ? "" : sort) {
            case "new":
            case "最新":
                order = Comparator.comparingInt((JsonObject c) -> -c.get("year").getAsInt());
                break;
            case "score":
            case "评分":
                order = Comparator.comparingDouble((JsonObject c) -> -c.get("doubanScore").getAsDouble());
                break;
            default:
                order = Comparator.comparingInt((JsonObject c) -> -(c.get("hot").getAsInt()
                        + vodPlays.getOrDefault(c.get("id").getAsLong(), 0)));
        }
        list.sort(order);
        return list;
    }

    private Object vodPage(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject page = data.vod.getAsJsonObject("pages").getAsJsonObject(r.param("id"));
        if (page == null) {
            throw new ApiServer.Failure(404, "页面不存在");
        }
        String tabName = "";
        for (JsonObject t : objects(data.vod.getAsJsonArray("tabs"))) {
            if (t.get("id").getAsString().equals(r.param("id"))) {
                tabName = text(t, "name");
            }
        }
        JsonArray headers = new JsonArray();
        for (JsonElement cid : page.getAsJsonArray("headers")) {
            JsonObject c = collection(cid.getAsString());
            JsonObject h = new JsonObject();
            h.add("id", c.get("id"));
            h.add("name", c.get("name"));
            h.add("focusName", c.get("desc"));
            h.add("phoneImg", c.get("picurl"));
            headers.add(h);
        }
        JsonArray cards = new JsonArray();
        for (JsonObject row : objects(page.getAsJsonArray("rows"))) {
            JsonArray list = new JsonArray();
            List<JsonObject> items = ranked(text(row, "chname"), text(row, "sort"));
            for (JsonObject c : items.subList(0, Math.min(row.get("limit").getAsInt(), items.size()))) {
                list.add(data.vodCard(c));
            }
            JsonObject card = new JsonObject();
            card.add("name", row.get("name"));
            card.addProperty("tabName", tabName);
            card.add("type", row.get("type"));
            card.add("card", list);
            cards.add(card);
        }
        JsonObject out = new JsonObject();
        out.add("headers", headers);
        out.add("cards", cards);
        return out;
    }

    private Object homePage(ApiServer.Request r) throws ApiServer.Failure {
        JsonArray rows = data.vod.getAsJsonObject("homePages").getAsJsonArray(ApiServer.decodeSegment(r.param("id")));
        if (rows == null) {
            throw new ApiServer.Failure(404, "页面不存在");
        }
        JsonArray details = new JsonArray();
        for (JsonObject row : objects(rows)) {
            JsonArray cards = new JsonArray();
            List<JsonObject> items = ranked(text(row, "chname"), text(row, "sort"));
            for (JsonObject c : items.subList(0, Math.min(row.get("limit").getAsInt(), items.size()))) {
                JsonObject card = new JsonObject();
                card.addProperty("contentId", c.get("id").getAsString());
                card.add("name", c.get("name"));
                card.add("desc", c.get("desc"));
                card.add("postUrl", c.get("picurl"));
                card.add("phonePostUrl", c.get("picurl"));
                card.addProperty("type", 2);
                card.add("vip", c.get("vip_info"));
                cards.add(card);
            }
            JsonObject horizontal = new JsonObject();
            horizontal.add("data", cards);
            JsonObject detail = new JsonObject();
            detail.add("name", row.get("name"));
            detail.add("viewType", row.get("viewType"));
            detail.add("data", horizontal);
            details.add(detail);
        }
        JsonObject out = new JsonObject();
        out.add("data", details);
        return out;
    }

    private Object recommend(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject self = collection(r.param("cid"));
        List<String> labels = List.of(text(self, "label").split(","));
        JsonArray cards = new JsonArray();
        for (JsonObject c : ranked(text(self, "chname"), "hot")) {
            if (c != self) {
                cards.add(data.vodCard(c));
            }
        }
        for (JsonObject c : ranked(ALL, "hot")) {
            boolean shares = false;
            for (String l : text(c, "label").split(",")) {
                shares |= labels.contains(l);
            }
            if (c != self && shares && !text(c, "chname").equals(text(self, "chname"))) {
                cards.add(data.vodCard(c));
            }
        }
        JsonObject out = new JsonObject();
        out.add("card", cards);
        return out;
    }

    private static boolean choice(String wanted) {
        return wanted != null && !wanted.isEmpty() && !ALL.equals(wanted);
    }

    /** Explore: filters the collections by the selections sent (全部 or absent = any), paged. */
    private Object filter(ApiServer.Request r, boolean customLabel) {
        String label = r.str("label");
        String country = r.str("country");
        String time = r.str("time");
        String status = r.str("status");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject c : ranked(r.str("chName"), r.str("sort"))) {
            if (customLabel) {
                if (choice(label) && !text(c, "customLabel").equals(label) && !List.of(text(c, "label").split(",")).contains(label)) {
                    continue;
                }
            } else {
                if (choice(label) && !List.of(text(c, "label").split(",")).contains(label)) {
                    continue;
                }
                if (choice(country) && !text(c, "country").equals(country)) {
                    continue;
                }
                if (choice(status) && !text(c, "status").equals(status)) {
                    continue;
                }
                if (choice(time)) {
                    int year = c.get("year").getAsInt();
                    if (time.matches("\\d{4}") ? year != Integer.parseInt(time) : year >= earliestListedYear()) {
                        continue;
                    }
                }
            }
            matched.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(matched, (int) r.num("page", 1), (int) r.num("pageSize", 30))) {
            list.add(data.vodCard(c));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", matched.size());
        return out;
    }

    private int earliestListedYear() {
        int min = Integer.MAX_VALUE;
        for (JsonObject f : objects(data.vod.getAsJsonArray("filters"))) {
            for (JsonElement t : f.getAsJsonArray("time")) {
                if (t.getAsString().matches("\\d{4}")) {
                    min = Math.min(min, Integer.parseInt(t.getAsString()));
                }
            }
        }
        return min;
    }

    /** One 1-based page of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(size, 1));
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + Math.max(size, 1)));
    }

    private Object playMetrics(ApiServer.Request r) {
        long cid = r.num("cid", r.num("collectionId", r.num("id", -1)));
        if (data.collections.containsKey(cid)) {
            vodPlays.merge(cid, 1, Integer::sum);
        }
        return null;
    }

    private Object collectionActors(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject c = collection(r.param("id"));
        JsonArray list = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("actorIds")) {
            JsonObject a = data.actors.get(id.getAsLong());
            if (a != null) {
                list.add(a);
            }
        }
        JsonObject out = new JsonObject();
        out.add("actors", list);
        return out;
    }

    private Object actorCollections(ApiServer.Request r) throws ApiServer.Failure {
        long id;
        try {
            id = Long.parseLong(r.param("id"));
        } catch (NumberFormatException e) {
            id = -1;
        }
        if (!data.actors.containsKey(id)) {
            throw new ApiServer.Failure(404, "演员不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : ranked(ALL, "hot")) {
            for (JsonElement a : c.getAsJsonArray("actorIds")) {
                if (a.getAsLong() == id) {
                    list.add(data.vodCard(c));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("actorCollections", list);
        return out;
    }

    private Object collectionLabels(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject c = collection(r.param("id"));
        JsonArray labels = new JsonArray();
        for (String l : text(c, "label").split(",")) {
            labels.add(l);
        }
        if (!text(c, "customLabel").isEmpty()) {
            labels.add(text(c, "customLabel"));
        }
        JsonObject out = new JsonObject();
        out.add("labels", labels);
        return out;
    }

    private Object labelCollections(ApiServer.Request r) {
        String label = r.query("label") == null ? "" : r.query("label");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject c : ranked(ALL, "hot")) {
            if (List.of(text(c, "label").split(",")).contains(label) || text(c, "customLabel").equals(label)) {
                matched.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(matched, r.queryInt("pageNo", 1), r.queryInt("pageSize", 20))) {
            list.add(data.vodCard(c));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", matched.size());
        return out;
    }

    /** Search: channels (flag 0 or 2) and collections (flag 0 or 1) whose text holds the word. */
    private Object search(ApiServer.Request r) throws ApiServer.Failure {
        String word = r.str("word").trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            throw new ApiServer.Failure(1, "请输入搜索内容");
        }
        long flag = r.num("flag", 0);
        List<JsonObject> found = new ArrayList<>();
        if (flag != 1) {
            for (JsonObject ch : data.channels.values()) {
                if ((text(ch, "name") + " " + data.channelGroup.get(ch.get("id").getAsLong())).toLowerCase(Locale.ROOT).contains(word)) {
                    JsonObject o = new JsonObject();
                    o.add("id", ch.get("id"));
                    o.add("name", ch.get("name"));
                    o.add("picurl", ch.get("img"));
                    o.addProperty("countStr", "直播");
                    o.addProperty("chname", "直播");
                    o.add("label", ch.get("label"));
                    found.add(o);
                }
            }
        }
        if (flag != 2) {
            for (JsonObject c : ranked(ALL, "hot")) {
                String hay = String.join(" ", text(c, "name"), text(c, "actor"), text(c, "director"), text(c, "label"));
                if (hay.toLowerCase(Locale.ROOT).contains(word)) {
                    JsonObject o = data.vodInfo(c);
                    o.remove("episodes");
                    found.add(o);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(found, (int) r.num("page", 1), (int) r.num("pageSize", 10))) {
            list.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        inner.addProperty("total", found.size());
        JsonObject out = new JsonObject();
        out.add("data", inner);
        return out;
    }

    private Object searchOptions() {
        JsonArray cards = new JsonArray();
        List<JsonObject> hot = ranked(ALL, "hot");
        for (JsonObject c : hot.subList(0, Math.min(6, hot.size()))) {
            cards.add(data.vodCard(c));
        }
        JsonObject out = new JsonObject();
        out.add("data", cards);
        return out;
    }

    // ---- sport --------------------------------------------------------------------------------

    private Object competitions(ApiServer.Request r) {
        String project = r.query("id");
        JsonArray list = new JsonArray();
        for (JsonObject c : objects(data.sport.getAsJsonArray("competitions"))) {
            if (project == null || project.isEmpty() || project.equals(text(c, "projectId"))) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", c.get("name"));
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("competitionItem", list);
        return out;
    }

    /** A match's start in epoch millis: a time of day on today+dayOffset, or an offset from the server's start. */
    long startOf(JsonObject m) {
        if (m.has("startOffset")) {
            String off = text(m, "startOffset");
            LocalTime t = LocalTime.parse(off.substring(1));
            long millis = (t.getHour() * 60L + t.getMinute()) * 60_000L;
            return startedAt + (off.startsWith("-") ? -millis : millis);
        }
        LocalDateTime at = LocalDate.now(APP_ZONE).plusDays(m.get("dayOffset").getAsLong()).atTime(LocalTime.parse(text(m, "time")));
        return at.atZone(APP_ZONE).toInstant().toEpochMilli();
    }

    /** A match as the app reads it, with status, scores and the caller's follow state computed now. */
    JsonObject matchView(JsonObject m, Accounts.User user) {
        long start = startOf(m);
        long end = start + m.get("durationMinutes").getAsLong() * 60_000L;
        long now = System.currentTimeMillis();
        int status = now < start ? 0 : now < end ? 1 : 2;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"title", "keyWord", "competition", "matchID", "phoneBanner", "tvBanner"}) {
            o.add(k, m.get(k));
        }
        JsonArray teams = m.getAsJsonArray("confrontTeams").deepCopy();
        JsonElement score = m.get("finalScore");
        for (int i = 0; i < teams.size(); i++) {
            int s = status == 0 ? -1 : score != null && !score.isJsonNull() && status == 2
                    ? score.getAsJsonArray().get(i).getAsInt() : 0;
            teams.get(i).getAsJsonObject().addProperty("score", s);
        }
        o.add("confrontTeams", teams);
        o.addProperty("startTime", start);
        o.addProperty("timeStamp", now);
        o.addProperty("status", status);
        o.addProperty("isFocus", user != null && user.focus.contains(text(m, "matchID")));
        // The stream is given while the match is on, and as its replay once it has ended.
        o.addProperty("purl", status != 0 ? text(m, "purl") : "");
        return o;
    }

    private Object match(String id, ApiServer.Request r) throws ApiServer.Failure {
        JsonObject m = data.matches.get(ApiServer.decodeSegment(id));
        if (m == null) {
            throw new ApiServer.Failure(404, "比赛不存在");
        }
        return matchView(m, server.accounts.userOf(r));
    }

    private Object hotMatches(ApiServer.Request r) {
        Accounts.User user = server.accounts.userOf(r);
        JsonArray list = new JsonArray();
        for (JsonElement id : data.sport.getAsJsonArray("hotMatches")) {
            JsonObject view = matchView(data.matches.get(id.getAsString()), user);
            if (view.get("status").getAsInt() != 2) {
                list.add(view);
            }
        }
        JsonObject out = new JsonObject();
        out.add("hotMatchList", list);
        return out;
    }

    /**
     * The schedule by day: the first load gives the days around today; "up" gives the days before
     * timeBorder, "down" the days after it. Days come as MatchData {date yyyyMMdd, matchList}.
     */
    private Object matchList(ApiServer.Request r) {
        String competition = r.query("competitionId");
        String project = r.query("projectId");
        String forward = r.query("forward") == null ? "" : r.query("forward");
        String border = r.query("timeBorder");
        Accounts.User user = server.accounts.userOf(r);
        Map<String, JsonArray> byDay = new java.util.TreeMap<>();
        for (JsonObject m : data.matches.values()) {
            if (competition != null && !competition.isEmpty() && !competition.equals(text(m, "competitionId"))
                    && !competition.equals(text(m, "projectId"))) {
                continue;
            }
            if (project != null && !project.isEmpty() && !project.equals(text(m, "projectId"))
                    && !project.equals(text(m, "competitionId"))) {
                continue;
            }
            String day = java.time.Instant.ofEpochMilli(startOf(m)).atZone(APP_ZONE).toLocalDate().format(DAY);
            JsonObject view = matchView(m, user);
            // The schedule tells a reserved match that hasn't started by status 3 (已预约); other lists keep 0.
            if (view.get("status").getAsInt() == 0 && view.get("isFocus").getAsBoolean()) {
                view.addProperty("status", 3);
            }
            byDay.computeIfAbsent(day, k -> new JsonArray()).add(view);
        }
        List<String> days = new ArrayList<>(byDay.keySet());
        List<String> chosen = new ArrayList<>();
        for (String d : days) {
            boolean take = forward.equals("up") ? border != null && d.compareTo(border) < 0
                    : forward.equals("down") ? border != null && d.compareTo(border) > 0 : true;
            if (take) {
                chosen.add(d);
            }
        }
        if (forward.equals("up") && chosen.size() > 3) {
            chosen = chosen.subList(chosen.size() - 3, chosen.size());
        } else if (forward.equals("down") && chosen.size() > 3) {
            chosen = chosen.subList(0, 3);
        }
        JsonArray out = new JsonArray();
        for (String d : chosen) {
            JsonObject day = new JsonObject();
            day.addProperty("date", d);
            day.add("matchList", byDay.get(d));
            out.add(day);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("matchDate", out);
        return result;
    }
}
