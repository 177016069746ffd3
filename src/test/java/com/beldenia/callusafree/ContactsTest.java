/*
 * Drives the contacts tab through ContactsProvider rows. It checks which contacts are listed and
 * in what order, the empty message, and the path from a list tap to the details page, a call, and
 * back to the list.
 */
package com.beldenia.callusafree;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class ContactsTest extends AppTestBase {

	private View contactsScreen() {
		selectTab(1);
		// The list and the details both sit in root_frame, added through Main's FragmentManager.
		// So they are found by container id, not as the pager's page.
		return main.getSupportFragmentManager().findFragmentById(R.id.root_frame).getView();
	}

	@Test
	public void listsOnlyContactsWithUsaNumbersByName() {
		// Contact 1 has one +1 number and one number with another country prefix, and contact 3
		// has only a non-USA number. The test expects contact 3 to be left out and contact 1
		// listed once, ahead of contact 2 although added after it.
		addContact("2", "Bob", "15555550102");
		addContact("1", "Ann", "+1 555 555 0101");
		addContact("1", "Ann", "0044 20 7946 0000");
		addContact("3", "Cy", "020 7946 0001");
		startMain();
		View screen = contactsScreen();
		assertEquals(Arrays.asList("Ann", "Bob"), rows((ListView) screen.findViewById(R.id.list), R.id.contactName));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tvDescription).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tvEmptyList).getVisibility());
	}

	@Test
	public void noUsaContactsShowsTheEmptyMessage() {
		addContact("3", "Cy", "020 7946 0001");
		startMain();
		View screen = contactsScreen();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmptyList).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tvDescription).getVisibility());
	}

	@Test
	public void tapOpensDetailsWhoseNumberCallsAndBackReturns() throws Exception {
		addContact("1", "Ann", "+1 555 555 0101");
		addContact("1", "Ann", "0044 20 7946 0000");
		addContact("2", "Bob", "15555550102");
		startMain();
		tapRow((ListView) contactsScreen().findViewById(R.id.list), 0);

		View details = main.getSupportFragmentManager().findFragmentById(R.id.root_frame).getView();
		assertEquals("Ann", ((TextView) details.findViewById(R.id.contactName)).getText().toString());
		ListView numbers = (ListView) details.findViewById(R.id.list);
		// Only the +1 number passes usNumberQuery, and it is shown as stored, spaces included.
		assertEquals(Collections.singletonList("+1 555 555 0101"), rows(numbers, R.id.phoneNumber));

		tapRow(numbers, 0);
		Intent call = nextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dialled number is the local number the server assigned to the cleaned destination
		// 15555550101, not the contact's own number.
		assertEquals("tel:" + server.localNumberFor("15555550101"), call.getDataString());

		// Back is expected to undo the move to the details page and show the list again in the
		// same order.
		main.onBackPressed();
		idle();
		View list = main.getSupportFragmentManager().findFragmentById(R.id.root_frame).getView();
		assertEquals(Arrays.asList("Ann", "Bob"), rows((ListView) list.findViewById(R.id.list), R.id.contactName));
	}
}
