/*
 * Builds a user's own channel group from typed lines and publishes it. The test then plays one of
 * its channels, edits the group, and finally deletes it. Each line is a name and a source joined
 * by a comma. A line the screen cannot parse is answered with 格式错误, both before and after valid
 * channels are listed. The channel count shown as 频道(n) follows every add and delete, and the last
 * delete leaves the 暂无频道组 text.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class SelfBuiltGroupTest extends ScreenTest {

    @Test
    public void aGroupBuiltFromLinesIsPublishedEditedAndDeleted() {
        register("own1@example.com", "abc12345");
        open("ui.activity.SelfBuildChannelActivity");
        host.tap("发布自建管理");
        host.waitFor(2);
        host.tap("btn_create");
        host.type("et_channel_group_name", "我的频道组");
        // A line whose source is not a URL is refused.
        host.type("et_channel", "坏频道,not-a-url");
        host.tap("检测并添加");
        assertTrue(host.screen(), waitFor("格式错误", 3));

        // Two lines joined by a newline are checked in one go, and both count toward 成功添加2个频道. The
        // first points at a local port with nothing behind it, so it fails later in the player.
        host.type("et_channel", "频道甲,http://127.0.0.1:1/1.m3u8\n频道乙,http://tv.example/2.m3u8");
        host.tap("检测并添加");
        assertTrue(host.screen(), waitFor("成功添加2个频道", 3));
        host.tap("btn_add");
        host.type("et_channel", "坏频道,not-a-url");   // a bad line is refused with channels already listed
        host.tap("检测并添加");
        assertTrue(host.screen(), waitFor("格式错误", 3));
        // A source with a p2p scheme is accepted as well as http.
        host.type("et_channel", "频道丙,p2p://tb_tv.example/3");
        host.tap("检测并添加");
        // The screen dump writes a view's text followed by two spaces and its id in brackets, so
        // this matches the new row's name view.
        assertTrue(host.screen(), waitFor("频道丙  [tv_channel_name]", 3));
        host.tap("btn_create");
        assertTrue(host.screen(), waitFor("发布成功", 5));
        host.tap("去看看");   // the live tab lists the group just published
        assertTrue(host.screen(), waitFor("我的频道组  [tv_category_name]", 5));
        host.waitFor(2);
        closeNotices();   // home's ad and update offer
        host.tap("我的频道组");
        host.tap("频道甲");   // a line that can't be opened: the player says so
        assertTrue(host.screen(), waitFor("该自建源失效了，请换台或是继续寻找自建源", 5));
        open("ui.activity.SelfBuildChannelActivity");
        host.tap("发布自建管理");

        // Reopening the management screen reads the published group back from the server.
        assertTrue(host.screen(), waitFor("我的频道组", 5));
        host.tap("我的频道组");
        // Three lines were accepted before publishing: 甲, 乙 and 丙.
        assertTrue(host.screen(), waitFor("频道(3)", 5));
        assertTrue(host.screen(), host.screen().contains("p2p://tb_tv.example/3"));
        for (String line : new String[] {"频道丁,http://tv.example/4.m3u8", "频道戊,http://tv.example/5.m3u8"}) {
            host.tap("btn_add");
            host.type("et_channel", line);
            host.tap("检测并添加");
            host.waitFor(1);
        }
        // Two more lines bring the count from 3 to 5.
        assertTrue(host.screen(), waitFor("频道(5)", 3));
        host.tap("iv_edit");
        host.tap("频道甲");
        host.tap("btn_delete");
        // Deleting 甲 in edit mode leaves 5 − 1 = 4 rows in the adapter, before anything is
        // submitted.
        assertEquals(host.screen(), 4, ((RecyclerView) host.find("rv_channel")).getAdapter().getItemCount());
        host.type("et_channel_group_name", "改名频道组");
        host.tap("btn_submit");
        assertTrue(host.screen(), waitFor("修改成功", 5));
        host.back();

        assertTrue(host.screen(), waitFor("改名频道组", 5));
        host.tap("iv_edit");
        host.tap("改名频道组");
        // Deleting the only group leaves the empty-list text.
        host.tap("btn_delete");
        assertTrue(host.screen(), waitFor("暂无频道组", 5));
        assertFalse(host.screen(), host.screen().contains("改名频道组"));
    }
}
