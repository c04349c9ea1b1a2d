/*
 * A stateless shared instance that returns AppModule's static context. It fails with
 * NullPointerException if no AppModule has stored one yet.
 */
package tap.flashlight.plus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private static final ContextFactory INSTANCE = new ContextFactory();

  @Override
  public Context get() {
    return getContext();
  }

  public Context getContext() {
    return Preconditions.checkNotNull(AppModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same instance every time, since the factory keeps no state.
   */
  public static Factory<Context> create() {
    return INSTANCE;
  }
}
