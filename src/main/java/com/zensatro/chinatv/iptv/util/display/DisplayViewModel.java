/*
 * Holds a LiveData of Configuration values and a list of weakly held observer wrappers, each of
 * which passes values on to a ConfigurationListener. Only unregistration is defined here. It walks
 * the list while holding the list's lock, drops entries whose wrapper has been collected, and
 * detaches from the LiveData the first wrapper bound to the given listener.
 */
package com.zensatro.chinatv.iptv.util.display;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.zensatro.chinatv.iptv.util.TelneRiaLogger;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class DisplayViewModel extends ViewModel {

    private static final String logTag = DisplayViewModel.class.getSimpleName();
    private final MutableLiveData<Configuration> configLiveData = new MutableLiveData<>();
    /**
     * Weak references let wrappers be garbage-collected, and cleared entries are removed only as
     * unregistration walks past them. Every access synchronizes on this list.
     */
    private final LinkedList<WeakReference<ConfigurationObserver>> observers = new LinkedList<>();

    public void unregisterOnConfigurationChangeListener(@NonNull ConfigurationListener callback) {
        synchronized (observers) {
            final Iterator<WeakReference<ConfigurationObserver>> iterator = observers.iterator();
            while (iterator.hasNext()) {
                final WeakReference<ConfigurationObserver> reference = iterator.next();
                final ConfigurationObserver observer = reference.get();
                if (observer == null) {
                    iterator.remove();
                } else {
                    // Compares by identity, not equals, so only the exact listener object stored
                    // in the wrapper matches.
                    if (observer.callback == callback) {
                        iterator.remove();
                        configLiveData.removeObserver(observer);
                        // Stops at the first match, so any later wrapper for the same listener and
                        // any cleared entries after it stay in the list.
                        break;
                    }
                }
            }
        }
    }

    public static class ConfigurationObserver implements Observer<Configuration> {

        private final ConfigurationListener callback;

        public ConfigurationObserver(ConfigurationListener callback) {
            this.callback = callback;
        }

        @Override
        public void onChanged(Configuration config) {
            // Null values and a null listener are dropped here, so the listener only ever receives
            // a non-null Configuration.
            if (config == null || callback == null) return;
            TelneRiaLogger.debugTagged(logTag, "Notify onConfigurationChanged=" + config);
            callback.onConfigurationChanged(config);
        }
    }

}
