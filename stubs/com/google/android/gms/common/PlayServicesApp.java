// Stands in for the Google Play services app (package com.google.android.gms) installed on a
// device: the copy asks it whether it is present and at which version. Here it is always present,
// at the version the copy was built for, so the cast job can run against the stand-in device.
package com.google.android.gms.common;

import android.content.Context;

public final class PlayServicesApp {

    public static final String PACKAGE = "com.google.android.gms";

    /** The version the stand-in app reports. */
    public static final int VERSION_CODE = 12451000;

    private PlayServicesApp() {}

    /** Whether the app is installed and enabled. */
    public static boolean isInstalled(Context context) {
        return true;
    }

    /** The installed app's version code. */
    public static int versionCode(Context context) {
        return VERSION_CODE;
    }
}
