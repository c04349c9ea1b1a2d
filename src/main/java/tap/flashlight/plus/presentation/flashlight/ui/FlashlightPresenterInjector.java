/*
 * Tells the MVP library how to fill FlashlightFragment's presenter field. getPresenterFields
 * returns one field description. providePresenter sends creation to the fragment's
 * createPresenter, and bind casts the presenter the library hands back and stores it in
 * target.presenter.
 */
package tap.flashlight.plus.presentation.flashlight.ui;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenter;

public class FlashlightPresenterInjector extends PresenterBinder<FlashlightFragment> {
  @Override
  public List<com.arellomobile.mvp.presenter.PresenterField<FlashlightFragment>> getPresenterFields() {
    List<com.arellomobile.mvp.presenter.PresenterField<FlashlightFragment>> fieldInjectors = new ArrayList<>();
    fieldInjectors.add(new PresenterFieldInjector());
    return fieldInjectors;
  }

  public class PresenterFieldInjector extends com.arellomobile.mvp.presenter.PresenterField {
    public PresenterFieldInjector() {
      // "presenter" names the fragment field; it is LOCAL scope, has a null tag and holds the
      // FlashlightPresenter class.
      super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null,
          FlashlightPresenter.class);
    }

    public void setPresenter(FlashlightFragment target, MvpPresenter presenter) {
      // A presenter of any other type fails here with a ClassCastException.
      target.presenter = (FlashlightPresenter) presenter;
    }

    public MvpPresenter<?> getPresenter(FlashlightFragment target) {
      // The presenter comes from the fragment's createPresenter.
      return target.createPresenter();
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      setPresenter((FlashlightFragment) target, presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(Object target) {
      return getPresenter((FlashlightFragment) target);
    }
  }
}
