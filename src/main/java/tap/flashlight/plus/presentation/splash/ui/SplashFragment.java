/*
 * Splash screen fragment that shows the presenter's progress in a ProgressBar.
 * SplashPresenterBinder fills presenter through createPresenter. ButterKnife binds loading in
 * onCreateView and unbinds it in onDestroyView, and release lets the owner cut the splash short
 * through presenter.skip.
 */
package tap.flashlight.plus.presentation.splash.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.R;
import tap.flashlight.plus.base.Releasable;
import tap.flashlight.plus.presentation.base.BaseFragment;
import tap.flashlight.plus.presentation.splash.presenter.SplashPresenter;
import tap.flashlight.plus.presentation.splash.view.SplashView;

public class SplashFragment extends BaseFragment implements Releasable, SplashView {
    /**
     * Package-private so that SplashPresenterBinder can assign it; it stays null until that
     * binding runs.
     */
    SplashPresenter presenter;

    @BindView(R.id.loading)
    ProgressBar loading;

    private Unbinder unbinder;

    public static SplashFragment newInstance() {
        final SplashFragment splashFragment = new SplashFragment();
        final Bundle args = new Bundle();
        splashFragment.setArguments(args);
        return splashFragment;
    }

    public SplashPresenter createPresenter() {
        // Called by SplashPresenterBinder whenever the MVP library needs a new presenter for this
        // fragment.
        return AndroidApplication.getSplashComponent().getSplashPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_splash, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls loading, so setProgress must not reach this fragment between
        // onDestroyView and the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void release(){
        presenter.skip();
    }

    @Override
    public void setProgress(int progress) {
        loading.setProgress(progress);
    }
}
