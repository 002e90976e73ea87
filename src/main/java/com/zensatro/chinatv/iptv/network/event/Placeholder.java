/*
 * An empty class with no fields or methods, so its instances hold no data.
 */
package com.zensatro.chinatv.iptv.network.event;

public class Placeholder {
}
