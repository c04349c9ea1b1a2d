package tap.flashlight.plus.presentation.flashlight.presenter;

import io.b.d.d_2;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;

/**
 * Forwards each emitted value to the view's setState.
 */
final class StateConsumer implements d_2 {

    private final FlashlightView presenter;

    private StateConsumer(FlashlightView presenter) {
        this.presenter = presenter;
    }

    static d_2 create(FlashlightView presenter) {
        return new StateConsumer(presenter);
    }


    @Override
    public void a(Object data) {
        // Unboxes an Integer. A null value throws NullPointerException; any other type throws
        // ClassCastException.
        presenter.setState((int)data);
    }
}
