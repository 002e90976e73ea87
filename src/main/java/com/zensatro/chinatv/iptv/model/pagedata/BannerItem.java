/*
 * One banner row in a multi-type list. It extends AbsMultiListItem for its viewType and holds a
 * list of BannerInfo entries together with the name of its tab.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

import java.util.List;

public class BannerItem extends AbsMultiListItem {
    private List<BannerInfo> bannerInfoList;
    private String tabName;

    public List<BannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

}
