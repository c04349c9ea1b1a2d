package com.ironz.binaryprefs;

import android.content.SharedPreferences;

/**
 * Stand-in for the preferences store: reads and writes through Android's SharedPreferences.
 */
public class e_2 {
    private final SharedPreferences preferences;

    e_2(SharedPreferences preferences) {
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

    public Editor a() {
        return new Editor(preferences.edit());
    }

    /** Collects writes until commit(). */
    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor a(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor a(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Editor a(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
