// Stand-in for the TVCore P2P engine com.zalmemex.engine.TVCore (native SDK not served). There is no peer
// network here: start(link) plays the link itself, reporting onStart and then onPrepared {"hls": link} to the
// listener from the engine's own thread, as the real engine reports from its native thread.
package com.zalmemex.engine;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TVCore {
    private final ExecutorService engineThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tvcore");
        t.setDaemon(true);
        return t;
    });
    private TVListener listener;

    public void setTVListener(TVListener listener) {
        this.listener = listener;
        report(l -> l.onInited(status("inited", null)));
    }

    public void start(String link) {
        report(l -> {
            l.onStart(status("start", link));
            l.onPrepared(status("prepared", link));
        });
    }

    public void stop() {
        report(l -> l.onStop(status("stop", null)));
    }

    public void quit() {
        report(l -> l.onQuit(status("quit", null)));
    }

    private void report(java.util.function.Consumer<TVListener> event) {
        engineThread.execute(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    private static String status(String state, String hls) {
        try {
            JSONObject json = new JSONObject().put("state", state);
            if (hls != null) {
                json.put("hls", hls);
            }
            return json.toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
