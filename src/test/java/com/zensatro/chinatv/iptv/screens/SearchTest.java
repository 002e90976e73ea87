/*
 * Drives the search screen. A channel result opens the live player, and the typed word then shows
 * in the history. A video result is listed. A search with no match removes the previous rows, and
 * clearing the history removes its heading.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SearchTest extends ScreenTest {
    @Test
    public void findsAChannelAndAVideoAndRemembersTheWord() {
        open("ui.activity.SearchActivity");
        search("湖南");
        // host.tap returns false when no view shows this text, so the assertion fails if the
        // channel is not among the results.
        assertTrue(host.screen(), host.tap("湖南卫视"));
        host.waitFor(2);
        assertEquals(host.screen(), "LiveNewActivity", host.top().getClass().getSimpleName());
        host.back();

        host.tap("iv_search");   // clears the input: back to the history
        host.waitFor(1);
        // After the input is cleared, the earlier word comes back as a history entry.
        assertNotNull(host.screen(), host.find("湖南"));

        search("繁");
        assertNotNull(host.screen(), host.find("繁花"));

        search("无此节目");   // nothing found: the last search's rows go
        assertFalse(host.screen(), host.screen().contains("繁花"));

        host.tap("iv_search");
        host.waitFor(1);
        host.tap("clear_history_btn");
        // With the history cleared, its heading is gone, so find returns null.
        assertNull(host.screen(), host.find("搜索历史"));
    }
}
