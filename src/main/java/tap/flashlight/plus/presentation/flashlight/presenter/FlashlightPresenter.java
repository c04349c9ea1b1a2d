package tap.flashlight.plus.presentation.flashlight.presenter;

import com.a.a.e_2;

import io.b.b.b_2;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.base.InjectableBase;
import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.presentation.flashlight.view.FlashlightView;

/**
 * Connects FlashlightController streams and actions to the view state returned by c().
 */
public class FlashlightPresenter extends e_2<FlashlightView> {

    private b_2 configSubscription;
    private b_2 stateSubscription;
    private final InjectableBase useCase;
    private final FlashlightController preferences;
    private boolean firstRun = true;

    @Inject
    public FlashlightPresenter(InjectableBase useCase, FlashlightController preferences) {
        this.useCase = useCase;
        this.preferences = preferences;
    }

    @Override
    protected void a() {
        super.a();
        if (firstRun){
            firstRun = false;
        }
    }

    /**
     * Disposes earlier subscriptions first, so repeated calls never leave two streams feeding the
     * view. Last state goes to setState; state goes to updateConfig.
     */
    public void observeStates(){
        disposeIfActive(stateSubscription);
        disposeIfActive(configSubscription);
        stateSubscription = preferences.observeLastState()
                .b(io.b.h.a_2.b())
                .a(io.b.a.b.a_2.a())
                .a(StateConsumer.create(c()), throwable->handleError(throwable));

        configSubscription = preferences.observeState()
                .b(io.b.h.a_2.b())
                .a(io.b.a.b.a_2.a())
                .a(ConfigConsumer.create(c()), throwable->handleError(throwable));
    }

    @Override
    public void f() {
       // Both streams are disposed and the flashlight component is cleared when the presenter goes
       // away.
       super.f();
        disposeIfActive(stateSubscription);
        disposeIfActive(configSubscription);
        AndroidApplication.clearFlashlightComponent();
    }

    private void disposeIfActive(b_2 subscription) {
        // Null before the first observeStates call; already disposed subscriptions are skipped.
        if (subscription != null && !subscription.b()) {
            subscription.a();
        }
    }

    public void openSettings(){
        useCase.b();
    }

    private void handleError(Throwable throwable) {
        e.a.a_2.a(throwable);
        // Any stream error resets the view to state 0.
        c().setState(0);
    }

    public void onStateChanged(int state) {
        // State 1 turns the light off, disables it and asks for the rate dialog; any other value
        // turns it on.
        if (state == 1) {
            preferences.turnOff(); preferences.setEnabled(false);
            c().showRateUsDialog();
        } else {
            preferences.turnOn();
        }
    }

    public void onScreenFlashChanged(boolean visible) {
        // The stored flag is the inverse of the argument. When it is false, the app navigates to
        // "white", which BaseActivity opens as ScreenflashActivity.
        preferences.setVisible(!visible);
        if (!visible) {
            useCase.a("white");
        }
    }

    public void onModeChanged(int position, boolean showInNotification) {
        // Position 0 also turns the light on. For every position, enabled is stored as the inverse
        // of showInNotification.
        if (position == 0){
            preferences.turnOn();
        }
        preferences.setEnabled(!showInNotification);
    }
}
