/*
 * Keeps a media item's type, an image list and a Bundle of values keyed by the KEY_ constants,
 * with string values and time values stored side by side in that one Bundle. The public
 * constructors start with an empty list and an empty Bundle, whereas CREATOR leaves them null when
 * field 2 or 3 is missing from a parcel. writeToParcel and CREATOR share field ids 2 to 4.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.List;

/** Metadata of a media item: its type, typed key/value fields and images. */
public class MediaMetadata implements Parcelable {

    public static final Parcelable.Creator<MediaMetadata> CREATOR = new Parcelable.Creator<MediaMetadata>() {
        @Override
        public MediaMetadata createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List<WebImage> images = null;
            Bundle values = null;
            // An absent field 4 leaves the type at MEDIA_TYPE_GENERIC.
            int mediaType = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: images = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR); break;
                    case 3: values = SafeParcelReader.createBundle(parcel, header); break;
                    case 4: mediaType = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaMetadata(images, values, mediaType);
        }

        @Override
        public MediaMetadata[] newArray(int size) {
            return new MediaMetadata[size];
        }
    };

    List<WebImage> images;
    Bundle values;
    int mediaType;

     MediaMetadata(List<WebImage> images, Bundle values, int mediaType) {
        this.images = images;
        this.values = values;
        this.mediaType = mediaType;
    }

    public static final int MEDIA_TYPE_GENERIC = 0;
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final int MEDIA_TYPE_TV_SHOW = 2;
    public static final int MEDIA_TYPE_MUSIC_TRACK = 3;
    public static final int MEDIA_TYPE_PHOTO = 4;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";
    public static final String KEY_SECTION_DURATION = "com.google.android.gms.cast.metadata.SECTION_DURATION";
    public static final String KEY_SECTION_START_TIME_IN_MEDIA = "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA";

    public MediaMetadata() {
        // Defaults the type to MEDIA_TYPE_GENERIC (0).
        this(MEDIA_TYPE_GENERIC);
    }

    public MediaMetadata(int mediaType) {
        // Creates fresh empty containers so put and add calls work straight away; the type is not
        // range-checked.
        this(new ArrayList<WebImage>(), new Bundle(), mediaType);
    }

    public int getMediaType() {
        return mediaType;
    }

    public void putString(String key, String value) {
        // A second put under the same key replaces the earlier value, even one of another type.
        values.putString(key, value);
    }

    /** The string stored under key, or null. */
    public String OooOo0o(String key) {
        return values.getString(key);
    }

    public void putTimeMillis(String key, long value) {
        values.putLong(key, value);
    }

    /** The time in ms stored under key, 0 when absent. */
    public long OooOo(String key) {
        // Bundle.getLong also returns 0 when the key holds a value that is not a long, so use
        // OooOOOO to tell an absent key from a stored 0.
        return values.getLong(key);
    }

    /** Whether a value is stored under key. */
    public boolean OooOOOO(String key) {
        return values.containsKey(key);
    }

    public void addImage(WebImage image) {
        // Throws NullPointerException when the list is null, as after reading a parcel without
        // field 2.
        images.add(image);
    }

    /** Whether any image was added. */
    public boolean OooOoO() {
        // Returns false for a null list as well as for an empty one.
        return images != null && !images.isEmpty();
    }

    /** The images, in the order they were added. */
    public List<WebImage> OooOOoo() {
        // Returns the live list, not a copy, so images added later through addImage show up in it.
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids here must stay in step with the switch in CREATOR.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeTypedList(parcel, 2, images, false);
        SafeParcelWriter.writeBundle(parcel, 3, values, false);
        SafeParcelWriter.writeInt(parcel, 4, mediaType);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
