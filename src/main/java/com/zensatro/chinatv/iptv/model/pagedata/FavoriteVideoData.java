/*
 * Serializable favourite entry with an id, name, image, type, count string, score string and the
 * time it was favourited. The no-argument constructor leaves every field at its default, and the
 * seven-argument constructor sets all fields at once.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

import java.io.Serializable;

/** A favourite channel (type 1) or VOD album (type 2); kept by greenDAO (FavoriteVideoDataDao) and read from the server lists. */
public class FavoriteVideoData implements Serializable {
    private int id;
    private String name;
    private String img;
    private int type;
    private String countStr;
    private String score;
    /**
     * Stored as a long with no unit imposed here; ordering favourites by it only works if every
     * writer uses the same unit.
     */
    private long favoriteTime;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(long favoriteTime) {
        this.favoriteTime = favoriteTime;
    }

    /**
     * Kept as a public no-argument constructor beside the full one, so code can build an empty
     * object and then fill it through the setters.
     */
    public FavoriteVideoData() {
    }

    public FavoriteVideoData(int id, String name, String img, int type, String countStr, String score, long favoriteTime) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.type = type;
        this.countStr = countStr;
        this.score = score;
        this.favoriteTime = favoriteTime;
    }
}
