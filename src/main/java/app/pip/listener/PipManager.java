/*
 * Bridges picture-in-picture enter and exit events from the activity stack manager to
 * front/background notifications, acting only while AppContext reports enabled. registerListener
 * must run for either handler to be reached through the manager.
 */
package app.pip.listener;

import com.tg.virtualbox.activity.stack.ActivityStackManager;
import com.tg.virtualbox.utils.AppContext;
import com.tg.virtualbox.utils.FrontBackgroundSwitch;

public class PipManager {
    public static PipModeListener listener;

    public static void registerListener() {
        // Created once and reused; later calls skip creation but still install the same listener
        // again.
        if (listener == null) {
            listener = new PipModeListener() {
                @Override
                public void onPipEntered() {
                    PipManager.onPipModeEntered();
                }
                @Override
                public void onPipExited() {
                    PipManager.onPipModeExited();
                }
            };
        }
       ActivityStackManager.instance.setAppStatusChangedListener(listener);
    }

    public static void onPipModeEntered() {
        if(AppContext.isEnabled()){
            FrontBackgroundSwitch.notifyEnabled = true;
            // Entering picture-in-picture clears homePressed, which PipState's home-key receiver
            // sets.
            PipState.setHomePressed(false);
            FrontBackgroundSwitch.notifyBackground();
        }
    }

    public static void onPipModeExited() {
        if(AppContext.isEnabled()){
            FrontBackgroundSwitch.notifyEnabled = false;
            FrontBackgroundSwitch.notifyFront();
        }
    }

}
