// Stand-in for the app server's catalogue database: reads the plain data files of
// stubs/server/data (copied to the class path as server/data/...) once at start, replacing
// "{server}" in them with the running server's base URL, and keeps them for the routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DataStore {

    JsonObject live;
    JsonObject epg;
    JsonObject vod;
    JsonObject sport;
    JsonObject misc;
    /** channel id → channel (with its streams), in file order. */
    final Map<Long, JsonObject> channels = new LinkedHashMap<>();
    /** channel id → name of its category. */
    final Map<Long, String> channelGroup = new LinkedHashMap<>();
    /** collection id → collection (VodInfoData shape plus year, status, hot, actorIds). */
    final Map<Long, JsonObject> collections = new LinkedHashMap<>();
    final Map<Long, JsonObject> actors = new LinkedHashMap<>();
    final Map<String, JsonObject> matches = new LinkedHashMap<>();

    void load(String baseUrl) throws IOException {
        live = read("live.json", baseUrl);
        epg = read("epg.json", baseUrl);
        vod = read("vod.json", baseUrl);
        sport = read("sport.json", baseUrl);
        misc = read("misc.json", baseUrl);
        for (JsonElement g : live.getAsJsonArray("channelGroups")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("channels")) {
                long id = c.getAsJsonObject().get("id").getAsLong();
                channels.put(id, c.getAsJsonObject());
                channelGroup.put(id, g.getAsJsonObject().get("name").getAsString());
            }
        }
        for (JsonElement c : vod.getAsJsonArray("collections")) {
            collections.put(c.getAsJsonObject().get("id").getAsLong(), c.getAsJsonObject());
        }
        for (JsonElement a : vod.getAsJsonArray("actors")) {
            actors.put(a.getAsJsonObject().get("id").getAsLong(), a.getAsJsonObject());
        }
        for (JsonElement m : sport.getAsJsonArray("matches")) {
            matches.put(m.getAsJsonObject().get("matchID").getAsString(), m.getAsJsonObject());
        }
        // The update record's MD5 is that of the file it points at, as ApkUpdater checks it.
        JsonObject update = misc.getAsJsonObject("update");
        update.addProperty("MD5", md5(bytes("media/" + update.get("file").getAsString())));
    }

    private static JsonObject read(String name, String baseUrl) throws IOException {
        String text = new String(bytes(name), StandardCharsets.UTF_8).replace("{server}", baseUrl);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A data file's bytes: from the class path, else from stubs/server/data under the working directory. */
    static byte[] bytes(String name) throws IOException {
        if (name.contains("..")) {
            throw new IOException("bad name " + name);
        }
        InputStream in = DataStore.class.getResourceAsStream("/server/data/" + name);
        if (in == null) {
            Path p = Paths.get("stubs", "server", "data", name);
            if (!Files.isRegularFile(p)) {
                return null;
            }
            return Files.readAllBytes(p);
        }
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            s.transferTo(out);
            return out.toByteArray();
        }
    }

    static String md5(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, md.digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A channel as the Card the app lists: its fields without the streams. */
    JsonObject channelCard(JsonObject channel) {
        JsonObject card = channel.deepCopy();
        card.remove("streams");
        card.remove("timeShiftStreams");
        return card;
    }

    /** A collection as the Card the app lists. */
    JsonObject vodCard(JsonObject c) {
        JsonObject card = new JsonObject();
        card.add("id", c.get("id"));
        card.add("name", c.get("name"));
        card.add("img", c.get("picurl"));
        card.add("label", c.get("label"));
        card.add("countStr", c.get("countStr"));
        card.add("language", c.get("country"));
        card.add("vip", c.get("vip_info"));
        card.addProperty("timeShift", false);
        return card;
    }

    /** A collection as VodInfoData, without the server's own fields. */
    JsonObject vodInfo(JsonObject c) {
        JsonObject info = c.deepCopy();
        info.remove("year");
        info.remove("status");
        info.remove("hot");
        info.remove("actorIds");
        return info;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
