/*
 * Serializable account record with id, name, e-mail, avatar, expiry, server time and a new-account
 * flag. LoginActivity copies these fields into UserSettings and VipManager after a successful
 * login.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

/** expireTime and currTime (server time) are in seconds. */
public class UserInfo implements Serializable {
    private int id;
    private String name;
    private String email;
    private String avatar;
    /**
     * LoginActivity compares this with currTime strictly: expireTime 1000 with currTime 900 counts
     * as VIP, while 1000 with 1000 does not.
     */
    private long expireTime;
    private long currTime;
    private boolean isNew;

    public int getId() {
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Named setNew to pair with isNew(); it writes the isNew field.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

}
