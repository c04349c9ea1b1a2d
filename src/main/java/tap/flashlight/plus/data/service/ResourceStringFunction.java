/*
 * Used in CameraTorch's error chain, on the main thread after observeOn; create is the only way to
 * build one since the constructor is private.
 */
package tap.flashlight.plus.data.service;

import android.content.Context;

/**
 * Maps a string resource id to its text.
 */
final class ResourceStringFunction implements io.reactivex.functions.Function<Integer, String> {
  private final Context context;

  private ResourceStringFunction(Context context) {
    this.context = context;
  }

  static io.reactivex.functions.Function<Integer, String> create(Context context) {
    return new ResourceStringFunction(context);
  }

  @Override public String apply(Integer resId) {
    // An unknown id makes getString throw.
    return this.context.getString(resId);
  }
}
