/*
 * Factory that holds a SettingsPreferences provider and returns a new WidgetStore on every get or
 * createInstance call; create only constructs the factory.
 */
package tap.flashlight.plus.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetStoreFactory implements Factory<WidgetStore> {
    private final Provider<SettingsPreferences> prefsProvider;

    @Override
    public WidgetStore get() {
        return this.createInstance();
    }

    public WidgetStoreFactory(Provider<SettingsPreferences> prefsProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is kept and fails at
        // createInstance.
        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
    }

    public WidgetStore createInstance() {
        return new WidgetStore(this.prefsProvider.get());
    }

    public static Factory<WidgetStore> create(Provider<SettingsPreferences> prefsProvider) {
        return new WidgetStoreFactory(prefsProvider);
    }
}
