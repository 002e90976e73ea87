/*
 * Binder interface with one call that fetches the image at a URI; the returned Bitmap may be null.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.os.IInterface;

import androidx.annotation.Nullable;

public interface IFetchBitmapTask extends IInterface {
    @Nullable
    Bitmap fetchBitmap(Uri uri) throws RemoteException;
}
