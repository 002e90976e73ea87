// Stands in for the DLNA screen-cast library's search manager (com.yanbo.lib_screen, not served).
// Written from the callers only: the search finds the stand-in renderers.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.OooO0o0.OooO0OO_2;
import com.yanbo.lib_screen.entity.RemoteQueue;
import com.yanbo.lib_screen.renderer.MediaRenderer;

public class OooO00o {
    private static final OooO00o INSTANCE = new OooO00o();

    private volatile OooO0OO_2 remoteItem;

    public static OooO00o OooO0o0() {
        return INSTANCE;
    }

    /** Searches the network for renderers; each one found joins DeviceManager's list. */
    public void OooOO0o() {
        for (MediaRenderer renderer : MediaRenderer.onNetwork()) {
            DeviceManager.getInstance().onDeviceFound(new RemoteQueue(renderer));
        }
    }

    /** The media item the next cast sends. */
    public void OooOO0(OooO0OO_2 item) {
        remoteItem = item;
    }

    public OooO0OO_2 getRemoteItem() {
        return remoteItem;
    }
}
