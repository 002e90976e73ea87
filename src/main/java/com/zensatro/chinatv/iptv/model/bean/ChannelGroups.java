/*
 * Serializable named group whose channels are held as Card records, so channels reuse the card
 * fields instead of a type of their own.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelGroups implements Serializable {
    private String name;
    private List<Card> channels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Card> getChannels() {
        return channels;
    }

    public void setChannels(List<Card> channels) {
        this.channels = channels;
    }

}
