/*
 * Holds a visibility flag and an enabled flag, both fixed at construction; only enabled has a
 * getter.
 */
package tap.flashlight.plus.settings;

public class FlashState {

    private boolean visible;
    private boolean enabled;

    public FlashState(boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
