/*
 * Exercises three actions on the settings screen. The about page's update check shows the server's
 * newer version and hands the download to the installer. The privacy policy opens as a web page.
 * The log report writes a log file.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

public class SettingsTest extends ScreenTest {
    @Test
    public void aboutsUpdateCheckShowsTheServersVersionAndInstallsIt() throws Exception {
        open("ui.activity.SettingActivity");
        host.tap("mr_about_us");
        host.waitFor(2);
        // The installed version the about page shows before the check.
        assertTrue(host.screen(), host.screen().contains("版本号：3.3.4"));
        host.tap("检查更新");
        // The update check answers with v3.3.5, newer than the 3.3.4 shown.
        assertTrue(host.screen(), waitFor("v3.3.5", 3));
        assertTrue(host.screen(), host.find("upgrade_button") != null);

        // The host reports intents handed to other apps by printing them, so standard output is
        // captured while the upgrade runs.
        PrintStream out = System.out;   // what the host prints: the hand-ons to the installer
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // The true flag flushes on every println, so nothing printed during the tap is left
        // unwritten when output is read.
        System.setOut(new PrintStream(shown, true, "UTF-8"));
        try {
            host.tap("立即升级");   // downloads, asks to install unknown apps (the user comes back), installs
            host.waitFor(8);
        } finally {
            // Restored in finally so a failing tap does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        // The printed install intent is the only sign that the downloaded package reached the
        // installer.
        assertTrue(shown.toString("UTF-8"), shown.toString("UTF-8").contains("android.intent.action.INSTALL_PACKAGE"));
    }

    @Test
    public void privacyPolicyShowsItsWebPage() {
        open("ui.activity.SettingActivity");
        host.tap("mr_about_us");
        host.tap("隐私政策");
        String screen = host.screen();
        assertTrue(screen, screen.contains("(web page) http"));
        assertTrue(screen, screen.contains("Privacy Terms  [txt_title_web]"));   // the title comes when the page has loaded
    }

    @Test
    public void logReportStartsALogFile() throws Exception {
        open("ui.activity.SettingActivity");
        host.tap("log_report");
        // Only .txt files in the app's files directory are counted; the test expects exactly one,
        // holding the start line.
        File[] logs = RuntimeEnvironment.getApplication().getFilesDir().listFiles((d, n) -> n.endsWith(".txt"));
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("log collect start"));
    }
}
