/*
 * Serializable VOD page: a list of Headers entries (id, name, focusName, phoneImg) and a list of
 * Cards rows. Cards extends AbsMultiListItem, so each row carries a viewType beside its name, tab
 * name, integer type and card list. Both lists are stored as given and are null until set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import java.io.Serializable;
import java.util.List;

public class VodPageData implements Serializable {
    private List<Headers> headers;
    private List<Cards> cards;

    public List<Headers> getHeaders() {
        return headers;
    }

    public void setHeaders(List<Headers> headers) {
        this.headers = headers;
    }

    public List<Cards> getCards() {
        return cards;
    }

    public void setCards(List<Cards> cards) {
        this.cards = cards;
    }

    public static class Headers implements Serializable {
        private int id;
        private String name;
        private String focusName;
        private String phoneImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFocusName() {
            return focusName;
        }

        public void setFocusName(String focusName) {
            this.focusName = focusName;
        }

        public String getPhoneImg() {
            return phoneImg;
        }

        public void setPhoneImg(String phoneImg) {
            this.phoneImg = phoneImg;
        }

    }
    /**
     * Rows keep their card list as set. The int type and the inherited viewType are separate
     * fields, and neither is derived from the other here.
     */
    public static class Cards extends AbsMultiListItem {
        private String name;
        private String tabName;
        private int type;
        /**
         * The field is singular in name though it holds a list, so its accessors are getCard and
         * setCard.
         */
        private List<Card> card;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Card> getCard() {
            return card;
        }

        public void setCard(List<Card> card) {
            this.card = card;
        }

    }
}
