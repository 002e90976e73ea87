/*
 * Callback pair for picture-in-picture entry and exit, implemented in PipManager.
 */
package app.pip.listener;

public interface PipModeListener {
    void onPipEntered();

    void onPipExited();
} //interface PipModeListener
