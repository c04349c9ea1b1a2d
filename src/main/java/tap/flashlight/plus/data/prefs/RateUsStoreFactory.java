/*
 * Factory that creates a fresh RateUsStore on each get or createInstance call, wrapping the
 * SettingsPreferences its provider returns at that moment.
 */
package tap.flashlight.plus.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateUsStoreFactory implements Factory<RateUsStore> {
    private final Provider<SettingsPreferences> prefsProvider;

    @Override
    public RateUsStore get() {
        return this.createInstance();
    }

    public RateUsStoreFactory(Provider<SettingsPreferences> prefsProvider) {
        // Checked only when assertions are enabled, so a null provider is not rejected otherwise.
        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
    }

    public RateUsStore createInstance() {
        return new RateUsStore(this.prefsProvider.get());
    }

    public static Factory<RateUsStore> create(Provider<SettingsPreferences> prefsProvider) {
        return new RateUsStoreFactory(prefsProvider);
    }
}
