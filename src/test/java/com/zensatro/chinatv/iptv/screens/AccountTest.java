/*
 * Screen tests for the email account flows: registering, logging out and back in, and resetting a
 * password. enterEmail is the shared first step. The screen it leads to depends on whether the
 * address already has an account, which the tests check by the top activity's class name.
 * Validation codes come from TestServer.codeFor, so no mail is read.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.TestServer;

public class AccountTest extends ScreenTest {

    /**
     * Waits 2 s after tapping next so that the next activity is on top before the caller asserts
     * on it.
     */
    private void enterEmail(String email) {
        open("ui.activity.InputEmailActivity");
        host.type("edt_email", email);
        host.tap("btn_next");
        host.waitFor(2);
    }

    /**
     * Overrides ScreenTest's register with the real screens; an address without an account leads
     * to RegisterActivity.
     */
    @Override
    protected void register(String email, String password) {
        enterEmail(email);
        assertEquals(host.screen(), "RegisterActivity", host.top().getClass().getSimpleName());
        // Requests the code before typing it, so TestServer has a code to hand back through
        // codeFor.
        host.tap("tv_validate_code");
        host.waitFor(2);
        host.type("edt_pwd", password);
        host.type("edt_re_pwd", password);
        host.type("edt_validate_code", TestServer.codeFor(email));
        host.tap("btn_register");
        // A first tap without ticking the agreement only shows a toast and leaves the user logged
        // out.
        assertEquals("提示：请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSettings.getInstance().isLoggedIn());
        host.waitFor(3);   // the button takes no second tap within 3 s
        host.tap("iv_check");
        host.tap("btn_register");
        host.waitFor(3);
    }

    @Test
    public void registerLogOutAndLogInAgain() {
        register("reg1@example.com", "abc12345");
        assertTrue(UserSettings.getInstance().isLoggedIn());
        assertEquals("reg1@example.com", UserSettings.getInstance().getEmail());

        open("ui.activity.SettingActivity");
        host.tap("btn_logout");
        // The confirmation dialog's button with this text must be found, or the tap returns false.
        assertTrue(host.screen(), host.tap("退出登录"));
        host.waitFor(2);
        assertFalse(UserSettings.getInstance().isLoggedIn());

        enterEmail("reg1@example.com");
        assertEquals(host.screen(), "LoginActivity", host.top().getClass().getSimpleName());
        host.type("edt_pwd", "wrong999");
        host.tap("btn_login");
        // A wrong password brings the server's message within 5 s and leaves the user logged out.
        assertTrue(host.screen(), waitFor("密码错误", 5));
        assertFalse(UserSettings.getInstance().isLoggedIn());

        host.type("edt_pwd", "abc12345");
        host.tap("btn_login");
        host.waitFor(3);
        assertTrue(UserSettings.getInstance().isLoggedIn());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        register("reset1@example.com", "abc12345");
        // Clearing the token logs out without going through the settings screen.
        UserSettings.getInstance().setToken("");

        enterEmail("reset1@example.com");
        host.tap("tv_forget_pwd");
        host.waitFor(2);
        assertEquals(host.screen(), "ForgetPasswordActivity", host.top().getClass().getSimpleName());
        host.type("edt_validate_code", TestServer.codeFor("reset1@example.com"));
        host.tap("btn_next");
        host.waitFor(2);
        assertEquals(host.screen(), "ResetPasswordActivity", host.top().getClass().getSimpleName());
        host.type("edt_pwd", "new12345");
        host.type("edt_re_pwd", "new12345");
        host.tap("btn_reset_pwd_and_login");
        host.waitFor(3);
        assertTrue(UserSettings.getInstance().isLoggedIn());
        // After the reset the app logs in directly and does not land on the login screen.
        assertFalse(host.screen(), host.top() instanceof LoginActivity);

        UserSettings.getInstance().setToken("");
        enterEmail("reset1@example.com");
        host.type("edt_pwd", "new12345");
        host.tap("btn_login");
        host.waitFor(3);
        assertTrue(host.screen(), UserSettings.getInstance().isLoggedIn());
    }
}
