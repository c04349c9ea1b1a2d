/*
 * Rx Consumer that forwards each Integer from the controller's observeLastState stream to
 * FlashlightView.setState. FlashlightPresenter builds one through create for its view state.
 */
package tap.flashlight.plus.presentation.flashlight.presenter;

import io.reactivex.functions.Consumer;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;

final class StateConsumer implements Consumer<Integer> {

    private final FlashlightView view;

    private StateConsumer(FlashlightView view) {
        this.view = view;
    }

    static Consumer<Integer> create(FlashlightView view) {
        return new StateConsumer(view);
    }


    @Override
    public void accept(Integer data) {
        // Unboxes the state. A null value throws NullPointerException.
        view.setState(data);
    }
}
