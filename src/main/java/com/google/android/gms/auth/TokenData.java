/*
 * Carries seven values across a Parcel. The constructor stores them, and writeToParcel writes each
 * one under a fixed numeric field id, 1 through 7 in declaration order, between the OooO00o and
 * OooO0O0 calls. The CREATOR reads the same ids back, so an id changed here must also change
 * there.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Parcelable holder; written as {@link OooO0o} reads it. */
public class TokenData implements Parcelable {

    public static final Parcelable.Creator<TokenData> CREATOR = new OooO0o();

    private final int i2;
    private final String str;
    private final Long l;
    private final boolean z;
    private final boolean z2;
    private final ArrayList<String> arrayList;
    private final String str2;

    /**
     * Keeps the given references as they are. The list is not copied, so changes made to it before
     * writing appear in the parcel.
     */
    public TokenData(int i2, String str, Long l, boolean z, boolean z2, ArrayList<String> arrayList, String str2) {
        this.i2 = i2;
        this.str = str;
        this.l = l;
        this.z = z;
        this.z2 = z2;
        this.arrayList = arrayList;
        this.str2 = str2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 1, i2);
        SafeParcelWriter.writeString(parcel, 2, str, false);
        SafeParcelWriter.writeLongObject(parcel, 3, l, false);
        SafeParcelWriter.writeBoolean(parcel, 4, z);
        SafeParcelWriter.writeBoolean(parcel, 5, z2);
        SafeParcelWriter.writeStringList(parcel, 6, arrayList, false);
        SafeParcelWriter.writeString(parcel, 7, str2, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
