/*
 * Wraps a list of Match objects under hotMatchList. The list stays null until it is set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class HotMatchData implements Serializable {
    private List<Match> hotMatchList;

    public List<Match> getHotMatchList() {
        return hotMatchList;
    }

    public void setHotMatchList(List<Match> hotMatchList) {
        this.hotMatchList = hotMatchList;
    }
}
