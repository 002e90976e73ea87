/*
 * Abstract Binder stub for IImagePicker. OooOOoo turns each incoming transaction code into a call
 * on the abstract o0000O0 methods that a subclass implements, then writes the result into the
 * reply. Codes 1 and 4 unpack a MediaMetadata plus either an int or an ImageHints. Code 2 returns
 * the wrapper from OooO0Oo, and code 3 answers with a fixed int without calling the subclass.
 * Argument order in each case matches what the o00Ooo proxy writes for the same code.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

/**
 * {@link o0000O0} 接口的 Stub 实现，用于处理 IPC 调用。
 */
public abstract class o0000oo extends com.google.android.gms.internal.cast.o00oO0o implements o0000O0 {

    public o0000oo() {
        // This descriptor must equal the one the o00Ooo proxy sends, or the two sides will not
        // pair.
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    protected final boolean OooOOoo(int transactionCode, Parcel source, Parcel dest, int flags) throws RemoteException {
        WebImage webImage;
        switch (transactionCode) {
            case 1: {
                MediaMetadata metadata = (MediaMetadata) com.google.android.gms.internal.cast.o0000O0.OooO00o(source, MediaMetadata.CREATOR);
                // Read order is metadata first, then the int. This matches o00Ooo.o000000, which
                // writes in that order under code 1.
                int imageType = source.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(source);
                webImage = o000000(metadata, imageType);
                // Following the usual Binder reply layout, the no-exception header comes before
                // the result, so the caller reads the status first and then the image, which may
                // be null.
                dest.writeNoException();
                com.google.android.gms.internal.cast.o0000O0.OooO0Oo(dest, webImage);
                return true;
            }
            case 2: {
                com.google.android.gms.dynamic.OooO00o imageWrapper = OooO0Oo();
                dest.writeNoException();
                com.google.android.gms.internal.cast.o0000O0.OooO0o0(dest, imageWrapper);
                return true;
            }
            case 3:
                dest.writeNoException();
                // Code 3 replies with a constant and never reaches the subclass.
                dest.writeInt(12451000);
                return true;
            case 4: {
                MediaMetadata metadata = (MediaMetadata) com.google.android.gms.internal.cast.o0000O0.OooO00o(source, MediaMetadata.CREATOR);
                // For code 4 the ImageHints is read after the metadata, which is the order
                // o00Ooo.OooOoo0 writes them.
                ImageHints hints = (ImageHints) com.google.android.gms.internal.cast.o0000O0.OooO00o(source, ImageHints.CREATOR);
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(source);
                webImage = OooOoo0(metadata, hints);
                dest.writeNoException();
                com.google.android.gms.internal.cast.o0000O0.OooO0Oo(dest, webImage);
                return true;
            }
            default:
                // Returning false reports the code as unhandled, so unknown codes reach no
                // implementation method.
                return false;
        }
    }
}
