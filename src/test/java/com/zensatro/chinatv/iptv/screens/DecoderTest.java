/*
 * Checks three things about the decoder picked in DecoderActivity: it is stored in UserSettings,
 * it survives reopening the screen, and it is the type held by the live page's player. The
 * player's choice is read by reflection on private fields of the LiveFragment found on the top
 * activity.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telneria.playersdk.api.DecoderType;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.ui.fragment.LiveFragment;

import org.junit.Test;

import java.lang.reflect.Field;

import server.TestServer;

public class DecoderTest extends ScreenTest {
    @Test
    public void chosenDecoderIsKeptAndReachesThePlayer() throws Exception {
        open("ui.activity.DecoderActivity");
        assertTrue(host.screen(), host.screen().contains("软件解码"));
        assertTrue(host.tap("硬件解码"));
        // Each pick is stored at once as the DecoderType's int.
        assertEquals(DecoderType.HARDWARE.toInt(), UserSettings.getInstance().getDecode());
        host.back();
        open("ui.activity.DecoderActivity");
        assertTrue(host.tap("软件解码"));
        assertEquals(DecoderType.SOFTWARE.toInt(), UserSettings.getInstance().getDecode());
        host.back();

        register("decoder1@example.com", "abc12345");
        // Paid VIP, so the live tab builds its player rather than showing the VIP offer.
        TestServer.paidVip("decoder1@example.com", 30);
        homeTab("直播");
        assertEquals(DecoderType.SOFTWARE, field(field(liveFragment(), "livePlayer"), "mDecoderType"));
    }

    private Fragment liveFragment() {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) {
                return f;
            }
        }
        // When no LiveFragment is found, the failure carries the screen dump.
        throw new AssertionError(host.screen());
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass is not found here.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
