/*
 * Holds the details of a receiver application (id, name, images, namespaces, sender app id and
 * launch URI, icon URL and type) and writes them as a SafeParcel record in which each value is
 * tagged with a field id from 2 to 9. Android uses the static CREATOR to turn such a parcel back
 * into an instance.
 */
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/** The receiver application running on a Cast device. */
public class ApplicationMetadata implements Parcelable {

    public static final Parcelable.Creator<ApplicationMetadata> CREATOR = new ApplicationMetadataCreator();

    String applicationId;
    String name;
    List<WebImage> images;
    List<String> namespaces;
    String senderAppIdentifier;
    Uri senderAppLaunchUrl;
    String iconUrl;
    String applicationType;

    /**
     * Stores the arguments as given, with no null checks or copies, so a list passed in stays
     * shared with the caller.
     */
    public ApplicationMetadata(String applicationId, String name, List<WebImage> images, List<String> namespaces, String senderAppIdentifier, Uri senderAppLaunchUrl, String iconUrl, String applicationType) {
        this.applicationId = applicationId;
        this.name = name;
        this.images = images;
        this.namespaces = namespaces;
        this.senderAppIdentifier = senderAppIdentifier;
        this.senderAppLaunchUrl = senderAppLaunchUrl;
        this.iconUrl = iconUrl;
        this.applicationType = applicationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position from OooO00o is handed back to OooO0O0 once every field is written, so a
        // new field belongs between these two calls and needs an id not used here.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, applicationId, false);
        SafeParcelWriter.writeString(parcel, 3, name, false);
        SafeParcelWriter.writeTypedList(parcel, 4, images, false);
        SafeParcelWriter.writeStringList(parcel, 5, namespaces, false);
        SafeParcelWriter.writeString(parcel, 6, senderAppIdentifier, false);
        SafeParcelWriter.writeParcelable(parcel, 7, senderAppLaunchUrl, flags, false);
        SafeParcelWriter.writeString(parcel, 8, iconUrl, false);
        SafeParcelWriter.writeString(parcel, 9, applicationType, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
