// Stand-in for a DLNA media renderer on the local network (a TV): a plain in-memory device that
// the screen-cast library stand-in finds on search. It takes a media address and title, plays,
// seeks and stops, and reports its transport state. Nothing goes over a network.
package com.yanbo.lib_screen.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaRenderer {
    public static final String STOPPED = "STOPPED", PLAYING = "PLAYING", TRANSITIONING = "TRANSITIONING";

    /** The renderers "on the network"; one stand-in TV unless a test adds more. */
    private static final List<MediaRenderer> NETWORK = new CopyOnWriteArrayList<>(
            Collections.singletonList(new MediaRenderer("uuid:stand-in-renderer-1", "客厅的电视")));

    public static List<MediaRenderer> onNetwork() {
        return new ArrayList<>(NETWORK);
    }

    public static void addToNetwork(MediaRenderer renderer) {
        NETWORK.add(renderer);
    }

    /** Hears the renderer's state changes. */
    public interface Listener {
        void onStateChanged(MediaRenderer renderer, String state);
    }

    private final String udn;
    private final Details details;
    private volatile String currentUri;
    private volatile String currentTitle;
    private volatile String transportState = STOPPED;
    private volatile long positionMs;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public MediaRenderer(String udn, String friendlyName) {
        this.udn = udn;
        this.details = new Details(friendlyName);
    }

    public String getUdn() { return udn; }
    public Details getDetails() { return details; }
    public String getCurrentUri() { return currentUri; }
    public String getCurrentTitle() { return currentTitle; }
    public String getTransportState() { return transportState; }
    public long getPositionMs() { return positionMs; }

    public void addListener(Listener l) { listeners.add(l); }
    public void removeListener(Listener l) { listeners.remove(l); }

    /** SetAVTransportURI: the next media; the renderer stops what it played. */
    public synchronized void setUri(String uri, String title) {
        if (uri == null || uri.isEmpty()) {
            throw new IllegalArgumentException("no media address");
        }
        currentUri = uri;
        currentTitle = title;
        positionMs = 0;
        setState(TRANSITIONING);
    }

    public synchronized void play() {
        if (currentUri == null) {
            throw new IllegalStateException("no media set");
        }
        setState(PLAYING);
    }

    public synchronized void seek(long ms) {
        if (currentUri == null) {
            throw new IllegalStateException("no media set");
        }
        positionMs = Math.max(0, ms);
    }

    public synchronized void stop() {
        positionMs = 0;
        setState(STOPPED);
    }

    private void setState(String state) {
        transportState = state;
        for (Listener l : listeners) {
            l.onStateChanged(this, state);
        }
    }

    public static class Details {
        private final String friendlyName;

        Details(String friendlyName) {
            this.friendlyName = friendlyName;
        }

        public String getFriendlyName() { return friendlyName; }
    }
}
