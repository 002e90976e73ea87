/*
 * Wraps a list of Match objects under matchItemList. The list stays null until it is set or
 * deserialised.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class FocusMatchData implements Serializable {

    private List<Match> matchItemList;

    public List<Match> getMatchItemList() {
        return matchItemList;
    }

    public void setMatchItemList(List<Match> matchItemList) {
        this.matchItemList = matchItemList;
    }
}
