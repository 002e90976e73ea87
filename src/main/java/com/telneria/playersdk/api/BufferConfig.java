/*
 * Holds buffer timing settings in one lazily created, process-wide instance. Each getter reads its
 * key from the preferences helper when config is set, and otherwise returns a fixed default:
 * 120000 ms for the timeout period, 20000 for the max timeout and 100 for buffer times.
 */
package com.telneria.playersdk.api;

import android.annotation.SuppressLint;

public class BufferConfig {
    @SuppressLint("StaticFieldLeak")
    private static volatile BufferConfig INSTANCE;

    private com.telneria.playersdk.utils.PreferencesHelper config;

    private BufferConfig() {

    }

    public static BufferConfig getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (INSTANCE == null) {
            synchronized (BufferConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BufferConfig();
                }
            }
        }
        return INSTANCE;
    }

    public long getBufferTimeoutPeriod() {
        if(config == null)
            return 1000 * 60 * 2; // 2min

        return config.getLongOrDefault("buffer_timeout_period", 1000 * 60 * 2);
    }
    public int getBufferMaxTimeout() {
        if(config == null)
            return 20000;

        return config.getIntOrDefault("buffer_max_timeout", 20000);
    }
    public int getBufferTimes() {
        if(config == null)
            return 100;

        return config.getIntOrDefault("buffer_times", 100);
    }

}
