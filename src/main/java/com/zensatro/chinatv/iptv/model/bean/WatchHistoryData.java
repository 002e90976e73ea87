/*
 * Holds a page of WatchHistory records together with two integer start values, zhiBoStart and
 * dianBoStart, kept as separate counters.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;

import java.io.Serializable;
import java.util.List;

public class WatchHistoryData implements Serializable {

    /**
     * Plain ints that default to 0 when not set; this class never uses them to index or filter
     * records.
     */
    private int zhiBoStart;
    private int dianBoStart;
    private List<WatchHistory> records;

    public int getZhiBoStart() {
        return zhiBoStart;
    }

    public void setZhiBoStart(int zhiBoStart) {
        this.zhiBoStart = zhiBoStart;
    }

    public int getDianBoStart() {
        return dianBoStart;
    }

    public void setDianBoStart(int dianBoStart) {
        this.dianBoStart = dianBoStart;
    }

    public List<WatchHistory> getRecords() {
        return records;
    }

    public void setRecords(List<WatchHistory> records) {
        this.records = records;
    }
}
