/*
 * A callback that is called when the screen is touched down.
 */
package com.zensatro.chinatv.iptv.listener;

//屏幕触摸回调
public interface TouchDownListener {
	void onTouchDown();
}
