// Stand-in for PhotoView's PhotoView (not served by any repository here): an AppCompatImageView
// that can be built in code or from a layout, with a simple pinch zoom (1x to 3x) that scales
// the view around the pinch point. Taps still reach the click listener.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                        setPivotX(detector.getFocusX());
                        setPivotY(detector.getFocusY());
                        setScaleX(scale);
                        setScaleY(scale);
                        return true;
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        // The gesture is kept even without a click listener, so a second finger still arrives.
        super.onTouchEvent(event);
        return true;
    }
}
