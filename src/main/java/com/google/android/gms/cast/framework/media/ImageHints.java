package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** What an image is picked for (its type) and the size it is shown at. */
public class ImageHints implements Parcelable {

    public static final Parcelable.Creator<ImageHints> CREATOR = new o0000O();

    int type;
    int widthInPixels;
    int heightInPixels;

    public ImageHints(int type, int widthInPixels, int heightInPixels) {
        this.type = type;
        this.widthInPixels = widthInPixels;
        this.heightInPixels = heightInPixels;
    }

    /** The image type the image is picked for (0 notification thumbnail, 1 mini controller, 2 lock screen, 3 expanded controller background, 4 dialog). */
    public int OooOOO0() {
        return type;
    }

    public int getWidthInPixels() {
        return widthInPixels;
    }

    public int getHeightInPixels() {
        return heightInPixels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 2, type);
        SafeParcelWriter.writeInt(parcel, 3, widthInPixels);
        SafeParcelWriter.writeInt(parcel, 4, heightInPixels);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
