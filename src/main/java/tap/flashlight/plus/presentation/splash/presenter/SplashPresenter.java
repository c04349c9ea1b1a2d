/*
 * Runs the splash screen. A timer stream pushes progress percentages to the view for about three
 * seconds and then routes to "flashlight", while an ad listener may show a loaded ad first. Timer
 * completion, timer error and ad close all go through navigateNext, whose finished flag lets only
 * the first of them navigate and release the timer.
 */
package tap.flashlight.plus.presentation.splash.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.appbid.AdListener;
import com.appbid.AppBid;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.base.InjectableBase;
import tap.flashlight.plus.presentation.splash.view.SplashView;

public class SplashPresenter extends MvpPresenter<SplashView> implements AdListener {
    private static final TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;
    private static int SPLASH_DURATION_MS = 3000;
    private static int TIME_PER_TICK_MS = 33;

    /**
     * 3000 / 33 truncates to 90 ticks, so the last tick fires at 89 × 33 = 2937 ms.
     */
    private static int TICK_COUNT = SPLASH_DURATION_MS / TIME_PER_TICK_MS;

    private final InjectableBase router;
    private Disposable timer;

    /**
     * Set together with finished on the first navigation; onAdLoaded reads it so that no ad is
     * shown after that.
     */
    private boolean navigated = false;
    private boolean finished = false;

    @Inject
    public SplashPresenter(InjectableBase router) {
        this.router = router;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Because the listener is registered before the isLoaded check, an ad that finishes
        // loading later still reaches onAdLoaded.
        AppBid.setAdListener(this);
        if (AppBid.isLoaded()){
            AppBid.showLoadedAd();
        }
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Exits through router.exit rather than navigateNext; disposing the timer stops its completion
     * from navigating as well.
     */
    public void skip(){
        router.exit();
        releaseTimer();
    }

    /**
     * Tick 45 is 1485 ms, which gives 0.495 and rounds to 50; tick 89 gives 98, and finishProgress
     * sets the final 100. The timer ticks on the io scheduler, but every subscriber callback runs
     * on the Android main thread.
     */
    public void startTimer() {
        // emits the progress percentage (0..100) over the splash duration
        timer = Observable.intervalRange(0, TICK_COUNT, 0, TIME_PER_TICK_MS, TIME_UNIT)
                .map(tick -> tick * TIME_PER_TICK_MS)
                .map(e -> e / (double) SPLASH_DURATION_MS)
                .map(e -> (int) Math.round(e * 100))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                            showProgress(progress);
                        },
                        error -> {
                            showError(error);
                        },
                        () -> {
                            finishProgress();
                        });
    }

    private void showProgress(int progress) {
        getViewState().setProgress(progress);
    }

    private void finishProgress() {
        getViewState().setProgress(100);
        navigateNext();
    }

    private void showError(Throwable t){
        timber.log.Timber.e(t);
        navigateNext();
    }

    /**
     * Only the first of timer completion, timer error or ad close gets past this check.
     */
    private void navigateNext() {
        if (!finished) {
            finished = true;
            navigated = true;
            router.navigateTo("flashlight");
            releaseTimer();
        }
    }

    private void releaseTimer(){
        AndroidApplication.clearSplashComponent();
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            timer = null;
        }
    }

    @Override
    public void onAdLoaded() {
        timber.log.Timber.i("AdListener/ onAdLoaded");
        if (!navigated) {
            // The timer is not stopped here, so its completion still navigates later.
            getViewState().setProgress(100);
            AppBid.showLoadedAd();
        }
    }

    @Override
    public void onAdFailed() {
        timber.log.Timber.i("AdListener/ onAdFailed");
    }

    @Override
    public void onAdOpened() {
        timber.log.Timber.i("AdListener/ onAdOpened");
    }

    @Override
    public void onAdClicked() {
        timber.log.Timber.i("AdListener/ onAdClicked");
    }

    @Override
    public void onAdClosed() {
        timber.log.Timber.i("AdListener/ onAdClosed");
        // Navigating first sets navigated, so if the ad requested by load arrives on this
        // presenter, onAdLoaded will not show it.
        navigateNext();
        AppBid.load();
    }
}
