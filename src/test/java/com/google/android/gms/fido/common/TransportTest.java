/*
 * Writes Transport.NFC and then an unknown string into one Parcel, and reads twice through
 * Transport.CREATOR. The first read returns NFC; the second throws a RuntimeException.
 */
package com.google.android.gms.fido.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Transport creator reads a known transport back and rejects an unknown one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportTest {

    @Test
    public void creatorReadsKnownAndRejectsUnknownTransport() {
        Parcel parcel = Parcel.obtain();
        Transport.NFC.writeToParcel(parcel, 0);
        // Written straight after NFC, this string is what the second createFromParcel reads.
        parcel.writeString("smoke-signal");
        parcel.setDataPosition(0);

        assertEquals(Transport.NFC, Transport.CREATOR.createFromParcel(parcel));
        assertThrows(RuntimeException.class, () -> Transport.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
