package tap.flashlight.plus.presentation.flashlight.presenter;

import io.reactivex.functions.Consumer;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;

/**
 * Forwards each emitted value to the view's setState.
 */
final class StateConsumer implements Consumer {

    private final FlashlightView view;

    private StateConsumer(FlashlightView view) {
        this.view = view;
    }

    static Consumer create(FlashlightView view) {
        return new StateConsumer(view);
    }


    @Override
    public void accept(Object data) {
        // Unboxes an Integer. A null value throws NullPointerException; any other type throws
        // ClassCastException.
        view.setState((int)data);
    }
}
