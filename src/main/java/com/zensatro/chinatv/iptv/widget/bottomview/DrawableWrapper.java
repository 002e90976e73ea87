package com.zensatro.chinatv.iptv.widget.bottomview;

import android.graphics.drawable.Drawable;

/** Icon size of a bottom tab (dp in the asset, px once resolved) and its two icons, which Gson skips. */
public class DrawableWrapper {
    private int width;
    private int height;
    private transient Drawable normalDrawable;
    private transient Drawable selectedDrawable;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Drawable getNormalDrawable() {
        return normalDrawable;
    }

    public void setNormalDrawable(Drawable normalDrawable) {
        this.normalDrawable = normalDrawable;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }

}
