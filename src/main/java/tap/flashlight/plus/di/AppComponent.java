/*
 * Declares the singleton-scoped graph. Five inject methods fill fields of objects the framework
 * creates (activity, service, receiver, widget, fragment), and two methods open the screen
 * subcomponents.
 */
package tap.flashlight.plus.di;

import dagger.Component;

import javax.inject.Singleton;

import tap.flashlight.plus.data.receiver.FlashReceiver;
import tap.flashlight.plus.data.service.FlashlightService;
import tap.flashlight.plus.presentation.FlashlightWidget;
import tap.flashlight.plus.presentation.base.BaseActivity;
import tap.flashlight.plus.presentation.flashlight.ui.FlashlightFragment;

@Singleton
@Component
public interface AppComponent  {

    void inject(BaseActivity baseActivity);

    void inject(FlashlightService service);

    void inject(FlashReceiver receiver);

    void inject(FlashlightWidget widget);

    void inject(FlashlightFragment fragment);

    /**
     * Each call yields a new subcomponent instance, as AppComponentImpl shows.
     */
    FlashlightSubcomponent flashlightSubcomponent();

    SplashSubcomponent splashSubcomponent();
}
