/*
 * Persists the rating prompt's call count and last-shown time as int and long keys in
 * SettingsPreferences; when nothing is stored, the count reads 0 and the time reads -1.
 */
package tap.flashlight.plus.data.prefs;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RateUsStore {

    private final SettingsPreferences prefs;

    @Inject
    public RateUsStore(SettingsPreferences prefs) {
        this.prefs = prefs;
    }

    public int getClosedCount() {
        return prefs.getInt("flashlight_closed");
    }

    public void setClosedCount(int count) {
        prefs.putInt("flashlight_closed", count);
    }

    public long getLastShown() {
        return prefs.getLong("last_showed");
    }

    public void setLastShown(long value) {
        prefs.putLong("last_showed", value);
    }
}
