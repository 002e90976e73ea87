/*
 * Serializable named group of ImportChannelSource entries.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuildChannelGroup implements Serializable {
    private String name;
    /**
     * Declared as ArrayList rather than List, so the setter needs an ArrayList and the getter
     * hands back that concrete type.
     */
    private ArrayList<ImportChannelSource> sources;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ImportChannelSource> getSources() {
        return sources;
    }

    public void setSources(ArrayList<ImportChannelSource> sources) {
        this.sources = sources;
    }

}
