/*
 * Factory that builds a new RateUsManager on every get or createInstance call from a Context and a
 * RateUsStore taken from its two providers. The static create method returns a new factory.
 */
package tap.flashlight.plus.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tap.flashlight.plus.data.prefs.RateUsStore;

public final class RateUsManagerFactory implements Factory<RateUsManager> {
    private final Provider<Context> contextProvider;
    private final Provider<RateUsStore> settingsProvider;

    @Override
    public RateUsManager get() {
        return this.createInstance();
    }

    public RateUsManagerFactory(Provider<Context> contextProvider, Provider<RateUsStore> settingsProvider) {
        assert contextProvider != null;

        this.contextProvider = contextProvider;
        // These checks run only with JVM assertions enabled; otherwise a null provider surfaces at
        // createInstance.
        assert settingsProvider != null;

        this.settingsProvider = settingsProvider;
    }

    public RateUsManager createInstance() {
        return new RateUsManager(this.contextProvider.get(), this.settingsProvider.get());
    }

    public static Factory<RateUsManager> create(Provider<Context> contextProvider, Provider<RateUsStore> settingsProvider) {
        return new RateUsManagerFactory(contextProvider, settingsProvider);
    }
}
