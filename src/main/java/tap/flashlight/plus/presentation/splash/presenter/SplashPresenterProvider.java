package tap.flashlight.plus.presentation.splash.presenter;

import com.a.a.g;
import com.a.a.k;

import tap.flashlight.plus.presentation.splash.view.SplashViewBroadcaster;

/**
 * Returns a new SplashViewBroadcaster on every call.
 */
public class SplashPresenterProvider extends k {

    @Override
    public com.a.a.b.a_2<? extends g> a() {
        return new SplashViewBroadcaster();
    }
}
