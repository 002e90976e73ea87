/*
 * Groups a title with a list of VodInfoData.VideoEpisode items, and can also take part in a
 * multi-type list through AbsMultiListItem. It implements IVodEpisodeItem by returning these two
 * fields directly.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;

import java.io.Serializable;
import java.util.List;

public class FullEpisodeData extends AbsMultiListItem implements Serializable, IVodEpisodeItem {
    private String title;
    private List<VodInfoData.VideoEpisode> videos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VodInfoData.VideoEpisode> getVideos() {
        return videos;
    }

    public void setVideos(List<VodInfoData.VideoEpisode> videos) {
        this.videos = videos;
    }

    @Override
    public List<VodInfoData.VideoEpisode> getAllEpisodes() {
        return videos;
    }

    @Override
    public String getEpisodeName() {
        return title;
    }
}
