package com.google.android.gms.internal.cast;

/**
 * The cast framework features whose use is counted for the usage report.
 */
public enum zzln {
    CAF_EXPANDED_CONTROLLER_WITH_LIVE_CONTENT,
    CAF_MEDIA_NOTIFICATION_PROXY
}
