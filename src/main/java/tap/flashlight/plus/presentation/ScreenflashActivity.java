/*
 * Shows a single white View as the whole content. The window is set full screen and kept awake
 * while the light is up, and Back finishes the activity through the default Activity handling.
 */
package tap.flashlight.plus.presentation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * The screen light: a plain white full screen, closed by Back.
 */
public class ScreenflashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while the light is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View light = new View(this);
        light.setBackgroundColor(Color.WHITE);
        setContentView(light);
    }
}
