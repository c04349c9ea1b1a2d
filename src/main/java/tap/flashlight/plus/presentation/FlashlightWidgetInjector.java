/*
 * A Dagger members injector for FlashlightWidget. It holds two providers, and injectMembers
 * assigns controller and store from them. The static create method only forwards to the
 * constructor.
 */
package tap.flashlight.plus.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.data.prefs.WidgetStore;

/**
 * Fills the controller and store fields of a FlashlightWidget. A fresh value is taken from each
 * provider on every injectMembers call.
 */
public final class FlashlightWidgetInjector implements MembersInjector<FlashlightWidget> {
  private final Provider<FlashlightController> controllerProvider;
  private final Provider<WidgetStore> storeProvider;

  public FlashlightWidgetInjector(Provider<FlashlightController> controllerProvider, Provider<WidgetStore> storeProvider) {
    // assert runs only when assertions are enabled; otherwise a null provider is stored and the
    // failure surfaces at get.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<FlashlightWidget> create(Provider<FlashlightController> controllerProvider, Provider<WidgetStore> storeProvider) {
    return new FlashlightWidgetInjector(controllerProvider, storeProvider);
  }

  @Override public void injectMembers(FlashlightWidget instance) {
    // A null widget is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
    instance.store = storeProvider.get();
  }
}
