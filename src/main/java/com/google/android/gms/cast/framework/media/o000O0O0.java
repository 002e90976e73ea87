/*
 * Applies remote queue change events to the shared OooO0O0_2 state: the ordered item-id list
 * OooO0Oo, the id-to-index map OooO0o0, the item cache OooO0o and the list of evicted ids OooO0oO.
 * Every event that changes something is bracketed by OooOO0O before and OooO0o0 after, with
 * OooOOO0 called right after OooO0Oo is replaced or edited. When an event names an id missing from
 * OooO0o0, the handler calls OooOOo0 and returns without notifying.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@VisibleForTesting
public final class o000O0O0 extends OooO.OooO00o {

    final OooO0O0_2 OooO00o_4;

    public o000O0O0(OooO0O0_2 remoteQueue) {
        this.OooO00o_4 = remoteQueue;
    }

    @Override
    public final void OooO(int[] insertedIds, int nextItemId) {
        int insertIndex;
        // nextItemId 0 means append. For example, with ids [5,7,9], inserting [11] before 7 gives
        // index 1, the list [5,11,7,9] and OooO0oO(queue, 1, 1).
        if (nextItemId == 0) {
            insertIndex = OooO00o_4.OooO0Oo.size();
        } else {
            insertIndex = OooO00o_4.OooO0o0.get(nextItemId, -1);
            if (insertIndex == -1) {
                OooO00o_4.OooOOo0();
                return;
            }
        }
        int insertedCount = insertedIds.length;
        OooO0O0_2.OooOO0O(OooO00o_4);
        OooO00o_4.OooO0Oo.addAll(insertIndex, com.google.android.gms.cast.internal.OooO00o.OooOO0(insertedIds));
        OooO0O0_2.OooOOO0(OooO00o_4);
        OooO0O0_2.OooO0oO(OooO00o_4, insertIndex, insertedCount);
        OooO0O0_2.OooO0o0(OooO00o_4);
    }

    @Override
    public final void OooO0oO() {
        long duration = OooO0O0_2.OooO0OO(OooO00o_4);
        // Work happens only when the value from OooO0OO differs from the stored one. OooOOo0
        // follows only when the new value is nonzero.
        if (duration != OooO00o_4.OooO0O0) {
            OooO00o_4.OooO0O0 = duration;
            OooO00o_4.OooOOO();
            if (OooO00o_4.OooO0O0 != 0) {
                OooO00o_4.OooOOo0();
            }
        }
    }

    @Override
    public final void OooO0oo(int[] itemIds) {
        List<Integer> idList = com.google.android.gms.cast.internal.OooO00o.OooOO0(itemIds);
        // An identical id list returns at once with no notifications.
        if (OooO00o_4.OooO0Oo.equals(idList)) {
            return;
        }
        OooO0O0_2.OooOO0O(OooO00o_4);
        // evictAll reports every entry to entryRemoved as evicted, which can append ids to
        // OooO0oO, so that list is cleared afterwards.
        OooO00o_4.OooO0o.evictAll();
        OooO00o_4.OooO0oO.clear();
        OooO00o_4.OooO0Oo = idList;
        OooO0O0_2.OooOOO0(OooO00o_4);
        OooO0O0_2.OooO0o(OooO00o_4);
        OooO0O0_2.OooO0o0(OooO00o_4);
    }

    @Override
    public final void OooOO0(MediaQueueItem[] updatedItems) {
        Set<Integer> updatedIndices = new HashSet<>();
        // Clearing first means OooO0oO then holds only ids evicted by the puts below.
        OooO00o_4.OooO0oO.clear();
        for (MediaQueueItem updatedItem : updatedItems) {
            int itemId = updatedItem.OooOOoo();
            OooO00o_4.OooO0o.put(itemId, updatedItem);
            // On an unknown id, items already put stay cached even though the handler returns.
            int index = OooO00o_4.OooO0o0.get(itemId, -1);
            if (index == -1) {
                OooO00o_4.OooOOo0();
                return;
            } else {
                updatedIndices.add(index);
            }
        }
        // Rows whose items were evicted by these puts are reported as changed along with the
        // updated rows.
        for (Integer id : (List<Integer>) OooO00o_4.OooO0oO) {
            int itemId = id.intValue();
            int index = OooO00o_4.OooO0o0.get(itemId, -1);
            if (index != -1) {
                updatedIndices.add(index);
            }
        }
        OooO00o_4.OooO0oO.clear();
        // The HashSet removes duplicates and the sort gives ascending order. For example, updating
        // ids 7 and 5 in [5,7,9] reports [0,1].
        List<Integer> indexList = new ArrayList<>(updatedIndices);
        Collections.sort(indexList);
        OooO0O0_2.OooOO0O(OooO00o_4);
        OooO0O0_2.OooOO0(OooO00o_4, com.google.android.gms.cast.internal.OooO00o.OooOO0o(indexList));
        OooO0O0_2.OooO0o0(OooO00o_4);
    }

    @Override
    public final void OooOO0O(int[] removedIds) {
        List<Integer> removedIndices = new ArrayList<>();
        for (int i = 0; i < removedIds.length; i++) {
            int itemId = removedIds[i];
            OooO00o_4.OooO0o.remove(itemId);
            int index = OooO00o_4.OooO0o0.get(itemId, -1);
            if (index == -1) {
                OooO00o_4.OooOOo0();
                return;
            } else {
                // The map entry is deleted here, while OooO0Oo is updated only after every id has
                // been checked.
                OooO00o_4.OooO0o0.delete(itemId);
                removedIndices.add(index);
            }
        }
        // An empty removal array returns before OooOO0O, so no bracketing calls run.
        if (removedIndices.isEmpty()) {
            return;
        }
        // With ids [5,7,9], removing [9,5] gives indices [2,0], sorted to [0,2], and leaves [7].
        Collections.sort(removedIndices);
        OooO0O0_2.OooOO0O(OooO00o_4);
        OooO00o_4.OooO0Oo.removeAll(com.google.android.gms.cast.internal.OooO00o.OooOO0(removedIds));
        OooO0O0_2.OooOOO0(OooO00o_4);
        OooO0O0_2.OooO0oo(OooO00o_4, com.google.android.gms.cast.internal.OooO00o.OooOO0o(removedIndices));
        OooO0O0_2.OooO0o0(OooO00o_4);
    }

    @Override
    public final void OooOO0o(List reorderedItemIds, List movedItemIds, int nextItemId) {
        List<Integer> movedIndices = new ArrayList<>();
        int insertIndex;
        // nextItemId 0 wins over every other case, so an empty moved list with nextItemId 0 still
        // gets the list size and no warning.
        if (nextItemId == 0) {
            insertIndex = OooO00o_4.OooO0Oo.size();
        } else if (movedItemIds.isEmpty()) {
            OooO0O0_2.OooO0Oo(OooO00o_4).OooO0o("Received a Queue Reordered message with an empty reordered items IDs list.");
            insertIndex = -1;
        } else {
            int index = OooO00o_4.OooO0o0.get(nextItemId, -1);
            // If nextItemId is unknown, the target becomes the current index of the first moved
            // id.
            insertIndex = index == -1 ? OooO00o_4.OooO0o0.get(((Integer) movedItemIds.get(0)).intValue(), -1) : index;
        }
        for (Integer idInt : (List<Integer>) movedItemIds) {
            int id = idInt.intValue();
            // Indices are read from OooO0o0 before OooO0Oo is replaced, so movedIndices holds
            // positions from before the reorder.
            int index = OooO00o_4.OooO0o0.get(id, -1);
            if (index == -1) {
                OooO00o_4.OooOOo0();
                return;
            }
            movedIndices.add(index);
        }
        OooO0O0_2.OooOO0O(OooO00o_4);
        OooO00o_4.OooO0Oo = reorderedItemIds;
        OooO0O0_2.OooOOO0(OooO00o_4);
        OooO0O0_2.OooO(OooO00o_4, movedIndices, insertIndex);
        OooO0O0_2.OooO0o0(OooO00o_4);
    }

    @Override
    public final void OooOOO() {
        OooO00o_4.OooOOo0();
    }

    @Override
    public final void OooOOO0(int[] cacheRemovedIds) {
        // Unlike OooOO0O, this drops the items only from the cache. The id list and index map stay
        // as they are, and the rows are reported through the same OooOO0 call that updates use.
        List<Integer> removedIndices = new ArrayList<>();
        for (int i = 0; i < cacheRemovedIds.length; i++) {
            int id = cacheRemovedIds[i];
            OooO00o_4.OooO0o.remove(id);
            int index = OooO00o_4.OooO0o0.get(id, -1);
            if (index == -1) {
                OooO00o_4.OooOOo0();
                return;
            }
            removedIndices.add(index);
        }
        Collections.sort(removedIndices);
        OooO0O0_2.OooOO0O(OooO00o_4);
        OooO0O0_2.OooOO0(OooO00o_4, com.google.android.gms.cast.internal.OooO00o.OooOO0o(removedIndices));
        OooO0O0_2.OooO0o0(OooO00o_4);
    }
}
