/*
 * Immutable pairing of a player-SDK DecoderType with a name string. Both are set once in the
 * constructor and have no setters, and the class is not Serializable.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.telneria.playersdk.api.DecoderType;

public class DecoderTypeData {

    private final DecoderType type;
    private final String name;

    public DecoderTypeData(DecoderType type, String name) {
        this.type = type;
        this.name = name;
    }

    public DecoderType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
