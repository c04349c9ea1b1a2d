/*
 * Shows the flashlight screen. It sends taps on the flashlight, screen and flickering buttons to
 * the presenter, and redraws the lamps, status text, pulsing centre and flicker icons when the
 * presenter calls setState or updateConfig. The mode and flickering fields hold the last values
 * pushed by the presenter and are sent back unchanged on taps, so the presenter decides every new
 * value. onCreateView injects rateUsManager and binds the views before it calls the presenter, and
 * onDestroyView unbinds them.
 */
package tap.flashlight.plus.presentation.flashlight.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.R;
import tap.flashlight.plus.data.RateUsManager;
import tap.flashlight.plus.presentation.PulsatorLayout;
import tap.flashlight.plus.presentation.base.BaseFragment;
import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenter;
import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;
import tap.flashlight.plus.base.Releasable;
import tap.flashlight.plus.settings.FlashState;

public class FlashlightFragment extends BaseFragment
    implements Releasable, FlashlightView {

  /**
   * Set by the app component in onCreateView; only showRateUsDialog reads it.
   */
  @Inject RateUsManager rateUsManager;

  /**
   * Scene root for the lamp fade transitions started in updateLamps.
   */
  @BindView(R.id.root) ViewGroup root;
  @BindView(R.id.lamp_off) ImageView lampOff;
  @BindView(R.id.lamp_on) ImageView lampOn;
  @BindView(R.id.btn_screen) ImageView btnScreen;
  @BindView(R.id.btn_flickering) ImageView btnFlickering;
  @BindView(R.id.flickering_background) ImageView backgroundFlickering;
  @BindView(R.id.pulsator) PulsatorLayout pulsator;
  @BindView(R.id.flashlight_center_off) ImageView btnFlashlightOff;
  @BindView(R.id.flashlight_center_on) ImageView btnFlashlightOn;
  @BindView(R.id.status_text) TextView status;

  @BindColor(R.color.white) int white;
  @BindColor(R.color.blue) int blue;
  @BindDrawable(R.drawable.ic_back_off) Drawable backOff;
  @BindDrawable(R.drawable.ic_back_on) Drawable backOn;
  @BindDrawable(R.drawable.ic_flicker_off) Drawable flickerOff;
  @BindDrawable(R.drawable.ic_flicker_on) Drawable flickerOn;
  @BindDrawable(R.drawable.ic_screen_off_on) Drawable screenOff;

  @BindString(R.string.off) String statusOff;
  @BindString(R.string.on) String statusOn;

  private Unbinder unbinder;

  /**
   * Last state given to setState. Every branch below treats 0 as off and any other value as on; it
   * stays 0 until the presenter pushes a state.
   */
  private int mode = 0;
  /**
   * Last enabled flag from updateConfig; it picks the flicker icons and is sent back on flickering
   * taps.
   */
  private boolean flickering = false;
  /**
   * Package-private so FlashlightPresenterInjector can assign it; the Dagger injector does not set
   * it.
   */
  FlashlightPresenter presenter;

  public static FlashlightFragment newInstance() {
    FlashlightFragment fragment = new FlashlightFragment();
    // An empty Bundle makes getArguments return non-null.
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * Reached through PresenterFieldInjector.getPresenter; the presenter comes from the flashlight
   * component.
   */
  public FlashlightPresenter createPresenter() {
    return AndroidApplication.getFlashlightComponent().getFlashlightPresenter();
  }

  @Override public
  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Runs before binding and before any presenter call, so rateUsManager is set by the time
    // showRateUsDialog can run.
    AndroidApplication.getAppComponent().inject(this);
    View view = inflater.inflate(R.layout.fmt_flashlight, container, false);
    // Binding must come before the presenter call and pulsator.start, which work on bound views;
    // onDestroyView uses the kept Unbinder.
    unbinder = ButterKnife.bind(this, view);
    // Called with true at view creation, while screen-button taps pass false.
    presenter.onScreenFlashChanged(true);
    pulsator.start();
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, including the first.
    presenter.observeStates();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void release() {
    presenter.exit();
  }

  @OnClick(R.id.btn_flashlight) public void onFlashlightClicked() {
    // Sends the current mode, not a toggled one; mode itself changes only in setState.
    presenter.onStateChanged(mode);
  }

  @OnClick(R.id.btn_screen) public void onScreenClicked() {
    presenter.onScreenFlashChanged(false);
  }

  @OnClick(R.id.btn_flickering) public void onFlickeringClicked() {
    // Sends the current mode and flicker flag together.
    presenter.onModeChanged(mode, flickering);
  }

  @Override
  public void showRateUsDialog() {
    rateUsManager.maybeShowRateDialog(getActivity());
  }

  @Override public void setState(int state) {
    // Must be set first, because all three update methods read mode.
    this.mode = state;
    updateLamps();
    updateStatusText();
    updateCenterButton();
  }

  @Override public void updateConfig(FlashState state) {
    flickering = state.getEnabled();
    updateFlickerImages();
  }

  /**
   * For mode 0, lampOn ends INVISIBLE and lampOff VISIBLE. For any other mode it is the reverse.
   */
  private void updateLamps() {
    // The defaults match mode 0, and both branches set the values again.
    int lampOffVisibility = View.VISIBLE;
    int lampOnVisibility = View.INVISIBLE;
    TransitionSet transition = new TransitionSet();
    Fade fadeLampOn = new Fade();
    Fade fadeLampOff = new Fade();
    fadeLampOn.addTarget(lampOn);
    fadeLampOff.addTarget(lampOff);
    if (mode == 0) {
      fadeLampOn.setMode(Fade.OUT);
      fadeLampOff.setMode(Fade.IN);
      lampOffVisibility = View.VISIBLE;
      lampOnVisibility = View.INVISIBLE;
    } else {
      fadeLampOn.setMode(Fade.IN);
      fadeLampOff.setMode(Fade.OUT);
      // The set's 1000 ms duration applies to both fades, so the off lamp fades out from 1000 to
      // 2000 ms, after the on lamp has finished fading in.
      fadeLampOff.setStartDelay(1000);
      lampOffVisibility = View.INVISIBLE;
      lampOnVisibility = View.VISIBLE;
    }
    transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
    transition.setDuration(1000);
    transition.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
    transition.addTransition(fadeLampOn);
    transition.addTransition(fadeLampOff);
    // This must come before the visibility changes below, so the transition records start values
    // and animates to the new ones.
    TransitionManager.beginDelayedTransition(root, transition);

    lampOn.setVisibility(lampOnVisibility);
    lampOff.setVisibility(lampOffVisibility);
  }

  private void updateStatusText() {
    String statusText = mode == 0 ? statusOff : statusOn;
    status.setText(statusText);
  }

  private void updateCenterButton() {
    // Off makes the pulsator white and shrinks the on button; on makes it blue and reveals the
    // button.
    if (mode == 0) {
      pulsator.setColor(white);
      hideView(btnFlashlightOn);
    } else {
      pulsator.setColor(blue);
      revealView(btnFlashlightOn);
    }
  }

  private void updateFlickerImages() {
    Drawable flickeringImage = flickering ? flickerOn : flickerOff;
    Drawable backgroundImage = flickering ? backOn : backOff;
    btnFlickering.setImageDrawable(flickeringImage);
    backgroundFlickering.setImageDrawable(backgroundImage);
  }

  void revealView(final View view) {
    // In restore state the view is shown at once, with no animation.
    if(presenter.isInRestoreState(this)) {
      view.setVisibility(View.VISIBLE);
    }
    else {
      // Centre is in the view's own coordinates. A view 200 wide and 100 high gives cx 100 and
      // cy 50.
      int cx = view.getWidth() / 2;
      int cy = view.getHeight() / 2;
      // The radius reaches the farthest corner. For 200 by 100, cx 100 and cy 50 give hypot(100,
      // 50), about 111.8.
      float finalRadius = (float) Math.hypot(Math.max(cx, view.getWidth() - cx),
          Math.max(cy, view.getHeight() - cy));
      try {
        Animator animator = io.codetail.animation.ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0F, finalRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        // The view is made visible before start so the reveal is drawn. An IllegalStateException
        // skips the animation, and the view stays as it was if the throw comes before this line.
        view.setVisibility(View.VISIBLE);
        animator.start();
      } catch (IllegalStateException e) {}
    }
  }

  void hideView(final View view) {
    if(presenter.isInRestoreState(this)) {
      view.setVisibility(View.INVISIBLE);
    }
    else {
      // As in revealView, this centre is local, here half the measured size.
      int cx = view.getMeasuredWidth() / 2;
      int cy = view.getMeasuredHeight() / 2;
      // Integer division happens before widening, so a width of 201 gives 100.0. For 200 by 100
      // the circle starts at the sides, not the corners.
      float initialRadius = view.getWidth() / 2;
      try {
        Animator animator = io.codetail.animation.ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0.0F);
        animator.addListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Checks mode again at the end. If setState switched to on during the 1000 ms
            // animation, the view is not hidden.
            if (mode == 0) {
              setViewVisibility(view, View.INVISIBLE);
            }
          }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        animator.start();
      } catch (IllegalStateException e) {}
    }
  }

  private void setViewVisibility(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }
}
