/*
 * Favourites a video from its page and checks that it then appears on the favourites screen for
 * the same registered user.
 */
package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WatchListTest extends ScreenTest {
    @Test
    public void aFavouriteAddedOnTheVideoPageShowsInMyFavourites() {
        register("fav1@example.com", "abc12345");
        open("ui.activity.SearchActivity");
        search("繁");
        host.tap("繁花");
        host.waitFor(2);
        host.tap("ll_collect");
        host.waitFor(1);
        // The collect button's text becomes 已收藏 once the favourite is saved.
        assertTrue(host.screen(), host.screen().contains("已收藏"));

        open("ui.activity.CollectActivity");
        host.waitFor(2);
        assertTrue(host.screen(), waitFor("繁花", 3));
    }
}
