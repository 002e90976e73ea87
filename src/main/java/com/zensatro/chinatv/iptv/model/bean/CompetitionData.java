/*
 * Wraps the Competition items of one response in the competitionItem list, which stays null until
 * it is set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class CompetitionData implements Serializable {

    private List<Competition> competitionItem;

    public List<Competition> getCompetitionItem() {
        return competitionItem;
    }

    public void setCompetitionItem(List<Competition> competitionItem) {
        this.competitionItem = competitionItem;
    }
}
