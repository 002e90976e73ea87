/*
 * A named row of Card items that fits into the multi-list structure by extending AbsMultiListItem,
 * without declaring Serializable itself.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import java.util.List;

public class CardList extends AbsMultiListItem {
    private String name;
    private List<Card> cards;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

}
