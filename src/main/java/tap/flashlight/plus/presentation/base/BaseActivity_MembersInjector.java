/*
 * Fills the four @Inject fields of a BaseActivity from Dagger providers. create builds the
 * injector from those providers. Each injectMembers call then takes one value from every provider
 * and assigns it to the matching field, so whether the activity shares instances depends on the
 * providers. Until injection runs, which BaseActivity requests in onCreate, the fields are null.
 */
package tap.flashlight.plus.presentation.base;

import ru.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.prefs.WidgetStore;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<NavigatorHolder> navigatorHolderProvider;
    private final Provider<FlashlightController> controllerProvider;
    private final Provider<WidgetStore> widgetStoreProvider;
    private final Provider<FlashlightSettings> configStoreProvider;

    public BaseActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
                                        Provider<FlashlightController> controllerProvider,
                                        Provider<WidgetStore> widgetStoreProvider,
                                        Provider<FlashlightSettings> configStoreProvider) {
        // These are Java assert statements, so they run only when assertions are enabled.
        // Otherwise a null provider is stored and fails with a NullPointerException at
        // injectMembers.
        assert navigatorHolderProvider != null;
        this.navigatorHolderProvider = navigatorHolderProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert widgetStoreProvider != null;
        this.widgetStoreProvider = widgetStoreProvider;
        assert configStoreProvider != null;
        this.configStoreProvider = configStoreProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<NavigatorHolder> navigatorHolderProvider,
                                                       Provider<FlashlightController> controllerProvider,
                                                       Provider<WidgetStore> widgetStoreProvider,
                                                       Provider<FlashlightSettings> configStoreProvider) {
        return new BaseActivity_MembersInjector(
                navigatorHolderProvider, controllerProvider, widgetStoreProvider, configStoreProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // A null target fails fast with a message instead of at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call takes a new value from each provider in field order: holder, controller,
        // widget store, settings.
        instance.navigatorHolder = navigatorHolderProvider.get();
        instance.controller = controllerProvider.get();
        instance.widgetStore = widgetStoreProvider.get();
        instance.configStore = configStoreProvider.get();
    }
}
