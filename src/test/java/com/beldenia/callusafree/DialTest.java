/*
 * Drives the dial page: typed keys, the fifteen-character limit and its warning, delete and
 * long-press clear, and the call flow against LocalNumberServer. A valid number shows a progress
 * dialog, then ends in an ACTION_CALL to the assigned local number and a history row. The failing
 * cases end in an alert instead. Keys are pressed with performClick on the page's buttons, so the
 * listeners a user would reach are the ones that run.
 */
package com.beldenia.callusafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beldenia.callusafree.config.Config;
import com.beldenia.callusafree.data.DataReader;
import com.beldenia.callusafree.data.HistoryModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class DialTest extends AppTestBase {
	/**
	 * Index i holds the button for digit i, so type finds a digit's button by subtracting '0'.
	 */
	private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
			R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

	private View dial() {
		return page(2).getView();
	}

	private void type(String keys) {
		for (char key : keys.toCharArray()) {
			// Only digits, * and + are mapped. Any other character indexes outside DIGITS and
			// throws.
			int id = key == '*' ? R.id.btnStar : key == '+' ? R.id.btnPlus : DIGITS[key - '0'];
			dial().findViewById(id).performClick();
		}
	}

	private String number() {
		return ((TextView) dial().findViewById(R.id.phoneNumber)).getText().toString();
	}

	private boolean warningShown() {
		return dial().findViewById(R.id.maxDigitsAllowed).getVisibility() == View.VISIBLE;
	}

	/** Types the number, presses Call and waits for an alert other than the progress dialog. */
	private void call(String keys) throws InterruptedException {
		type(keys);
		dial().findViewById(R.id.btnCall).performClick();
		// ProgressDialog is itself an AlertDialog, so waiting for any latest alert would return
		// the moment Call is pressed. A ProgressDialog is therefore treated as still waiting.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog ? null : alert());
	}

	private static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void keysAppendUpToFifteenAndDeleteDropsOrClears() {
		startMain();
		type("+1*234567890123");
		assertEquals("+1*234567890123", number());
		assertFalse(warningShown());

		// Fifteen characters are accepted. The sixteenth key is dropped and makes maxDigitsAllowed
		// visible.
		type("4");
		assertEquals("+1*234567890123", number());
		assertTrue(warningShown());

		dial().findViewById(R.id.btnDelete).performClick();
		// One delete removes the last character and hides the warning again.
		assertEquals("+1*23456789012", number());
		assertFalse(warningShown());

		// A long press clears the whole number. A delete on an empty number then leaves it empty
		// instead of failing.
		dial().findViewById(R.id.btnDelete).performLongClick();
		assertEquals("", number());
		dial().findViewById(R.id.btnDelete).performClick();
		assertEquals("", number());
	}

	@Test
	public void validNumberCallsTheLocalNumberAndIsRecorded() throws Exception {
		startMain();
		type("15555550100");
		dial().findViewById(R.id.btnCall).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog is showing right after the press, before the server's answer
		// arrives.
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());

		Intent call = nextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + server.localNumberFor("15555550100"), call.getDataString());
		// By the time the call intent has gone out, the progress dialog has been dismissed.
		assertFalse(progress.isShowing());
		HistoryModel row = DataReader.getInstance().getHistory().get(0);
		assertEquals("15555550100", row.CallNumber);
		// The expected stored time is a two-digit day, a month word, a comma, a four-digit year,
		// then hh:mm.
		assertTrue(row.Time.matches("\\d\\d \\w+, \\d{4} \\d\\d:\\d\\d"));
	}

	@Test
	public void invalidNumberAlertsWithoutAsking() throws Exception {
		startMain();
		// Five characters fail the nine-character minimum, so the alert comes before any request.
		// The only dialog ever shown is that alert.
		call("12345");
		assertEquals("Not a valid USA number entered", alert());
		assertEquals("no progress dialog, no request", 1, ShadowDialog.getShownDialogs().size());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void destinationWithoutLocalNumberAlerts() throws Exception {
		startMain();
		// Ten digits pass isValidNumber, but LocalNumberServer assigns numbers only to 11-digit
		// destinations starting with 1. Its answer therefore carries no number.
		call("1555555010");
		assertEquals("Not a valid USA number returned", alert());
		assertNull(shadowOf(main).getNextStartedActivity());
		// No history row is written when no call is placed.
		assertNull(DataReader.getInstance().getHistory());
	}

	@Test
	public void serviceErrorStatusAlertsWithoutCalling() throws Exception {
		// HttpServer answers a path it has no context for with an error status. The app is
		// expected to treat that like an answer with no number.
		Config.App.WEB_SERVICE_URL = server.url().replace("/free.php", "/missing.php");
		startMain();
		call("15555550100");
		assertEquals("Not a valid USA number returned", alert());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNull(DataReader.getInstance().getHistory());
	}
}
