package tap.flashlight.plus.presentation.flashlight.presenter;

import com.a.a.b.a_2;
import com.a.a.g;
import com.a.a.k;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightViewImpl;

/**
 * Returns a new FlashlightViewImpl on every call; none is reused.
 */
public class FlashlightPresenterProvider extends k {

    @Override
    public a_2<? extends g> a() {
        return new FlashlightViewImpl();
    }
}
