/*
 * Holds a cast session's media options and writes them as safe-parcel fields 2 to 7. The Builder
 * supplies defaults and puts the image picker in a field that writeToParcel never writes, so the
 * picker stays with this object while only the binder slot, null from the Builder, goes into the
 * parcel.
 */
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Media options of a cast session: notification, image picker, expanded controller. */
public class CastMediaOptions implements Parcelable {

    public static final Parcelable.Creator<CastMediaOptions> CREATOR = new OooOO0O();

    String mediaIntentReceiverClassName;
    String expandedControllerActivityClassName;
    IBinder imagePickerBinder;
    NotificationOptions notificationOptions;
    boolean disableRemoteControlNotification;
    boolean mediaSessionEnabled;

    /**
     * Stores the six values as given, without checks; the picker field is left null, so OooOOO0
     * returns null for options not made by the Builder.
     */
    public CastMediaOptions(String mediaIntentReceiverClassName, String expandedControllerActivityClassName, IBinder imagePickerBinder, NotificationOptions notificationOptions, boolean disableRemoteControlNotification, boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePickerBinder = imagePickerBinder;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }

    /** The image picker set through the Builder; not parcelled (only its binder would be). */
    private OooO00o imagePicker;

    /** The notification options, or null when there is no media notification. */
    public NotificationOptions OooOo00() {
        // Null only when null was passed to the constructor or to setNotificationOptions; the
        // Builder otherwise supplies a built default.
        return notificationOptions;
    }

    /** The class name of the receiver of the media notification's actions. */
    public String OooOOOO() {
        return mediaIntentReceiverClassName;
    }

    /** The image picker, or null. */
    public OooO00o OooOOO0() {
        return imagePicker;
    }

    public static final class Builder {
        private String mediaIntentReceiverClassName = MediaIntentReceiver.class.getName();
        private String expandedControllerActivityClassName;
        private OooO00o imagePicker;
        private NotificationOptions notificationOptions = new NotificationOptions.Builder().build();

        /**
         * The ImageSelector is kept as its OooO00o base, the type OooOOO0 hands back.
         */
        public Builder setImagePicker(ImageSelector imagePicker) {
            this.imagePicker = imagePicker;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            this.expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setMediaIntentReceiverClassName(String className) {
            this.mediaIntentReceiverClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            // No setter reaches the binder or the two flags, so every built object has a null
            // binder, disableRemoteControlNotification false and mediaSessionEnabled true.
            CastMediaOptions options = new CastMediaOptions(mediaIntentReceiverClassName, expandedControllerActivityClassName, null, notificationOptions, false, true);
            // Assigned after construction because the constructor takes no picker; this is the
            // field's only assignment in the class.
            options.imagePicker = imagePicker;
            return options;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here goes to OooO0O0 after the last field, so every field
        // write must stay between the two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        // With false, a null string is left out of the parcel rather than written as null.
        SafeParcelWriter.writeString(parcel, 2, mediaIntentReceiverClassName, false);
        SafeParcelWriter.writeString(parcel, 3, expandedControllerActivityClassName, false);
        SafeParcelWriter.writeIBinder(parcel, 4, imagePickerBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 5, notificationOptions, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 6, disableRemoteControlNotification);
        SafeParcelWriter.writeBoolean(parcel, 7, mediaSessionEnabled);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
