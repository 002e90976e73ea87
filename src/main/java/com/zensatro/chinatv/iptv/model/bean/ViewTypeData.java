/*
 * Immutable pair of a player-SDK ViewType and its display name, fixed in the constructor with no
 * setters and no null checks.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.telneria.playersdk.api.ViewType;

public class ViewTypeData {

    private final ViewType type;
    private final String name;

    public ViewTypeData(ViewType type, String name) {
        this.type = type;
        this.name = name;
    }

    public ViewType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
