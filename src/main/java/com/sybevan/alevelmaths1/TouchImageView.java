package com.sybevan.alevelmaths1;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A page that two fingers pinch from 1x up to MAX_SCALE and one finger drags while zoomed. */
public class TouchImageView extends ImageView {
	static final float MAX_SCALE = 4f;

	private Matrix matrix = new Matrix();
	private float scale = 1f;
	private float lastX, lastY;
	private boolean dragging;
	private ScaleGestureDetector detector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
				if (scale == 1f) {
					// start from the page as fitted at 1x
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
				setImageMatrix(matrix);
				scale = next;
				if (scale == 1f) {
					setScaleType(ScaleType.FIT_CENTER);
				}
				return true;
			}
		});
	}

	public boolean isZoomed() {
		return scale > 1f;
	}

	// The activity's OnTouchListener consumes every event, so the view reads them here first.
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		if (event.getPointerCount() > 1 || isZoomed()) {
			// keep the ScrollView from taking a pinch or a drag of the zoomed page
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && dragging && isZoomed()) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		dragging = event.getPointerCount() == 1
				&& (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
		lastX = event.getX();
		lastY = event.getY();
		return super.dispatchTouchEvent(event);
	}
}
