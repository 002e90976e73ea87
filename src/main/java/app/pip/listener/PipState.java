/*
 * Process-wide static flags about picture-in-picture and the home key, plus a registry of
 * HomeListener objects. homeKeyReceiver sets returnedHome and homePressed when it gets a
 * close-system-dialogs broadcast; PipManager clears homePressed on entering picture-in-picture,
 * and setHomePressed lets other code set it directly.
 */
package app.pip.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tg.virtualbox.utils.CallbackList;
import com.tg.virtualbox.utils.LogUtil;

public class PipState {
    private static final String TAG = PipState.class.getSimpleName() + "_tag";
    public static boolean pipEnabled = false;
    public static boolean returnedHome = false;
    public static boolean homePressed = false;

    public static boolean pipBlocked = false;

    public static CallbackList<HomeListener> listenerRegistry =
            new CallbackList<>();

    public static void register(HomeListener listener) {
        listenerRegistry.add(listener);
    }

    public static void setHomePressed(boolean isPressed){
        homePressed = isPressed;
    }

    public static void unRegister(HomeListener listener) {
        listenerRegistry.remove(listener);
    }

    public interface HomeListener {

    }

    /**
     * 监听Home键的广播
     */
    public static BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The null check keeps equals from being called on a missing action; any other action
            // is ignored.
            if (action != null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                LogUtil.d(TAG, "enter_home");

                // Within this class, both flags are set to true only in this receiver.
                returnedHome = true;
                homePressed = true;
            }
        }

    };
}
