package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertTrue;

import com.zensatro.chinatv.iptv.manager.UserSettings;

import org.junit.Test;

import server.TestServer;

public class LiveTest extends ScreenTest {
    @Test
    public void aChannelOfACategoryPlaysItsStreamWithTheUserToken() {
        register("live1@example.com", "abc12345");
        TestServer.paidVip("live1@example.com", 30);
        homeTab("直播");
        String token = UserSettings.getInstance().getToken();
        assertTrue(host.screen(), host.screen().contains("港澳台"));
        assertTrue(played.toString(), played.get(0).endsWith("ch=101&token=" + token));

        host.tap("卫视");
        host.tap("iv_image1");
        host.waitFor(2);
        assertTrue(played.toString(), played.get(played.size() - 1).endsWith("ch=201&token=" + token));
    }

    @Test
    public void withoutVipTheChannelShowsTheVipOfferAndDoesNotPlay() {
        register("live2@example.com", "abc12345");
        homeTab("直播");
        assertTrue(host.screen(), host.find("not_vip_layout") != null);
        assertTrue(host.screen(), host.screen().contains("开通VIP,解锁全部直播频道"));
        assertTrue(played.toString(), played.isEmpty());
    }
}
