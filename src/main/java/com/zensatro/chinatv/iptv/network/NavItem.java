/*
 * Holds one navigation entry made of an icon, a label text and the Activity class it points to;
 * all three start null and change only through their setters.
 */
package com.zensatro.chinatv.iptv.network;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class NavItem {

    private Drawable icon;
    private String text;
    /**
     * Bounded to Activity subclasses, so only an Activity class can be stored here.
     */
    private Class<? extends Activity> skipActivity;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Class<? extends Activity> getSkipActivity() {
        return skipActivity;
    }

    public void setSkipActivity(Class<? extends Activity> skipActivity) {
        this.skipActivity = skipActivity;
    }
}
