package tap.flashlight.plus.presentation.flashlight.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tap.flashlight.plus.base.InjectableBase;
import tap.flashlight.plus.control.FlashlightController;

/**
 * Builds FlashlightPresenter from the use case and controller providers, then applies members
 * injection to the new instance.
 */
public final class FlashlightPresenter_Factory implements Factory<FlashlightPresenter> {
    private final MembersInjector<FlashlightPresenter> membersInjector;
    private final Provider<InjectableBase> useCaseProvider;
    private final Provider<FlashlightController> preferencesProvider;

    public FlashlightPresenter_Factory(MembersInjector<FlashlightPresenter> membersInjector,
                                       Provider<InjectableBase> useCaseProvider,
                                       Provider<FlashlightController> preferencesProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails on the first
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public FlashlightPresenter get() {
        // The constructor arguments are resolved first, then field injection runs on the new
        // object. Every call creates a new presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FlashlightPresenter(
                        useCaseProvider.get(),
                        preferencesProvider.get()));
    }

    public static Factory<FlashlightPresenter> create(MembersInjector<FlashlightPresenter> membersInjector,
                                                      Provider<InjectableBase> useCaseProvider,
                                                      Provider<FlashlightController> preferencesProvider) {
        return new FlashlightPresenter_Factory(membersInjector, useCaseProvider, preferencesProvider);
    }
}
