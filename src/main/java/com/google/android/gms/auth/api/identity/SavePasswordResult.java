/*
 * Carries a single PendingIntent across a Parcel as field id 1, between the paired OooO00o and
 * OooO0O0 calls.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooOo00} reads it. */
public class SavePasswordResult implements Parcelable {

    public static final Parcelable.Creator<SavePasswordResult> CREATOR = new OooOo00();

    private final PendingIntent pendingIntent;

    public SavePasswordResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // The caller's flags are forwarded, so the PendingIntent is written under the same flags.
        SafeParcelWriter.writeParcelable(parcel, 1, pendingIntent, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
