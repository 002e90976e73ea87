/*
 * A single no-argument callback that signals an event happened.
 */
package com.telneria.playersdk.callback;

public interface Listener {
    void onEvent();
}
