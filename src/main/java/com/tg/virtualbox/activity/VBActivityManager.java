/*
 * A static entry point for the activity stack: init hands the Application to ActivityStackManager,
 * and getCurrentActivity reads that manager's top activity.
 */
package com.tg.virtualbox.activity;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.tg.virtualbox.activity.stack.ActivityStackManager;

public class VBActivityManager {
    /**
     * The result comes only from ActivityStackManager, so it depends on init having registered the
     * application first.
     */
    public static Activity getCurrentActivity() {
        return ActivityStackManager.instance.getTopActivity();
    }

    /**
     * 初始化
     *
     * @param application：全局的 Application 引用
     */
    public static void init(@NonNull Application application) {
        // Holds the class lock while delegating, so concurrent init calls reach the stack manager
        // one at a time.
        synchronized (VBActivityManager.class) {
            synchronized (VBActivityManager.class) {
                ActivityStackManager.instance.init(application);
            }
        }
    }
}
