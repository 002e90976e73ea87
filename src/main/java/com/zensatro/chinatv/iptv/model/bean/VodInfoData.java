/*
 * Serializable detail record of a VOD title: descriptive strings, VIP info, two numeric scores
 * plus a score string, and a list of episodes. Each VideoEpisode carries its order, an info text,
 * an id and a list of Videos lines, so a line is reached as
 * getEpisodes().get(i).getVideoLine().get(j). Videos mix plain data fields with three mutable
 * state flags. All lists are stored as given and are null until set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class VodInfoData implements Serializable {
    private int id;
    private String name;
    private String picurl;
    private String chname;
    private String country;
    private String director;
    private String actor;
    private String desc;
    private String label;
    private String customLabel;
    private String countStr;
    /**
     * The snake-case name carries into the accessors getVip_info and setVip_info; it is stored as
     * a raw int with no meaning given here.
     */
    private int vip_info;
    /**
     * The two numeric scores sit beside the string score, and nothing in this class derives one
     * from another, so all three can disagree.
     */
    private double tmdbScore;
    private double doubanScore;
    private String score;
    /**
     * Null until setEpisodes is called; callers have to tell null apart from an empty list
     * themselves.
     */
    private List<VideoEpisode> episodes;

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

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getChname() {
        return chname;
    }

    public void setChname(String chname) {
        this.chname = chname;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCustomLabel() {
        return customLabel;
    }

    public void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public int getVip_info() {
        return vip_info;
    }

    public void setVip_info(int vip_info) {
        this.vip_info = vip_info;
    }

    public double getTmdbScore() {
        return tmdbScore;
    }

    public void setTmdbScore(double tmdbScore) {
        this.tmdbScore = tmdbScore;
    }

    public double getDoubanScore() {
        return doubanScore;
    }

    public void setDoubanScore(double doubanScore) {
        this.doubanScore = doubanScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<VideoEpisode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<VideoEpisode> episodes) {
        this.episodes = episodes;
    }

    /**
     * One episode. eporder is stored as given, and nothing here sorts episodes by it.
     */
    public static class VideoEpisode implements Serializable {
        private int eporder;
        private String epInfo;
        private long eid;
        /**
         * Lines for this episode, kept in the order they were set; null until setVideoLine is
         * called.
         */
        private List<Videos> videoLine;

        public int getEporder() {
            return eporder;
        }

        public void setEporder(int eporder) {
            this.eporder = eporder;
        }

        public String getEpInfo() {
            return epInfo;
        }

        public void setEpInfo(String epInfo) {
            this.epInfo = epInfo;
        }

        public long getEid() {
            return eid;
        }

        public void setEid(long eid) {
            this.eid = eid;
        }

        public List<Videos> getVideoLine() {
            return videoLine;
        }

        public void setVideoLine(List<Videos> videoLine) {
            this.videoLine = videoLine;
        }

    }
    /**
     * A single playable line. name, purl, lId, playPermission and vip are plain stored values,
     * while checked, canPlay and playError are flags changed through their setters and not tied to
     * those values here.
     */
    public static class Videos implements Serializable {
        private String name;
        private String purl;
        /**
         * The field name lId gives accessors with a lower-case l: getlId and setlId.
         */
        private long lId;
        private int playPermission;
        private boolean vip;
        private boolean checked;
        /**
         * Starts true, unlike the other flags, so a fresh line counts as playable until
         * setCanPlay(false) is called.
         */
        private boolean canPlay = true;
        /**
         * Starts false. canPlay and playError are independent, so a line can be playable and
         * marked with an error at once.
         */
        private boolean playError;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPurl() {
            return purl;
        }

        public void setPurl(String purl) {
            this.purl = purl;
        }

        public long getlId() {
            return lId;
        }

        public void setlId(long lId) {
            this.lId = lId;
        }

        public int getPlayPermission() {
            return playPermission;
        }

        public void setPlayPermission(int playPermission) {
            this.playPermission = playPermission;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isCanPlay() {
            return canPlay;
        }

        public void setCanPlay(boolean canPlay) {
            this.canPlay = canPlay;
        }

        public boolean isPlayError() {
            return playError;
        }

        public void setPlayError(boolean playError) {
            this.playError = playError;
        }

    }
}
