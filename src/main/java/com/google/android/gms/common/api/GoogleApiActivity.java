/*
 * Passes a pending resolution through for the user. OooO00o packs the pending intent, a failing
 * client id and a notify flag into extras. onCreate launches the pending intent's sender for a
 * result, and onActivityResult hands that result back to this activity's own caller and finishes.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;

/** Starts the resolution of a failed connection for the user, then finishes. */
public class GoogleApiActivity extends Activity {

    private static final String EXTRA_PENDING_INTENT = "pending_intent";
    private static final String EXTRA_FAILING_CLIENT_ID = "failing_client_id";
    private static final String EXTRA_NOTIFY_MANAGER = "notify_manager";

    /** The intent that starts this activity for the given resolution. */
    @NonNull
    public static Intent OooO00o(@NonNull Context context, @NonNull PendingIntent pendingIntent, int failingClientId,
                                 boolean notifyManager) {
        Intent intent = new Intent(context, GoogleApiActivity.class);
        intent.putExtra(EXTRA_PENDING_INTENT, pendingIntent);
        intent.putExtra(EXTRA_FAILING_CLIENT_ID, failingClientId);
        intent.putExtra(EXTRA_NOTIFY_MANAGER, notifyManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the activity is being recreated after it already launched
        // the resolution, so it does not launch it a second time.
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent pendingIntent = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT);
        // Without a pending intent there is nothing to resolve, so the activity closes at once.
        if (pendingIntent == null) {
            finish();
            return;
        }
        try {
            // Uses request code 1 with no fill-in intent and zero flags; the outcome arrives in
            // onActivityResult.
            startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the resolution's result code and data back unchanged to whoever started this
        // activity.
        setResult(resultCode, data);
        finish();
    }
}
