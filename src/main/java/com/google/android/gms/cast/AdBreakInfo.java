package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An ad break: where it plays in the content, its clips, whether it was watched. */
public class AdBreakInfo implements Parcelable {

    public static final Parcelable.Creator<AdBreakInfo> CREATOR = new AdBreakInfoCreator();

    long playbackPositionInMs;
    String id;
    long durationInMs;
    boolean isWatched;
    String[] breakClipIds;
    boolean isEmbedded;
    boolean isExpanded;

    public AdBreakInfo(long playbackPositionInMs, String id, long durationInMs, boolean isWatched, String[] breakClipIds, boolean isEmbedded, boolean isExpanded) {
        this.playbackPositionInMs = playbackPositionInMs;
        this.id = id;
        this.durationInMs = durationInMs;
        this.isWatched = isWatched;
        this.breakClipIds = breakClipIds;
        this.isEmbedded = isEmbedded;
        this.isExpanded = isExpanded;
    }

    /** Position of the break in the content, in ms (-1000: at the end). */
    public long OooOOoo() {
        return playbackPositionInMs;
    }

    /** Duration of the break in ms. */
    public long OooOOO0() {
        return durationInMs;
    }

    /** Whether the break was watched. */
    public boolean OooOo0o() {
        return isWatched;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeLong(parcel, 2, playbackPositionInMs);
        SafeParcelWriter.writeString(parcel, 3, id, false);
        SafeParcelWriter.writeLong(parcel, 4, durationInMs);
        SafeParcelWriter.writeBoolean(parcel, 5, isWatched);
        SafeParcelWriter.writeStringArray(parcel, 6, breakClipIds, false);
        SafeParcelWriter.writeBoolean(parcel, 7, isEmbedded);
        SafeParcelWriter.writeBoolean(parcel, 8, isExpanded);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
