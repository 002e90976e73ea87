/*
 * Record for one match: title, teams, start time, competition name, a status code, phone and TV
 * banners, a focus flag, a play url and a timestamp. The Status interface lists the codes 0 to 3
 * that status can hold. Values are plain fields with getters and setters and no checks.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class Match implements Serializable {
    private String title;
    private List<Team> confrontTeams;
    /**
     * Boxed Long, so it can be null when no start time is given; unboxing it into a long without a
     * check would throw. timeStamp, by contrast, is a primitive that defaults to 0.
     */
    private Long startTime;
    private String keyWord;
    private String competition;
    private String matchID;

    /**
     * Expected to hold one of the Status codes below. A new instance starts at 0, which equals
     * NOT_START.
     */
    private int status;
    private String phoneBanner;
    private String tvBanner;
    /**
     * A separate boolean flag, kept apart from the FOCUS status code, so one can change without
     * the other.
     */
    private boolean isFocus;
    private String purl;
    private long timeStamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Team> getConfrontTeams() {
        return confrontTeams;
    }

    public void setConfrontTeams(List<Team> confrontTeams) {
        this.confrontTeams = confrontTeams;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getTvBanner() {
        return tvBanner;
    }

    public void setTvBanner(String tvBanner) {
        this.tvBanner = tvBanner;
    }

    public String getPhoneBanner() {
        return phoneBanner;
    }

    public void setPhoneBanner(String phoneBanner) {
        this.phoneBanner = phoneBanner;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public String getPurl() {
        return purl;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Status codes stored in status. For example, a status of 2 reads as FINISH.
     */
    public interface Status {
        int NOT_START = 0;
        int LIVE = 1;
        int FINISH = 2;
        int FOCUS = 3;
    }
}
