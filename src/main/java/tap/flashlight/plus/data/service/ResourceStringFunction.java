package tap.flashlight.plus.data.service;

import android.content.Context;

/**
 * Maps a string resource id, passed as an Integer, to its text. Any other input throws
 * ClassCastException.
 */
final class ResourceStringFunction implements io.reactivex.functions.Function {
  private final Context context;

  private ResourceStringFunction(Context context) {
    this.context = context;
  }

  static io.reactivex.functions.Function create(Context context) {
    return new ResourceStringFunction(context);
  }

  @Override public Object apply(Object o) {
    return this.context.getString((Integer) o);
  }
}
