/*
 * Serializable banner entry: a title and subtitle, an image string, and a jump target given by a
 * string id plus an integer jump type. The class only stores these values; callers decide how
 * jumpType and jumpId are used.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    private String name;
    private String subName;
    private String image;
    private String jumpId;
    private int jumpType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

}
