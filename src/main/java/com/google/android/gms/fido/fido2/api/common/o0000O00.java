/*
 * Rebuilds a FidoCredentialDetails from a SafeParcel-encoded Parcel. validateObjectHeader gives
 * the object's end offset, and the loop reads one field header at a time and dispatches on its id,
 * 1 to 6, to fill two strings, two byte arrays and two booleans. ensureAtEnd checks the final
 * position before the constructor runs. Fields may arrive in any order, and unknown ids are
 * skipped, so a parcel with extra fields still parses.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator of {@link FidoCredentialDetails}. */
public final class o0000O00 implements Parcelable.Creator<FidoCredentialDetails> {

    @Override
    public FidoCredentialDetails createFromParcel(Parcel parcel){
        int fieldId;
        // Each local keeps its default when its id never appears: null for strings and arrays,
        // false for booleans. The constructor receives that default.
        String googleUsername = null;
        String gaiaUsername = null;
        byte[] gaiaId = null;
        byte[] deviceId = null;
        boolean isUserConsented = false;
        boolean isRegistered = false;

        // Used as the end offset of this object's data, not as a count of fields.
        int safeParcelableFields = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < safeParcelableFields) {
          int fieldHeaderPosition = SafeParcelReader.readHeader(parcel);
          fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
          switch (fieldId) {
            case 1:
              googleUsername = SafeParcelReader.createString(parcel, fieldHeaderPosition);
              break;
            case 2:
              gaiaUsername = SafeParcelReader.createString(parcel, fieldHeaderPosition);
              break;
            case 3:
              gaiaId = SafeParcelReader.createByteArray(parcel, fieldHeaderPosition);
              break;
            case 4:
              deviceId = SafeParcelReader.createByteArray(parcel, fieldHeaderPosition);
              break;
            case 5:
              isUserConsented = SafeParcelReader.readBoolean(parcel, fieldHeaderPosition);
              break;
            case 6:
              isRegistered = SafeParcelReader.readBoolean(parcel, fieldHeaderPosition);
              break;
            default:
              // Moves past a field whose id is not 1 to 6 by using its header, leaving the
              // position at the next header.
              SafeParcelReader.skipUnknownField(parcel, fieldHeaderPosition);
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, safeParcelableFields);
        // Arguments follow field ids 1 through 6 in order; keep this mapping when adding a case.
        return new FidoCredentialDetails(
            googleUsername, gaiaUsername, gaiaId, deviceId, isUserConsented, isRegistered);
      }

    @Override
    public FidoCredentialDetails[] newArray(int size){
        return new FidoCredentialDetails[size];
    }


}
