/*
 * Holds the flashlight's visible and enabled flags plus a separate released flag, and republishes
 * a FlashState snapshot on a replaying relay whenever visible or enabled changes. The setters for
 * published flags are synchronized, so each write and its publish happen together and emissions
 * follow write order; released is only stored.
 */
package tap.flashlight.plus.data;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import tap.flashlight.plus.settings.FlashState;

@Singleton
public class FlashlightSettings {
    private volatile boolean released = false;
    private volatile boolean visible = false;
    private volatile boolean enabled = false;
    /**
     * Empty until the first setVisible or setEnabled call, so a subscriber that arrives before
     * then gets no state.
     */
    private final com.jakewharton.rxrelay2.BehaviorRelay<FlashState> stateRelay;

    @Inject
    public FlashlightSettings() {
        stateRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
    }

    public boolean getReleased() {
        return released;
    }

    /**
     * released is not part of FlashState and is never published.
     */
    public void setReleased(boolean released) {
        this.released = released;
    }

    public synchronized void setVisible(boolean visible) {
        this.visible = visible;
        publishState();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        publishState();
    }

    public FlashState getState() {
        return new FlashState(visible, enabled);
    }

    private void publishState() {
        stateRelay.accept(getState());
    }

    public Observable<FlashState> observeState() {
        return stateRelay;
    }
}
