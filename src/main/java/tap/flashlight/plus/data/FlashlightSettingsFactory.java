/*
 * Supplies FlashlightSettings: create always returns one shared stateless factory, while get and
 * createInstance build a new FlashlightSettings on every call.
 */
package tap.flashlight.plus.data;

import dagger.internal.Factory;

public final class FlashlightSettingsFactory implements Factory<FlashlightSettings> {
    private static final FlashlightSettingsFactory INSTANCE = new FlashlightSettingsFactory();

    @Override
    public FlashlightSettings get() {
        return this.createInstance();
    }

    public FlashlightSettings createInstance() {
        return new FlashlightSettings();
    }

    public static Factory<FlashlightSettings> create() {
        return INSTANCE;
    }
}
