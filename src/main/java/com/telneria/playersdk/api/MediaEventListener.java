/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.telneria.playersdk.api;

public interface MediaEventListener {

}
