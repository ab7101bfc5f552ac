/*
 * Runs the app as a launcher would: it takes the manifest's launch intent from the package
 * manager, starts that activity with it, and prints the title and each contents entry.
 */
package com.sybevan.alevelmaths1;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher activity in Robolectric, the stand-in for the phone, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// This is null if the package declares no launcher activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		// The class comes from the intent's component name rather than being named in code.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println(activity.getTitle());
		ListAdapter contents = ((ListView) activity.findViewById(R.id.myListView)).getAdapter();
		for (int i = 0; i < contents.getCount(); i++) {
			System.out.println(contents.getItem(i));
		}
	}
}
