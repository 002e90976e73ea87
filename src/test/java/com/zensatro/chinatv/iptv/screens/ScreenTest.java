package com.zensatro.chinatv.iptv.screens;

import android.app.Application;
import android.content.Intent;

import com.zensatro.chinatv.iptv.launch.Host;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.TestServer;

/** Screen tests: the stand-in server in-process, the launcher's Host playing the activity manager and the touch screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected final Host host = new Host();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Asks Android to open a screen of the app by its class name, as another app or a notification would. */
    protected void open(String activity) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent().setClassName(app, "com.zensatro.chinatv.iptv." + activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitFor(1);
    }

    /** Registers a new user through the e-mail and register screens, with the code the server mailed. */
    protected void register(String email, String password) {
        open("ui.activity.InputEmailActivity");
        host.type("edt_email", email);
        host.tap("btn_next");
        host.waitFor(2);
        host.tap("tv_validate_code");
        host.waitFor(2);
        host.type("edt_pwd", password);
        host.type("edt_re_pwd", password);
        host.type("edt_validate_code", TestServer.codeFor(email));
        host.tap("btn_register");
        host.waitFor(3);
    }

    /** Waits up to the given seconds for a text to show. */
    protected boolean waitFor(String text, double seconds) {
        for (double t = 0; t < seconds; t += 0.5) {
            if (host.screen().contains(text)) {
                return true;
            }
            host.waitFor(0.5);
        }
        return host.screen().contains(text);
    }
}
