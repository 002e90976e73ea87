/*
 * Callback interface whose two methods each receive a tab position.
 */
package com.zensatro.chinatv.iptv.widget;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
