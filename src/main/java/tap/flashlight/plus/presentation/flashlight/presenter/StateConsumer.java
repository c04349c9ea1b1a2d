package tap.flashlight.plus.presentation.flashlight.presenter;

import io.reactivex.functions.Consumer;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;

/**
 * Forwards each emitted value to the view's setState.
 */
final class StateConsumer implements Consumer {

    private final FlashlightView presenter;

    private StateConsumer(FlashlightView presenter) {
        this.presenter = presenter;
    }

    static Consumer create(FlashlightView presenter) {
        return new StateConsumer(presenter);
    }


    @Override
    public void accept(Object data) {
        // Unboxes an Integer. A null value throws NullPointerException; any other type throws
        // ClassCastException.
        presenter.setState((int)data);
    }
}
