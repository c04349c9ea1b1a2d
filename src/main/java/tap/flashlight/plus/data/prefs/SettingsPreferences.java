package tap.flashlight.plus.data.prefs;

import android.content.Context;

import com.ironz.binaryprefs.b_2;
import com.ironz.binaryprefs.e_2;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Every put commits at once, so each write is stored before the call returns.
 */
@Singleton
public class SettingsPreferences {

    private e_2 preferences;

    @Inject
    public SettingsPreferences(Context context) {
        b_2 factory = new b_2(context);
        preferences = factory.a("settings_data").a();
    }

    void putString(String key, String value) {
        preferences.a().a(key, value).commit();
    }

    String getString(String key) {
        // Missing keys read as "" for strings, 0 for ints and -1 for longs.
        return preferences.getString(key, "");
    }

    int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    void putInt(String key, int n) {
        preferences.a().a(key, n).commit();
    }

    long getLong(String key) {
        // The -1 default makes the first one-day check in RateUsManager pass.
        return preferences.getLong(key, -1L);
    }

    void putLong(String key, long value) {
        preferences.a().a(key, value).commit();
    }

}
