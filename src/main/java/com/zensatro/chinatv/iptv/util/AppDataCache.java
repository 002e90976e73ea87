/*
 * Static cache for feedback lists, filter data, live channel data and search history. The lists
 * live only in memory. Channel data is also written to KvStore as Gson JSON and read back lazily
 * after a restart. Search history lives only in KvStore, as one comma-joined string.
 */
package com.zensatro.chinatv.iptv.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zensatro.chinatv.iptv.model.bean.FeedBackBean;
import com.zensatro.chinatv.iptv.model.bean.FilterData;
import com.zensatro.chinatv.iptv.model.bean.NewLiveChannelData;
import com.zensatro.chinatv.iptv.util.storage.KvStore;
import lib.common.http.HttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppDataCache {

    /**
     * Null until a setter runs, and null again in every new process, since nothing persists these
     * lists.
     */
    private static List<FeedBackBean> feedBackList = null;
    private static List<FeedBackBean> vodFeedBackList = null;
    private static List<FilterData> filterDataList = null;

    private static NewLiveChannelData channelData = null;

    public static List<FeedBackBean> getFeedBackList() {
        return feedBackList;
    }

    public static void setFeedBackList(List<FeedBackBean> feedBackBeanList) {
        feedBackList = feedBackBeanList;
    }

    public static List<FeedBackBean> getVodFeedBackList() {
        return vodFeedBackList;
    }

    public static void setVodFeedBackList(List<FeedBackBean> vodFeedBackList) {
        AppDataCache.vodFeedBackList = vodFeedBackList;
    }

    public static List<FilterData> getFilterDataList() {
        return filterDataList;
    }

    public static void setFilterDataList(List<FilterData> filterDataList) {
        AppDataCache.filterDataList = filterDataList;
    }

    /**
     * KvStore is read only while the field is null: stored JSON is parsed once and kept, while a
     * missing value or a failed parse leaves null, so the next call tries again.
     */
    public static NewLiveChannelData getChannelData() {
        if (channelData == null) {
            String appConfigCacheStr = KvStore.getString("CACHE_CHANNELS_DATA");
            if (!TextUtils.isEmpty(appConfigCacheStr)) {
                try {
                    channelData = new Gson().fromJson(appConfigCacheStr, NewLiveChannelData.class);
                } catch (Throwable e) {

                }
            }
        }
        return channelData;
    }

    public static void setChannelData(NewLiveChannelData data) {
        // Set before serializing, so the in-memory value holds even if the write fails; a null
        // argument becomes the JSON text null, which parses back to null.
        channelData = data;
        try {
            String dataStr = new Gson().toJson(data);
            if (!TextUtils.isEmpty(dataStr)) {
                KvStore.put("CACHE_CHANNELS_DATA", dataStr);
            }
        } catch (Throwable e) {

        }
    }

    public static List<String> getSearchHistory() {
        String histories = KvStore.getString("CONFIG_SEARCH_HISTORY_DATA");
        // Stored text a,b gives [a, b] in a fresh ArrayList the caller may change; an entry that
        // held a comma comes back split in two.
        if (HttpUtils.isEmpty(histories)) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(Arrays.asList(histories.split(",")));
        }
    }

    public static void setSearchHistory(List<String> histories) {
        // Overwrites the whole stored history; String.join throws NullPointerException for a null
        // list.
        KvStore.put("CONFIG_SEARCH_HISTORY_DATA", String.join(",", histories));
    }

}
