package com.ironz.binaryprefs;

import android.content.SharedPreferences;

/**
 * Stand-in for the preferences store's editor: collects writes until commit().
 */
public class PreferencesEditor {
    private final SharedPreferences.Editor editor;

    PreferencesEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public PreferencesEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public PreferencesEditor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public PreferencesEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    /**
     * Commits through SharedPreferences here, unlike the library, which writes its own files.
     */
    public boolean commit() {
        return editor.commit();
    }
}
