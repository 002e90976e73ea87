/*
 * Describes how a receiver application is launched: whether a running instance is relaunched, a
 * language tag, an Android-receiver flag and optional credentials. Callers get one through
 * Builder, which sets only relaunch and language and always leaves the flag false and the
 * credentials null. writeToParcel and CREATOR both use field ids 2 to 5 for the parcel round trip.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** How the receiver application is launched. */
public class LaunchOptions implements Parcelable {

    public static final Parcelable.Creator<LaunchOptions> CREATOR = new Parcelable.Creator<LaunchOptions>() {
        @Override
        public LaunchOptions createFromParcel(Parcel parcel) {
            // Fields not present in the parcel fall back to false, null, false and null, the same
            // values Builder produces when nothing is set.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean relaunchIfRunning = false;
            String language = null;
            boolean androidReceiverCompatible = false;
            CredentialsData credentialsData = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: relaunchIfRunning = SafeParcelReader.readBoolean(parcel, header); break;
                    case 3: language = SafeParcelReader.createString(parcel, header); break;
                    case 4: androidReceiverCompatible = SafeParcelReader.readBoolean(parcel, header); break;
                    case 5: credentialsData = SafeParcelReader.createParcelable(parcel, header, CredentialsData.CREATOR); break;
                    // Unknown ids are skipped, so the rest of the record still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LaunchOptions(relaunchIfRunning, language, androidReceiverCompatible, credentialsData);
        }

        @Override
        public LaunchOptions[] newArray(int size) {
            return new LaunchOptions[size];
        }
    };

    boolean relaunchIfRunning;
    String language;
    boolean androidReceiverCompatible;
    CredentialsData credentialsData;

     /**
      * Package-private, so code outside the package gets instances only from Builder or CREATOR.
      */
     LaunchOptions(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible, CredentialsData credentialsData) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.credentialsData = credentialsData;
    }

    public boolean getRelaunchIfRunning() {
        return relaunchIfRunning;
    }

    public String getLanguage() {
        return language;
    }

    /** Builds LaunchOptions; by default the running application is not relaunched. */
    public static final class Builder {
        private boolean relaunchIfRunning;
        private String language;

        /** Sets whether a receiver application that is already running is relaunched. */
        public Builder OooO0O0(boolean relaunchIfRunning) {
            this.relaunchIfRunning = relaunchIfRunning;
            return this;
        }

        public Builder setLocale(java.util.Locale locale) {
            // Stores the BCP 47 tag, e.g. Locale.US becomes en-US; a null locale throws
            // NullPointerException here.
            this.language = locale.toLanguageTag();
            return this;
        }

        public LaunchOptions build() {
            // Each call makes a new object from the current builder values, so one builder can
            // produce several instances; the Android-receiver flag and the credentials cannot be
            // set this way.
            return new LaunchOptions(relaunchIfRunning, language, false, null);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids here must stay in step with the switch in CREATOR.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, relaunchIfRunning);
        SafeParcelWriter.writeString(parcel, 3, language, false);
        SafeParcelWriter.writeBoolean(parcel, 4, androidReceiverCompatible);
        SafeParcelWriter.writeParcelable(parcel, 5, credentialsData, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
