/*
 * Builds SplashPresenter instances for dependency injection. Each get call takes a router from
 * routerProvider, constructs a new presenter with it and then runs membersInjector on the result,
 * so every call yields a separate instance.
 */
package tap.flashlight.plus.presentation.splash.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tap.flashlight.plus.base.InjectableBase;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<InjectableBase> routerProvider;

  @Override
  public SplashPresenter get() {
    return createInstance();
  }

  /**
   * Creates a new {@code Factory} for {@code SplashPresenter.class}.
   */
  public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector,
                                Provider<InjectableBase> routerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null routerProvider
    // surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public SplashPresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new SplashPresenter(routerProvider.get()));
  }

  /**
   * Creates a new {@code Factory} for {@code SplashPresenter.class}.
   */
  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector, Provider<InjectableBase> routerProvider) {
    // Equivalent to calling the constructor, but returns the Factory interface type.
    return new SplashPresenterFactory(membersInjector, routerProvider);
  }
}
