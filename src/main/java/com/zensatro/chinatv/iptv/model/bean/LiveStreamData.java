/*
 * Gson-mapped stream response that keeps two separate LiveStream lists: the ordinary entries under
 * list and a second set under timeShift. Each LiveStream carries a url, a display name, a channel
 * id, an hd string and an isDefault flag. All the keys are fixed by @SerializedName.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveStreamData implements Serializable {

    @SerializedName("list")
    private List<LiveStream> list;
    /**
     * Filled from its own timeShift key, separate from list, so the same stream can appear in both
     * lists with no link between them.
     */
    @SerializedName("timeShift")
    private List<LiveStream> timeShift;

    public List<LiveStream> getList() {
        return list;
    }

    public void setList(List<LiveStream> list) {
        this.list = list;
    }

    public List<LiveStream> getTimeShift() {
        return timeShift;
    }

    public void setTimeShift(List<LiveStream> timeShift) {
        this.timeShift = timeShift;
    }

    /**
     * One playable entry. The hd value is kept as text, so callers must compare or parse the
     * string themselves.
     */
    public static class LiveStream implements Serializable {
        @SerializedName("url")
        private String url;
        @SerializedName("name")
        private String name;
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("hd")
        private String hd;
        /**
         * Filled only by deserialisation from the isDefault key. This class has no getter or
         * setter for it.
         */
        @SerializedName("isDefault")
        private boolean isDefault;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getHd() {
            return hd;
        }

        public void setHd(String hd) {
            this.hd = hd;
        }
    }
}
