/*
 * Wires SplashFragment's loading field to the R.id.loading ProgressBar in the inflated layout and
 * clears it again on unbind. The lookup throws if that view is missing or is not a ProgressBar.
 */
package tap.flashlight.plus.presentation.splash.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tap.flashlight.plus.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment fragment;

  public SplashFragment_ViewBinding(SplashFragment fragment, View source) {
    this.fragment = fragment;

    fragment.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashFragment fragment = this.fragment;
    // Because fragment is cleared below, a second unbind fails here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.loading = null;
  }
}
