/*
 * Starts and stops FlashlightService and tracks whether the flashlight is on. turnOn starts the
 * service with a start action. turnOff publishes 0 and stops the service. handleServiceIntent maps
 * the service's state extra to 1 or 0 on the lastState relay. The visible and enabled flags are
 * delegated to FlashlightSettings, and observeState passes through its FlashState stream.
 */
package tap.flashlight.plus.control;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.service.FlashlightService;
import tap.flashlight.plus.settings.FlashState;

@Singleton
public class FlashlightController {

    private final Context context;
    private final FlashlightSettings settings;
    /**
     * Replays the latest on/off value to new subscribers; it stays empty until turnOff runs or a
     * state intent arrives, so earlier observers receive nothing.
     */
    private final com.jakewharton.rxrelay2.BehaviorRelay<Integer> lastState;

    @Inject
    public FlashlightController(Context context, FlashlightSettings settings) {
        this.context = context;
        this.lastState = com.jakewharton.rxrelay2.BehaviorRelay.create();
        this.settings = settings;
    }

    public Observable<Integer> observeLastState() {
        timber.log.Timber.i("FLASHLIGHT/ last %s", lastState.getValue());
        return this.lastState;
    }

    public void turnOff() {
        this.lastState.accept(0);
        Intent service = new Intent(context, FlashlightService.class);
        context.stopService(service);
    }

    /**
     * Publishes nothing itself; lastState only becomes 1 when handleServiceIntent later receives
     * the start value.
     */
    public void turnOn() {
        Intent service = new Intent(context, FlashlightService.class);
        service.setAction("tap.flashlight.plus.START");
        context.startService(service);
    }

    public void handleServiceIntent(Intent intent) {
        if (intent.hasExtra("state")) {
            final String extra = intent.getStringExtra("state");
            // 1 when the service reports it was started, otherwise 0
            boolean isOn = extra.equals("tap.flashlight.plus.START");
            int state = isOn ? 1 : 0;
            lastState.accept(state);
        }
    }

    public Observable<FlashState> observeState() {
        return settings.observeState();
    }

    public void setEnabled(boolean enabled) {
        settings.setEnabled(enabled);
    }

    public void setVisible(boolean visible) {
        settings.setVisible(visible);
    }

}
