/*
 * Serializable team record with a name, an integer score and an image string, all set and read
 * through plain accessors; the score is 0 on a new instance until setScore is called.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class Team implements Serializable {
    private String name;
    private int score;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
