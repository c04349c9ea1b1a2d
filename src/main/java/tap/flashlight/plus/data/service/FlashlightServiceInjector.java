package tap.flashlight.plus.data.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.prefs.WidgetStore;

/**
 * Sets the three injected fields of FlashlightService. Each provider is queried on every
 * injectMembers call, so scoping decides whether instances are shared.
 */
public final class FlashlightServiceInjector implements MembersInjector<FlashlightService> {
  private final Provider<WidgetStore> settingsProvider;
  private final Provider<FlashlightSettings> flashStateProvider;
  private final Provider<CameraTorch> cameraTorchProvider;

  public FlashlightServiceInjector(
      Provider<WidgetStore> settingsProvider,
      Provider<FlashlightSettings> flashStateProvider,
      Provider<CameraTorch> cameraTorchProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails later, at
    // injection.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert flashStateProvider != null;
    this.flashStateProvider = flashStateProvider;
    assert cameraTorchProvider != null;
    this.cameraTorchProvider = cameraTorchProvider;
  }

  public static MembersInjector<FlashlightService> create(
      Provider<WidgetStore> settingsProvider,
      Provider<FlashlightSettings> flashStateProvider,
      Provider<CameraTorch> cameraTorchProvider) {
    return new FlashlightServiceInjector(settingsProvider, flashStateProvider, cameraTorchProvider);
  }

  @Override
  public void injectMembers(FlashlightService instance) {
    // A null instance fails at once rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
    instance.flashState = flashStateProvider.get();
    instance.cameraTorch = cameraTorchProvider.get();
  }
}
