/*
 * Carries a feature name and version across processes in a parcel format where each value is
 * tagged with a field id. writeToParcel writes the name as field 1 and the version as field 3,
 * between a start call and a closing call. CREATOR reads the fields back by id and skips any id it
 * does not know. Equality and hashing use both name and version.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A named, versioned feature that a service offers. */
public class Feature implements Parcelable {

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            // The returned position marks where this object's fields end, and the loop below reads
            // field headers until it reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            // If field 3 is missing from the parcel, the feature gets version -1; if field 1 is
            // missing, its name stays null.
            long version = -1;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: version = SafeParcelReader.readLong(parcel, header); break;
                    // Any other id, such as 2, is skipped, so a parcel that carries extra fields
                    // still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Feature(name, version);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    private final String name;
    private final long version;

    public Feature(@NonNull String name, long version) {
        this.name = name;
        this.version = version;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Feature)) return false;
        Feature other = (Feature) o;
        // Names are compared with Objects.equals, so a null name from a parcel without field 1
        // compares without throwing.
        return java.util.Objects.equals(name, other.name) && version == other.version;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, version);
    }

    @NonNull
    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The ids 1 and 3 written here must stay in step with the cases CREATOR switches on.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeLong(parcel, 3, version);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
