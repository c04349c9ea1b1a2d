/*
 * View contract for the flashlight screen: the presenter pushes an int state, a FlashState config
 * and a one-off rate-us request through it.
 */
package tap.flashlight.plus.presentation.flashlight.view;

import com.arellomobile.mvp.MvpView;

import tap.flashlight.plus.settings.FlashState;

public interface FlashlightView extends MvpView {

    void setState(int state);

    void updateConfig(FlashState newConfig);

    void showRateUsDialog();
}
