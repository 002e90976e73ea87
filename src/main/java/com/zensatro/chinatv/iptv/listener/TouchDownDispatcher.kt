/*
 * Holds one shared listener list and calls each listener's onTouchDown, in the order added, on
 * every dispatchTouchDown call.
 */
package com.zensatro.chinatv.iptv.listener

object TouchDownDispatcher {
    private val listeners: MutableList<TouchDownListener> = ArrayList()

    /**
     * Duplicates are kept, so a listener added twice is called twice per dispatch; remove drops
     * only one copy.
     */
    fun addListener(listener: TouchDownListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: TouchDownListener) {
        listeners.remove(listener)
    }

    fun dispatchTouchDown() {
        for (listener in listeners) {
            listener.onTouchDown()
        }
    }
}
