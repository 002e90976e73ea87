/*
 * Declares the two hooks an implementer receives: one when an activity is created and one when it
 * is destroyed.
 */
package com.tg.virtualbox.activity;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityCallback {

    void onActivityCreated(@NonNull Activity activity);

    void onActivityDestroyed(@NonNull Activity activity);
}
