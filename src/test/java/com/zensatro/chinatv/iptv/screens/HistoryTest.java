package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zensatro.chinatv.iptv.manager.UserSettings;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.TestServer;

public class HistoryTest extends ScreenTest {
    /** What the user watched on another device: a record the server keeps for the account. */
    private void watchedElsewhere(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", UserSettings.getInstance().getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() < 300);
    }

    @Test
    public void listsTheAccountsHistoryPerTabAndDeletesAnItem() throws Exception {
        register("hist1@example.com", "abc12345");
        watchedElsewhere("/user/v1/zhibo/record", "{\"id\":201}");
        watchedElsewhere("/user/v1/dianbo/record", "{\"cid\":2002,\"eid\":200201,\"num\":1}");

        open("ui.activity.HistoryActivity");
        host.waitFor(2);
        assertTrue(host.screen(), host.screen().contains("繁花"));
        assertTrue(host.screen(), host.screen().contains("湖南卫视"));

        host.tap("tv_edit");
        host.tap("繁花");
        host.tap("btn_delete");
        host.waitFor(2);
        assertNull(host.screen(), host.find("繁花"));
        assertNotNull(host.screen(), host.find("湖南卫视"));

        open("ui.activity.HomeActivity");   // Me's history row: the latest records
        host.waitFor(3);
        host.tap("tv_close");
        host.tap("cancel_button");
        host.tap("我的");
        assertTrue(host.screen(), waitFor("湖南卫视", 3));
    }
}
