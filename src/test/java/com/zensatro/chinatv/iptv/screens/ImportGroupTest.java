/*
 * Imports a channel group by a six-character code, first with a code the server refuses and then
 * with its shared one. It then checks that a switched-off channel stays off after the list
 * reloads, and that the group can be deleted.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;

public class ImportGroupTest extends ScreenTest {

    /**
     * Types one character into each of et_code_1 to et_code_6; a code shorter than six characters
     * makes substring throw.
     */
    private void importCode(String code) {
        host.tap("导入自建频道组");
        host.waitFor(1);
        for (int i = 0; i < 6; i++) {
            host.type("et_code_" + (i + 1), code.substring(i, i + 1));
        }
    }

    @Test
    public void aGroupImportedByCodeIsListedSwitchedOffAndDeleted() {
        register("imp1@example.com", "abc12345");
        open("ui.activity.SelfBuildChannelActivity");
        importCode("ZZZZZZ");
        assertTrue(host.screen(), waitFor("频道组编号无效，请检查后重试", 5));
        host.back();
        importCode("ABC123");   // the stand-in server's shared group
        assertTrue(host.screen(), waitFor("导入成功", 5));
        host.back();

        host.tap("引用自建管理");
        assertTrue(host.screen(), waitFor("公共测试源", 5));
        host.tap("公共测试源");
        assertTrue(host.screen(), waitFor("测试频道一", 5));
        Switch alive = (Switch) host.find("switch_channel");
        assertTrue(alive.isChecked());
        // performClick toggles the switch as a user's tap would.
        alive.performClick();
        host.waitFor(2);
        host.back();
        host.waitFor(2);
        host.tap("公共测试源");   // opened again from the reloaded list: the channel stays off
        assertTrue(host.screen(), waitFor("测试频道一", 5));
        assertFalse(((Switch) host.find("switch_channel")).isChecked());
        host.back();

        host.tap("iv_edit");
        host.tap("公共测试源");
        host.tap("btn_delete");
        // After the only group is deleted, the empty-list text shows.
        assertTrue(host.screen(), waitFor("暂无频道组", 5));
        assertFalse(host.screen(), host.screen().contains("公共测试源"));
    }
}
