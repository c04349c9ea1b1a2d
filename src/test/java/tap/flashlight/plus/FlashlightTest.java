/*
 * Robolectric tests of the flashlight screen, driven through FlashlightScreen. Each test builds
 * the screen on a camera with chosen flash modes and taps buttons. The intents the app starts are
 * fed into the service by hand, and the tests check the status text, the camera flash mode, the
 * pulse colour, the notification and the wake lock. Every tap that starts the service is followed
 * by runStartedService, since the service does not run on its own here. Teardown destroys the
 * service so the torch and wake lock do not carry into the next test.
 */
package tap.flashlight.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tap.flashlight.plus.FlashlightScreen.waitFor;

import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import tap.flashlight.plus.presentation.PulsatorLayout;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {
    private FlashlightScreen screen;

    @After
    public void stopTorch() {
        // Every test in this class assigns screen first, so it is set here.
        screen.destroyService();
    }

    private void turnOn() {
        screen.tap(R.id.btn_flashlight);
        // Checks that the tap asked the service to START, then waits for the screen to show On,
        // since the state reaches the UI only after the looper runs.
        assertEquals("tap.flashlight.plus.START", screen.runStartedService().getAction());
        waitFor(() -> screen.status().equals("On"));
    }

    private int color(int colorRes) {
        return RuntimeEnvironment.getApplication().getColor(colorRes);
    }

    private int pulseColor() {
        PulsatorLayout pulsator = screen.activity.findViewById(R.id.pulsator);
        // Reads the colour straight from the oval drawable that PulsatorLayout installs as its
        // background.
        return ((GradientDrawable) pulsator.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void centreButtonTurnsTorchOnAndOff() {
        screen = new FlashlightScreen("off", "torch");
        assertEquals("Off", screen.status());

        turnOn();
        // The flash mode is waited for separately from the status text.
        waitFor(() -> "torch".equals(screen.flash.getFlashMode()));
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.lamp_on).getVisibility());
        assertEquals(View.INVISIBLE, screen.activity.findViewById(R.id.lamp_off).getVisibility());
        assertEquals(color(R.color.blue), pulseColor());
        Notification notification = shadowOf(screen.service.get()).getLastForegroundNotification();
        assertEquals("Flashlight Plus", notification.extras.getString(Notification.EXTRA_TITLE));

        screen.tap(R.id.btn_flashlight);
        // Turning off is a stopService call rather than a new start intent, so the stopped-service
        // record is checked and the destruction the system would perform is applied by hand.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals("tap.flashlight.plus.data.service.FlashlightService", stopped.getComponent().getClassName());
        screen.destroyService();
        assertEquals("Off", screen.status());
        assertEquals("off", screen.flash.getFlashMode());
        assertEquals(color(R.color.white), pulseColor());
        // After one on-off cycle the flashlight_closed counter in settings_data reads 1.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings_data", 0).getInt("flashlight_closed", 0));
    }

    /**
     * Samples the flash mode every 25 ms for the given time: blinking yields both off and torch,
     * and a steady state yields one value.
     */
    private Set<String> flashModesSeenFor(long millis) throws InterruptedException {
        Set<String> seen = new HashSet<>();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            seen.add(screen.flash.getFlashMode());
            Thread.sleep(25);
        }
        return seen;
    }

    private int imageOf(int id) {
        return shadowOf(((ImageView) screen.activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void blinkButtonAlternatesTheTorchUntilPressedAgain() throws InterruptedException {
        screen = new FlashlightScreen("off", "torch");
        screen.tap(R.id.btn_flickering);
        assertEquals("tap.flashlight.plus.START", screen.runStartedService().getAction());
        waitFor(() -> screen.status().equals("On"));
        waitFor(() -> imageOf(R.id.btn_flickering) == R.drawable.ic_flicker_on);
        assertEquals(R.drawable.ic_back_on, imageOf(R.id.flickering_background));
        // Over 1.6 s of sampling, blinking must show both modes.
        assertEquals(2, flashModesSeenFor(1600).size());

        screen.tap(R.id.btn_flickering);
        waitFor(() -> imageOf(R.id.btn_flickering) == R.drawable.ic_flicker_off);
        assertEquals(R.drawable.ic_back_off, imageOf(R.id.flickering_background));
        // Waits 700 ms before sampling so that a mode change already under way can settle.
        Thread.sleep(700);
        assertEquals(1, flashModesSeenFor(1200).size());
        // Ending the blink leaves the torch on, not off.
        assertEquals("torch", screen.flash.getFlashMode());
    }

    @Test
    public void notificationTurnOffActionStopsTheTorch() {
        screen = new FlashlightScreen("off", "torch");
        turnOn();
        Notification notification = shadowOf(screen.service.get()).getLastForegroundNotification();
        Notification.Action action = notification.actions[0];
        assertEquals("Turn off", action.title.toString());

        // Delivers the action's saved intent straight to the running service, as the system would
        // when the action is tapped.
        screen.service.withIntent(shadowOf(action.actionIntent).getSavedIntent()).startCommand(0, 9);
        assertTrue(shadowOf(screen.service.get()).isStoppedBySelf());
        screen.destroyService();
        assertEquals("Off", screen.status());
        assertEquals("off", screen.flash.getFlashMode());
    }

    @Test
    public void stopReleasesTheWakeLockWhenTheCameraHasNoOffMode() {
        // The camera offers only torch, with no off mode to fall back on.
        screen = new FlashlightScreen("torch");
        turnOn();
        waitFor(() -> ShadowPowerManager.getLatestWakeLock().isHeld());
        screen.destroyService();
        // The wake lock must be released when the service is destroyed, even though the flash
        // cannot be set to off.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void cameraWithoutFlashShowsErrorAndStopsTheService() {
        // With only "off" offered the camera has no torch mode, so turning on must fail.
        screen = new FlashlightScreen("off");
        screen.tap(R.id.btn_flashlight);
        screen.runStartedService();
        String unsupported = RuntimeEnvironment.getApplication().getString(R.string.flashlight_unsupported);
        assertEquals(unsupported, waitFor(ShadowToast::getTextOfLatestToast));
        Intent stop = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // After the error the app starts the service again with STOP, and the test delivers that
        // intent.
        assertEquals("tap.flashlight.plus.STOP", stop.getAction());
        screen.service.withIntent(stop).startCommand(0, 9);
        assertTrue(shadowOf(screen.service.get()).isStoppedBySelf());
        // The flash never reached torch.
        assertFalse("torch".equals(screen.flash.getFlashMode()));
    }
}
