/*
 * Converts GetServiceRequest to and from the SafeParcel format. OooO00o writes each request field
 * under its own numeric id, from 1 to 15 with 9 unused. createFromParcel reads id-tagged fields in
 * any order until the recorded end. Each local starts from a default, so a missing field keeps
 * that default. newArray gives the typed arrays that Parcelable.Creator requires.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class o0O0ooO implements Parcelable.Creator {
    /**
     * The ids written here must match the cases in createFromParcel. If an id changes on one side
     * only, the reader skips that field or puts it in the wrong slot. flags is passed on to the
     * nested Parcelable writes for scopes, account and both feature arrays.
     */
    static void OooO00o(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // start is handed back to OooO0O0 at the end to close the object opened here.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, getServiceRequest.OooOOO0);
        SafeParcelWriter.OooOO0O(parcel, 2, getServiceRequest.OooOOO_2);
        SafeParcelWriter.OooOO0O(parcel, 3, getServiceRequest.OooOOOO);
        SafeParcelWriter.OooOo00(parcel, 4, getServiceRequest.OooOOOo, false);
        SafeParcelWriter.OooOO0(parcel, 5, getServiceRequest.OooOOo0, false);
        SafeParcelWriter.OooOo0o(parcel, 6, getServiceRequest.OooOOo, flags, false);
        SafeParcelWriter.OooO0o0(parcel, 7, getServiceRequest.OooOOoo, false);
        SafeParcelWriter.OooOOo(parcel, 8, getServiceRequest.OooOo00, flags, false);
        SafeParcelWriter.OooOo0o(parcel, 10, getServiceRequest.OooOo0, flags, false);
        SafeParcelWriter.OooOo0o(parcel, 11, getServiceRequest.OooOo0O, flags, false);
        SafeParcelWriter.OooO0OO(parcel, 12, getServiceRequest.OooOo0o);
        SafeParcelWriter.OooOO0O(parcel, 13, getServiceRequest.OooOo);
        SafeParcelWriter.OooO0OO(parcel, 14, getServiceRequest.OooOoO0);
        // Field 15 comes from the accessor OooOO0o() instead of being read directly from a field.
        SafeParcelWriter.OooOo00(parcel, 15, getServiceRequest.OooOO0o(), false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and the loop below reads
        // headers until it gets there.
        int end = SafeParcelReader.Oooo0O0(parcel);
        int versionCode = 0;
        int apiVersion = 0;
        int flags = 0;
        String packageName = null;
        IBinder serviceBinder = null;
        // Scopes and both feature arrays default to shared arrays on GetServiceRequest, and extras
        // defaults to a new empty Bundle. A parcel that lacks those ids keeps these defaults.
        Scope[] scopes = GetServiceRequest.OooOO0O;
        Bundle extras = new Bundle();
        Feature[] requestedFeatures = GetServiceRequest.OooOO0o;
        // optionalFeatures starts as the same array object as requestedFeatures. Reassigning
        // requestedFeatures in case 10 does not change optionalFeatures.
        Feature[] optionalFeatures = requestedFeatures;
        Account account = null;
        String tag = null;
        boolean telemetryEnabled = false;
        int callingUid = 0;
        boolean dynamicLookup = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            // OooOo0 takes the field id from the header, and each typed reader below is given the
            // whole header.
            switch (SafeParcelReader.OooOo0(header)) {
                case 1:
                    versionCode = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 2:
                    apiVersion = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 3:
                    flags = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 5:
                    serviceBinder = SafeParcelReader.OooOoo0(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.OooOOo(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.OooO0o(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.OooOOO(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    requestedFeatures = SafeParcelReader.OooOOo(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    optionalFeatures = SafeParcelReader.OooOOo(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    telemetryEnabled = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 13:
                    callingUid = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 14:
                    dynamicLookup = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 15:
                    tag = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                // Any id not listed here, including 9, is skipped by its header. Later fields
                // still line up, so parcels with extra ids can be read.
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        // OooOo00 gets end so the read position can be checked against the end of the object.
        SafeParcelReader.OooOo00(parcel, end);
        // The arguments follow the constructor's order, not the id order. For example, account (id
        // 8) comes before the feature arrays (ids 10 and 11), and tag (id 15) comes last.
        return new GetServiceRequest(versionCode, apiVersion, flags, packageName, serviceBinder, scopes, extras, account, requestedFeatures, optionalFeatures, telemetryEnabled, callingUid, dynamicLookup, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
