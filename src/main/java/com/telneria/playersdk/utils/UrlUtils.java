/*
 * Null-tolerant helpers: isBlank treats null, empty and whitespace-only text alike, so a string of
 * spaces counts as blank.
 */
package com.telneria.playersdk.utils;

public class UrlUtils {

    /**
     * Trims surrounding whitespace; null stays null.
     */
    public static String normalize(String url) {
        return url == null ? null : url.trim();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
