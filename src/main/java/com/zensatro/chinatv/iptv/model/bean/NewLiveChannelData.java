/*
 * Wraps the response's list of ChannelGroups under channelGroups. The list stays null until it is
 * set or deserialised.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewLiveChannelData implements Serializable {

    private List<ChannelGroups> channelGroups;

    public List<ChannelGroups> getChannelGroups() {
        return channelGroups;
    }

    public void setChannelGroups(List<ChannelGroups> channelGroups) {
        this.channelGroups = channelGroups;
    }
}
