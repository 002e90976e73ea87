/*
 * Serializable wrapper whose data field holds a list of Card records.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class SearchRecommend implements Serializable {
    private List<Card> data;

    public List<Card> getData() {
        return data;
    }

    public void setData(List<Card> data) {
        this.data = data;
    }

}
