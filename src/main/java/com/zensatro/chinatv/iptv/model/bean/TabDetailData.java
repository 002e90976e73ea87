/*
 * Three-level serializable tree for a tab's detail page: TabDetailData holds a list of HomeDetail
 * rows, each row holds one HorizontalData, and its list holds the CardData cards. HomeDetail
 * extends AbsMultiListItem, so every row also carries the viewType that multi-type list adapters
 * read. Lists and nested objects are kept as handed over, without copying, and are null until set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import java.io.Serializable;
import java.util.List;

public class TabDetailData implements Serializable {
    private List<HomeDetail> data;

    public List<HomeDetail> getData() {
        return data;
    }

    public void setData(List<HomeDetail> data) {
        this.data = data;
    }

    /**
     * Row of the detail list. Besides its name and card strip it inherits viewType, which nothing
     * here sets, so it stays 0 until a caller sets it.
     */
    public static class HomeDetail extends AbsMultiListItem {
        private String name;
        private HorizontalData data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public HorizontalData getData() {
            return data;
        }

        public void setData(HorizontalData data) {
            this.data = data;
        }

        /**
         * Wraps the card list in its own object, so a row's cards are reached as
         * getData().getData().
         */
        public static class HorizontalData implements Serializable {
            private List<CardData> data;

            public List<CardData> getData() {
                return data;
            }

            public void setData(List<CardData> data) {
                this.data = data;
            }

            /**
             * One card: an id string, a name, a description, two poster address strings and two
             * integer codes that this class stores without interpreting.
             */
            public static class CardData implements Serializable {
                private String contentId;
                private String name;
                private String desc;
                private String postUrl;
                private String phonePostUrl;
                private int type;
                private int vip;

                public String getContentId() {
                    return contentId;
                }

                public void setContentId(String contentId) {
                    this.contentId = contentId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getPostUrl() {
                    return postUrl;
                }

                public void setPostUrl(String postUrl) {
                    this.postUrl = postUrl;
                }

                public String getPhonePostUrl() {
                    return phonePostUrl;
                }

                public void setPhonePostUrl(String phonePostUrl) {
                    this.phonePostUrl = phonePostUrl;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getVip() {
                    return vip;
                }

                public void setVip(int vip) {
                    this.vip = vip;
                }

            }
        }
    }
}
