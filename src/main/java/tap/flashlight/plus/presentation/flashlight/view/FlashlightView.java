package tap.flashlight.plus.presentation.flashlight.view;

import com.a.a.g;

import tap.flashlight.plus.settings.FlashState;

/**
 * View contract used by FlashlightPresenter; the presenter passes state values 0 and 1.
 */
public interface FlashlightView extends g {

    void setState(int state);

    void updateConfig(FlashState newConfig);

    void showRateUsDialog();
}
