/*
 * Describes one Cast receiver by id, host address, names, version, port, icons, capability bits
 * and status, and moves it between processes as a tagged SafeParcel record with field ids 2 to 10.
 * writeToParcel emits the fields, and the anonymous CREATOR reads them back in whatever order they
 * arrive, so both must keep the same id-to-field mapping. putInBundle and getFromBundle store a
 * device in a Bundle, and read it back, under one fixed key.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/** A Cast receiver device found on the network. */
public class CastDevice implements Parcelable {

    public static final Parcelable.Creator<CastDevice> CREATOR = new Parcelable.Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel parcel) {
            // validateObjectHeader gives the end position of this record, and the loop reads
            // tagged fields until the parcel reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A field missing from the parcel keeps its default: null for the strings and the icon
            // list, and 0 for port, capabilities and status.
            String deviceId = null;
            String hostAddress = null;
            String friendlyName = null;
            String modelName = null;
            String deviceVersion = null;
            int servicePort = 0;
            List<WebImage> icons = null;
            int capabilities = 0;
            int status = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: deviceId = SafeParcelReader.createString(parcel, header); break;
                    case 3: hostAddress = SafeParcelReader.createString(parcel, header); break;
                    case 4: friendlyName = SafeParcelReader.createString(parcel, header); break;
                    case 5: modelName = SafeParcelReader.createString(parcel, header); break;
                    case 6: deviceVersion = SafeParcelReader.createString(parcel, header); break;
                    case 7: servicePort = SafeParcelReader.readInt(parcel, header); break;
                    case 8: icons = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR); break;
                    case 9: capabilities = SafeParcelReader.readInt(parcel, header); break;
                    case 10: status = SafeParcelReader.readInt(parcel, header); break;
                    // Ids this reader does not know are skipped, so a parcel carrying extra fields
                    // still reads and the known fields are unaffected.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks, through SafeParcelReader, that the loop consumed the record up to end before
            // the object is built.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CastDevice(deviceId, hostAddress, friendlyName, modelName, deviceVersion, servicePort, icons, capabilities, status);
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };

    String deviceId;
    String hostAddress;
    String friendlyName;
    String modelName;
    String deviceVersion;
    int servicePort;
    List<WebImage> icons;
    int capabilities;
    int status;

    public CastDevice(String deviceId, String hostAddress, String friendlyName, String modelName, String deviceVersion, int servicePort, List<WebImage> icons, int capabilities, int status) {
        this.deviceId = deviceId;
        this.hostAddress = hostAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
        this.servicePort = servicePort;
        this.icons = icons;
        this.capabilities = capabilities;
        this.status = status;
    }

    /**
     * putInBundle and getFromBundle both use this one key, so changing it would stop devices
     * stored under the old key from being found.
     */
    private static final String EXTRA_KEY = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    /** The device's user-visible name. */
    public String OooOOOO() {
        return friendlyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** Reads the device stored in a bundle by {@link #putInBundle}; null when none. */
    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        // The Bundle needs this class loader to rebuild a CastDevice from its parcelled form;
        // without it, unparcelling can fail with a class-not-found error.
        extras.setClassLoader(CastDevice.class.getClassLoader());
        // Returns null when the key is absent.
        return extras.getParcelable(EXTRA_KEY);
    }

    public void putInBundle(Bundle bundle) {
        // A null bundle is ignored rather than causing a throw.
        if (bundle != null) {
            bundle.putParcelable(EXTRA_KEY, this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ints are always written, while the strings and the list are passed with false as the
        // last argument; the ids here must match the cases in CREATOR.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, deviceId, false);
        SafeParcelWriter.writeString(parcel, 3, hostAddress, false);
        SafeParcelWriter.writeString(parcel, 4, friendlyName, false);
        SafeParcelWriter.writeString(parcel, 5, modelName, false);
        SafeParcelWriter.writeString(parcel, 6, deviceVersion, false);
        SafeParcelWriter.writeInt(parcel, 7, servicePort);
        SafeParcelWriter.writeTypedList(parcel, 8, icons, false);
        SafeParcelWriter.writeInt(parcel, 9, capabilities);
        SafeParcelWriter.writeInt(parcel, 10, status);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
