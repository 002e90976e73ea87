/*
 * Describes one track of a media item (id, type, content id and type, name, language tag, subtype,
 * roles and custom data JSON) and round-trips it through a Parcel. writeToParcel writes field ids
 * 2 to 10, and the inline CREATOR reads the same ids into the constructor. The reader skips ids it
 * does not know and leaves defaults for ids it does not see. OooOo00 turns the stored language tag
 * into a Locale each time it is called.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;
import java.util.Locale;

/** A media track (audio, video or text) of a MediaInfo. */
public class MediaTrack implements Parcelable {

    public static final Parcelable.Creator<MediaTrack> CREATOR = new Parcelable.Creator<MediaTrack>() {
        @Override
        public MediaTrack createFromParcel(Parcel parcel) {
            // Fields are read in whatever order they appear until this end offset. A track parcel
            // with no id or type field comes back with id 0 and type 0.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long id = 0L;
            int type = 0;
            String contentId = null;
            String contentType = null;
            String name = null;
            String language = null;
            int subtype = 0;
            List<String> roles = null;
            String customDataJson = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: id = SafeParcelReader.readLong(parcel, header); break;
                    case 3: type = SafeParcelReader.readInt(parcel, header); break;
                    case 4: contentId = SafeParcelReader.createString(parcel, header); break;
                    case 5: contentType = SafeParcelReader.createString(parcel, header); break;
                    case 6: name = SafeParcelReader.createString(parcel, header); break;
                    case 7: language = SafeParcelReader.createString(parcel, header); break;
                    case 8: subtype = SafeParcelReader.readInt(parcel, header); break;
                    // Roles are read as a string list, the counterpart of writeStringList under id
                    // 9.
                    case 9: roles = SafeParcelReader.createStringList(parcel, header); break;
                    case 10: customDataJson = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading stopped exactly at end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaTrack(id, type, contentId, contentType, name, language, subtype, roles, customDataJson);
        }

        @Override
        public MediaTrack[] newArray(int size) {
            return new MediaTrack[size];
        }
    };

    long id;
    int type;
    String contentId;
    String contentType;
    String name;
    String language;
    int subtype;
    List<String> roles;
    String customDataJson;

    public MediaTrack(long id, int type, String contentId, String contentType, String name, String language, int subtype, List<String> roles, String customDataJson) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customDataJson = customDataJson;
    }

    /**
     * Values for the type field (1 text, 2 audio, 3 video) and for subtype. OooOoOO and OooOoO
     * return the raw ints, so callers compare them against these values.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int SUBTYPE_CAPTIONS = 2;

    /** The track's id. */
    public long getId() {
        return id;
    }

    /** The track's name. */
    public String OooOo0o() {
        return name;
    }

    /** The track's language as a Locale, or null when unknown. */
    public Locale OooOo00() {
        // Locale.forLanguageTag parses the stored language tag, so "en-US" gives English (United
        // States). A null language returns null rather than a Locale, and a new Locale is built on
        // each call.
        return language == null ? null : Locale.forLanguageTag(language);
    }

    /** The text track's subtype (2 = captions). */
    public int OooOoO() {
        return subtype;
    }

    /** The track type (1 text, 2 audio, 3 video). */
    public int OooOoOO() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ids 2 to 10 here must keep matching the case labels in CREATOR.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeLong(parcel, 2, id);
        SafeParcelWriter.writeInt(parcel, 3, type);
        SafeParcelWriter.writeString(parcel, 4, contentId, false);
        SafeParcelWriter.writeString(parcel, 5, contentType, false);
        SafeParcelWriter.writeString(parcel, 6, name, false);
        SafeParcelWriter.writeString(parcel, 7, language, false);
        SafeParcelWriter.writeInt(parcel, 8, subtype);
        SafeParcelWriter.writeStringList(parcel, 9, roles, false);
        SafeParcelWriter.writeString(parcel, 10, customDataJson, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
