/*
 * Wraps a Status in an exception whose message is the status code, a colon and the status message.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/** A failed API call, carrying its {@link Status}. */
public class ApiException extends Exception {

    @NonNull protected final Status mStatus;

    public ApiException(@NonNull Status status) {
        // A missing message leaves nothing after the colon; for example, new Status(16) gives the
        // message "16: ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    @NonNull
    public Status getStatus() {
        return mStatus;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
