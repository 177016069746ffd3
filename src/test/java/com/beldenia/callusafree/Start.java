/*
 * Runs as a plain program. main hands the one test in this class to JUnitCore, prints each
 * failure's trace and exits with 0 or 1. The test adds two contacts and uses no touch, so Splash
 * advances only on its own timer. It then prints every tab title, marking the selected one, and
 * the visible text of the selected page.
 */
package com.beldenia.callusafree;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldenia.callusafree.config.Config;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;

/**
 * The start: Robolectric is the host. It registers the stand-ins, launches Splash, lets its delay
 * end, starts the activity that Splash asked for, and prints what Main shows.
 * Run: mvn -q test-compile exec:java
 */
public class Start extends AppTestBase {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The exit status lets the caller tell a failed run from a successful one.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		System.out.println("local-number service: " + Config.App.WEB_SERVICE_URL);
		addContact("1", "Ann", "+1 555 555 0101");
		addContact("2", "Bob", "15555550102");

		Splash splash = Robolectric.setupActivity(Splash.class);
		// waitFor allows up to 10 s, which covers the splash delay.
		Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
		// buildActivity with the intent, unlike setupActivity, gives Main whatever extras and data
		// Splash put into it.
		main = Robolectric.buildActivity(Main.class, next).setup().get();
		idle();

		ActionBar bar = main.getActionBar();
		for (int i = 0; i < bar.getTabCount(); i++) {
			System.out.println("tab " + bar.getTabAt(i).getText() + (bar.getSelectedNavigationIndex() == i ? " (selected)" : ""));
		}
		print(page(bar.getSelectedNavigationIndex()).getView());
	}

	private static void print(View view) {
		// Hidden views and everything under them are skipped, so only what the page shows is
		// printed. Buttons extend TextView, so their labels print too.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
