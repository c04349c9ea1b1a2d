/*
 * Provides a Cicerone built around the given router and the navigator holder taken from that
 * Cicerone. Both therefore rest on one router.
 */
package tap.flashlight.plus.di;

import dagger.Provides;

import javax.inject.Singleton;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

import tap.flashlight.plus.base.InjectableBase;

@dagger.Module
public abstract class NavigationModule {


    @Provides @Singleton
    public static NavigatorHolder provideNavigatorHolder(Cicerone<InjectableBase> cicerone) {
        return cicerone.getNavigatorHolder();
    }

    @Provides @Singleton
    public static Cicerone<InjectableBase> provideCicerone(InjectableBase router) {
        return Cicerone.create(router);
    }
}
