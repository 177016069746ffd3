/*
 * Opens the info tab and checks that infoLink shows the configured address and that a tap starts
 * ACTION_VIEW on that same address.
 */
package com.beldenia.callusafree;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class InfoTest extends AppTestBase {

	@Test
	public void infoPageShowsTheTextAndTheLinkOpensTheSite() throws Exception {
		startMain();
		View page = selectTab(3);
		TextView link = (TextView) page.findViewById(R.id.infoLink);
		assertEquals("http://www.info-site.example", link.getText().toString());

		link.performClick();
		Intent open = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://www.info-site.example", open.getDataString());
	}
}
