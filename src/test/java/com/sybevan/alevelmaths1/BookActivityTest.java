/*
 * Exercises BookActivity's page turning and zoom by feeding hand-built MotionEvents straight into
 * its views. open starts the activity at a page through the "Position" extra. event builds a
 * multi-pointer event from x,y pairs, and swipe and pinch chain such events into gestures.
 * assertShows checks that the static row, the intent extra and the shown bitmap agree. Several
 * tests reuse one activity across gestures, so each assertion depends on the page left by the
 * gesture before it.
 */
package com.sybevan.alevelmaths1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {
	/**
	 * setup() takes the activity through create, start, resume and visible, so the page image is
	 * already set when a test reads it.
	 */
	static ActivityController<BookActivity> open(int page) {
		return Robolectric.buildActivity(BookActivity.class, new Intent().putExtra("Position", page)).setup();
	}

	static TouchImageView page(BookActivity activity) {
		return activity.findViewById(R.id.imageView1);
	}

	/** The activity is at page n, in its static row and its intent, and shows page n's image. */
	static void assertShows(int n, BookActivity activity) throws IOException {
		assertEquals(n, BookActivity.row);
		assertEquals(n, activity.getIntent().getIntExtra("Position", -1));
		// sameAs compares size, config and pixels, so the drawable must hold the bitmap of
		// page<n>.jpg unchanged.
		assertTrue(BitmapFactory.decodeStream(activity.getAssets().open("page" + n + ".jpg"))
				.sameAs(((BitmapDrawable) page(activity).getDrawable()).getBitmap()));
	}

	static MotionEvent event(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Pointer i gets id i, and all times, flags and device fields are 0 with precisions of 1,
		// so only the action and coordinates differ between events.
		return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * One finger at y=100 moves from fromX to toX in a single MOVE. As the tests show, a fall in x
	 * (300 to 250) turns forward and a rise turns back.
	 */
	static void swipe(View view, float fromX, float toX) {
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromX, 100));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, 100));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, 100));
	}

	/** Two fingers, one above the other, at each given distance apart in turn. */
	static void pinch(View view, float... spans) {
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 160, 200 - spans[0] / 2));
		// The second finger's action carries pointer index 1 in its index bits. After the first
		// span it becomes a plain MOVE.
		int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		for (float span : spans) {
			view.dispatchTouchEvent(event(second, 160, 200 - span / 2, 160, 200 + span / 2));
			second = MotionEvent.ACTION_MOVE;
		}
		// Both fingers lift at the last span, index 1 first, so no further span change reaches the
		// detector.
		float span = spans[spans.length - 1];
		view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				160, 200 - span / 2, 160, 200 + span / 2));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 160, 200 - span / 2));
	}

	@Test
	public void swipeLeftTurnsToTheNextPageAndRightToThePrevious() throws IOException {
		BookActivity activity = open(5).get();
		swipe(page(activity), 300, 250);
		assertShows(6, activity);
		swipe(page(activity), 250, 300);
		assertShows(5, activity);
	}

	@Test
	public void pageTurningStopsAtBothEndsAndNeedsMoreThan20Pixels() throws IOException {
		// Page 0 ignores a backward swipe, and page 118 ignores a forward one.
		BookActivity activity = open(0).get();
		swipe(page(activity), 250, 300);
		assertShows(0, activity);
		activity = open(118).get();
		swipe(page(activity), 300, 250);
		assertShows(118, activity);
		// A 20-pixel move either way leaves page 118, while 21 pixels (279 to 300) turns back to
		// 117, so the threshold is strictly more than 20.
		swipe(page(activity), 300, 280);
		swipe(page(activity), 280, 300);
		assertShows(118, activity);
		swipe(page(activity), 279, 300);
		assertShows(117, activity);
	}

	// in landscape the ScrollView can scroll, so it must not take the pinch away
	@Test
	@Config(qualifiers = "land")
	public void pinchZoomsOneFingerDragsAndSwipesWaitForPinchBackTo1x() throws IOException {
		BookActivity activity = open(5).get();
		TouchImageView view = page(activity);
		float[] fitted = new float[9], zoomed = new float[9];
		view.getImageMatrix().getValues(fitted);
		// The pinch is sent to the parent so that its interception runs before TouchImageView sees
		// the fingers, which stand 200, 250 and then 300 apart.
		pinch((View) view.getParent(), 200, 250, 300);
		assertTrue(view.isZoomed());
		view.getImageMatrix().getValues(zoomed);
		// Index 0 is the x scale. The factor 1.2 is 300/250, so only the last span step counts
		// toward the zoom.
		assertEquals(fitted[0] * 1.2f, zoomed[0], 0.01f);
		// While zoomed, this 50-pixel one-finger swipe is a drag rather than a page turn.
		swipe(view, 300, 250);
		assertShows(5, activity);
		float[] dragged = new float[9];
		view.getImageMatrix().getValues(dragged);
		// Index 2 is the x translation, moved by exactly the drag's -50.
		assertEquals(zoomed[2] - 50, dragged[2], 0.01f);
		// The last step, 180/250 = 0.72, takes 1.2 to 0.864, and onScale clamps that to 1x, so
		// swipes turn pages again.
		pinch((View) view.getParent(), 300, 250, 180);
		assertFalse(view.isZoomed());
		swipe(view, 300, 250);
		assertShows(6, activity);
	}

	@Test
	public void landscapeGivesThePageFullWidthHeightAndKeepsThePage() throws IOException {
		ActivityController<BookActivity> controller = open(5);
		swipe(page(controller.get()), 300, 250);
		// Adding the land qualifier before recreate makes the new activity load landscape
		// resources, as after a rotation.
		RuntimeEnvironment.setQualifiers("+land");
		BookActivity activity = controller.recreate().get();
		// Page 6, reached before the rotation, survives recreation in both the static row and the
		// intent extra.
		assertShows(6, activity);
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		assertTrue(width > activity.getResources().getDisplayMetrics().heightPixels);
		// Integer arithmetic applies, so a 600-pixel width gives a minimum height of 800.
		assertEquals(width * 200 / 150, page(activity).getMinimumHeight());
	}
}
