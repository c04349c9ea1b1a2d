package tap.flashlight.plus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tap.flashlight.plus.data.service.FlashlightService;
import tap.flashlight.plus.presentation.MainActivity;

/**
 * Drives the flashlight screen as a person and the system would: taps, the service the app starts,
 * and the legacy camera's flash parameters that the torch sets.
 */
class FlashlightScreen {
    final MainActivity activity;
    final Camera.Parameters flash;
    ServiceController<FlashlightService> service;
    private int startId;

    /** Opens the flashlight screen on a camera with the given flash modes. */
    FlashlightScreen(String... flashModes) {
        AndroidApplication.clearFlashlightComponent();
        AndroidApplication.clearSplashComponent();
        flash = cameraWithFlashModes(flashModes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Gives the legacy camera these flash modes; the returned parameters show its flash mode. */
    static Camera.Parameters cameraWithFlashModes(String... flashModes) {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(flashModes);
        camera.release();
        return parameters;
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String status() {
        return ((TextView) activity.findViewById(R.id.status_text)).getText().toString();
    }

    /** Runs the next intent the app sent to FlashlightService. */
    Intent runStartedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service == null) {
            service = Robolectric.buildService(FlashlightService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, ++startId);
        idle();
        return intent;
    }

    /** Ends the service as the system does after stopService or stopSelf. */
    void destroyService() {
        if (service != null) {
            service.destroy();
            service = null;
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value is there (non-null and not false). */
    static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
