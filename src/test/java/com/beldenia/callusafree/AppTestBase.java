/*
 * Base of the Robolectric tests. Before each test it starts a LocalNumberServer and points
 * Config.App.WEB_SERVICE_URL at it, registers ContactsProvider under the contacts authority and
 * clears MyApp.contactList; afterwards it stops the server. The helpers act as a user would:
 * addContact fills the provider, startMain builds Main, and selectTab and tapRow act on the
 * screen. Each helper idles the main looper so that posted work, such as fragment commits, has run
 * before a test looks. waitFor covers results that arrive later, such as the HTTP lookup.
 */
package com.beldenia.callusafree;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldenia.callusafree.config.Config;
import com.beldenia.callusafree.stubs.ContactsProvider;
import com.beldenia.callusafree.stubs.LocalNumberServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.Supplier;

/** The hosts of every test: the local-number stand-in, the contacts stand-in, and Main. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected LocalNumberServer server;
	protected Main main;

	@Before
	public void setUpHosts() throws Exception {
		server = new LocalNumberServer();
		Config.App.WEB_SERVICE_URL = server.url();
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		// The field is static and would otherwise carry an earlier test's contacts into this one.
		MyApp.contactList = null;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected void addContact(String id, String name, String number) {
		ContentValues values = new ContentValues();
		values.put(Phone.CONTACT_ID, id);
		values.put(Phone.DISPLAY_NAME, name);
		values.put(Phone.NUMBER, number);
		// Rows go through the normal ContentResolver, so the app reads them with the same queries
		// it uses on a device.
		RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
	}

	protected void startMain() {
		main = Robolectric.setupActivity(Main.class);
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected View selectTab(int position) {
		main.getActionBar().getTabAt(position).select();
		idle();
		return page(position).getView();
	}

	protected Fragment page(int position) {
		// This is the tag format FragmentPagerAdapter gives its pages. A page that has not been
		// created yet gives null.
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	/** Idles the main looper until the value is there, for at most 10 s. */
	protected static <T> T waitFor(Supplier<T> value) throws InterruptedException {
		// 500 rounds with a 20 ms sleep make the 10 s bound. Idling in every round lets callbacks
		// that other threads posted to the main looper run.
		for (int i = 0; i < 500; i++) {
			idle();
			T result = value.get();
			if (result != null) {
				return result;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	protected Intent nextStartedActivity() throws InterruptedException {
		return waitFor(() -> shadowOf(main).getNextStartedActivity());
	}

	/** The text of each row's TextView with the given id. */
	protected static ArrayList<String> rows(ListView list, int textId) {
		ArrayList<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView gets no recycled view, so every row is built fresh from the adapter's
			// current data.
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return texts;
	}

	protected static void tapRow(ListView list, int position) {
		// The id passed is the position. That matches ContactsAdapter's ids but not
		// HistoryAdapter's, which are stored Ids.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}
}
