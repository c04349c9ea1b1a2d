/*
 * Butter Knife binding for FlashlightFragment. The constructor finds each view by id under source,
 * stores it in the fragment's fields, connects three click listeners to the fragment's handlers,
 * and loads colors, drawables and strings from the view's context. The required lookups fail if an
 * id is absent. unbind reverses the view half: it clears the view fields and detaches the
 * listeners, and the resource fields stay set. A second unbind throws.
 */
package tap.flashlight.plus.presentation.flashlight.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import tap.flashlight.plus.R;
import tap.flashlight.plus.presentation.PulsatorLayout;

public class FlashlightFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FlashlightFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View screenButtonView;
  private View flickeringButtonView;
  private View flashlightButtonView;

  public FlashlightFragment_ViewBinding(final FlashlightFragment target, View source) {
    this.target = target;

    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.lampOff = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lamp_off, "field 'lampOff'", ImageView.class);
    target.lampOn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lamp_on, "field 'lampOn'", ImageView.class);
    View view;
    // The description names both the field and the handler, so a failed lookup reports both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_screen, "field 'btnScreen' and method 'onScreenClicked'");
    target.btnScreen =
        butterknife.internal.Utils.castView(view, R.id.btn_screen, "field 'btnScreen'", ImageView.class);
    screenButtonView = view;
    // The debouncing listener filters quick repeat taps before it calls onScreenClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_flickering, "field 'btnFlickering' and method 'onFlickeringClicked'");
    target.btnFlickering =
        butterknife.internal.Utils.castView(view, R.id.btn_flickering, "field 'btnFlickering'", ImageView.class);
    flickeringButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlickeringClicked();
      }
    });
    target.backgroundFlickering =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flickering_background, "field 'backgroundFlickering'", ImageView.class);
    target.pulsator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsator'", PulsatorLayout.class);
    target.btnFlashlightOff =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flashlight_center_off, "field 'btnFlashlightOff'", ImageView.class);
    target.btnFlashlightOn =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flashlight_center_on, "field 'btnFlashlightOn'", ImageView.class);
    target.status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status'", TextView.class);
    // btn_flashlight has no field in the fragment; only its click handler is bound.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_flashlight, "method 'onFlashlightClicked'");
    flashlightButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlashlightClicked();
      }
    });

    // Resources are read once from the view's context at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the color in a way that works across API levels.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.backOff = ContextCompat.getDrawable(context, R.drawable.ic_back_off);
    target.backOn = ContextCompat.getDrawable(context, R.drawable.ic_back_on);
    target.flickerOff = ContextCompat.getDrawable(context, R.drawable.ic_flicker_off);
    target.flickerOn = ContextCompat.getDrawable(context, R.drawable.ic_flicker_on);
    target.screenOff = ContextCompat.getDrawable(context, R.drawable.ic_screen_off_on);
    target.statusOff = res.getString(R.string.off);
    target.statusOn = res.getString(R.string.on);
  }

  @Override
  public void unbind() {
    FlashlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared before the fields are nulled.
    this.target = null;

    target.root = null;
    target.lampOff = null;
    target.lampOn = null;
    target.btnScreen = null;
    target.btnFlickering = null;
    target.backgroundFlickering = null;
    target.pulsator = null;
    target.btnFlashlightOff = null;
    target.btnFlashlightOn = null;
    target.status = null;

    // Detaching listeners stops later taps from reaching a fragment whose view fields are null.
    screenButtonView.setOnClickListener(null);
    screenButtonView = null;
    flickeringButtonView.setOnClickListener(null);
    flickeringButtonView = null;
    flashlightButtonView.setOnClickListener(null);
    flashlightButtonView = null;
  }
}
