/*
 * Checks the four tabs' titles and order, and that the dial tab at index 2 is selected at start
 * with the pager on the same page. It also checks that selection follows in both directions, from
 * tab to pager and from pager to tab.
 */
package com.beldenia.callusafree;

import static org.junit.Assert.assertEquals;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

import org.junit.Test;

public class MainTest extends AppTestBase {

	@Test
	public void tabsFollowThePagesAndTheDialTabIsSelectedAtStart() {
		startMain();
		ActionBar bar = main.getActionBar();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		String[] titles = {"HISTORY", "CONTACTS", "DIAL", "INFO"};
		assertEquals(titles.length, bar.getTabCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], bar.getTabAt(i).getText());
		}
		assertEquals(2, bar.getSelectedNavigationIndex());
		assertEquals(2, pager.getCurrentItem());

		selectTab(3);
		assertEquals(3, pager.getCurrentItem());

		pager.setCurrentItem(0);
		idle();
		assertEquals(0, bar.getSelectedNavigationIndex());
	}
}
