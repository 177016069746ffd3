/*
 * Checks that MyApp has opened the writable database, and that a touch on Splash starts Main well
 * before the splash delay ends and finishes Splash.
 */
package com.beldenia.callusafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTestBase {

	@Test
	public void touchEndsTheDelayAndOpensMain() throws Exception {
		assertNotNull("MyApp opened the database", MyApp.dbWritable);
		Splash splash = Robolectric.setupActivity(Splash.class);
		long start = System.currentTimeMillis();
		splash.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));

		Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
		// The 2 s bound sits below the delay, so a start caused by the timer rather than by the
		// touch fails the test.
		assertTrue("before the 2.5 s delay", System.currentTimeMillis() - start < 2000);
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
