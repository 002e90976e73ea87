/*
 * Pairs a cid with an eid, fixed at construction. With no accessors, the values leave only through
 * serialisation.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class QiuPianParam implements Serializable {
    private long cid;
    private long eid;

    public QiuPianParam(long cid, long eid) {
        this.cid = cid;
        this.eid = eid;
    }
}
