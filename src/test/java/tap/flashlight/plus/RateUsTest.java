/*
 * Tests of the rate-us flow. Two tests drive the real flashlight screen through on-off cycles and
 * look for the "rateus" fragment after each cycle. The third calls RateUsManager directly and
 * builds a fresh manager over the same preferences for each call, so only stored state carries
 * from one call to the next. Together they show that the dialog comes on the second turn-off, that
 * sent feedback or the store link follows from the chosen star, and that a last-shown time limits
 * how often it appears.
 */
package tap.flashlight.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tap.flashlight.plus.FlashlightScreen.waitFor;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tap.flashlight.plus.data.RateUsManager;
import tap.flashlight.plus.data.prefs.RateUsStore;
import tap.flashlight.plus.data.prefs.SettingsPreferences;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    private FlashlightScreen screen;

    @After
    public void stopTorch() {
        // screen stays null in the test that uses RateUsManager alone.
        if (screen != null) {
            screen.destroyService();
        }
    }

    private View turnOnAndOff() {
        screen.tap(R.id.btn_flashlight);
        screen.runStartedService();
        waitFor(() -> screen.status().equals("On"));
        screen.tap(R.id.btn_flashlight);
        screen.destroyService();
        android.support.v4.app.Fragment dialog =
                screen.activity.getSupportFragmentManager().findFragmentByTag("rateus");
        // A fragment found by tag but already being removed counts as no dialog, so a dismissal in
        // progress does not look like a shown dialog.
        return dialog == null || dialog.isRemoving() ? null : dialog.getView();
    }

    private void pickStar(View dialog, int index) {
        ((ViewGroup) dialog.findViewById(R.id.rateuslib_stars)).getChildAt(index).performClick();
    }

    @Test
    public void secondTurnOffAsksForRatingAndLowRatingSendsFeedbackMail() {
        screen = new FlashlightScreen("off", "torch");
        // The first turn-off shows nothing; the second shows the dialog.
        assertNull(turnOnAndOff());
        View dialog = turnOnAndOff();
        assertNotNull(dialog);

        // Index 1 is the second star, a low rating, so the feedback box appears instead of the
        // store page.
        pickStar(dialog, 1);
        ((EditText) dialog.findViewById(R.id.rateuslib_feedback)).setText("Brighter please");
        dialog.findViewById(R.id.rateuslib_send).performClick();
        FlashlightScreen.idle();

        Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The mail body starts with the typed text, a blank line, then the rating as stars counted
        // from 1, so index 1 is reported as "Rated: 2".
        assertTrue(text, text.startsWith("Brighter please\n\nRated: 2\nAndroid SDK: 35"));
        assertTrue(text, text.contains("\nDevice: "));

        // After feedback, the next two turn-offs show no dialog.
        assertNull(turnOnAndOff());
        assertNull(turnOnAndOff());
    }

    @Test
    public void highRatingOpensTheStorePage() {
        screen = new FlashlightScreen("off", "torch");
        turnOnAndOff();
        // Index 4 is the fifth star, which goes straight to the store.
        pickStar(turnOnAndOff(), 4);

        Intent store = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The link carries the package name that show stored in the dialog's arguments.
        assertEquals("market://details?id=tap.flashlight.plus", store.getDataString());
        FlashlightScreen.idle();
        // The store path dismisses the dialog, so after idling the fragment is gone.
        assertNull(screen.activity.getSupportFragmentManager().findFragmentByTag("rateus"));
    }

    private static RateUsManager newManager(Context context) {
        return new RateUsManager(context, new RateUsStore(new SettingsPreferences(context)));
    }

    @Test
    public void dialogComesEverySecondTimeAndAtMostOnceADay() {
        Context context = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // First call no, second yes, then the third and fourth calls no, because the dialog was
        // shown less than a day ago.
        assertFalse(newManager(context).maybeShowRateDialog(activity));
        assertTrue(newManager(context).maybeShowRateDialog(activity));
        assertFalse(newManager(context).maybeShowRateDialog(activity));
        assertFalse(newManager(context).maybeShowRateDialog(activity));

        // Moving the last-shown time back 86400000 ms, exactly one day, lifts the daily limit; the
        // calls then alternate again, false then true.
        new RateUsStore(new SettingsPreferences(context)).setLastShown(System.currentTimeMillis() - 86400000L);
        assertFalse(newManager(context).maybeShowRateDialog(activity));
        assertTrue(newManager(context).maybeShowRateDialog(activity));
    }
}
