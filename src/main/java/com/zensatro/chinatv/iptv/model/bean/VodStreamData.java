/*
 * Gson-mapped on-demand stream response with one list of VodStream entries under the list key.
 * Each entry carries a name, a bitrate kept as a string and a purl, all matched to the JSON by
 * @SerializedName.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VodStreamData implements Serializable {

    @SerializedName("list")
    private List<VodStream> list;

    public List<VodStream> getList() {
        return list;
    }

    public void setList(List<VodStream> list) {
        this.list = list;
    }

    public static class VodStream implements Serializable {
        @SerializedName("name")
        private String name;
        /**
         * Kept as text, not a number, so sorting or comparing bitrates needs parsing by the
         * caller.
         */
        @SerializedName("bitrate")
        private String bitrate;
        @SerializedName("purl")
        private String purl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBitrate() {
            return bitrate;
        }

        public void setBitrate(String bitrate) {
            this.bitrate = bitrate;
        }

        public String getPurl() {
            return purl;
        }

        public void setPurl(String purl) {
            this.purl = purl;
        }
    }
}
