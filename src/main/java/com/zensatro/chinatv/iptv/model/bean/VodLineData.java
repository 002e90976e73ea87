package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

/**
 * Holds one line's speed value, its display text and a VIP flag. All three are set together in the
 * constructor and can change later through the setters.
 */
public class VodLineData implements Serializable {

    private float speed;
    private String speedStr;
    private boolean isVip;

    /**
     * Nothing ties speedStr to speed, so after setSpeed the text still shows the old value until
     * setSpeedStr is called.
     */
    public VodLineData(float speed, String speedStr, boolean isVip) {
        this.speed = speed;
        this.speedStr = speedStr;
        this.isVip = isVip;
    }

    public String getSpeedStr() {
        return speedStr;
    }

    public void setSpeedStr(String speedStr) {
        this.speedStr = speedStr;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
