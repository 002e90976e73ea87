package com.zensatro.chinatv.iptv.screens;

import android.app.Application;
import android.content.Intent;

import com.zensatro.chinatv.iptv.launch.Host;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.util.storage.KvStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.TestServer;

/**
 * Screen tests: the stand-in server in-process, the launcher's Host playing the activity manager and the touch screen,
 * on the start's phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w393dp-h851dp")
public abstract class ScreenTest {
    protected final Host host = new Host();
    /** The sources the host's media decoder was given, in order (see decoder). */
    protected final List<String> played = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The host's media decoder, noting each source it is given. */
    @Before
    public void decoder() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(Host.url(source));
            return Host.media(source);
        });
    }

    /**
     * Each test is a new process, but Robolectric keeps the class loader: the media router and the cast context an
     * earlier test's cast button made (bound to its Application and looper), the login and stored values the app
     * cached from an earlier test's storage, and the live channel list it cached from an earlier test's user, are
     * forgotten; the app's settings and store then read this test's.
     */
    @Before
    public void forgetTheLastProcess() throws ReflectiveOperationException {
        String[][] statics = {{"androidx.mediarouter.media.MediaRouter", "sGlobal"},
                {"com.google.android.gms.cast.framework.OooO0O0_2", "instance"},
                {"com.zensatro.chinatv.iptv.manager.UserSettings", "instance"},
                {"com.tencent.mmkv.MMKV", "defaultInstance"},
                {"com.zensatro.chinatv.iptv.util.storage.KvStore", "instance"},
                {"com.zensatro.chinatv.iptv.util.AppDataCache", "channelData"}};
        for (String[] s : statics) {
            Field field = Class.forName(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        UserSettings.getInstance().setContext(app);
        KvStore.init(app);
        VipManager.INSTANCE.reset();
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
        host.tap("iv_check");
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

    /** Taps a player's control; the controls hide after a while, so where it is hidden a tap on the video shows them first. */
    protected boolean tapPlayerControl(String control, String video) {
        return host.tap(control) || host.tap(video) && host.tap(control);
    }

    /** Closes the home page's notices (update offer, ad) as a user would. */
    protected void closeNotices() {
        for (int i = 0; i < 4 && host.screen().contains("-- dialog"); i++) {
            if (!host.tap("关闭") && !host.tap("取消")) {
                return;
            }
        }
    }

    /** Searches with the keyboard's search key in the search screen. */
    protected void search(String word) {
        host.type("et_input", word);
        host.enter();
        host.waitFor(3);
    }

    /** Opens home past its update and ad pop-ups and taps a bottom tab. */
    protected void homeTab(String tab) {
        open("ui.activity.HomeActivity");
        host.waitFor(3);
        host.tap("tv_close");
        host.tap("cancel_button");
        host.tap(tab);
        host.waitFor(3);
    }
}
