/*
 * Bundles what a client sends when it asks for a service, replacing null arrays and null extras
 * with empty defaults at construction. Parcelling is handed to o0O0ooO in both directions, since
 * it serves as the CREATOR and as the writer, so the field layout is kept in that one class.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/** What a client asks the service broker for: its package, scopes, account, extras and features. */
public class GetServiceRequest implements Parcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = (Parcelable.Creator) new o0O0ooO();
    /**
     * These shared empty arrays stand in for null scopes and features, so those fields are not
     * null right after construction.
     */
    static final Scope[] OooOO0O = new Scope[0];
    static final Feature[] OooOO0o = new Feature[0];

    final int OooOOO0;
    final int OooOOO_2;
    final int OooOOOO;
    /**
     * The fields that are not final can be reassigned by code in this package after construction.
     */
    String OooOOOo;
    @Nullable
    IBinder OooOOo0;
    Scope[] OooOOo;
    Bundle OooOOoo;
    @Nullable
    Account OooOo00;
    Feature[] OooOo0;
    Feature[] OooOo0O;
    final boolean OooOo0o;
    final int OooOo;
    boolean OooOoO0;
    @Nullable
    private final String tag;

    GetServiceRequest(int version, int apiVersion, int availabilityVersion, String callingPackage,
                      @Nullable IBinder accountAccessor, Scope[] scopes, Bundle extras, @Nullable Account account,
                      Feature[] defaultFeatures, Feature[] apiFeatures, boolean requestingTelemetryConfiguration,
                      int requestId, boolean requestingConnectionInfo, @Nullable String attributionTag) {
        scopes = scopes == null ? OooOO0O : scopes;
        // A null extras gets a fresh Bundle of its own rather than a shared one, since a Bundle
        // can be written to.
        extras = extras == null ? new Bundle() : extras;
        defaultFeatures = defaultFeatures == null ? OooOO0o : defaultFeatures;
        apiFeatures = apiFeatures == null ? OooOO0o : apiFeatures;
        this.OooOOO0 = version;
        this.OooOOO_2 = apiVersion;
        this.OooOOOO = availabilityVersion;
        // An equal name is replaced by the string literal, which is the interned instance. Any
        // other name, null included, is stored as given.
        this.OooOOOo = "com.google.android.gms".equals(callingPackage) ? "com.google.android.gms" : callingPackage;
        this.OooOOo0 = accountAccessor;
        this.OooOo00 = account;
        this.OooOOo = scopes;
        this.OooOOoo = extras;
        this.OooOo0 = defaultFeatures;
        this.OooOo0O = apiFeatures;
        this.OooOo0o = requestingTelemetryConfiguration;
        this.OooOo = requestId;
        this.OooOoO0 = requestingConnectionInfo;
        this.tag = attributionTag;
    }

    /** The attribution tag of the request. */
    @Nullable
    public final String OooOO0o() {
        return tag;
    }

    /** The package asking. */
    public final String getCallingPackage() {
        return OooOOOo;
    }

    /** The extras the client put in the request (what to connect to). */
    @NonNull
    public final Bundle getExtraArgs() {
        return OooOOoo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        o0O0ooO.OooO00o(this, parcel, flags);
    }
}
