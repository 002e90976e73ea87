/*
 * LruCache whose removal hook records evicted keys in the owning queue's OooO0oO list.
 */
package com.google.android.gms.cast.framework.media;

import android.util.LruCache;

final class o000OO0O extends LruCache {

    final OooO0O0_2 OooO00o;

    o000OO0O(OooO0O0_2 remoteQueue, int itemCount) {
        super(itemCount);
        this.OooO00o = remoteQueue;
    }

    @Override
    protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        Integer keyInt = (Integer) key;
        // Only true evictions are recorded. Explicit remove calls and put replacements arrive with
        // evicted false and add nothing.
        if (evicted) {
            com.google.android.gms.common.internal.o000oOoO.OooO(OooO00o.OooO0oO);
            OooO00o.OooO0oO.add(keyInt);
        }
    }
}
