/*
 * Serializable settings for an inserted ad. It holds two picture strings, a position string and
 * six int settings, each read and written through a plain getter and setter. No field is checked
 * or defaulted here, so an int that is never set reads as 0.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

/** Insert-ad setting; delay is in seconds, status 1 = on. */
public class AdInsertConfig implements Serializable {
    private String phonePic;
    private String tvWebPic;
    private String pos;
    private int force;
    private int type;
    /**
     * Nothing here rejects a negative or zero delay; the value passes through as received.
     */
    private int delay;
    private int playDuration;
    private int interval;
    private int status;

    public String getPhonePic() {
        return phonePic;
    }

    public void setPhonePic(String phonePic) {
        this.phonePic = phonePic;
    }

    public String getTvWebPic() {
        return tvWebPic;
    }

    public void setTvWebPic(String tvWebPic) {
        this.tvWebPic = tvWebPic;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
