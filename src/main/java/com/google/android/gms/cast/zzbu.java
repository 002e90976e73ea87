/*
 * Carries one int across a Parcel in the safe-parcel format, as field 2. o0000OO0 passes it as an
 * optional argument when joining an application session.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An int request argument sent to the device controller. */
public class zzbu implements Parcelable {

    public static final Parcelable.Creator<zzbu> CREATOR = new Parcelable.Creator<zzbu>() {
        @Override
        public zzbu createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A missing field 2 reads as 0, the same as a written 0, so the two cases cannot be
            // told apart after reading.
            int value = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    // Only field 2 is taken; any other field is skipped by its header's size, so
                    // unknown fields do not break the read.
                    case 2: value = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the loop ended anywhere but the declared end offset.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzbu(value);
        }

        @Override
        public zzbu[] newArray(int size) {
            return new zzbu[size];
        }
    };

    int value;

    public zzbu(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // writeInt always writes the field, so an instance written here always carries field 2.
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
