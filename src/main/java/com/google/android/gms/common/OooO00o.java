package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Checks the Play services app and offers the user a way to fix it when it is missing or old. */
public class OooO00o extends OooO0O0_2 {

    private static final OooO00o INSTANCE = new OooO00o();

    OooO00o() {}

    @NonNull
    public static OooO00o OooOO0o() {
        return INSTANCE;
    }

    /** The availability code for this context. */
    public int OooO0o(@NonNull Context context) {
        return isGooglePlayServicesAvailable(context);
    }

    /**
     * The intent that lets the user resolve errorCode: the store page to install or update the app,
     * or its settings page to enable it; null when the code has no resolution.
     */
    @Nullable
    public Intent OooO00o(@Nullable Context context, int errorCode, @Nullable String trackingSource) {
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PlayServicesApp.PACKAGE))
                        .setPackage("com.android.vending")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            case ConnectionResult.SERVICE_DISABLED:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PlayServicesApp.PACKAGE, null));
            default:
                return null;
        }
    }

    /**
     * Shows a dialog that offers the resolution of errorCode; a confirmed dialog starts it for
     * requestCode. Returns whether a dialog was shown.
     */
    public boolean OooOo0(@NonNull Activity activity, @NonNull com.google.android.gms.common.api.internal.OooOOO fragment,
                          int errorCode, int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        Intent resolution = OooO00o(activity, errorCode, "d");
        if (resolution == null) {
            return false;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Google Play 服务不可用 (" + errorCode + ")")
                .setPositiveButton(android.R.string.ok, (d, which) -> fragment.startActivityForResult(resolution, requestCode))
                .setOnCancelListener(cancelListener)
                .create();
        dialog.show();
        return true;
    }

    /** A dialog shown while the Play services app updates. */
    @NonNull
    public Dialog OooOOOo(@NonNull Activity activity, @NonNull DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge))
                .setOnCancelListener(cancelListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Calls back once the Play services app is usable again; the stand-in app never updates, so
     * an app that is already usable calls back at once.
     */
    public void OooOOo0(@NonNull Context context, @NonNull com.google.android.gms.common.api.internal.o000OO callback) {
        if (isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            callback.OooO00o();
        }
    }
}
