/*
 * Wraps a list of ImportChannelGroup entries under sources. The list stays null until it is set or
 * deserialised.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class ImportChannelGroupData implements Serializable {

    private List<ImportChannelGroup> sources;

    public List<ImportChannelGroup> getSources() {
        return sources;
    }

    public void setSources(List<ImportChannelGroup> sources) {
        this.sources = sources;
    }
}
