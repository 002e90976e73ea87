/*
 * Callback that receives a non-null Configuration, as passed on by the observers in
 * DisplayViewModel.
 */
package com.zensatro.chinatv.iptv.util.display;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface ConfigurationListener {

    void onConfigurationChanged(@NonNull Configuration config);
}
