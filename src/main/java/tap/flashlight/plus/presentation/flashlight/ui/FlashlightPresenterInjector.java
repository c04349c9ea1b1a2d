package tap.flashlight.plus.presentation.flashlight.ui;

import com.a.a.e_2;
import com.a.a.h;

import java.util.ArrayList;
import java.util.List;

import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenter;

/**
 * Supplies a single field injector, the one for the fragment's presenter field.
 */
public class FlashlightPresenterInjector extends h<FlashlightFragment> {
  @Override
  public List<com.a.a.a.a_2<FlashlightFragment>> a() {
    List<com.a.a.a.a_2<FlashlightFragment>> fieldInjectors = new ArrayList<>();
    fieldInjectors.add(new PresenterFieldInjector());
    return fieldInjectors;
  }

  public class PresenterFieldInjector extends com.a.a.a.a_2 {
    public PresenterFieldInjector() {
      // "presenter" matches the name of the field that setPresenter writes.
      super("presenter", com.a.a.a.b_2.LOCAL, null,
          FlashlightPresenter.class);
    }

    public void setPresenter(FlashlightFragment target, e_2 presenter) {
      // Throws ClassCastException if given anything other than a FlashlightPresenter.
      target.presenter = (FlashlightPresenter) presenter;
    }

    public e_2<?> getPresenter(FlashlightFragment target) {
      // Asks the flashlight component for a presenter on each call.
      return target.createPresenter();
    }

    @Override
    public void a(Object target, e_2 presenter) {
      setPresenter((FlashlightFragment) target, presenter);
    }

    @Override
    public e_2<?> b(Object target) {
      return getPresenter((FlashlightFragment) target);
    }
  }
}
