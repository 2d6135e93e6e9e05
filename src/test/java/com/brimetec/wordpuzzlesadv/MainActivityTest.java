/*
 * Finds the launcher activity through the manifest's launch intent instead of naming the class,
 * then builds it. It clicks each level button in turn and checks that the started intent names the
 * matching level class. Each started intent is also used to build that level, so a level that
 * throws during setup fails this test. At the end the launcher must not be finishing.
 */
package com.brimetec.wordpuzzlesadv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher activity opens each level. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensEachLevel() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		// Parallel arrays: index i pairs a button with the level class it must open.
		int[] buttons = { R.id.basicButton, R.id.midButton, R.id.advanceButton, R.id.findWordLettersButton };
		Class<?>[] levels = { BasicActivity.class, MidActivty.class, AdvanceActivty.class,
				FindWordLettersActivty.class };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// Removes the most recent started intent from the queue, so each click's intent is
			// read once; if none was started this is null and the next line throws.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(levels[i].getName(), started.getComponent().getClassName());
			Robolectric.buildActivity(levels[i].asSubclass(Activity.class), started).setup();
		}
		assertFalse(activity.isFinishing());
	}
}
