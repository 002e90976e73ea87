/*
 * Registers, enters an activation code in three four-character fields, and expects the server's
 * refusal message with VIP still inactive.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensatro.chinatv.iptv.manager2.VipManager;

import org.junit.Test;

public class ActivationCodeTest extends ScreenTest {

    @Test
    public void aCodeIsRefusedWithTheServersMessage() {
        register("jhm1@example.com", "abc12345");
        open("vip.jhm.JhmActivity");
        host.type("edit1", "ABCD");
        host.type("edit2", "EFGH");
        host.type("edit3", "2345");
        host.tap("btn_sure");
        assertTrue(host.screen(), waitFor("激活码无效或已被使用", 5));
        assertFalse(VipManager.INSTANCE.isVipActive());
    }
}
