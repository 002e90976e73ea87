// Stand-in for the app server's pay, activation-code, points and upload services: goods and pay
// types from data, orders that are created (with a link/QR content served here) but never paid,
// activation codes and points exchange that refuse, points earned by task reports with their
// history, and log file uploads kept in memory. Nothing here grants or extends VIP.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.DataStore.objects;
import static server.DataStore.text;

class Shop {

    private final ApiServer server;
    private final Accounts accounts;
    /** order id → {orderId, pCode, payWay, user, created}. */
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private Shop(ApiServer server) {
        this.server = server;
        this.accounts = server.accounts;
    }

    static void register(ApiServer s) {
        Shop shop = new Shop(s);
        s.route("GET", "/api/v1/pay/product", r -> {
            JsonObject o = new JsonObject();
            o.add("products", s.data.misc.get("goods"));
            return o;
        });
        s.route("GET", "/v3/api/pay/type_ways", r -> {
            JsonObject o = new JsonObject();
            o.add("payTypes", s.data.misc.get("payTypes"));
            return o;
        });
        s.route("POST", "/api/v1/pay/qrcode", shop::createOrder);
        // The app's path ends in a space, which reaches the server as "%20".
        s.route("POST", "/api/v1/pay/cools/create", shop::createOrder);
        s.route("POST", "/api/v1/pay/cools/create%20", shop::createOrder);
        s.route("POST", "/api/v1/pay/result", shop::payResult);
        s.route("GET", "/pay/order/{id}", shop::orderPage);
        s.route("POST", "/v4/api/exchange_code", shop::exchangeCode);
        s.route("GET", "/user/v1/mine_points", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("minePoints", s.accounts.require(r).points);
            return o;
        });
        s.route("POST", "/user/v1/points/report", shop::reportTask);
        s.route("GET", "/user/v1/points/day", shop::dailyTasks);
        s.route("GET", "/user/v1/points/detail_list", shop::pointHistory);
        s.route("GET", "/user/v1/points_exchange/list", r -> s.data.misc.get("pointExchanges"));
        s.route("POST", "/user/v1/points/exchange", shop::exchangePoints);
        s.route("GET", "/user/v1/point/pop", r -> {
            s.accounts.require(r);
            return s.data.misc.get("registerGift");
        });
        s.route("POST", "/v3/api/uploadFile", shop::upload);
    }

    // ---- pay ----------------------------------------------------------------------------------

    private JsonObject product(String code) throws ApiServer.Failure {
        for (JsonObject g : objects(server.data.misc.getAsJsonArray("goods"))) {
            if (text(g, "pCode").equals(code)) {
                return g;
            }
        }
        throw new ApiServer.Failure(1, "套餐不存在");
    }

    /** An order for a product; the sign must be the MD5 of the product code, as VipActivity computes it. */
    private Object createOrder(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        String code = r.str("pCode");
        product(code);
        if (!DataStore.md5(code.getBytes(StandardCharsets.UTF_8)).equalsIgnoreCase(r.str("sign").trim())) {
            throw new ApiServer.Failure(1, "签名错误");
        }
        String id = "OD" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 6);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.addProperty("pCode", code);
        order.addProperty("payWay", r.num("payWay", 0));
        order.addProperty("user", user.id);
        orders.put(id, order);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id);
        out.addProperty("url", server.getBaseUrl() + "/pay/order/" + id);
        out.addProperty("pollingTotal", 100);
        return out;
    }

    /** Always unpaid: the stand-in takes no payment. */
    private Object payResult(ApiServer.Request r) throws ApiServer.Failure {
        JsonObject order = orders.get(r.str("orderId"));
        if (order == null) {
            throw new ApiServer.Failure(1, "订单不存在");
        }
        if (r.str("sign").isEmpty()) {
            throw new ApiServer.Failure(1, "签名错误");
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "unpaid");
        return out;
    }

    private Object orderPage(ApiServer.Request r) {
        JsonObject order = orders.get(ApiServer.decodeSegment(r.param("id")));
        String body = order == null ? "<p>订单不存在</p>"
                : "<p>订单 " + text(order, "orderId") + "（" + text(order, "pCode") + "）待支付。</p><p>本地替身服务器不收款，订单不会变为已支付。</p>";
        return new ApiServer.Raw(order == null ? 404 : 200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>订单</title></head><body>" + body + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8), null);
    }

    private Object exchangeCode(ApiServer.Request r) throws ApiServer.Failure {
        accounts.require(r);
        String code = r.str("code").trim();
        if (!code.matches("[A-Za-z0-9]{12,}")) {
            throw new ApiServer.Failure(1, "请输入12位完整激活码");
        }
        throw new ApiServer.Failure(1, "激活码无效或已被使用");
    }

    // ---- points -------------------------------------------------------------------------------

    private static void rollDay(Accounts.User user) {
        String today = LocalDate.now().toString();
        if (!today.equals(user.taskDay)) {
            user.taskDay = today;
            user.tasksToday.clear();
        }
    }

    static void addPoints(Accounts.User user, String name, int change) {
        user.points += change;
        JsonObject entry = new JsonObject();
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        entry.addProperty("name", name);
        entry.addProperty("change", change);
        user.pointHistory.add(entry);
    }

    /** A task report {state or completionStatus: task id}: the task's points once a day. */
    private Object reportTask(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        long taskId = r.body.has("state") ? r.num("state", -1) : r.num("completionStatus", -1);
        JsonObject task = null;
        for (JsonObject t : objects(server.data.misc.getAsJsonArray("pointTasks"))) {
            if (t.get("id").getAsLong() == taskId) {
                task = t;
            }
        }
        if (task == null) {
            throw new ApiServer.Failure(1, "任务不存在");
        }
        synchronized (user) {
            rollDay(user);
            if (!user.tasksToday.add(String.valueOf(taskId))) {
                throw new ApiServer.Failure(1, "今日任务已完成");
            }
            addPoints(user, text(task, "title"), task.get("point").getAsInt());
        }
        return null;
    }

    /** The day's tasks with the caller's completion; a guest (no token) gets them all not done. */
    private Object dailyTasks(ApiServer.Request r) {
        Accounts.User user = accounts.userOf(r);
        Set<String> done = new HashSet<>();
        if (user != null) {
            synchronized (user) {
                rollDay(user);
                done.addAll(user.tasksToday);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : objects(server.data.misc.getAsJsonArray("pointTasks"))) {
            JsonObject o = t.deepCopy();
            o.addProperty("isComplete", done.contains(t.get("id").getAsString()));
            out.add(o);
        }
        return out;
    }

    private Object pointHistory(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        List<JsonObject> all;
        synchronized (user) {
            all = new ArrayList<>(user.pointHistory);
        }
        Collections.reverse(all);
        JsonArray out = new JsonArray();
        Catalog.page(all, r.queryInt("pageNo", 1), r.queryInt("pageSize", 20)).forEach(out::add);
        return out;
    }

    /** Points for VIP days: checked against the offer and the balance, then refused; nothing is deducted. */
    private Object exchangePoints(ApiServer.Request r) throws ApiServer.Failure {
        Accounts.User user = accounts.require(r);
        JsonObject offer = null;
        for (JsonObject e : objects(server.data.misc.getAsJsonArray("pointExchanges"))) {
            if (e.get("id").getAsLong() == r.num("exchangeId", -1)) {
                offer = e;
            }
        }
        if (offer == null) {
            throw new ApiServer.Failure(1, "兑换项不存在");
        }
        if (user.points < offer.get("points").getAsInt()) {
            throw new ApiServer.Failure(1, "积分不足");
        }
        throw new ApiServer.Failure(1, "积分兑换会员暂不可用");
    }

    // ---- uploads ------------------------------------------------------------------------------

    /** A multipart upload (the log reporter's file): kept in memory, answered with its name. */
    private Object upload(ApiServer.Request r) throws ApiServer.Failure {
        String head = new String(r.rawBody, 0, Math.min(r.rawBody.length, 2048), StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        if (r.rawBody.length == 0 || !m.find()) {
            throw new ApiServer.Failure(1, "没有上传文件");
        }
        String name = UUID.randomUUID().toString().substring(0, 8) + "_" + m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, r.rawBody);
        System.out.println("[server] upload " + name + " (" + r.rawBody.length + " bytes)");
        return name;
    }
}
