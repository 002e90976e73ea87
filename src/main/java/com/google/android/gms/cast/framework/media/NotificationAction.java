/*
 * Holds one custom action of the media notification: an action string, an icon resource id and a
 * content description. It is written to a Parcel as safe-parcel fields 2 to 4, and CREATOR
 * rebuilds it on the other side.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A custom action of the media notification. */
public class NotificationAction implements Parcelable {

    public static final Parcelable.Creator<NotificationAction> CREATOR = new o000O();

    String action;
    int iconResId;
    String contentDescription;

    /**
     * No checks are made, so null strings and a zero icon id are stored as given.
     */
    public NotificationAction(String action, int iconResId, String contentDescription) {
        this.action = action;
        this.iconResId = iconResId;
        this.contentDescription = contentDescription;
    }

    public String OooOO0o() {
        return action;
    }

    public int OooOOOO() {
        return iconResId;
    }

    public String OooOOO0() {
        return contentDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be passed to OooO0O0 after the last field, so the
        // header gets the total size.
        int start = SafeParcelWriter.OooO00o(parcel);
        // Field ids 2, 3 and 4 must match those CREATOR reads.
        SafeParcelWriter.writeString(parcel, 2, action, false);
        SafeParcelWriter.writeInt(parcel, 3, iconResId);
        SafeParcelWriter.writeString(parcel, 4, contentDescription, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
