/*
 * observeStates replaces any earlier subscriptions with two new ones. The controller's last-state
 * stream feeds StateConsumer and its config stream feeds ConfigConsumer; both subscribe on the io
 * scheduler and deliver on the main thread to the view state. User actions go through
 * onStateChanged, onScreenFlashChanged and onModeChanged, which drive the controller and the
 * router. onDestroy disposes both subscriptions and then clears the application's flashlight
 * component.
 */
package tap.flashlight.plus.presentation.flashlight.presenter;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.base.InjectableBase;
import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;

/**
 * Connects FlashlightController streams and actions to the view state returned by getViewState().
 */
public class FlashlightPresenter extends MvpPresenter<FlashlightView> {

    private Disposable configSubscription;
    private Disposable stateSubscription;
    private final InjectableBase router;
    private final FlashlightController controller;
    private boolean firstRun = true;

    @Inject
    public FlashlightPresenter(InjectableBase router, FlashlightController controller) {
        this.router = router;
        this.controller = controller;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (firstRun){
            firstRun = false;
        }
    }

    public void observeStates(){
        // Disposing first means repeated calls never leave two subscriptions per stream feeding
        // the view.
        disposeIfActive(stateSubscription);
        disposeIfActive(configSubscription);
        stateSubscription = controller.observeLastState()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(StateConsumer.create(getViewState()), throwable->handleError(throwable));

        configSubscription = controller.observeState()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ConfigConsumer.create(getViewState()), throwable->handleError(throwable));
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
        disposeIfActive(stateSubscription);
        disposeIfActive(configSubscription);
        // Runs after both subscriptions are disposed, so no stream still pushes into the view once
        // the component is cleared.
        AndroidApplication.clearFlashlightComponent();
    }

    private void disposeIfActive(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void exit(){
        router.exit();
    }

    private void handleError(Throwable throwable) {
        timber.log.Timber.e(throwable);
        // An error ends only the stream that raised it; the other subscription keeps running while
        // the view is reset to state 0.
        getViewState().setState(0);
    }

    public void onStateChanged(int state) {
        // State 1 turns the light off, disables the controller and asks for the rate-us dialog;
        // any other value, for example 0, turns the light on.
        if (state == 1) {
            controller.turnOff(); controller.setEnabled(false);
            getViewState().showRateUsDialog();
        } else {
            controller.turnOn();
        }
    }

    public void onScreenFlashChanged(boolean visible) {
        // The controller's visibility is stored as the inverse of the argument. With visible false
        // it becomes true and the router is sent to "white", the key BaseActivity's navigator
        // turns into a ScreenflashActivity launch when it arrives as a Forward.
        controller.setVisible(!visible);
        if (!visible) {
            router.navigateTo("white");
        }
    }

    public void onModeChanged(int state, boolean flickering) {
        // State 0 also turns the light on. For every state, enabled is stored as the inverse
        // of flickering.
        if (state == 0){
            controller.turnOn();
        }
        controller.setEnabled(!flickering);
    }
}
