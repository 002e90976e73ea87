package com.google.android.gms.common.util;

import android.content.Context;

import com.google.android.gms.common.PlayServicesApp;

/** Checks that a uid belongs to the Google Play services app. */
public final class OooOOOO {

    private OooOOOO() {}

    /** Whether uid runs the Play services package. */
    public static boolean OooO00o(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String name : packages) {
            if (PlayServicesApp.PACKAGE.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
