/*
 * Each get call constructs a new FlashlightPresenter from one router value and one controller
 * value, then passes it through membersInjector before returning it. create is the static way to
 * build the factory from those three dependencies.
 */
package tap.flashlight.plus.presentation.flashlight.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tap.flashlight.plus.base.InjectableBase;
import tap.flashlight.plus.control.FlashlightController;

/**
 * Builds FlashlightPresenter from the router and controller providers, then applies members
 * injection to the new instance.
 */
public final class FlashlightPresenter_Factory implements Factory<FlashlightPresenter> {
    private final MembersInjector<FlashlightPresenter> membersInjector;
    private final Provider<InjectableBase> routerProvider;
    private final Provider<FlashlightController> controllerProvider;

    public FlashlightPresenter_Factory(MembersInjector<FlashlightPresenter> membersInjector,
                                       Provider<InjectableBase> routerProvider,
                                       Provider<FlashlightController> controllerProvider) {
        // These are assert statements, so they are active only with assertions enabled. Otherwise
        // a null dependency shows up later, when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public FlashlightPresenter get() {
        // injectMembers returns the same presenter it was given, after running membersInjector on
        // it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FlashlightPresenter(
                        routerProvider.get(),
                        controllerProvider.get()));
    }

    public static Factory<FlashlightPresenter> create(MembersInjector<FlashlightPresenter> membersInjector,
                                                      Provider<InjectableBase> routerProvider,
                                                      Provider<FlashlightController> controllerProvider) {
        return new FlashlightPresenter_Factory(membersInjector, routerProvider, controllerProvider);
    }
}
