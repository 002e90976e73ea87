/*
 * Writes a holder of six values to a Parcel, sending only the fields whose ids are in indicators.
 * Those values are a version code, a string, a status int, a byte array, a PendingIntent and a
 * nested DeviceMetaData, under ids 1 to 6.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Set;

/** Parcelable holder; only the fields whose ids are in indicators are present. Written as {@link OooO0o} reads it. */
public class zzw implements Parcelable {

    public static final Parcelable.Creator<zzw> CREATOR = new OooO0o();

    private final Set<Integer> indicators;
    private final int versionCode;
    private final String accountType;
    private final int status;
    private final byte[] transferBytes;
    private final PendingIntent pendingIntent;
    private final DeviceMetaData deviceMetaData;

    /**
     * The byte array and the set are stored by reference, so later changes by the caller show up
     * when the object is written.
     */
    public zzw(Set<Integer> indicators, int versionCode, String accountType, int status, byte[] transferBytes, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.indicators = indicators;
        this.versionCode = versionCode;
        this.accountType = accountType;
        this.status = status;
        this.transferBytes = transferBytes;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Fields whose ids are absent from indicators are not written at all. With indicators {2,
        // 6}, only accountType and deviceMetaData go into the parcel.
        int start = SafeParcelWriter.OooO00o(parcel);
        if (indicators.contains(1)) {
            SafeParcelWriter.writeInt(parcel, 1, versionCode);
        }
        if (indicators.contains(2)) {
            SafeParcelWriter.writeString(parcel, 2, accountType, false);
        }
        if (indicators.contains(3)) {
            SafeParcelWriter.writeInt(parcel, 3, status);
        }
        if (indicators.contains(4)) {
            SafeParcelWriter.writeByteArray(parcel, 4, transferBytes, false);
        }
        if (indicators.contains(5)) {
            // flags is passed on so the nested PendingIntent and DeviceMetaData are written with
            // the same Parcelable flags as this object.
            SafeParcelWriter.writeParcelable(parcel, 5, pendingIntent, flags, false);
        }
        if (indicators.contains(6)) {
            SafeParcelWriter.writeParcelable(parcel, 6, deviceMetaData, flags, false);
        }
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
