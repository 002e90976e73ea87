/*
 * Carries one string across a Parcel in the safe-parcel format, as field 2 on both write and read.
 * zzav nests two of these as its fields.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A string value sent with a device's capability pair. */
public class zzat implements Parcelable {

    public static final Parcelable.Creator<zzat> CREATOR = new Parcelable.Creator<zzat>() {
        @Override
        public zzat createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String value = null;
            // Reads headers up to the declared end offset. Field 2 fills the value, other fields
            // are skipped, and a parcel without field 2 leaves the value null.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: value = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the position does not stop exactly at the declared end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzat(value);
        }

        @Override
        public zzat[] newArray(int size) {
            return new zzat[size];
        }
    };

    String value;

    public zzat(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // With false, a null value is left out rather than written, and the reader then keeps
        // null.
        SafeParcelWriter.writeString(parcel, 2, value, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
