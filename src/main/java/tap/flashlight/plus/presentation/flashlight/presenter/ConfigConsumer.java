/*
 * Rx Consumer that hands each FlashState from the controller's observeState stream to
 * FlashlightView.updateConfig. FlashlightPresenter builds one through create, with its view state
 * as the target.
 */
package tap.flashlight.plus.presentation.flashlight.presenter;

import io.reactivex.functions.Consumer;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;
import tap.flashlight.plus.settings.FlashState;

final class ConfigConsumer implements Consumer<FlashState> {

    private final FlashlightView view;

    private ConfigConsumer(FlashlightView view) {
        this.view = view;
    }

    static Consumer<FlashState> create(FlashlightView view) {
        return new ConfigConsumer(view);
    }

    @Override
    public void accept(FlashState data) {
        view.updateConfig(data);
    }
}
