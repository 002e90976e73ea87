package com.zensatro.chinatv.iptv.model.pagedata;

import java.io.Serializable;

/** Item of a multi-type home list; viewType picks the view holder. */
public abstract class AbsMultiListItem implements Serializable {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
