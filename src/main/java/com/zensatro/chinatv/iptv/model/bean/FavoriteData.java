/*
 * Serializable wrapper for a list of FavoriteVideoData from the page-data package; the list is
 * null until set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import java.io.Serializable;
import java.util.List;

public class FavoriteData implements Serializable {
    private List<FavoriteVideoData> list;

    public List<FavoriteVideoData> getList() {
        return list;
    }

    public void setList(List<FavoriteVideoData> list) {
        this.list = list;
    }

}
