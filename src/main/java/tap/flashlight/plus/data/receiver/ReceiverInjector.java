/*
 * Supplies FlashReceiver's controller field from a FlashlightController provider; create and the
 * constructor build the same thing.
 */
package tap.flashlight.plus.data.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import tap.flashlight.plus.control.FlashlightController;

public final class ReceiverInjector implements MembersInjector<FlashReceiver> {
  private final Provider<FlashlightController> controllerProvider;

  public ReceiverInjector(Provider<FlashlightController> controllerProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails later in injectMembers.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<FlashReceiver> create(Provider<FlashlightController> controllerProvider) {
    return new ReceiverInjector(controllerProvider);
  }

  @Override public void injectMembers(FlashReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so its own scope decides whether receivers share
    // one controller.
    instance.controller = controllerProvider.get();
  }
}
