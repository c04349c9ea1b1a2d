/*
 * Checks that the screen button starts ScreenflashActivity with the exclude-from-recents,
 * no-animation and new-task flags. It then builds that activity from the same intent to confirm
 * that its content is plain white and that Back finishes it.
 */
package tap.flashlight.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tap.flashlight.plus.presentation.ScreenflashActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenflashTest {

    @Test
    public void screenButtonOpensWhiteLightThatBackCloses() {
        FlashlightScreen screen = new FlashlightScreen("off", "torch");
        screen.tap(R.id.btn_screen);

        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(ScreenflashActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking with the expected flags requires all three while letting other flags on the
        // intent pass.
        assertEquals(flags, intent.getFlags() & flags);

        ScreenflashActivity light = Robolectric.buildActivity(ScreenflashActivity.class, intent).setup().get();
        ViewGroup content = light.findViewById(android.R.id.content);
        // setContentView places the white View as the first child of android.R.id.content.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        light.onBackPressed();
        assertTrue(light.isFinishing());
    }
}
