/*
 * Holds the outcome of a connection and carries it across a Parcel as four safe-parcel fields:
 * version as 1, code as 2, resolution as 3 and message as 4. Each public constructor sets the
 * version to 1; only CREATOR passes on a version read from a parcel. equals, hashCode and toString
 * use the code, resolution and message but never the version, so two results that differ only in
 * version compare equal.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The outcome of connecting to a service: an error code, and a resolution where one exists. */
public final class ConnectionResult implements Parcelable {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int INTERNAL_ERROR = 8;
    public static final int SERVICE_INVALID = 9;
    public static final int CANCELED = 13;
    public static final int API_UNAVAILABLE = 16;

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A field missing from the parcel keeps its default: 0 for version and code, null for
            // resolution and message. A missing code therefore reads as SUCCESS.
            int version = 0, code = 0;
            PendingIntent resolution = null;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    // The parsed version is stored as read but never checked, and no getter
                    // exposes it.
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: code = SafeParcelReader.readInt(parcel, header); break;
                    case 3: resolution = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                    case 4: message = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionResult(version, code, resolution, message);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    private final int version;
    private final int statusCode;
    @Nullable private final PendingIntent resolution;
    @Nullable private final String message;

    ConnectionResult(int version, int statusCode, @Nullable PendingIntent resolution, @Nullable String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public ConnectionResult(int statusCode) {
        // The version is fixed at 1 here and in the other two public constructors.
        this(1, statusCode, null, null);
    }

    public ConnectionResult(int statusCode, @Nullable PendingIntent resolution) {
        this(1, statusCode, resolution, null);
    }

    public ConnectionResult(int statusCode, @Nullable PendingIntent resolution, @Nullable String message) {
        this(1, statusCode, resolution, message);
    }

    /** The error code. */
    public int OooOO0o() {
        // Returns the same field as getErrorCode.
        return statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }

    /** The pending intent that resolves the error, or null. */
    @Nullable
    public PendingIntent OooOOOO() {
        return resolution;
    }

    @Nullable
    public String getErrorMessage() {
        return message;
    }

    /** Whether a resolution exists. */
    public boolean OooOOoo() {
        // True only for a nonzero code that has a resolution. Code 4 (SIGN_IN_REQUIRED) with a
        // PendingIntent gives true, while code 0 gives false even if a resolution is present.
        return statusCode != 0 && resolution != null;
    }

    /** Whether the connection succeeded. */
    public boolean OooOo00() {
        return statusCode == SUCCESS;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ConnectionResult)) return false;
        ConnectionResult other = (ConnectionResult) o;
        // The version is left out of the comparison, so parcels carrying different versions can
        // still produce equal results.
        return statusCode == other.statusCode && java.util.Objects.equals(resolution, other.resolution)
                && java.util.Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal results always hash alike.
        return java.util.Objects.hash(statusCode, resolution, message);
    }

    @NonNull
    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        // With false, a null resolution or message is not written, and the reader keeps its null
        // default for it.
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, message, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
