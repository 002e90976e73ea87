package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertTrue;

import com.zensatro.chinatv.iptv.manager.UserSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.TestServer;

public class LiveTest extends ScreenTest {
    private final List<String> played = new ArrayList<>();

    /** Home's live tab, past the update and ad pop-ups; the decoder notes each source it is given. */
    private void liveTab() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(url(source));
            return new ShadowMediaPlayer.MediaInfo(3_600_000, 100);
        });
        open("ui.activity.HomeActivity");
        host.waitFor(3);
        host.tap("tv_close");
        host.tap("cancel_button");
        host.tap("直播");
        host.waitFor(3);
    }

    private static String url(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return String.valueOf(f.get(source));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aChannelOfACategoryPlaysItsStreamWithTheUserToken() {
        register("live1@example.com", "abc12345");
        TestServer.paidVip("live1@example.com", 30);
        liveTab();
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
        liveTab();
        assertTrue(host.screen(), host.find("not_vip_layout") != null);
        assertTrue(host.screen(), host.screen().contains("开通VIP,解锁全部直播频道"));
        assertTrue(played.toString(), played.isEmpty());
    }
}
