/*
 * Tells the MVP library how SplashFragment gets its presenter. One PresenterInjector describes a
 * local SplashPresenter stored in the field named "presenter", creates it through
 * SplashFragment.createPresenter and assigns it back with bindField.
 */
package tap.flashlight.plus.presentation.splash.ui;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import tap.flashlight.plus.presentation.splash.presenter.SplashPresenter;

public class SplashPresenterBinder extends PresenterBinder<SplashFragment> {
    public SplashPresenterBinder() {

    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SplashFragment>> getPresenterFields() {
        final List<com.arellomobile.mvp.presenter.PresenterField<SplashFragment>> presenterInjectors = new ArrayList<>();

        // Only one entry is registered, because SplashFragment holds a single presenter field.
        presenterInjectors.add(new SplashPresenterBinder.PresenterInjector());

        return presenterInjectors;
    }

    public class PresenterInjector extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterInjector() {

            // LOCAL type with a null presenter id; the class argument must match the cast in
            // bindField.
            super("presenter", PresenterType.LOCAL, null, SplashPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {

            // The Object overloads cast to SplashFragment and delegate to the typed ones; any
            // other target throws ClassCastException.
            bindField((SplashFragment)target, presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {

            return providePresenter((SplashFragment)target);
        }

        public void bindField(SplashFragment target, MvpPresenter presenter) {

            target.presenter = (SplashPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(SplashFragment target) {

            return target.createPresenter();
        }
    }
}
