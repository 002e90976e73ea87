// Stand-in for the TVCore P2P SDK's listener com.zalmemex.engine.TVListener (SDK not served). Each
// callback receives the engine's status as a JSON string; onPrepared carries the play URL under "hls".
package com.zalmemex.engine;

public interface TVListener {
    void onInited(String stat);

    void onStart(String stat);

    void onPrepared(String stat);

    void onInfo(String stat);

    void onStop(String stat);

    void onQuit(String stat);
}
