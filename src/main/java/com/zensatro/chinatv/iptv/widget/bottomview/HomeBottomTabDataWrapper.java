/*
 * Mutable pair that bundles one HomeBottomTabData with one DrawableWrapper so both travel as a
 * single object; both fields start null and change only through their setters.
 */
package com.zensatro.chinatv.iptv.widget.bottomview;

public class HomeBottomTabDataWrapper {

    private HomeBottomTabData homeTabData;


    private DrawableWrapper drawableWrapper;

    public HomeBottomTabData getHomeTabData() {
        return homeTabData;
    }

    public void setHomeTabData(HomeBottomTabData homeTabData) {
        this.homeTabData = homeTabData;
    }

    public DrawableWrapper getDrawableWrapper() {
        return drawableWrapper;
    }

    public void setDrawableWrapper(DrawableWrapper drawableWrapper) {
        this.drawableWrapper = drawableWrapper;
    }
}
