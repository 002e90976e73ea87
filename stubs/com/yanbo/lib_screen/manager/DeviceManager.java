// Stands in for the DLNA screen-cast library's device list (com.yanbo.lib_screen, not served).
// Written from the callers only.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.RemoteQueue;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<RemoteQueue> devices = new ArrayList<>();
    private volatile RemoteQueue current;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** The renderers found so far (a copy; callers may change it). */
    public synchronized List<RemoteQueue> getDeviceList() {
        return new ArrayList<>(devices);
    }

    synchronized void onDeviceFound(RemoteQueue device) {
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }

    /** The renderer that later cast calls go to. */
    public void selectDevice(RemoteQueue device) {
        current = device;
    }

    /** The selected renderer, or null. */
    public RemoteQueue OooO0Oo() {
        return current;
    }
}
