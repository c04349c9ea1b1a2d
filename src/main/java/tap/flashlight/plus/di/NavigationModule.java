package tap.flashlight.plus.di;

import dagger.Provides;

import javax.inject.Singleton;

import tap.flashlight.plus.base.InjectableBase;

@dagger.Module
public abstract class NavigationModule {


    @Provides @Singleton
    public static d.a.a.e_2 provideNavigatorHolder(d.a.a.b_2<InjectableBase> cicerone) {
        return cicerone.a();
    }

    @Provides @Singleton
    public static d.a.a.b_2<InjectableBase> provideCicerone(InjectableBase router) {
        return d.a.a.b_2.a(router);
    }
}
