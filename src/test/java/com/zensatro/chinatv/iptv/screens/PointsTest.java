/*
 * Checks the points screens for a newly registered user. The user opens the points activity, goes
 * to the exchange screen, and tries to exchange points for VIP. The exchange is refused with a
 * toast, and the VIP state stays off. The test then follows the invite task to the share screen
 * and checks its QR code. The tapTask helper finds a task row by its title among the rows the list
 * has laid out, which is why the test asks for a 3000dp-tall screen.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.manager2.VipManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class PointsTest extends ScreenTest {

    /** Taps the button of the task row with the given title. */
    private void tapTask(String title) {
        // Only the rows the RecyclerView has laid out as children are searched, so a task scrolled
        // off the screen is never found and nothing is tapped.
        RecyclerView list = (RecyclerView) host.find("rv_jfhd");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares against the CharSequence the TextView holds, which need not
            // be a String. The loop does not stop at a match, so every row with this title gets
            // its button tapped.
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                row.findViewById(R.id.tv_btn).performClick();
            }
        }
        // The wait runs whether or not any row matched, so a missing task shows up only in the
        // caller's next assertion.
        host.waitFor(2);
    }

    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h3000dp")
    public void tasksAreListedAndAnExchangeIsRefused() {
        register("jf1@example.com", "abc12345");
        // Registration ends on the new-user gift screen, and back leaves it before the points
        // screen is opened.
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
        // The refusal is only a toast, so the latest toast text is what proves the exchange was
        // turned down.
        assertEquals("积分兑换会员暂不可用", ShadowToast.getTextOfLatestToast());
        // The refused exchange must not have switched VIP on.
        assertFalse(VipManager.INSTANCE.isVipActive());

        host.back();
        // The invite task's button leads to the share screen rather than to a points award.
        tapTask("邀请好友");
        assertEquals(host.screen(), "H5ActiveShareActivity", host.top().getClass().getSimpleName());
        assertNotNull(((ImageView) host.find("iv_qr_code")).getDrawable());
    }
}
