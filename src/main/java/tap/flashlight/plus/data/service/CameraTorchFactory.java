/*
 * Builds CameraTorch instances for injection from a Context provider; it does no caching, so each
 * get calls the constructor again with the provider's current context.
 */
package tap.flashlight.plus.data.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraTorchFactory implements Factory<CameraTorch> {
  private final Provider<Context> contextProvider;

  @Override
  public CameraTorch get() {
    return createInstance();
  }

  public CameraTorchFactory(Provider<Context> contextProvider) {
    // The assert checks only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public CameraTorch createInstance() {
    return new CameraTorch(contextProvider.get());
  }

  public static Factory<CameraTorch> create(Provider<Context> contextProvider) {
    return new CameraTorchFactory(contextProvider);
  }
}
