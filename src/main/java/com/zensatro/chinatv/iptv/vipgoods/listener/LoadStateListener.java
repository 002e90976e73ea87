/*
 * Callback told when loading starts or stops, through its boolean flag.
 */
package com.zensatro.chinatv.iptv.vipgoods.listener;

public interface LoadStateListener {

    void onLoadStateChanged(boolean isLoading);

}
