// Stands in for the DLNA screen-cast library's playback control (com.yanbo.lib_screen, not
// served). Written from the callers only: it drives the renderer selected in DeviceManager.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.OooO0OO.OooO0o;
import com.yanbo.lib_screen.OooO0o0.OooO0OO_2;
import com.yanbo.lib_screen.OooO0oo.OooOOOO;
import com.yanbo.lib_screen.entity.RemoteQueue;
import com.yanbo.lib_screen.renderer.MediaRenderer;

public class ControlManager {
    public enum CastState { TRANSITIONING, PLAYING, PAUSED, STOPED }

    private static final ControlManager INSTANCE = new ControlManager();

    private volatile CastState state = CastState.STOPED;
    private MediaRenderer watched;
    private final MediaRenderer.Listener stateListener = (renderer, s) -> {
        if (MediaRenderer.STOPPED.equals(s)) {
            state = CastState.STOPED;
        } else if (MediaRenderer.PLAYING.equals(s)) {
            state = CastState.PLAYING;
        }
    };

    public static ControlManager OooOOO() {
        return INSTANCE;
    }

    public void OooOo0o(CastState state) {
        this.state = state;
    }

    public CastState getState() {
        return state;
    }

    /** Sends the item to the selected renderer and starts it there. */
    public void OooOOoo(OooO0OO_2 item, OooO0o callback) {
        MediaRenderer renderer = renderer();
        if (renderer == null) {
            callback.onError(-1, "no device selected");
            return;
        }
        try {
            renderer.setUri(item.getUrl(), item.getTitle());
            renderer.play();
            callback.onSuccess();
        } catch (RuntimeException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    /** Starts following the selected renderer's state. */
    public synchronized void OooOOo() {
        OooOoO0();
        watched = renderer();
        if (watched != null) {
            watched.addListener(stateListener);
        }
    }

    /** Stops following the renderer's state. */
    public synchronized void OooOoO0() {
        if (watched != null) {
            watched.removeListener(stateListener);
            watched = null;
        }
    }

    /** Stops playback on the selected renderer. */
    public void OooOo(OooO0o callback) {
        MediaRenderer renderer = renderer();
        if (renderer == null) {
            callback.onError(-1, "no device selected");
            return;
        }
        renderer.stop();
        callback.onSuccess();
    }

    /** Seeks the selected renderer to "HH:MM:SS". */
    public void OooOo0(String position, OooO0o callback) {
        MediaRenderer renderer = renderer();
        if (renderer == null) {
            callback.onError(-1, "no device selected");
            return;
        }
        try {
            renderer.seek(OooOOOO.parse(position));
            callback.onSuccess();
        } catch (RuntimeException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    private static MediaRenderer renderer() {
        RemoteQueue device = DeviceManager.getInstance().OooO0Oo();
        return device == null ? null : device.getDevice();
    }
}
