/*
 * Holds an image URL with an optional width and height, and moves it across process boundaries as
 * a safe parcel. createFromParcel reads fields by id in any order, and writeToParcel writes ids 1
 * to 4, so the two must keep the same ids. Equality and hashing use the URL and the size, but not
 * the version.
 */
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Locale;

/** An image on the web: its URL and, when known, its size in pixels. */
public final class WebImage implements Parcelable {

    public static final Parcelable.Creator<WebImage> CREATOR = new Parcelable.Creator<WebImage>() {
        @Override
        public WebImage createFromParcel(Parcel parcel) {
            // Fields missing from the parcel keep their defaults of 0 and null, and ids other than
            // 1 to 4 are skipped, so a parcel that carries extra fields still reads.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0, width = 0, height = 0;
            Uri url = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: url = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR); break;
                    case 3: width = SafeParcelReader.readInt(parcel, header); break;
                    case 4: height = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new WebImage(version, url, width, height);
        }

        @Override
        public WebImage[] newArray(int size) {
            return new WebImage[size];
        }
    };

    private final int version;
    private final Uri url;
    private final int width;
    private final int height;

    /**
     * This constructor does no size check; createFromParcel uses it, so the parcelled sizes are
     * taken as they are.
     */
    WebImage(int version, Uri url, int width, int height) {
        this.version = version;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public WebImage(@NonNull Uri url) {
        this(1, url, 0, 0);
    }

    public WebImage(@NonNull Uri url, int width, int height) {
        this(1, url, width, height);
        // The check comes after the delegating call because this(...) must come first. A negative
        // size throws, while 0 is accepted.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width and height must not be negative");
        }
    }

    @NonNull
    public Uri getUrl() {
        return url;
    }

    /** The URL, as {@link #getUrl()}. */
    @NonNull
    public Uri OooOOO0() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WebImage)) return false;
        WebImage other = (WebImage) o;
        // The version is left out, so two images with the same URL and size are equal whatever
        // their version. hashCode uses the same three values to stay consistent with this.
        return java.util.Objects.equals(url, other.url) && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(url, width, height);
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.US gives ASCII digits whatever the default locale is; width 640 and height 480
        // give "Image 640x480 " followed by the URL.
        return String.format(Locale.US, "Image %dx%d %s", width, height, url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, url, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, width);
        SafeParcelWriter.writeInt(parcel, 4, height);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
