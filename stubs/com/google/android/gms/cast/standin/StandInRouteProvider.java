// Stand-in for the Cast device discovery of the Play Services app: publishes the stand-in receiver
// as a media route of the Cast category, so MediaRouter (the route chooser of MediaRouteButton) lists
// it and selecting it starts a cast session on it. The route reports connecting, then connected while it
// is selected, and disconnected once it is unselected.
package com.google.android.gms.cast.standin;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;

public final class StandInRouteProvider extends MediaRouteProvider {

    private final String castCategory;

    public StandInRouteProvider(Context context, String castCategory) {
        super(context);
        this.castCategory = castCategory;
        publish(androidx.mediarouter.media.MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED);
    }

    private void publish(int connectionState) {
        IntentFilter filter = new IntentFilter();
        filter.addCategory(castCategory);
        filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        Bundle extras = new Bundle();
        StandInReceiver.get().device().putInBundle(extras);
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(StandInReceiver.get().device().getDeviceId(),
                StandInReceiver.get().device().OooOOOO())
                .setDescription("Chromecast")
                .addControlFilter(filter)
                .setPlaybackType(androidx.mediarouter.media.MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(androidx.mediarouter.media.MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setExtras(extras)
                .setConnectionState(connectionState)
                .setEnabled(true)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return StandInReceiver.get().device().getDeviceId().equals(routeId) ? new RouteController() {
            @Override
            public void onSelect() {
                publish(androidx.mediarouter.media.MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTING);
                new Handler(Looper.getMainLooper()).post(
                        () -> publish(androidx.mediarouter.media.MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED));
            }

            @Override
            public void onUnselect() {
                publish(androidx.mediarouter.media.MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED);
            }
        } : null;
    }
}
