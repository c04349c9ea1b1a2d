/*
 * Drives FlashlightWidget through Robolectric's widget manager. The test creates a widget, clicks
 * its button and delivers the resulting TOGGLE intent to a hand-built FlashlightService. It then
 * checks that both the camera flash mode and the button text follow. The second click's intent
 * goes to the same service, which is then destroyed as the system would after a stop, leaving the
 * flash off and the widget showing Off.
 */
package tap.flashlight.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tap.flashlight.plus.FlashlightScreen.waitFor;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import tap.flashlight.plus.data.service.FlashlightService;
import tap.flashlight.plus.presentation.FlashlightWidget;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private ServiceController<FlashlightService> service;

    @After
    public void stopTorch() {
        // The service is destroyed here only when the test ended before destroying it itself.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void widgetButtonTogglesTheTorchAndShowsItsState() {
        Camera.Parameters flash = FlashlightScreen.cameraWithFlashModes("off", "torch");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Creating the widget triggers onUpdate, which draws it in the off state.
        int id = widgets.createWidget(FlashlightWidget.class, R.layout.widget_flashlight);
        Button button = widgets.getViewFor(id).findViewById(R.id.widget_button);
        assertEquals("Off", button.getText().toString());

        button.performClick();
        Intent toggle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("tap.flashlight.plus.TOGGLE", toggle.getAction());
        // The first command uses start id 1; the second command below uses 2.
        service = Robolectric.buildService(FlashlightService.class, toggle).create().startCommand(0, 1);
        waitFor(() -> "torch".equals(flash.getFlashMode()));
        FlashlightScreen.idle();
        // The view is fetched again after the state change instead of reusing the earlier button
        // reference.
        button = widgets.getViewFor(id).findViewById(R.id.widget_button);
        assertEquals("On", button.getText().toString());

        button.performClick();
        // The second click's started intent is delivered to the same running service.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        service.destroy();
        service = null;
        FlashlightScreen.idle();
        assertEquals("off", flash.getFlashMode());
        assertEquals("Off", ((Button) widgets.getViewFor(id).findViewById(R.id.widget_button)).getText().toString());
    }
}
