/*
 * Serializable list of home tabs, each a nested HomeTab with a name and a page id.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTabData implements Serializable {
    private List<HomeTab> data;

    public List<HomeTab> getData() {
        return data;
    }

    public void setData(List<HomeTab> data) {
        this.data = data;
    }

    public static class HomeTab implements Serializable {
        private String name;
        /**
         * The page id is a string, so any lookup by it compares text rather than numbers.
         */
        private String pageId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

    }
}
