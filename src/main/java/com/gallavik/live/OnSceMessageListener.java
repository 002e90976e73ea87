/*
 * Declares no methods; SceAgent passes instances to its native message-callback registration.
 */
package com.gallavik.live;

public interface OnSceMessageListener {
}
