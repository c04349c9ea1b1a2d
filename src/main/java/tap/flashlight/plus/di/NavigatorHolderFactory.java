/*
 * Gets the Cicerone from its provider on each get and returns that Cicerone's navigator holder via
 * NavigationModule. Because the Cicerone provider is cached in AppComponentImpl, every holder it
 * returns belongs to the same Cicerone.
 */
package tap.flashlight.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

import tap.flashlight.plus.base.InjectableBase;

public final class NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<InjectableBase>> ciceroneProvider;

  @Override
  public NavigatorHolder get() {
    return createNavigatorHolder();
  }

  public NavigatorHolderFactory(Provider<Cicerone<InjectableBase>> ciceroneProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider would fail on
    // the first get.
    assert ciceroneProvider != null;
    this.ciceroneProvider = ciceroneProvider;
  }

  public NavigatorHolder createNavigatorHolder() {
    return 
        Preconditions.checkNotNull(NavigationModule.provideNavigatorHolder(ciceroneProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigatorHolder> create(
      Provider<Cicerone<InjectableBase>> ciceroneProvider) {
    return new NavigatorHolderFactory(ciceroneProvider);
  }
}
