/*
 * Factory that builds a new FlashlightController on every get or createInstance call, taking a
 * Context and a FlashlightSettings from its two providers each time. It keeps no instance of its
 * own.
 */
package tap.flashlight.plus.control;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tap.flashlight.plus.data.FlashlightSettings;

public final class FlashlightControllerFactory implements Factory<FlashlightController> {
    private final Provider<Context> contextProvider;
    private final Provider<FlashlightSettings> settingsProvider;

    @Override
    public FlashlightController get() {
        return this.createInstance();
    }

    public FlashlightControllerFactory(Provider<Context> contextProvider, Provider<FlashlightSettings> settingsProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later at createInstance.
        assert contextProvider != null;

        this.contextProvider = contextProvider;
        assert settingsProvider != null;

        this.settingsProvider = settingsProvider;
    }

    public FlashlightController createInstance() {
        return new FlashlightController(this.contextProvider.get(), this.settingsProvider.get());
    }

    public static Factory<FlashlightController> create(Provider<Context> contextProvider, Provider<FlashlightSettings> settingsProvider) {
        return new FlashlightControllerFactory(contextProvider, settingsProvider);
    }
}
