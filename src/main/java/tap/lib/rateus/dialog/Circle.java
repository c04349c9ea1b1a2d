/*
 * Custom view that draws a stroked arc from 190 degrees onward for sweepAngle degrees, inside a
 * rectangle inset from its declared layout size. The paint and the rectangle are created on the
 * first draw and then reused, so later changes to strokeWidth, width or height would not apply.
 */
package tap.lib.rateus.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import tap.flashlight.plus.R;

public final class Circle extends View {
    private float strokeWidth;
    private Paint paint;
    private RectF bounds;

    private int width;
    private int height;
    private float sweepAngle = 260;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.layout_width, android.R.attr.layout_height });
        // Indexes 0 and 1 follow the order of the attribute array, and a missing attribute yields
        // -1.
        width = a.getDimensionPixelSize(0, -1);
        height = a.getDimensionPixelSize(1, -1);
        a.recycle();

        timber.log.Timber.i("width %s height %s", width, height);

        // The cast truncates, so a 4.5 px dimension becomes a 4 px stroke.
        strokeWidth = (int) getResources().getDimension(R.dimen.rateuslib_circle_width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Android measures angles clockwise from three o'clock, so with the default sweep, 190 +
        // 260 ends at 450, which is 90 degrees, the bottom of the circle.
        canvas.drawArc(getRect(), 190, sweepAngle, false, getPaint());
    }

    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(getResources().getColor(R.color.rateuslib_icon_color));
        }
        return paint;
    }

    private RectF getRect() {
        if (bounds == null) {
            // inset by the stroke width so the arc is not clipped
            bounds = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        }
        return bounds;
    }

    /**
     * The new angle appears only at the next draw, because this setter does not invalidate the
     * view.
     */
    public void setAngle(float angle) {
        sweepAngle = angle;
    }
}
