/*
 * Serializable record of one viewing-history entry, holding numeric ids, display names, an image
 * reference, play time, progress counters and a selection flag. It is a plain field bag: each
 * accessor reads or writes one field directly, with no checks or derived values. Several fields
 * have two accessors that reach the same storage.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

import java.io.Serializable;

public class WatchHistory implements Serializable {
    /**
     * A fixed value lets entries serialized earlier still deserialize after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 7788278377551094810L;

    private long lId;

    private long eid;

    private long cid;

    private long id;

    private String name;

    private String subName;

    private String chName;

    private String img;

    private long playTime;

    private long type;

    private long totalProgress;

    private long playProgress;

    private long num;

    private long from;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Selection state is an ordinary, non-transient field, so it is written out with the rest of
     * the entry when serialized.
     */
    private boolean isChecked;

    /**
     * The no-arg constructor leaves numbers at zero, strings null and isChecked false until
     * setters fill them.
     */
    public WatchHistory() {
    }

    /**
     * Arguments come in the order cid, eid, lId, id, which differs from the field declaration
     * order, so callers must follow this signature rather than the field list.
     */
    public WatchHistory(long cid, long eid, long lId, long id, String name, String subName, String chName, String img, long playTime, long type, long totalProgress, long playProgress, long num, long from , boolean ischeck) {
        this.cid = cid;
        this.eid = eid;
        this.lId = lId;
        this.id = id;
        this.name = name;
        this.subName = subName;
        this.chName = chName;
        this.img = img;
        this.playTime = playTime;
        this.type = type;
        this.totalProgress = totalProgress;
        this.playProgress = playProgress;
        this.num = num;
        this.from = from;
        this.isChecked = ischeck;
    }

    public long getlId() {
        return lId;
    }

    public void setlId(long lId) {
        this.lId = lId;
    }

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public long getCid() {
        return cid;
    }

    /**
     * The int overload widens into the long field, and setCid(long) below writes the same field,
     * so both give the same result for any value that fits in an int.
     */
    public void setCid(int cid) {
        this.cid = cid;
    }

    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public long getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(long playProgress) {
        this.playProgress = playProgress;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(long type) {
        this.type = type;
    }

    /**
     * Reads the same field as isChecked, and setIsChecked writes it like setChecked, so either
     * pair can be used.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Reads the same lId field as getlId, so both spellings always agree.
     */
    public long getLId() {
        return lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

}
