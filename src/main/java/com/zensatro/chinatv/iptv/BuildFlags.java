package com.zensatro.chinatv.iptv;

/**
 * Holds compile-time switches shared across the app.
 */
public final class BuildFlags {

    /**
     * parseBoolean returns true only for "true" in any letter case, so this flag is false.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
