/*
 * Supplies a Cicerone by asking routerProvider for a router on each get and passing it to
 * NavigationModule.provideCicerone. AppComponentImpl wraps it in DoubleCheck, so it runs only once
 * there.
 */
package tap.flashlight.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

import tap.flashlight.plus.base.InjectableBase;

public final class CiceroneFactory implements Factory<Cicerone<InjectableBase>> {
  private final Provider<InjectableBase> routerProvider;

  @Override
  public Cicerone<InjectableBase> get() {
    return createCicerone();
  }

  public CiceroneFactory(Provider<InjectableBase> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public Cicerone<InjectableBase> createCicerone() {
    // If the module method returns null, it fails here with an exception instead of reaching an
    // injected field.
    return  Preconditions.checkNotNull(NavigationModule.provideCicerone(routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cicerone<InjectableBase>> create(Provider<InjectableBase> routerProvider) {
    return new CiceroneFactory(routerProvider);
  }
}
