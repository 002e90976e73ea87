/*
 * Mirrors the remote player's queue on the client as an ordered list of item ids, a map from id to
 * position, and an LRU cache of the items. A reader asks for an item by position: a cache miss
 * returns null and queues the id, and one timer fires 300 ms later to read every queued id from
 * the media status, fill the cache and report those positions as updated. Full reloads and filled
 * items reach the registered callbacks in the order mediaQueueWillChange, then the specific event,
 * then mediaQueueChanged.
 */
package com.google.android.gms.cast.framework.media;

import android.util.LruCache;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The queue of a RemoteMediaClient (MediaQueue): the item ids in order, an index by id, and a
 * cache of the items, kept in step with the client's queue events; items the cache lacks are read
 * from the media status in a batch by a timer.
 */
public class OooO0O0_2 {
    private static final com.google.android.gms.cast.internal.OooO0O0_2 OooO0oo = new com.google.android.gms.cast.internal.OooO0O0_2("MediaQueue");

    /** Told of each change of the queue (MediaQueue.Callback). */
    public abstract static class OooO00o {
        public void mediaQueueWillChange() {}

        public void mediaQueueChanged() {}

        public void itemsReloaded() {}

        public void itemsInsertedInRange(int insertIndex, int insertCount) {}

        public void itemsUpdatedAtIndexes(int[] indexes) {}

        public void itemsRemovedAtIndexes(int[] indexes) {}

        public void itemsReorderedAtIndexes(List<Integer> indexes, int insertBeforeIndex) {}
    }

    /**
     * The client whose media status supplies both the ids and the items; fixed at construction.
     */
    private final OooO OooO00o;
    /** The media session the ids belong to. */
    long OooO0O0;
    /**
     * Item ids in queue order; OooOOo0 replaces the whole list rather than editing it, and the
     * positions given to callbacks refer to this list.
     */
    List<Integer> OooO0Oo = new ArrayList<>();
    /**
     * Maps an id to its position in OooO0Oo; OooOOO0 must rebuild it whenever that list changes,
     * because the timer batch uses it to turn fetched ids into positions.
     */
    final SparseIntArray OooO0o0 = new SparseIntArray();
    /**
     * Items by id, bounded by the cacheSize passed to the constructor.
     */
    final LruCache<Integer, MediaQueueItem> OooO0o;
    /** Ids the cache evicted since the last update. */
    final List<Integer> OooO0oO = new ArrayList<>();
    /**
     * Ids that missed the cache in OooO0Oo(int) and wait for the timer; the contains check there
     * keeps duplicates out.
     */
    private final List<Integer> OooOOOO = new ArrayList<>();
    /**
     * Copy-on-write, so a callback can register or unregister while listeners are being notified
     * without disturbing the loop.
     */
    private final List<OooO00o> OooOO0 = new CopyOnWriteArrayList<>();
    /**
     * The pending fetch timer; it is null when no fetch is scheduled, and that null is what lets
     * the next miss schedule one.
     */
    @Nullable
    private Timer OooOO0O;

    public OooO0O0_2(OooO client, int cacheSize) {
        this.OooO00o = client;
        this.OooO0o = new o000OO0O(this, cacheSize);
        // The client listener is registered before the first read, so events that arrive
        // afterwards reach this queue.
        client.OooO00o(new o000O0O0(this));
        // Session id is 0 when the client has no media status yet.
        this.OooO0O0 = OooO0OO(this);
        // Initial load of the ids; it also fires the reload callbacks.
        OooOOo0();
    }

    public final void OooO00o(OooO00o callback) {
        OooOO0.add(callback);
    }

    public final void OooO0O0(OooO00o callback) {
        OooOO0.remove(callback);
    }

    public final int OooO0OO() {
        return OooO0Oo.size();
    }

    /** The item at index, or null while it is fetched (the fetch is then started). */
    @Nullable
    public final MediaQueueItem OooO0Oo(int index) {
        // An out-of-range position, including any position on an empty queue, returns null without
        // scheduling a fetch.
        if (index < 0 || index >= OooO0Oo.size()) {
            return null;
        }
        int itemId = OooO0Oo.get(index);
        MediaQueueItem item = OooO0o.get(itemId);
        // A miss whose id is already pending is not queued again, so repeated reads of one
        // position within the 300 ms window add nothing.
        if (item == null && !OooOOOO.contains(itemId)) {
            OooOOOO.add(itemId);
            // Only the first miss of a batch starts the timer; later misses join that batch until
            // the timer task sets OooOO0O back to null.
            if (OooOO0O == null) {
                OooOO0O = new Timer();
                OooOO0O.schedule(new o000O0Oo(this), 300L);
            }
        }
        return item;
    }

