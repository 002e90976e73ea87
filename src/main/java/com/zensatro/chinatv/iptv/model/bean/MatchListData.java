/*
 * Wraps a list of MatchData entries held under matchDate. The list stays null until it is set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class MatchListData implements Serializable {

    private List<MatchData> matchDate;

    public List<MatchData> getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(List<MatchData> matchDate) {
        this.matchDate = matchDate;
    }
}
