/*
 * Factory that builds a new SettingsPreferences, and so opens the settings_data store again, on
 * each get or createInstance call, using the Context from its provider.
 */
package tap.flashlight.plus.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPreferencesFactory implements Factory<SettingsPreferences> {
    private final Provider<Context> contextProvider;

    @Override
    public SettingsPreferences get() {
        return this.createInstance();
    }

    public SettingsPreferencesFactory(Provider<Context> contextProvider) {
        // This assert only runs with assertions enabled; otherwise a null provider fails at the
        // first get.
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public SettingsPreferences createInstance() {
        return new SettingsPreferences(this.contextProvider.get());
    }

    public static Factory<SettingsPreferences> create(Provider<Context> contextProvider) {
        return new SettingsPreferencesFactory(contextProvider);
    }
}
