/*
 * Dagger members injector for FlashlightFragment. It sets only rateUsManager and calls the
 * provider's get() once for each injectMembers call. It does not touch the presenter field.
 */
package tap.flashlight.plus.presentation.flashlight.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import tap.flashlight.plus.data.RateUsManager;

/**
 * Fills rateUsManager from the provider. The presenter is set elsewhere.
 */
public final class FlashlightFragmentMembersInjector
    implements MembersInjector<FlashlightFragment> {
  private final Provider<RateUsManager> rateUsManagerProvider;

  public FlashlightFragmentMembersInjector(
      Provider<RateUsManager> rateUsManagerProvider) {
    // This check runs only when assertions are enabled.
    assert rateUsManagerProvider != null;
    this.rateUsManagerProvider = rateUsManagerProvider;
  }

  public static MembersInjector<FlashlightFragment> create(
      Provider<RateUsManager> rateUsManagerProvider) {
    return new FlashlightFragmentMembersInjector(rateUsManagerProvider);
  }

  @Override
  public void injectMembers(FlashlightFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.rateUsManager = rateUsManagerProvider.get();
  }
}
