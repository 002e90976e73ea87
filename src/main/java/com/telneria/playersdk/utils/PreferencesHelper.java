/*
 * Wraps one SharedPreferences file: the default file when the name is null or empty, otherwise the
 * named file with the given mode. A single editor, created in the constructor, serves every put,
 * and each put applies at once and asynchronously. Getters without a default return "", false or 0
 * for missing keys.
 */
package com.telneria.playersdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class PreferencesHelper {

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public PreferencesHelper(Context context) {
        this(context, null, 0);
    }

    public PreferencesHelper(Context context, String name) {
        this(context, name, 0);
    }

    public PreferencesHelper(Context context, String name, int mode) {
        if (context == null) {
            // A null context is rejected up front instead of failing later inside the preference
            // lookup.
            throw new IllegalArgumentException();
        }

        // An empty name behaves like null and selects the default preferences.
        if (TextUtils.isEmpty(name)) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            preferences = context.getSharedPreferences(name, mode);
        }

        // The editor is reused; each put calls apply immediately, so no change is left pending
        // between calls.
        editor = preferences.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key yields an empty string, not null.
        return preferences.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLongOrDefault(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
