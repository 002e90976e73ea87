/*
 * Binder stub for ICastDeviceControllerListener that turns incoming transactions into calls on the
 * OooOOO methods. Each case reads its arguments from the Parcel in the exact order the sender
 * wrote them. It then calls o0000O0.OooO0O0 on the parcel, invokes the matching abstract method
 * and returns true. Subclasses supply the handlers, and the reply parcel is never written.
 */
package com.google.android.gms.cast.internal;

import android.os.Parcel;

import com.google.android.gms.cast.ApplicationMetadata;

public abstract class OooOOO0 extends com.google.android.gms.internal.cast.o00oO0o implements OooOOO {
    public OooOOO0() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    protected final boolean OooOOoo(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes 1, 3, 7, 8, 9, 14 and 15 each carry a single int and go to OooOOo0, Oooooo,
        // OooOOO0, OooOO0, OooOO0O, o0OOO0o and o00000oO respectively; the remaining cases carry
        // mixed arguments.
        switch (code) {
            case 1: {
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                OooOOo0(readInt);
                return true;
            }
            case 2: {
                // Parcelable arguments are read through o0000O0.OooO00o with the type's CREATOR,
                // and the result is cast to that type.
                ApplicationMetadata applicationMetadata = (ApplicationMetadata) com.google.android.gms.internal.cast.o0000O0.OooO00o(parcel, ApplicationMetadata.CREATOR);
                String first = parcel.readString();
                String second = parcel.readString();
                // Booleans are read through o0000O0.OooO0o rather than directly from the Parcel,
                // and here the boolean comes last, after the two strings.
                boolean flag = com.google.android.gms.internal.cast.o0000O0.OooO0o(parcel);
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o00Ooo(applicationMetadata, first, second, flag);
                return true;
            }
            case 3: {
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                Oooooo(readInt);
                return true;
            }
            case 4: {
                String text = parcel.readString();
                // Case 4 reads a string, then a double, then a boolean; swapping any two reads
                // would misalign every later value.
                double readDouble = parcel.readDouble();
                boolean flag = com.google.android.gms.internal.cast.o0000O0.OooO0o(parcel);
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o000000O(text, readDouble, flag);
                return true;
            }
            case 5: {
                String first = parcel.readString();
                String second = parcel.readString();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                OooooOO(first, second);
                return true;
            }
            case 6: {
                String text = parcel.readString();
                // createByteArray reads a length-prefixed array and returns null when the sender
                // wrote null.
                byte[] bytes = parcel.createByteArray();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o0000oo(text, bytes);
                return true;
            }
            case 7: {
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                OooOOO0(readInt);
                return true;
            }
            case 8: {
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                OooOO0(readInt);
                return true;
            }
            case 9: {
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                OooOO0O(readInt);
                return true;
            }
            case 10: {
                String text = parcel.readString();
                // Case 10 reads a string, a long and an int in that order; case 11 below is the
                // same without the int.
                long readLong = parcel.readLong();
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                Oooo0OO(text, readLong, readInt);
                return true;
            }
            case 11: {
                String text = parcel.readString();
                long readLong = parcel.readLong();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o00000O0(text, readLong);
                return true;
            }
            case 12: {
                // Codes 12 and 13 each carry one parcelable, zza and zzab respectively, and each
                // is decoded with its own CREATOR.
                zza value = (zza) com.google.android.gms.internal.cast.o0000O0.OooO00o(parcel, zza.CREATOR);
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o0ooOO0(value);
                return true;
            }
            case 13: {
                zzab status = (zzab) com.google.android.gms.internal.cast.o0000O0.OooO00o(parcel, zzab.CREATOR);
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o00000oo(status);
                return true;
            }
            case 14: {
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o0OOO0o(readInt);
                return true;
            }
            case 15: {
                int readInt = parcel.readInt();
                com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
                o00000oO(readInt);
                return true;
            }
            default:
                // Unknown codes return false and are not consumed here.
                return false;
        }
    }
}
