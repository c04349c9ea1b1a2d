package tap.flashlight.plus.settings;

public class FlashState {

    private boolean supported;
    private boolean flashOn;

    /**
     * Both fields are set only here, so a FlashState never changes once created.
     */
    public FlashState(boolean supported, boolean flashOn) {
        this.supported = supported;
        this.flashOn = flashOn;
    }

    public boolean getFlashOn() {
        return flashOn;
    }
}
