/*
 * Pairs an ad tag URL with an inline ads response and writes both strings to a Parcel under ids 2
 * and 3, which VastAdsRequestCreator reads back.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A VAST ad request: its tag URL or inline response. */
public class VastAdsRequest implements Parcelable {

    public static final Parcelable.Creator<VastAdsRequest> CREATOR = new VastAdsRequestCreator();

    String adTagUrl;
    String adsResponse;

    /**
     * Both strings are stored as given; nothing here requires either one, so either may be null.
     */
    public VastAdsRequest(String adTagUrl, String adsResponse) {
        this.adTagUrl = adTagUrl;
        this.adsResponse = adsResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, adTagUrl, false);
        SafeParcelWriter.writeString(parcel, 3, adsResponse, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
