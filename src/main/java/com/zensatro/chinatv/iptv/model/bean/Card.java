/*
 * Serializable content record shared by the card, channel-group, discover, recommend and
 * search-recommend lists in this package. It holds a numeric id and type; name, image, label,
 * count and language strings; an int vip value; and a time-shift flag. Each field has a plain
 * getter and setter.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

/** vip: 1 member only, 0 free. */
public class Card implements Serializable {
    private int id;
    private String name;
    private String img;
    private String label;
    /**
     * The count is kept as text, so it is shown as given rather than computed.
     */
    private String countStr;
    private String language;
    /**
     * vip is a plain int, so values outside the documented two pass through unchecked.
     */
    private int vip;
    private boolean timeShift;
    private int type;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public boolean isTimeShift() {
        return timeShift;
    }

    public void setTimeShift(boolean timeShift) {
        this.timeShift = timeShift;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
