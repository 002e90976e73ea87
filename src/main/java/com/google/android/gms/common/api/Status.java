/*
 * Represents a call's outcome: a status code, an optional message, a resolution intent and a
 * connection result, plus a version that the public constructors set to 1. Codes of 0 or below
 * count as success, which makes the shared instances with codes 0, 8 and 16 one success and two
 * failures. The status is parcelled by field id (code 1, message 2, resolution 3, connection
 * result 4, version 1000) for CREATOR to read.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The status of a call: a code, an optional message and resolution. Written as {@link o0OoOo0} reads it. */
public final class Status implements OooOOO, Parcelable {

    /** Success. */
    @NonNull public static final Status OooOO0o = new Status(0);
    /** An internal error. */
    @NonNull public static final Status OooOOO = new Status(8);
    /** Canceled. */
    @NonNull public static final Status RESULT_CANCELED = new Status(16);

    /**
     * CREATOR is a separate class, and its field ids must match those written in writeToParcel.
     */
    public static final Parcelable.Creator<Status> CREATOR = new o0OoOo0();

    private final int versionCode;
    private final int statusCode;
    @Nullable private final String statusMessage;
    @Nullable private final PendingIntent pendingIntent;
    @Nullable private final ConnectionResult connectionResult;

    /**
     * The full constructor is package-private; each public constructor passes version 1 and null
     * for every part it omits.
     */
    Status(int versionCode, int statusCode, @Nullable String statusMessage, @Nullable PendingIntent pendingIntent,
           @Nullable ConnectionResult connectionResult) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public Status(int statusCode) {
        this(1, statusCode, null, null, null);
    }

    public Status(int statusCode, @Nullable String statusMessage) {
        this(1, statusCode, statusMessage, null, null);
    }

    public Status(int statusCode, @Nullable String statusMessage, @Nullable PendingIntent pendingIntent) {
        this(1, statusCode, statusMessage, pendingIntent, null);
    }

    @NonNull
    @Override
    public Status OooOO0() {
        // The status of a Status is the object itself, so callers that hold it through the result
        // interface get it back directly.
        return this;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getStatusMessage() {
        return statusMessage;
    }

    @Nullable
    public PendingIntent getResolution() {
        return pendingIntent;
    }

    @Nullable
    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    /** Whether the call succeeded (a code of 0 or below). */
    public boolean OooOo0o() {
        // Negative codes count as success too: 0 and -1 succeed, while 8 and 16 do not.
        return statusCode <= 0;
    }

    public boolean isSuccess() {
        return OooOo0o();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Status)) return false;
        Status other = (Status) o;
        // Every field takes part, version and resolution included, so two statuses with the same
        // code but different messages are not equal.
        return versionCode == other.versionCode && statusCode == other.statusCode
                && java.util.Objects.equals(statusMessage, other.statusMessage)
                && java.util.Objects.equals(pendingIntent, other.pendingIntent)
                && java.util.Objects.equals(connectionResult, other.connectionResult);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @NonNull
    @Override
    public String toString() {
        // The label says statusCode, but the value shown is the message when there is one: new
        // Status(16) prints statusCode=16, while new Status(16, "x") prints statusCode=x.
        return "Status{statusCode=" + (statusMessage != null ? statusMessage : statusCode) + ", resolution=" + pendingIntent + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 1, statusCode);
        SafeParcelWriter.writeString(parcel, 2, statusMessage, false);
        SafeParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, connectionResult, flags, false);
        // The version goes under id 1000, kept apart from data fields 1 to 4.
        SafeParcelWriter.writeInt(parcel, 1000, versionCode);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
