package com.google.android.gms.cast;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Locale;

/** Media route categories for Cast receivers. */
public final class CastMediaControlIntent {

    /** The Default Media Receiver application. */
    public static final String DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845";
    static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastMediaControlIntent() {
    }

    /** The route category of the devices that can run the given receiver application. */
    public static String categoryForCast(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return CATEGORY_CAST + "/" + applicationId.toUpperCase(Locale.ROOT);
    }

    public static String categoryForCast(String applicationId, Collection<String> namespaces) {
        String category = categoryForCast(applicationId);
        return namespaces == null || namespaces.isEmpty() ? category : category + "/" + TextUtils.join(",", namespaces);
    }
}
