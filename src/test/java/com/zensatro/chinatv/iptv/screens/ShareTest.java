/*
 * Shares a video and checks that the share earns points. The test reads the points balance, opens
 * a video page, and shares it; the share screen builds a poster with the title and a QR code. The
 * balance must then be 20 higher, and the points detail must list the share. Finally it opens a
 * live channel and checks the link handed to its share screen.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShareTest extends ScreenTest {

    /**
     * Opens the points screen, reads the balance, and goes back. parseInt throws if the balance
     * view holds anything but a plain integer.
     */
    private int points() {
        open("jf.JfActivity");
        host.waitFor(2);
        int n = Integer.parseInt(((TextView) host.find("tv_jf")).getText().toString());
        host.back();
        return n;
    }

    @Test
    public void sharingAVideoBuildsItsPosterAndEarnsPoints() {
        register("share1@example.com", "abc12345");
        assertTrue(host.screen(), waitFor("新用户礼包", 5));   // the new user's gift screen
        host.back();
        int before = points();

        // Both detail pages read their id from a Bundle passed under KEY_PAGE_PARAMS.
        Bundle page = new Bundle();
        page.putLong("KEY_VIDEO_ID", 1001L);
        Application app = RuntimeEnvironment.getApplication();
        // The video page is started directly with id 1001 instead of through a home card.
        app.startActivity(new Intent(app, VodActivity.class).putExtra("KEY_PAGE_PARAMS", page)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitFor(3);
        assertTrue(host.screen(), host.tap("iv_top_share"));
        host.waitFor(3);
        assertEquals(host.screen(), "ShareActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen(), host.screen().contains("流浪地球"));
        assertNotNull(((ImageView) host.find("iv_qr_code")).getDrawable());
        assertTrue(host.tap("btn_share_poster"));   // draws the laid-out poster into an image
        host.back();

        // Sharing earns 20 points; for example, a balance of 100 before the share must read 120
        // after it.
        assertEquals(before + 20, points());
        open("jf.JfActivity");
        host.tap("tv_jf_detail");
        assertTrue(host.screen(), waitFor("分享影视", 5));

        // The same Bundle is reused, and the video id is overwritten before the live page is
        // started.
        page.putLong("KEY_VIDEO_ID", 203L);   // a live channel's share link: the app's host before the mapped path
        app.startActivity(new Intent(app, LiveNewActivity.class).putExtra("KEY_PAGE_PARAMS", page)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitFor(3);
        tapPlayerControl("iv_share", "tv_vip_desc");   // the VIP offer over the video: a tap beside its button shows the controls
        host.waitFor(2);
        // The live page passes the share link to the next screen as the link extra.
        assertEquals("https://www.live-share.example/live/203", host.top().getIntent().getStringExtra("link"));
    }
}
