package tap.flashlight.plus.presentation.flashlight.presenter;

import io.b.d.d_2;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;
import tap.flashlight.plus.settings.FlashState;

/**
 * Forwards each emitted value to the view's updateConfig.
 */
final class ConfigConsumer implements d_2 {

    private final FlashlightView presenter;

    private ConfigConsumer(FlashlightView presenter) {
        this.presenter = presenter;
    }

    static d_2 create(FlashlightView presenter) {
        return new ConfigConsumer(presenter);
    }

    @Override
    public void a(Object data) {
        // Any value that is not a FlashState or null throws ClassCastException.
        presenter.updateConfig((FlashState) data);
    }
}
