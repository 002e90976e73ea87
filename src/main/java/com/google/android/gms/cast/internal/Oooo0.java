/*
 * Callback contract with no behaviour of its own; its methods take nothing, a MediaQueueItem
 * array, a MediaError, int id arrays, or lists with an index.
 */
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public interface Oooo0 {
    void OooO();

    void OooO00o();

    void OooO0o0();

    void OooO0oo();

    void OooOo(MediaQueueItem[] items);

    void OooOo0O();

    void OooOo0o(MediaError mediaError);

    void OooOoO(int[] ids, int index);

    void OooOoO0(int[] ids);

    void OooOoOO(int[] ids);

    void OooOoo(List first, List second, int index);

    void OooOoo0(int[] ids);

    void zza();
}
