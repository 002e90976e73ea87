/*
 * Serializable page of Card results. The int total is stored apart from the list, so it can differ
 * from the number of cards carried.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class CardListData implements Serializable {
    private List<Card> list;
    private int total;

    public List<Card> getList() {
        return list;
    }

    public void setList(List<Card> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
