/*
 * Wraps the list of Card items held in actorCollections. The field stays null until it is set or
 * filled by deserialisation.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class AlbumData implements Serializable {

    private List<Card> actorCollections;

    public List<Card> getActorCollections() {
        return actorCollections;
    }

    public void setActorCollections(List<Card> actorCollections) {
        this.actorCollections = actorCollections;
    }
}
