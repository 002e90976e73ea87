package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yanbo.lib_screen.renderer.MediaRenderer;

import org.junit.Test;

/** Casting from the start: a VOD page's cast button lists the stand-in DLNA renderer; picking it plays the page's video there. */
public class CastTest extends ScreenTest {
    @Test
    public void castsThePlayingVideoToTheStandInRenderer() {
        host.launch();
        host.waitFor(3);
        host.tap("先逛逛，进入首页");
        assertTrue(host.screen(), waitFor("关闭", 15));   // home with its ad over the update offer
        closeNotices();
        assertTrue(host.screen(), host.tap("流浪地球"));
        assertTrue(host.screen(), waitFor("== VodActivity", 5));
        assertTrue(host.screen(), waitFor("关闭", 20));   // the insert ad with the automatic full screen
        closeNotices();
        host.back();   // out of full screen
        host.tap("fl_video_control");   // the player's controls show
        assertTrue(host.screen(), host.tap("castBtn"));
        assertTrue(host.screen(), waitFor("客厅的电视", 5));
        assertTrue(host.tap("客厅的电视"));
        host.waitFor(1);
        assertTrue(host.screen(), host.screen().contains("正在投屏"));
        MediaRenderer tv = MediaRenderer.onNetwork().get(0);
        assertEquals(MediaRenderer.PLAYING, tv.getTransportState());
        assertEquals("流浪地球", tv.getCurrentTitle());
        assertEquals(System.getProperty("iptv.server") + "/media/vod-1001-1-1.m3u8", tv.getCurrentUri());
    }
}
