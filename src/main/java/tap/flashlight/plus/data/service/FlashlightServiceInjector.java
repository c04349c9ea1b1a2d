/*
 * Fills FlashlightService's three injected fields from their providers. Each injectMembers call
 * asks every provider again, so the providers' own scopes decide whether services share a
 * CameraTorch or settings object; a null service raises NullPointerException before any field is
 * touched.
 */
package tap.flashlight.plus.data.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.prefs.WidgetStore;

public final class FlashlightServiceInjector implements MembersInjector<FlashlightService> {
  private final Provider<WidgetStore> widgetStoreProvider;
  private final Provider<FlashlightSettings> flashStateProvider;
  private final Provider<CameraTorch> cameraTorchProvider;

  public FlashlightServiceInjector(
      Provider<WidgetStore> widgetStoreProvider,
      Provider<FlashlightSettings> flashStateProvider,
      Provider<CameraTorch> cameraTorchProvider) {
    // These asserts check only when assertions are enabled, so a null provider otherwise surfaces
    // later as a NullPointerException inside injectMembers.
    assert widgetStoreProvider != null;
    this.widgetStoreProvider = widgetStoreProvider;
    assert flashStateProvider != null;
    this.flashStateProvider = flashStateProvider;
    assert cameraTorchProvider != null;
    this.cameraTorchProvider = cameraTorchProvider;
  }

  public static MembersInjector<FlashlightService> create(
      Provider<WidgetStore> widgetStoreProvider,
      Provider<FlashlightSettings> flashStateProvider,
      Provider<CameraTorch> cameraTorchProvider) {
    return new FlashlightServiceInjector(widgetStoreProvider, flashStateProvider, cameraTorchProvider);
  }

  @Override
  public void injectMembers(FlashlightService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.widgetStore = widgetStoreProvider.get();
    instance.flashState = flashStateProvider.get();
    // The blink task locks on this object, the same monitor CameraTorch.applyMode holds.
    instance.cameraTorch = cameraTorchProvider.get();
  }
}
