/*
 * Supplies the view state for the splash screen and returns a new SplashViewBroadcaster on each
 * call, so no state is shared between callers.
 */
package tap.flashlight.plus.presentation.splash.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

import tap.flashlight.plus.presentation.splash.view.SplashViewBroadcaster;

public class SplashPresenterProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new SplashViewBroadcaster();
    }
}
