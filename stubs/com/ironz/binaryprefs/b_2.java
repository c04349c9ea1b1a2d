package com.ironz.binaryprefs;

import android.content.Context;

/**
 * Stand-in for the preferences store's factory: names a store, then opens it on Android's
 * SharedPreferences.
 */
public class b_2 {
    private final Context context;
    private String name;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 a(String name) {
        this.name = name;
        return this;
    }

    public e_2 a() {
        return new e_2(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
