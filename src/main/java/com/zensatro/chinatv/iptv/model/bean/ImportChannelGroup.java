/*
 * Serializable group of import channel sources with a string id, a name, its source list and a
 * checked flag.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class ImportChannelGroup implements Serializable {
    private String id;
    private String name;
    private List<ImportChannelSource> source;
    /**
     * The group's checked flag is separate from the checked flag on each source, so setting one
     * does not change the others.
     */
    private boolean checked;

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

    public List<ImportChannelSource> getSource() {
        return source;
    }

    public void setSource(List<ImportChannelSource> source) {
        this.source = source;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
