/*
 * Wraps one BinaryPreferences store named settings_data with typed get and put helpers visible
 * only inside this package. Every put opens an editor and commits at once. Missing keys read as an
 * empty string, 0 or -1, depending on type.
 */
package tap.flashlight.plus.data.prefs;

import android.content.Context;

import com.ironz.binaryprefs.BinaryPreferencesBuilder;
import com.ironz.binaryprefs.Preferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsPreferences {

    private Preferences preferences;

    @Inject
    public SettingsPreferences(Context context) {
        preferences = new BinaryPreferencesBuilder(context).name("settings_data").build();
    }

    void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    String getString(String key) {
        return preferences.getString(key, "");
    }

    int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    void putInt(String key, int n) {
        preferences.edit().putInt(key, n).commit();
    }

    long getLong(String key) {
        // A value of -1 marks an absent long, which RateUsStore's last-shown time relies on for
        // first runs.
        return preferences.getLong(key, -1L);
    }

    void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

}
