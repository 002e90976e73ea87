/*
 * Binder proxy for IImagePicker that pairs with the o0000oo stub. Each call gets a request parcel
 * from OooOOoo and writes its arguments in the order the stub reads them. It then sends the
 * matching code and recycles the reply after reading one value. Code 2 returns a wrapper, code 4
 * sends metadata with ImageHints and code 1 sends metadata with an int.
 */
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.Parcel;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

/**
 * 图像选择器 IPC 通信接口的代理实现。
 */
public final class o00Ooo extends com.google.android.gms.internal.cast.OooO00o implements o0000O0 {

    o00Ooo(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final com.google.android.gms.dynamic.OooO00o OooO0Oo() throws RemoteException {
        Parcel parcel = OooOo0(2, OooOOoo());
        // The reply holds a binder, not a parcelable, so it is read as a strong binder and wrapped
        // as a dynamic object.
        com.google.android.gms.dynamic.OooO00o wrapper = com.google.android.gms.dynamic.OooO00o.OooO00o_2.OooOo0(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final WebImage OooOoo0(MediaMetadata mediaMetadata, ImageHints imageHints) throws RemoteException {
        Parcel data = OooOOoo();
        com.google.android.gms.internal.cast.o0000O0.OooO0Oo(data, mediaMetadata);
        com.google.android.gms.internal.cast.o0000O0.OooO0Oo(data, imageHints);
        // Code 4 matches the stub case that reads metadata and then ImageHints.
        Parcel parcel = OooOo0(4, data);
        WebImage image = (WebImage) com.google.android.gms.internal.cast.o0000O0.OooO00o(parcel, WebImage.CREATOR);
        parcel.recycle();
        return image;
    }

    @Override
    public final WebImage o000000(MediaMetadata mediaMetadata, int imageType) throws RemoteException {
        Parcel data = OooOOoo();
        com.google.android.gms.internal.cast.o0000O0.OooO0Oo(data, mediaMetadata);
        data.writeInt(imageType);
        // Code 1 matches the stub case that reads metadata and then an int; the int is written
        // after the metadata for that reason.
        Parcel parcel = OooOo0(1, data);
        WebImage image = (WebImage) com.google.android.gms.internal.cast.o0000O0.OooO00o(parcel, WebImage.CREATOR);
        parcel.recycle();
        return image;
    }
}
