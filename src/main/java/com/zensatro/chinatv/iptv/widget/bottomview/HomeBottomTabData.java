/*
 * Plain holder for one bottom tab's label, the names of its selected and unselected icons and its
 * animation source, with a getter and setter for each field and no logic. HomeBottomTabView reads
 * the label from tabName through HomeBottomTabDataWrapper and shows it as it stands.
 */
package com.zensatro.chinatv.iptv.widget.bottomview;

/** One bottom tab as read from assets/home_tab_data.json; tabName is a string resource name until resolved. */
public class HomeBottomTabData {
    private String tabName;
    private String lottieUrl;
    private String selectIcon;
    private String unSelectIcon;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getLottieUrl() {
        return lottieUrl;
    }

    public void setLottieUrl(String lottieUrl) {
        this.lottieUrl = lottieUrl;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(String selectIcon) {
        this.selectIcon = selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public void setUnSelectIcon(String unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }

}