    /** Forgets the queue. */
    final void OooOOO() {
        // Listeners get mediaQueueWillChange before anything is cleared, then itemsReloaded and
        // mediaQueueChanged once all state is empty.
        OooOO0O(this);
        OooO0Oo.clear();
        OooO0o0.clear();
        OooO0o.evictAll();
        OooO0oO.clear();
        OooOOOO.clear();
        OooO0o(this);
        OooO0o0(this);
    }

    /** Reads the ids of the queue again from the media status. */
    final void OooOOo0() {
        MediaStatus status = OooO00o.OooOO0O();
        List<Integer> ids = new ArrayList<>();
        // A null status gives an empty list, so a client without media status empties the queue.
        // The item cache is left as it is here.
        for (int i = 0; status != null && i < status.OoooO0(); i++) {
            ids.add(status.getQueueItem(i).OooOOoo());
        }
        OooOO0O(this);
        OooO0Oo = ids;
        // The index is rebuilt after the swap, so it matches the new list before listeners are
        // told.
        OooOOO0(this);
        OooO0o(this);
        OooO0o0(this);
    }

    static long OooO0OO(OooO0O0_2 queue) {
        MediaStatus status = queue.OooO00o.OooOO0O();
        // 0 means "no session" when the client has no media status.
        return status == null ? 0L : status.getMediaSessionId();
    }

    static com.google.android.gms.cast.internal.OooO0O0_2 OooO0Oo(OooO0O0_2 queue) {
        return OooO0oo;
    }

    /** Rebuilds the index of the ids. */
    static void OooOOO0(OooO0O0_2 queue) {
        queue.OooO0o0.clear();
        // With ids [7, 9, 4] the map becomes 7→0, 9→1, 4→2; if an id appears twice, the later
        // position overwrites the earlier one.
        for (int i = 0; i < queue.OooO0Oo.size(); i++) {
            queue.OooO0o0.put(queue.OooO0Oo.get(i), i);
        }
    }

    /** Timer: the items asked for are read from the media status. */
    static void OooOO0o(OooO0O0_2 queue) {
        OooO.OoooO0O(queue.OooO00o).post(() -> {
            if (queue.OooOO0O != null) {
                queue.OooOO0O.cancel();
            }
            // Cleared first, so any miss during or after this batch schedules a new timer.
            queue.OooOO0O = null;
            MediaStatus status = queue.OooO00o.OooOO0O();
            List<Integer> indexes = new ArrayList<>();
            // Iterates over a copy of the pending ids. An id missing from the status, or no longer
            // in the queue, is dropped and is fetched only if it is asked for again after the
            // clear below.
            for (int itemId : new ArrayList<>(queue.OooOOOO)) {
                MediaQueueItem item = status == null ? null : status.getQueueItemById(itemId);
                int index = queue.OooO0o0.get(itemId, -1);
                if (item != null && index != -1) {
                    queue.OooO0o.put(itemId, item);
                    indexes.add(index);
                }
            }
            queue.OooOOOO.clear();
            // Listeners are notified only when at least one item was filled. For example, pending
            // ids 7 and 4 with queue [7, 9, 4], where only 4 is in the status, give one updated
            // position: 2.
            if (!indexes.isEmpty()) {
                OooOO0O(queue);
                OooOO0(queue, com.google.android.gms.cast.internal.OooO00o.OooOO0o(indexes));
                OooO0o0(queue);
            }
        });
    }

    static void OooOO0O(OooO0O0_2 queue) {
        for (OooO00o callback : queue.OooOO0) {
            callback.mediaQueueWillChange();
        }
    }

    static void OooO0o0(OooO0O0_2 queue) {
        for (OooO00o callback : queue.OooOO0) {
            callback.mediaQueueChanged();
        }
    }

    static void OooO0o(OooO0O0_2 queue) {
        for (OooO00o callback : queue.OooOO0) {
            callback.itemsReloaded();
        }
    }

    static void OooO0oO(OooO0O0_2 queue, int insertIndex, int insertCount) {
        for (OooO00o callback : queue.OooOO0) {
            callback.itemsInsertedInRange(insertIndex, insertCount);
        }
    }

    static void OooOO0(OooO0O0_2 queue, int[] indexes) {
        for (OooO00o callback : queue.OooOO0) {
            callback.itemsUpdatedAtIndexes(indexes);
        }
    }

    static void OooO0oo(OooO0O0_2 queue, int[] indexes) {
        for (OooO00o callback : queue.OooOO0) {
            callback.itemsRemovedAtIndexes(indexes);
        }
    }

    static void OooO(OooO0O0_2 queue, List<Integer> indexes, int insertBeforeIndex) {
        for (OooO00o callback : queue.OooOO0) {
            callback.itemsReorderedAtIndexes(indexes, insertBeforeIndex);
        }
    }
}
