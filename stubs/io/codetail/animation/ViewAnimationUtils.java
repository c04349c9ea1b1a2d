package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the circular-reveal animator library: hands on to the platform's circular reveal.
 */
public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
