/*
 * Serializable actor record holding a numeric id plus name and avatar strings, with a getter and
 * setter for each field.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class Actor implements Serializable {
    private int id;
    private String name;
    private String avatar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
