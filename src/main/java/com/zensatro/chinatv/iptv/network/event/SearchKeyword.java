/*
 * Wraps one search keyword string that is fixed at construction and read through getKeyword; a
 * null is stored as given.
 */
package com.zensatro.chinatv.iptv.network.event;

public class SearchKeyword {

    private String keyword;

    public SearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
