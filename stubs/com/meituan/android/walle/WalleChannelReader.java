// Stands in for Meituan Walle's channel reader, which is not served: Walle reads the market channel
// written into the APK signing block; an APK run on the JVM carries none, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel written into the installed APK, or null when it carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}
