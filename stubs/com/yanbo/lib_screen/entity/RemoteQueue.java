// Stands in for the DLNA screen-cast library's found-device entry (com.yanbo.lib_screen, not
// served). Written from the callers only. Two entries are equal when they are the same renderer.
package com.yanbo.lib_screen.entity;

import com.yanbo.lib_screen.renderer.MediaRenderer;

public class RemoteQueue {
    private final MediaRenderer device;

    public RemoteQueue(MediaRenderer device) {
        this.device = device;
    }

    public MediaRenderer getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RemoteQueue && device.getUdn().equals(((RemoteQueue) o).device.getUdn());
    }

    @Override
    public int hashCode() {
        return device.getUdn().hashCode();
    }
}
