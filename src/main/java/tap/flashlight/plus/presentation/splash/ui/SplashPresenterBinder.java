package tap.flashlight.plus.presentation.splash.ui;

import com.a.a.a.b_2;
import com.a.a.e_2;
import com.a.a.h;

import java.util.ArrayList;
import java.util.List;

import tap.flashlight.plus.presentation.splash.presenter.SplashPresenter;

/**
 * Supplies the single injector that fills SplashFragment.presenter.
 */
public class SplashPresenterBinder extends h<SplashFragment> {
    public SplashPresenterBinder() {

    }

    @Override
    public List<com.a.a.a.a_2<SplashFragment>> a() {
        final List<com.a.a.a.a_2<SplashFragment>> presenterInjectors = new ArrayList<>();

        presenterInjectors.add(new SplashPresenterBinder.PresenterInjector());

        return presenterInjectors;
    }

    public class PresenterInjector extends com.a.a.a.a_2 {
        public PresenterInjector() {

            // "presenter" names the SplashFragment field that bindField assigns.
            super("presenter", b_2.LOCAL, null, SplashPresenter.class);
        }

        @Override
        public void a(Object target, e_2 presenter) {

            // The casts throw ClassCastException unless target is a SplashFragment and presenter a
            // SplashPresenter.
            bindField((SplashFragment)target, presenter);
        }

        @Override
        public e_2<?> b(Object target) {

            return providePresenter((SplashFragment)target);
        }

        public void bindField(SplashFragment target, e_2 presenter) {

            target.presenter = (SplashPresenter) presenter;
        }

        public e_2<?> providePresenter(SplashFragment target) {

            // The presenter comes from the splash component via createPresenter.
            return target.createPresenter();
        }
    }
}
