/*
 * Covers the sports tab. A competition lists its matches in date order. A live match asks a
 * non-VIP user for VIP and gives the player no source, while a finished match plays. Following a
 * match adds it to the followed list. The class asks for a tall screen so every match is laid out
 * and can be found in the dump.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A tall screen, so the lists lay out every match without scrolling. */
@Config(qualifiers = "zh-rCN-w360dp-h3000dp")
public class SportTest extends ScreenTest {

    @Test
    public void aCompetitionListsItsMatchesByDate() {
        homeTab("体育");
        assertTrue(host.screen(), host.screen().contains("篮球"));
        host.tap("篮球");
        host.waitFor(3);
        String screen = host.screen();
        assertEquals(screen, "CompetitionActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("CBA") && screen.contains("广东宏远") && screen.contains("湖人")
                && screen.contains("浙江稠州"));
        // indexOf gives each team's position in the dump, and the order checks that matches appear
        // by date. Presence was asserted just above, so no index is −1 here.
        assertTrue(screen, screen.indexOf("广东宏远") < screen.indexOf("湖人")
                && screen.indexOf("湖人") < screen.indexOf("浙江稠州"));
    }

    @Test
    public void aLiveMatchAsksForVipWhileAFinishedOnePlays() {
        register("sport1@example.com", "abc12345");
        homeTab("体育");
        host.tap("篮球");
        host.waitFor(3);
        host.tap("湖人");
        host.waitFor(3);
        assertTrue(host.screen(), host.screen().contains("赛事直播是会员专享内容，请开通VIP后观看"));
        // The ScreenTest decoder records every source it is given, so an empty list means the
        // player was never handed the match.
        assertTrue(played.toString(), played.isEmpty());

        host.back();
        host.tap("广东宏远");
        host.waitFor(3);
        // Exactly one source must reach the decoder, and it must name match m7, the finished
        // match.
        assertTrue(played.toString(), played.size() == 1 && played.get(0).contains("match=m7"));
    }

    @Test
    public void followingAMatchListsItUnderFollowedMatches() {
        register("sport2@example.com", "abc12345");
        homeTab("体育");
        host.tap("足球");
        host.waitFor(3);
        host.tap("上海海港");
        host.waitFor(3);
        host.tap("tv_join_focus");
        host.waitFor(2);
        // 已加入 replaces the follow button's text once the server accepts the follow.
        assertTrue(host.screen(), host.screen().contains("已加入"));
        host.back();
        // The two backs leave the match page and then the competition page, returning to the
        // sports tab.
        host.back();
        host.tap("我的关注");
        host.waitFor(2);
        assertTrue(host.screen(), host.screen().contains("上海海港"));
    }
}
