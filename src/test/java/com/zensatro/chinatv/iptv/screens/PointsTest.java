package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensatro.chinatv.iptv.manager2.VipManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PointsTest extends ScreenTest {

    @Test
    public void tasksAreListedAndAnExchangeIsRefused() {
        register("jf1@example.com", "abc12345");
        assertTrue(host.screen(), waitFor("新用户礼包", 5));
        host.back();

        open("jf.JfActivity");
        assertTrue(host.screen(), waitFor("每日登录", 5));
        host.tap("tv_jf_exchange");
        host.waitFor(2);
        assertEquals(host.screen(), "JfExchangeActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen(), waitFor("1日VIP会员权益", 5));
        host.tap("btn_exchange");
        host.waitFor(2);
        assertEquals("积分兑换会员暂不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(VipManager.INSTANCE.isVipActive());
    }
}
