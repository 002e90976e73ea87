/*
 * Wraps a WatchHistory with a row type so a multi-type list adapter can draw it as either a title
 * row or a content row.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * setWatchHistory replaces the entry this item shows.
 */
public  class HistoryMultipleItem implements MultiItemEntity {
    public  final static int TYPE_TITLE = 123;
    public  final static int TYPE_CONTENT = 321;
    private  WatchHistory watchHistory;
    private  int itemType;

    /**
     * The type is stored as given, and nothing checks it against TYPE_TITLE or TYPE_CONTENT.
     */
    public HistoryMultipleItem(int itemType,WatchHistory watchHistory) {
        this.watchHistory = watchHistory;
        this.itemType = itemType;
    }

    @Override
    public int getItemType()
    {
        return itemType;
    }


    public WatchHistory getWatchHistory() {
        return watchHistory;
    }

    public void setWatchHistory(WatchHistory watchHistory) {
        this.watchHistory = watchHistory;
    }

}
