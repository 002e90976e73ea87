package com.zensatro.chinatv.iptv.widget.bottomview;

/**
 * One bottom tab as described by home_tab_data.json: its name (a string resource name, replaced
 * by the text) and optional remote icons or animation.
 */
public class HomeBottomTabData {
    private String tabName;
    private String selectIcon;
    private String unSelectIcon;
    private String lottieUrl;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public String getLottieUrl() {
        return lottieUrl;
    }
}
