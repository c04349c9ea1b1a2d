package com.ironz.binaryprefs;

import android.content.Context;

/**
 * Stand-in for the preferences store's builder: names a store, then opens it on Android's
 * SharedPreferences.
 */
public class BinaryPreferencesBuilder {
    private final Context context;
    private String name;

    public BinaryPreferencesBuilder(Context context) {
        this.context = context;
    }

    public BinaryPreferencesBuilder name(String name) {
        this.name = name;
        return this;
    }

    public Preferences build() {
        return new Preferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
