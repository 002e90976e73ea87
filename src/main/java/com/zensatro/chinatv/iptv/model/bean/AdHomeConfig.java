/*
 * Gson-mapped record with two picture strings, a type and a status code, and two integer content
 * ids for the vod and live sides. Its getters and setters copy values with no checks.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdHomeConfig implements Serializable {
    @SerializedName("phonePic")
    private String phonePic;
    @SerializedName("tvWebPic")
    private String tvWebPic;
    private int type;
    @SerializedName("vodCid")
    private int vodCid;
    @SerializedName("liveCid")
    private int liveCid;
    private int status;

    public String getPhonePic() {
        return phonePic;
    }

    public void setPhonePic(String phonePic) {
        this.phonePic = phonePic;
    }

    public String getTvWebPic() {
        return tvWebPic;
    }

    public void setTvWebPic(String tvWebPic) {
        this.tvWebPic = tvWebPic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVodCid() {
        return vodCid;
    }

    public void setVodCid(int vodCid) {
        this.vodCid = vodCid;
    }

    public int getLiveCid() {
        return liveCid;
    }

    public void setLiveCid(int liveCid) {
        this.liveCid = liveCid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
