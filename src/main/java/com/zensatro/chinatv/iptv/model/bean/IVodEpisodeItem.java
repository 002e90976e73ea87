/*
 * Shared view of a named group of VodInfoData.VideoEpisode items, so callers can handle different
 * episode holders the same way.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.util.List;

public interface IVodEpisodeItem {

    List<VodInfoData.VideoEpisode> getAllEpisodes();
    String getEpisodeName();
}
