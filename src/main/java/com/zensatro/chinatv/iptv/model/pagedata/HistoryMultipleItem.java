package com.zensatro.chinatv.iptv.model.pagedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * setWatchHistory replaces only this field; the value handed to the superclass constructor stays
 * as it was.
 */
public  class HistoryMultipleItem extends SectionMultiEntity<WatchHistory> implements MultiItemEntity {
    /**
     * These are the codes returned by getItemType. The constructor accepts any int without
     * checking it against them.
     */
    public  final static int TYPE_TITLE = 123;
    public  final static int TYPE_CONTENT = 321;
    private  WatchHistory watchHistory;
    private  int itemType;

    public HistoryMultipleItem(int itemType,WatchHistory watchHistory) {
        super(watchHistory);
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
