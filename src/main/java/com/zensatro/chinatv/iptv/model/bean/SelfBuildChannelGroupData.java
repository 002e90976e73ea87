/*
 * Wraps a list of SelfBuildChannelGroup entries under sources. The list stays null until it is
 * set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class SelfBuildChannelGroupData implements Serializable {

    private List<SelfBuildChannelGroup> sources;

    public List<SelfBuildChannelGroup> getSources() {
        return sources;
    }

    public void setSources(List<SelfBuildChannelGroup> sources) {
        this.sources = sources;
    }
}
