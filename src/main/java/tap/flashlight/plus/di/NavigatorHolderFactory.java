package tap.flashlight.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tap.flashlight.plus.base.InjectableBase;

/**
 * Unscoped: every get() asks the cicerone provider again. A single instance comes only from the
 * DoubleCheck wrapper in AppComponentImpl.
 */
public final class NavigatorHolderFactory implements Factory<d.a.a.e_2> {
  private final Provider<d.a.a.b_2<InjectableBase>> ciceroneProvider;

  @Override
  public d.a.a.e_2 get() {
    return createNavigatorHolder();
  }

  public NavigatorHolderFactory(Provider<d.a.a.b_2<InjectableBase>> ciceroneProvider) {
    // Checked only with assertions enabled; otherwise a null provider surfaces as
    // NullPointerException at first get().
    assert ciceroneProvider != null;
    this.ciceroneProvider = ciceroneProvider;
  }

  public d.a.a.e_2 createNavigatorHolder() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return 
        Preconditions.checkNotNull(NavigationModule.provideNavigatorHolder(ciceroneProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<d.a.a.e_2> create(
      Provider<d.a.a.b_2<InjectableBase>> ciceroneProvider) {
    return new NavigatorHolderFactory(ciceroneProvider);
  }
}
