package com.ironz.binaryprefs;

import android.content.SharedPreferences;

/**
 * Stand-in for the preferences store: reads and writes through Android's SharedPreferences.
 */
public class Preferences {
    /**
     * Backed by Android SharedPreferences here, unlike the library, which keeps its own files.
     */
    private final SharedPreferences preferences;

    Preferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public PreferencesEditor edit() {
        return new PreferencesEditor(preferences.edit());
    }
}
