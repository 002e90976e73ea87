/*
 * Answers package questions for a held context through its package manager: application info, a
 * label and package info by name, and whether a package belongs to a uid. The uid check takes one
 * of two paths, chosen by OooOOO.OooO0OO(): the app-ops service when that returns true, otherwise
 * a scan of the packages listed for the uid.
 */
package com.google.android.gms.common.OooOO0O;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.OooOOO;

public class OooO0O0_2 {
    @NonNull
    protected final Context OooO00o;

    @NonNull
    public ApplicationInfo OooO00o(@NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return OooO00o.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    public CharSequence OooO0O0(@NonNull String packageName)
            throws PackageManager.NameNotFoundException {
        // Fetches the info with no flags and then asks for its label, so an unknown name throws
        // NameNotFoundException from the inner call.
        return OooO00o
                .getPackageManager()
                .getApplicationLabel(OooO00o.getPackageManager()
                                .getApplicationInfo(packageName, 0 /* no flags */));
    }

    @NonNull
    public PackageInfo OooO0OO(@NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return OooO00o.getPackageManager().getPackageInfo(packageName, flags);
    }

    /** Returns whether the package with the given name belongs to the given uid. */
    @TargetApi(19)
    public final boolean OooO0Oo(int uid, @NonNull String packageName) {
        if (OooOOO.OooO0OO()) {
            try {
                AppOpsManager appOpsManager =
                        (AppOpsManager) OooO00o.getSystemService(Context.APP_OPS_SERVICE);
                // This NullPointerException is not caught below, so it reaches the caller.
                if (appOpsManager == null) {
                    throw new NullPointerException(
                            "context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }

                // checkPackage throws SecurityException when the package does not belong to the
                // uid, and the catch turns that into false.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            PackageManager pm = OooO00o.getPackageManager();
            String[] packageNamesForUid = pm.getPackagesForUid(uid);
            // A null name or a null package array gives false.
            if (packageName != null && packageNamesForUid != null) {
                for (int i = 0; i < packageNamesForUid.length; i++) {
                    if (packageName.equals(packageNamesForUid[i])) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public OooO0O0_2(@NonNull Context context) {
        OooO00o = context;
    }
}
