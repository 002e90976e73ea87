/*
 * Declares an empty class with no fields or methods; its instances carry no data.
 */
package com.zensatro.chinatv.iptv.network.event;

public class Marker {
}
