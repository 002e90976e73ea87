/*
 * Bounds check that treats a null collection as having no valid position.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import java.util.Collection;

public class NavUtils {

    public static boolean isValidPosition(Collection<?> collection, int position) {
        return collection != null && position >= 0 && position < collection.size() ? true : false;
    }

}
