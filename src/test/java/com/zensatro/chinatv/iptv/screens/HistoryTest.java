/*
 * Watches a channel and then a video, both found through search. It checks that they appear in
 * Me's history row and in HistoryActivity's tabs, and that deleting the video's record leaves the
 * channel's. The user is registered with paid VIP first so both can play.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import server.TestServer;

public class HistoryTest extends ScreenTest {
    @Test
    public void watchingAChannelThenAVideoListsEachInItsTabAndDeletesAnItem() {
        register("hist1@example.com", "abc12345");
        TestServer.paidVip("hist1@example.com", 30);
        homeTab("首页");
        host.tap("iv_search");
        host.waitFor(1);
        search("湖南");
        host.tap("湖南卫视");
        host.waitFor(3);
        host.back();
        search("繁");
        host.tap("繁花");
        host.waitFor(3);
        host.back();
        host.waitFor(1);

        homeTab("我的");   // Me's history row: the latest records, side by side
        assertTrue(host.screen(), waitFor("湖南卫视", 3));
        View second = host.find("湖南卫视");
        int[] at = new int[2];
        second.getLocationInWindow(at);
        // The record's right edge must lie within the root view's width, so the row shows it
        // whole.
        assertTrue(at[0] + " + " + second.getWidth(), at[0] + second.getWidth() <= second.getRootView().getWidth());
        host.tap("湖南卫视");   // a live record opens the channel
        host.waitFor(2);
        // A live record opens the live player, not the video page.
        assertEquals(host.screen(), "LiveNewActivity", host.top().getClass().getSimpleName());

        open("ui.activity.HistoryActivity");
        host.waitFor(2);
        assertTrue(host.screen(), host.screen().contains("繁花 第1集"));
        assertFalse(host.screen(), host.screen().contains("暂无观看记录"));

        host.tap("tv_edit");
        // In edit mode a tap selects the record for deletion rather than opening it.
        host.tap("繁花 第1集");
        host.tap("btn_delete");
        host.waitFor(2);
        assertTrue(host.screen(), host.screen().contains("暂无观看记录"));   // over the video tab's list
        assertFalse(host.screen(), host.screen().contains("繁花 第1集"));
        host.tap("直播频道");   // the channels' tab keeps its record
        host.waitFor(1);
        assertNotNull(host.screen(), host.find("湖南卫视"));
    }
}
