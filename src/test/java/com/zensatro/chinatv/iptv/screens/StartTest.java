/*
 * Checks the launcher path against the test server. A guest passes the splash screen, and home
 * shows the server's tabs and at least one first-page title. When the server marks the IP as
 * blocked, the splash screen shows only the not-supported dialog.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import server.TestServer;

/** The start path: the launcher activity against the stand-in server, as a user meets it. */
public class StartTest extends ScreenTest {
    @Test
    public void splashReachesHomeWithTheServersVodTabsAndFirstPage() {
        host.launch();
        host.waitFor(3);
        // The guest entry on the splash screen; the assertion fails if it is not there.
        assertTrue(host.screen(), host.tap("先逛逛，进入首页"));
        host.waitFor(5);
        // Closes the update and ad dialogs if they show; a tap with no such text returns false and
        // is ignored.
        host.tap("关闭");
        host.tap("取消");
        String screen = host.screen();
        assertEquals(screen, "HomeActivity", host.top().getClass().getSimpleName());
        for (String tab : new String[]{"推荐", "电影", "电视剧", "综艺", "动漫", "首页", "直播", "发现", "体育", "我的"}) {
            // The dump indents view texts by two spaces, so this matches a tab's own label and not
            // a longer text containing it.
            assertTrue(tab + "\n" + screen, screen.contains("  " + tab));
        }
        assertTrue(screen, screen.contains("流浪地球") || screen.contains("繁花") || screen.contains("庆余年 第二季"));
    }

    @Test
    public void aBlockedIpShowsTheNotSupportedDialog() {
        TestServer.blockedIp(true);
        try {
            host.launch();
            assertTrue(host.screen(), waitFor("当前地区暂不支持使用本服务", 5));
            // The dump must start with the splash activity followed directly by a dialog.
            assertTrue(host.screen(), host.screen().startsWith("== SplashActivity\n-- dialog"));
        } finally {
            // The blocked flag lives in TestServer's static state, so it is cleared even when an
            // assertion fails, or later tests would be blocked too.
            TestServer.blockedIp(false);
        }
    }
}
