/*
 * Writes calls with DataWriter and reads them back through DataReader and the history tab. It
 * checks the page's empty message, newest-first order, DataReader's cap of thirty rows, and that
 * DataReader closes its cursor.
 */
package com.beldenia.callusafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.beldenia.callusafree.data.DataReader;
import com.beldenia.callusafree.data.DataWriter;
import com.beldenia.callusafree.data.HistoryModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.Arrays;

public class HistoryTest extends AppTestBase {

	private static void addCall(String number, String time) {
		HistoryModel call = new HistoryModel();
		call.CallNumber = number;
		call.Time = time;
		DataWriter.getInstance().AddHistory(call);
	}

	@Test
	public void historyPageListsCallsNewestFirstOrSaysThereAreNone() {
		startMain();
		View page = selectTab(0);
		assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmptyList).getVisibility());

		addCall("15555550100", "01 Dec, 2026 10:00");
		addCall("15555550101", "02 Dec, 2026 11:00");
		// Moving to the dial tab and back makes the history page build and resume again, which is
		// when it reads the two new rows.
		selectTab(2);
		page = selectTab(0);
		ListView list = (ListView) page.findViewById(R.id.list);
		assertEquals(Arrays.asList("15555550101", "15555550100"), rows(list, R.id.callNumber));
		assertEquals(Arrays.asList("02 Dec, 2026 11:00", "01 Dec, 2026 10:00"), rows(list, R.id.callTime));
		assertEquals(View.GONE, page.findViewById(R.id.tvEmptyList).getVisibility());
	}

	@Test
	public void getHistoryKeepsTheNewestThirtyAndClosesItsCursor() {
		ShadowCloseGuard.reset();
		// An empty table gives null, not an empty list.
		assertNull(DataReader.getInstance().getHistory());
		for (int i = 1; i <= 35; i++) {
			// The numbers run from 15555551001 to 15555551035 in insert order.
			addCall("1555555" + (1000 + i), "time " + i);
		}
		ArrayList<HistoryModel> history = DataReader.getInstance().getHistory();
		assertEquals(30, history.size());
		// The newest row is insert 35. The oldest kept is insert 6, since 35 - 30 + 1 = 6.
		assertEquals("15555551035", history.get(0).CallNumber);
		assertEquals("15555551006", history.get(29).CallNumber);
		// ShadowCloseGuard was reset at the start, so only errors raised during this test count.
		assertEquals("cursors left open", 0, ShadowCloseGuard.getErrors().size());
	}
}
