/*
 * Callbacks fired when a fast-scroll drag starts moving and when it ends.
 */
package com.zensatro.chinatv.iptv.widget.fastscroller;

public interface FastScrollerListener {

    void onScrollStart();

    void onScrollStop();
}
