/*
 * Reports whether every listed permission is currently granted.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean hasAllPermissions(Context context, String[] permissions){
        // A null or empty list counts as granted.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean result = true;
        for (String per : permissions) {
            // The non-short-circuit & keeps checking after a denial, but any single denial makes
            // the result false.
            result = result & ContextCompat.checkSelfPermission(context,per) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }
}
