/*
 * Two-argument function mapping a key and a request to a result.
 */
package com.zensatro.chinatv.iptv.net.function;

public interface UrlMapper<K, R, H> { H apply(K key, R request); }
