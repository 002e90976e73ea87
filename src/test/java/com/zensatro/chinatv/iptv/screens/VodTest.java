package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import org.junit.Test;

/** Video on demand from the home screen, on a phone-sized screen: detail and play, the VIP line check, explore filters, related actors. */
public class VodTest extends ScreenTest {
    /** Home past the update and ad pop-ups. */
    private void home() {
        open("ui.activity.HomeActivity");
        host.waitFor(3);
        host.tap("tv_close");
        host.tap("cancel_button");
    }

    /** Taps a VOD card of the home page once it shows. */
    private void openCard(String name) {
        assertTrue(host.screen(), waitFor(name, 15));
        assertTrue(host.screen(), host.tap(name));
        host.waitFor(3);
        assertEquals(host.screen(), "VodActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void aVodCardOpensItsDetailPlayingEpisodeOneOnTheFreeLine() {
        home();
        openCard("流浪地球");
        assertTrue(host.screen(), host.screen().contains("流浪地球  [tv_name]"));
        assertFalse(played.toString(), played.isEmpty());
        assertTrue(played.toString(), played.get(played.size() - 1).contains("vod-1001-1-1"));

        tapPlayerControl("iv_switch_screen", "fl_video_control");   // the page starts in portrait, so the first 全屏 tap turns it
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.top().getRequestedOrientation());
        host.back();
        host.tap("收藏");   // a guest's favourite asks for the e-mail first
        assertEquals(host.screen(), "InputEmailActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void aVipOnlyLineForANonVipUserShowsTheOpenVipViewAndDoesNotPlayButTheNormalLineDoes() {
        register("vod1@example.com", "abc12345");
        home();
        openCard("繁花");
        assertTrue(host.screen(), host.screen().contains("本线路是会员专享线路，请开通VIP后观看"));
        assertTrue(host.screen(), host.screen().contains("开通VIP  [button]"));
        assertTrue(played.toString(), played.stream().noneMatch(u -> u.contains("vod-2002-1-1")));

        host.tap("起播普通线路(多广告)");
        host.waitFor(2);
        assertTrue(played.toString(), !played.isEmpty() && played.get(played.size() - 1).contains("vod-2002-1-2"));
    }

    @Test
    public void aRelatedActorOpensTheActorsAlbums() {
        home();
        openCard("流浪地球");
        assertTrue(host.screen(), host.tap("ll_related"));
        host.waitFor(1);
        assertTrue(host.screen(), host.tap("吴京"));
        host.waitFor(3);
        String screen = host.screen();
        assertEquals(screen, "RelatedAlbumActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("吴京  [tv_title]"));
        assertTrue(screen, screen.contains("流浪地球  [tv_name]"));
        assertFalse(screen, screen.contains("繁花"));

        host.back();   // the title page, its related sheet still open (shown again as the page starts): one dialog
        screen = host.screen();
        assertTrue(screen, screen.contains("吴京"));
        assertEquals(screen, screen.indexOf("-- dialog"), screen.lastIndexOf("-- dialog"));
    }

    @Test
    public void anExploreFilterListsTheServersMatchingItems() {
        home();
        host.tap("发现");
        host.waitFor(3);
        assertTrue(host.screen(), host.screen().contains("流浪地球  [tv_name]"));
        assertTrue(host.screen(), host.tap("动画"));
        host.waitFor(3);
        String screen = host.screen();
        assertTrue(screen, screen.contains("长安三万里  [tv_name]"));
        assertFalse(screen, screen.contains("流浪地球  [tv_name]"));
    }
}
