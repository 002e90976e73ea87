/*
 * Serializable holder for a channel group: an id, a name, two integer counts and a selection flag.
 * Each field is read and written only through its plain getter and setter, so any check on the
 * counts has to happen in callers.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class SelfBuildChannelGroup implements Serializable {
    private String id;
    private String name;
    private int num;
    private int activationNum;
    /**
     * Starts false on a new instance, the Java default for a boolean field.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getActivationNum() {
        return activationNum;
    }

    public void setActivationNum(int activationNum) {
        this.activationNum = activationNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
