/*
 * Exposes the splash screen's presenter, one per subcomponent instance.
 */
package tap.flashlight.plus.di;

import dagger.Subcomponent;

import tap.flashlight.plus.presentation.splash.presenter.SplashPresenter;

@Subcomponent
public interface SplashSubcomponent {

    SplashPresenter getSplashPresenter();

}
