/*
 * Parcelable holding a version, a connection result code and an optional Intent in the SafeParcel
 * format. writeToParcel writes them as fields 1 to 3 inside an object header, and CREATOR reads
 * fields until the end the header gives, matching them by id.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** How a sign-in that needs the user can be resolved: a result code and the intent to start. */
public final class zaa implements Parcelable {
    public static final Parcelable.Creator<zaa> CREATOR = new Parcelable.Creator<zaa>() {
        @Override
        public zaa createFromParcel(Parcel parcel) {
            // end is the parcel position where this object's data stops, so the loop below reads
            // only this object's fields.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields missing from the parcel keep these defaults: 0 for the ints and null for the
            // Intent.
            int version = 0;
            int connectionResultCode = 0;
            Intent resolution = null;
            // Fields may come in any order. Ids other than 1 to 3 are skipped instead of failing,
            // so a parcel with extra fields still reads.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: connectionResultCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: resolution = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // The final check runs against the same end, after every field has been read or
            // skipped.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zaa(version, connectionResultCode, resolution);
        }

        @Override
        public zaa[] newArray(int size) {
            return new zaa[size];
        }
    };

    private final int version;
    private final int connectionResultCode;
    @Nullable
    private final Intent resolution;

    zaa(int version, int connectionResultCode, @Nullable Intent resolution) {
        this.version = version;
        this.connectionResultCode = connectionResultCode;
        this.resolution = resolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // start is handed to OooO0O0 at the end, which closes the object that this call opens.
        int start = SafeParcelWriter.OooO00o(parcel);
        // Field ids 1, 2 and 3 must stay matched to the cases in createFromParcel, or values will
        // be read into the wrong fields.
        SafeParcelWriter.OooOO0O(parcel, 1, version);
        SafeParcelWriter.OooOO0O(parcel, 2, connectionResultCode);
        SafeParcelWriter.OooOOo(parcel, 3, resolution, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
