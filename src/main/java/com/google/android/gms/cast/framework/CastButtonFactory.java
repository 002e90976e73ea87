package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/** Sets up the app's cast buttons to list the routes that can run its receiver application. */
public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        if (mediaRouteButton != null) {
            mediaRouteButton.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
        }
    }
}
