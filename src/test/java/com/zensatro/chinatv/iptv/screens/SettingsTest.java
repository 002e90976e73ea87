package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends ScreenTest {
    @Test
    public void aboutsUpdateCheckShowsTheServersVersion() {
        open("ui.activity.SettingActivity");
        host.tap("mr_about_us");
        host.waitFor(2);
        assertTrue(host.screen(), host.screen().contains("版本号：3.3.4"));
        host.tap("检查更新");
        assertTrue(host.screen(), waitFor("v3.3.5", 3));
        assertTrue(host.screen(), host.find("upgrade_button") != null);
    }

    @Test
    public void logReportStartsALogFile() throws Exception {
        open("ui.activity.SettingActivity");
        host.tap("log_report");
        File[] logs = RuntimeEnvironment.getApplication().getFilesDir().listFiles((d, n) -> n.endsWith(".txt"));
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("log collect start"));
    }
}
