/*
 * A plain View whose background is an oval GradientDrawable. setColor recolours that drawable in
 * place, and start runs an endless scale-and-fade animation on the view itself. The oval stays
 * white until setColor is called.
 */
package tap.flashlight.plus.presentation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pulse behind the flashlight button: an oval in the state's colour that, once started, keeps
 * growing and fading out.
 */
public class PulsatorLayout extends View {
    private final GradientDrawable pulse = new GradientDrawable();

    public PulsatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pulse.setShape(GradientDrawable.OVAL);
        pulse.setColor(Color.WHITE);
        // The drawable is installed as the background, so its colour can be read back through
        // getBackground.
        setBackground(pulse);
    }

    public void setColor(int color) {
        pulse.setColor(color);
    }

    public void start() {
        // Each 1500 ms cycle scales both axes from 60% to full size while alpha falls from 0.8 to
        // 0, and the cycle repeats without end. No reference to the animator is kept.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 0.6f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 0.6f, 1f),
                PropertyValuesHolder.ofFloat(ALPHA, 0.8f, 0f));
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
