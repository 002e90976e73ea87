/*
 * Serializable entry of the download list holding the downloader's task items, a name, a remote
 * and a local picture string, a creation time and a checked flag. The fields are plain, so
 * grouping and cover choice happen wherever the entry is filled in.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.io.Serializable;
import java.util.List;

/**
 * One downloaded title in the download list: the episodes' tasks grouped by their group name, with
 * the cover and creation time of the first episode.
 */
public class DownloadData implements Serializable {
    private String name;
    private String picUrl;
    private String picLocalUrl;
    private List<VideoTaskItem> list;
    private long createTime;
    /**
     * The checked flag lives on the object itself, so it is serialized along with the download
     * data.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicLocalUrl() {
        return picLocalUrl;
    }

    public void setPicLocalUrl(String picLocalUrl) {
        this.picLocalUrl = picLocalUrl;
    }

    public List<VideoTaskItem> getList() {
        return list;
    }

    public void setList(List<VideoTaskItem> list) {
        this.list = list;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
