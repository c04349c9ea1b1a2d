/*
 * Exposes the flashlight screen's presenter; the parent component creates each subcomponent
 * instance.
 */
package tap.flashlight.plus.di;

import dagger.Subcomponent;

import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenter;

@Subcomponent
public interface FlashlightSubcomponent {

    FlashlightPresenter getFlashlightPresenter();

}
