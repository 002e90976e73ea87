/*
 * Serializable project entry with string id, name and icon fields, each with a plain getter and
 * setter.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class Project implements Serializable {
    private String id;
    private String name;
    /**
     * The icon is held as a string, not a drawable id.
     */
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
