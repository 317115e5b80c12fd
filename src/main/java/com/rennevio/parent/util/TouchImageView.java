/*
 * Zooms the shown image with a pinch. Each scale event multiplies the detector's factor into the
 * running scale, clamps the result to 1..4, and applies only the change to the image matrix,
 * around the fingers' focus point.
 */
package com.rennevio.parent.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that the user zooms with two fingers (from its own size up to four times).
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector detector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // With scale 3.5 and a factor of 1.5, next is 5.25, clamped to 4, so the applied
                // factor is 4/3.5 ≈ 1.14; once at a bound, the factor is 1 and the image stays as
                // it is.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                // The first pinch copies the matrix the current scale type produced and switches
                // to MATRIX, so zooming starts from the image as shown.
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view; super is never called,
        // so the view's own click handling does not run.
        return true;
    }
}
