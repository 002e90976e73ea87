/*
 * Stores one brightness level in a static field and applies it to an activity's window as a
 * fraction of 255. Nothing happens until a caller sets brightnessLevel to zero or above. The
 * application context is stored here but no code in this class reads it.
 */
package com.tg.virtualbox.activity;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessHelper {
    public static Context appContext = null;
    public static ContentObserver brightnessObserver = null;
    
    /**
     * A negative level means no brightness is set, so applyBrightness leaves the window unchanged.
     */
    public static int brightnessLevel = -1;
    
    public static int getMaxBrightness() {
        return 255;
    }
    public static void setAppContext(Context context) {
        appContext = context;
    }



    public static void applyBrightness(Activity activity) {
        if(activity != null && brightnessLevel >= 0) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The level is clamped to 1..255 before dividing. For example, 0 becomes 1 and gives
            // 1/255, about 0.004, while 300 becomes 255 and gives 1.0.
            int level = Math.min(getMaxBrightness(), Math.max(1, brightnessLevel));
            attributes.screenBrightness = (float)level / (float)getMaxBrightness();
            window.setAttributes(attributes);
        }

    }

    
}
