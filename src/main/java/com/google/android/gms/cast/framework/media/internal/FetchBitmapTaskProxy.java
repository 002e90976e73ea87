/*
 * Client-side binder proxy that writes a URI into a parcel, sends it as transaction 1 and reads a
 * Bitmap back from the reply.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.cast.OooO00o;
import com.google.android.gms.internal.cast.o0000O0;

public final class FetchBitmapTaskProxy extends OooO00o implements IFetchBitmapTask {
    FetchBitmapTaskProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
    }

    @Override // com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask
    public final Bitmap fetchBitmap(Uri uri) throws RemoteException {
        Parcel data = OooOOoo();
        o0000O0.OooO0OO(data, uri);
        // Transaction code 1 carries the fetch, and the URI written above is its only argument.
        Parcel reply = OooOo0(1, data);
        Bitmap bitmap = (Bitmap) o0000O0.OooO00o(reply, Bitmap.CREATOR);
        // The reply is recycled only after the Bitmap has been read from it, so the read must come
        // first.
        reply.recycle();
        return bitmap;
    }
}
