/*
 * Screen tests of the live tab: the stream a channel plays, the VIP gate, the programme guide with
 * review, the full-screen channel and review lists, and favourites. Users get paid VIP through
 * TestServer before the tab opens, except in the VIP-offer test. Streams are checked through the
 * URLs in played, with the last one compared after each switch. Screens are checked through
 * host.screen(), a text dump that shows view ids in brackets.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.util.DateUtils3;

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
        // The first channel of the first category plays at once, and its URL ends with its ch
        // value and the user's token.
        assertTrue(played.toString(), played.get(0).endsWith("ch=101&token=" + token));

        host.tap("卫视");
        // The first image of the 卫视 category is channel 201.
        host.tap("iv_image1");
        host.waitFor(2);
        assertTrue(played.toString(), played.get(played.size() - 1).endsWith("ch=201&token=" + token));

        tapPlayerControl("iv_switch_screen", "fl_video_control");
        // The switch-screen control asks the activity for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.top().getRequestedOrientation());
    }

    @Test
    public void withoutVipTheChannelShowsTheVipOfferAndDoesNotPlay() {
        register("live2@example.com", "abc12345");
        homeTab("直播");
        // Without VIP the offer layout shows and played stays empty.
        assertTrue(host.screen(), host.find("not_vip_layout") != null);
        assertTrue(host.screen(), host.screen().contains("开通VIP,解锁全部直播频道"));
        assertTrue(played.toString(), played.isEmpty());
    }

    @Test
    public void theGuideListsTheDaysProgrammesAndAPastOnePlaysAsReviewMarkedWhenTheGuideOpensAgain() {
        register("live3@example.com", "abc12345");
        TestServer.paidVip("live3@example.com", 30);
        homeTab("直播");   // the first channel plays with no tap in the channel list
        tapPlayerControl("iv_program", "fl_video_control");
        host.waitFor(2);
        // 4 × 86 400 000 ms is four days before now, formatted as the guide's weekday label for
        // that day.
        host.tap(DateUtils3.formatRelativeWeekday(System.currentTimeMillis() - 4 * 86_400_000L));   // the oldest day: all past
        host.waitFor(2);
        // A past programme's row shows the review label where its time would be.
        assertTrue(host.screen(), host.screen().contains("今天") && host.screen().contains("新闻联播(重播)  [tv_name]\n  回看"));
        host.tap("新闻联播(重播)");
        host.waitFor(2);
        // shift=1 on channel 101's URL marks the review stream.
        assertTrue(played.toString(), played.get(played.size() - 1).contains("ch=101&shift=1"));

        tapPlayerControl("iv_program", "fl_video_control");   // the guide again, on that day: the review is marked
        host.waitFor(2);
        // The programme just played now shows its time, 06:00, in place of the review label.
        assertTrue(host.screen(), host.screen().contains("新闻联播(重播)  [tv_name]\n  06:00  [tv_time]"));
    }

    @Test
    public void inFullScreenTheChannelListShowsTheCategorysChannelsAndATapSwitches() {
        register("live6@example.com", "abc12345");
        TestServer.paidVip("live6@example.com", 30);
        homeTab("直播");   // the first category's first channel plays
        tapPlayerControl("iv_switch_screen", "fl_video_control");
        tapPlayerControl("换台", "fl_video_control");
        host.waitFor(1);
        host.tap("iv_poster#2");   // the category's second channel's poster, 102
        host.waitFor(2);
        assertTrue(played.toString(), played.get(played.size() - 1).contains("ch=102"));
    }

    @Test
    public void inFullScreenReviewATappedProgrammePlaysAndADragAlongTheListPlaysNone() {
        register("live5@example.com", "abc12345");
        TestServer.paidVip("live5@example.com", 30);
        homeTab("直播");
        tapPlayerControl("iv_switch_screen", "fl_video_control");
        tapPlayerControl("回看", "fl_video_control");   // the day's programmes side by side
        host.tap("昨天");   // a past day at any hour
        host.waitFor(2);
        // The count is taken before the drag, to show that the drag adds no URL while the tap
        // after it adds one.
        int before = played.size();
        host.swipe("新闻联播(重播)", "left");
        host.waitFor(1);
        assertEquals(played.toString(), before, played.size());
        host.tap("新闻联播(重播)");
        host.waitFor(1);
        assertTrue(played.toString(), played.get(played.size() - 1).contains("ch=101&shift=1"));
    }

    @Test
    public void aChannelAddedToFavouritesIsListedUnderThem() {
        register("live4@example.com", "abc12345");
        TestServer.paidVip("live4@example.com", 30);
        homeTab("直播");
        host.tap("iv_collect");
        host.waitFor(2);
        if (host.find("iv_collect") == null) {
            host.tap("fl_video_control");   // the player's controls hide after a while: a tap on the video shows them
        }
        String screen = host.screen();
        assertTrue(screen, screen.contains("已收藏"));
        // Channel 101's name is searched only after the 我的收藏 header, and it must come before 热门频道
        // to lie inside the favourites section.
        int at = screen.indexOf("CCTV-1 综合", screen.indexOf("我的收藏"));
        assertTrue(screen, at > 0 && at < screen.indexOf("热门频道"));   // the first section's rows, before the hot ones

        host.tap("卫视");
        host.tap("iv_image1");
        host.waitFor(2);
        host.tap("iv_collect");
        host.waitFor(2);
        screen = host.screen();
        // The second collected channel is listed in the same section.
        at = screen.indexOf("湖南卫视", screen.indexOf("我的收藏"));
        assertTrue(screen, at > 0 && at < screen.indexOf("热门频道"));
    }
}
