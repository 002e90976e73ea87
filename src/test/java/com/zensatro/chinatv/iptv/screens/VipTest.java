package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.ImageView;

import com.zensatro.chinatv.iptv.manager2.VipManager;

import org.junit.Test;
import org.robolectric.Shadows;

public class VipTest extends ScreenTest {

    @Test
    public void goodsAreListedAndAnOrderStaysUnpaid() {
        register("vip1@example.com", "abc12345");
        open("vip.ui.VipActivity");
        assertTrue(host.screen(), waitFor("月卡", 5));
        assertTrue(host.screen(), host.screen().contains("微信支付"));

        host.tap("btn_open");
        host.waitFor(3);
        assertEquals(host.screen(), "WechatPayActivity", host.top().getClass().getSimpleName());
        assertNotNull(((ImageView) host.find("iv_qr_code")).getDrawable());
        host.back();
        host.waitFor(3);
        assertFalse(VipManager.INSTANCE.isVipActive());

        assertTrue(host.screen(), host.tap("支付宝"));
        host.tap("btn_open");
        host.waitFor(3);
        assertEquals(host.screen(), "H5PayActivity", host.top().getClass().getSimpleName());
        String page = Shadows.shadowOf((WebView) host.find("web")).getLastLoadedUrl();
        assertTrue(page, page.contains("/pay/order/") && page.contains("pay_way=2"));
        host.waitFor(7);   // two rounds of the result polling, both answered "unpaid"
        assertEquals("H5PayActivity", host.top().getClass().getSimpleName());
        assertFalse(VipManager.INSTANCE.isVipActive());
    }
}
