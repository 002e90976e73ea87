/*
 * Process-wide cache for the last VOD home page data and tab data, shared through a single lazily
 * created instance.
 */
package com.zensatro.chinatv.iptv.ui.fragment.cache;

import com.zensatro.chinatv.iptv.model.bean.TabData;
import com.zensatro.chinatv.iptv.model.bean.VodPageData;

/**
 * 缓存点播首页
 */
public class TabVodHolder {
    private VodPageData vodPageData;
    public TabData tabData;
    private static TabVodHolder instance;

    /**
     * Created on the first call with double-checked locking; every later call returns the same
     * object.
     */
    public static TabVodHolder getInstance() {
        if (instance == null) {
            synchronized (TabVodHolder.class) {
                if (instance == null) {
                    instance = new TabVodHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if getInstance has never run, and never creates the holder.
     */
    public static TabVodHolder peekInstance() {
        return instance;
    }

    public TabData getTabData() {
        return tabData;
    }

    public void setTabData(TabData tabData) {
        this.tabData = tabData;
    }

    public VodPageData getVodPageData() {
        return vodPageData;
    }

    public void setVodPageData(VodPageData vodPageData) {
        this.vodPageData = vodPageData;
    }
}
