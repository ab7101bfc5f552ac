/*
 * Drives the launcher list activity through Robolectric. One test reads every adapter item and
 * compares them, in order, to the expected titles. The other taps an entry, follows the started
 * intent into BookActivity and checks its page with BookActivityTest.assertShows.
 */
package com.sybevan.alevelmaths1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ALevelMaths1Test {
	@Test
	public void listsEveryLineOfTheIndexDecodedAsGreek() {
		ALevelMaths1 activity = Robolectric.buildActivity(ALevelMaths1.class).setup().get();
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.myListView)).getAdapter();
		List<Object> shown = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add(adapter.getItem(i));
		}
		// assertEquals on lists compares element by element, so entry i must be the title at
		// adapter position i, and the count must match too.
		assertEquals(Arrays.asList("Contents", "Algebra and functions", "Coordinate geometry",
				"Sequences and series (Σ)", "Trigonometry (θ, π)", "Exponentials and logarithms",
				"Differentiation", "Integration"), shown);
	}

	@Test
	public void tappingEntryNOpensTheBookAtPageN() throws IOException {
		ALevelMaths1 activity = Robolectric.buildActivity(ALevelMaths1.class).setup().get();
		((ListView) activity.findViewById(R.id.myListView)).performItemClick(null, 3, 3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BookActivity.class.getName(), intent.getComponent().getClassName());
		// Building BookActivity from the captured intent checks that the tapped position 3 reaches
		// it as page 3.
		BookActivityTest.assertShows(3, Robolectric.buildActivity(BookActivity.class, intent).setup().get());
	}
}
