/*
 * Gson-mapped configuration holding a list of page tabs and two recommendation card ids, one for
 * vod and one for live. The JSON keys differ from the Java names, so the @SerializedName strings,
 * not the field names, must match the payload.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppConfig implements Serializable {
    @SerializedName("tabs")
    private List<PageTab> tabs;
    /**
     * Filled from recommend_card, while recommend_live_card fills the live id. Renaming the field
     * is harmless, but changing these strings leaves the field null after parsing.
     */
    @SerializedName("recommend_card")
    private String vodRecommendCardId;
    @SerializedName("recommend_live_card")
    private String liveRecommendCardId;

    public List<PageTab> getTabs() {
        return tabs;
    }

    public void setTabs(List<PageTab> tabs) {
        this.tabs = tabs;
    }

    public String getVodRecommendCardId() {
        return vodRecommendCardId;
    }

    public void setVodRecommendCardId(String vodRecommendCardId) {
        this.vodRecommendCardId = vodRecommendCardId;
    }

    public String getLiveRecommendCardId() {
        return liveRecommendCardId;
    }

    public void setLiveRecommendCardId(String liveRecommendCardId) {
        this.liveRecommendCardId = liveRecommendCardId;
    }

    /**
     * One tab entry: a lan string and a tab list id, read from the keys lan and tablist_id.
     */
    public static class PageTab implements Serializable {
        @SerializedName("lan")
        private String lan;
        @SerializedName("tablist_id")
        private String tabListId;

        public String getLan() {
            return lan;
        }

        public void setLan(String lan) {
            this.lan = lan;
        }

        public String getTabListId() {
            return tabListId;
        }

        public void setTabListId(String tabListId) {
            this.tabListId = tabListId;
        }
    }
}
