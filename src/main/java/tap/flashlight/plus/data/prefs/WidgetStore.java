/*
 * Reads and writes a single string under the widgets key of SettingsPreferences; before any write,
 * getWidgets returns an empty string.
 */
package tap.flashlight.plus.data.prefs;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WidgetStore {

    private final SettingsPreferences prefs;

    @Inject
    public WidgetStore(SettingsPreferences prefs) {
        this.prefs = prefs;
    }

    public void setWidgets(String list) {
        prefs.putString("widgets", list);
    }

    public String getWidgets() {
        return prefs.getString("widgets");
    }

}
