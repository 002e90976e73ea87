/*
 * Binder proxy for INotificationActionsProvider. Each method sends one transaction code with the
 * request parcel from OooOOoo, reads a single value from the reply and recycles the reply before
 * returning.
 */
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 通知操作提供者服务的 IPC 代理。
 */
public final class o0000O0O extends com.google.android.gms.internal.cast.OooO00o implements o000OO {

    o0000O0O(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override
    public final List OooO0OO() throws RemoteException {
        // Transaction 3 returns a typed list that is rebuilt through NotificationAction.CREATOR.
        Parcel parcel = OooOo0(3, OooOOoo());
        List actions = parcel.createTypedArrayList(NotificationAction.CREATOR);
        parcel.recycle();
        return actions;
    }

    @Override
    public final int[] OooO0Oo() throws RemoteException {
        // Transaction 4 returns a plain int array, read in a single call.
        Parcel parcel = OooOo0(4, OooOOoo());
        int[] compactViewActionIndices = parcel.createIntArray();
        parcel.recycle();
        return compactViewActionIndices;
    }
}
