package com.google.android.gms.cast.framework.media.internal;

import androidx.annotation.Nullable;

import android.os.RemoteException;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.o000OO;

import java.util.List;

/**
 * Helpers the media UI uses to read what it shows.
 */
public final class o0OOO0o {

    private o0OOO0o() {
    }

    /** The title of the media, or null when the metadata has none. */
    @Nullable
    public static String OooO0o0(MediaMetadata metadata) {
        return metadata.OooOo0o(MediaMetadata.KEY_TITLE);
    }

    /** The forward icon for the skip step: the 10 s or 30 s one when the step is exactly that. */
    public static int OooO00o(NotificationOptions options, long skipStepMs) {
        return skipStepMs == 10000L ? options.OooOo0O() : skipStepMs == 30000L ? options.OooOo0o() : options.OooOo0();
    }

    /** The forward label for the skip step. */
    public static int OooO0O0(NotificationOptions options, long skipStepMs) {
        return skipStepMs == 10000L ? options.OoooOOo() : skipStepMs == 30000L ? options.Ooooo00() : options.OoooOOO();
    }

    /** The rewind icon for the skip step. */
    public static int OooO0OO(NotificationOptions options, long skipStepMs) {
        return skipStepMs == 10000L ? options.Oooo00o() : skipStepMs == 30000L ? options.Oooo000() : options.Oooo00O();
    }

    /** The rewind label for the skip step. */
    public static int OooO0Oo(NotificationOptions options, long skipStepMs) {
        return skipStepMs == 10000L ? options.OooooO0() : skipStepMs == 30000L ? options.OooooOO() : options.Ooooo0o();
    }

    /** The actions the app's provider gives, or null when it cannot be asked. */
    @Nullable
    public static List OooO0o(o000OO provider) {
        try {
            return provider.OooO0OO();
        } catch (RemoteException e) {
            return null;
        }
    }

    /** The indices of the actions the compact view shows, or null when the provider cannot be asked. */
    @Nullable
    public static int[] OooO0oO(o000OO provider) {
        try {
            return provider.OooO0Oo();
        } catch (RemoteException e) {
            return null;
        }
    }
}
