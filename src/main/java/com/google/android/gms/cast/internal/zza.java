/*
 * Carries one application id string across a Parcel in the safe-parcel format. writeToParcel
 * stores it as field 2, and CREATOR reads it back from that same field, so both sides must keep
 * the same field number.
 */
package com.google.android.gms.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A status message from the device about an application. */
public class zza implements Parcelable {

    public static final Parcelable.Creator<zza> CREATOR = new Parcelable.Creator<zza>() {
        @Override
        public zza createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String applicationId = null;
            // Reads field headers until the end offset that the object header declared. Any field
            // other than 2 is skipped, so a parcel with extra fields still reads, and one without
            // field 2 leaves the id null.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: applicationId = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading stopped short of, or ran past, the declared end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zza(applicationId);
        }

        @Override
        public zza[] newArray(int size) {
            return new zza[size];
        }
    };

    String applicationId;

    public zza(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // With false, a null id is left out rather than written, and the reader then keeps its
        // null default.
        SafeParcelWriter.writeString(parcel, 2, applicationId, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
