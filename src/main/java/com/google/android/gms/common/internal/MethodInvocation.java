/*
 * An immutable value that is only serialized here: the constructor stores the nine values as
 * given, and writeToParcel emits them as numbered SafeParcel fields inside one object header.
 * Reading back is handed to CREATOR, an o00000O instance cast to the typed Creator.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One logged call of a service method: its key, result, timing and caller. */
public class MethodInvocation implements Parcelable {
    /**
     * The raw cast gives no compile-time check that o00000O builds MethodInvocation, so its field
     * ids have to match the ones written below.
     */
    public static final Parcelable.Creator<MethodInvocation> CREATOR = (Parcelable.Creator) new o00000O();

    private final int methodKey;
    private final int resultStatusCode;
    private final int connectionResultStatusCode;
    private final long startTimeMillis;
    private final long endTimeMillis;
    @Nullable
    private final String callingModuleId;
    @Nullable
    private final String callingEntryPoint;
    private final int serviceId;
    private final int latencyMillis;

    /**
     * Stores every argument as given, without checks; the two strings may be null.
     */
    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
                            long endTimeMillis, @Nullable String callingModuleId, @Nullable String callingEntryPoint,
                            int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // OooO00o opens an object header and returns its position, and OooO0O0 closes it from that
        // position, so every field must be written between the two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, methodKey);
        SafeParcelWriter.OooOO0O(parcel, 2, resultStatusCode);
        SafeParcelWriter.OooOO0O(parcel, 3, connectionResultStatusCode);
        SafeParcelWriter.writeLong(parcel, 4, startTimeMillis);
        SafeParcelWriter.writeLong(parcel, 5, endTimeMillis);
        // With the false flag a null string is left out rather than written, so a reader finds the
        // field absent and keeps its default.
        SafeParcelWriter.OooOo00(parcel, 6, callingModuleId, false);
        SafeParcelWriter.OooOo00(parcel, 7, callingEntryPoint, false);
        SafeParcelWriter.OooOO0O(parcel, 8, serviceId);
        SafeParcelWriter.OooOO0O(parcel, 9, latencyMillis);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
