/*
 * Tests the two ways MainActivity opens. Started with MAIN and LAUNCHER it shows the splash, which
 * fills its progress bar and, after at least 2.5 s, starts MainActivity again as a new, cleared
 * task. Started any other way it shows the flashlight screen directly. Back ends the activity in
 * either case.
 */
package tap.flashlight.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tap.flashlight.plus.FlashlightScreen.waitFor;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tap.flashlight.plus.presentation.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void clearComponents() {
        // Cleared before each test, as FlashlightScreen does, so every test starts from the same
        // application state.
        AndroidApplication.clearFlashlightComponent();
        AndroidApplication.clearSplashComponent();
    }

    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Intent fromLauncher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    @Test
    public void launcherShowsSplashThenFlashlightScreen() {
        long started = System.currentTimeMillis();
        MainActivity splash = start(fromLauncher());
        ProgressBar loading = splash.findViewById(R.id.loading);

        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        // The splash must wait at least 2500 ms before moving on.
        assertTrue(System.currentTimeMillis() - started >= 2500);
        assertEquals(100, loading.getProgress());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exact equality: these two flags and no others, so the splash does not stay under the new
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        MainActivity main = start(next);
        assertEquals("Off", ((TextView) main.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void backOnEitherScreenEndsTheActivity() {
        MainActivity splash = start(fromLauncher());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());

        // An intent without the launcher category goes straight to the flashlight screen.
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
