package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holder read by {@link o0OOO0o}. No caller reads any of its fields, so it keeps none:
 * the fields of a parcelled object are skipped and an empty object is written.
 */
public class zzaa implements Parcelable {

    public static final Parcelable.Creator<zzaa> CREATOR = new Parcelable.Creator<zzaa>() {
        @Override
        public zzaa createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzaa();
        }

        @Override
        public zzaa[] newArray(int size) {
            return new zzaa[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        SafeParcelWriter.OooO0O0(parcel, SafeParcelWriter.OooO00o(parcel));
    }
}
