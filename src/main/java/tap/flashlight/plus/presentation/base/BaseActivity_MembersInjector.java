package tap.flashlight.plus.presentation.base;

import ru.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.prefs.WidgetStore;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<NavigatorHolder> navigatorProvider;
    private final Provider<FlashlightController> preferencesProvider;
    private final Provider<WidgetStore> dataSourceProvider;
    private final Provider<FlashlightSettings> configStoreProvider;

    public BaseActivity_MembersInjector(Provider<NavigatorHolder> navigatorProvider,
                                        Provider<FlashlightController> preferencesProvider,
                                        Provider<WidgetStore> dataSourceProvider,
                                        Provider<FlashlightSettings> configStoreProvider) {
        // These asserts only run when assertions are enabled. Without them, a null provider first
        // fails inside injectMembers.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert configStoreProvider != null;
        this.configStoreProvider = configStoreProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<NavigatorHolder> navigatorProvider,
                                                       Provider<FlashlightController> preferencesProvider,
                                                       Provider<WidgetStore> dataSourceProvider,
                                                       Provider<FlashlightSettings> configStoreProvider) {
        return new BaseActivity_MembersInjector(
                navigatorProvider, preferencesProvider, dataSourceProvider, configStoreProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // A null target is rejected before any provider is queried, so no dependency is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigatorHolder = navigatorProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.dataSource = dataSourceProvider.get();
        instance.configStore = configStoreProvider.get();
    }
}
