package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telneria.playersdk.api.DecoderType;
import com.zensatro.chinatv.iptv.manager.UserSettings;

import org.junit.Test;

public class DecoderTest extends ScreenTest {
    @Test
    public void chosenDecoderIsKept() {
        open("ui.activity.DecoderActivity");
        assertTrue(host.screen(), host.screen().contains("软件解码"));
        assertTrue(host.tap("软件解码"));
        assertEquals(DecoderType.SOFTWARE.toInt(), UserSettings.getInstance().getDecode());
        host.back();
        open("ui.activity.DecoderActivity");
        assertTrue(host.tap("硬件解码"));
        assertEquals(DecoderType.HARDWARE.toInt(), UserSettings.getInstance().getDecode());
    }
}
