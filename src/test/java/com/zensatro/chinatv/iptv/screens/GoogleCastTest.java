package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.mob.app.streamflixtv.brave.retreat.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Google Cast from the start: the VOD page's cast button lists the stand-in receiver; picking it loads the page's video there. */
public class GoogleCastTest extends ScreenTest {
    @Test
    public void castButtonLoadsTheVideoOnTheStandInReceiver() {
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
        assertTrue(host.screen(), openRouteChooser("客厅电视", 15));
        host.tap("客厅电视");
        assertTrue(host.screen(), waitFor("正在投屏", 3));
        View button = host.top().findViewById(R.id.media_route_button);   // connected while cast to, in the app's language after the full screen
        assertEquals("投射。已连接", String.valueOf(button.getContentDescription()));

        CastSession session = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().getCurrentCastSession();
        assertNotNull(session);
        RemoteMediaClient client = session.getRemoteMediaClient();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, client.getPlayerState());
        assertEquals("流浪地球", client.getMediaInfo().Oooo000().OooOo0o(MediaMetadata.KEY_TITLE));
        assertEquals(System.getProperty("iptv.server") + "/media/vod-1001-1-1.m3u8", client.getMediaInfo().getContentId());

        host.tap("退出投屏");   // the device is let go: the button lists the devices again
        assertTrue(host.screen(), openRouteChooser("mr_chooser_title", 10));
    }

    /**
     * Taps the cast button until its route chooser lists the device, as a user taps again: the page shows the button
     * once a line of the video is chosen (a server answer that may come late), a notice shown meanwhile is closed
     * first, and under load a tap while the page still starts was seen to open no chooser.
     */
    private boolean openRouteChooser(String device, double seconds) {
        for (double t = 0; t < seconds; t += 2.5) {
            closeNotices();
            tapPlayerControl("media_route_button", "fl_video_control");
            if (waitFor(device, 2)) {
                return true;
            }
            host.waitFor(0.5);
        }
        return false;
    }
}
