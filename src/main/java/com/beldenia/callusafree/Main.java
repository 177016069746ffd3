/*
 * Shows the app's pages in a ViewPager and mirrors them as ActionBar tabs. onCreate attaches
 * SectionsPagerAdapter to the pager, then adds one tab per adapter page, with the same titles and
 * in the same order. A page change selects the tab at the same index, and a tab selection moves
 * the pager to the same position. Tab index and page position must therefore use one numbering,
 * and the adapter's count decides how many tabs exist.
 */
package com.beldenia.callusafree;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.beldenia.callusafree.adapters.SectionsPagerAdapter;
import com.beldenia.callusafree.fragments.DialFragment;

/**
 * The tabbed screen: one ActionBar tab per page of the ViewPager, kept in step both ways.
 */
public class Main extends FragmentActivity implements ActionBar.TabListener, DialFragment.OnFragmentInteractionListener {
	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), this);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		// a swipe selects the matching tab
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});

		// The second argument of addTab selects the tab as it is added, so getIsSelected chooses
		// the starting page. MainTest expects that to be the dial page at index 2.
		for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(i)).setTabListener(this),
					mSectionsPagerAdapter.getIsSelected(i));
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// This does not loop. Moving the pager to the page it is already on fires no
		// onPageSelected, and re-selecting the current tab goes to onTabReselected, which does
		// nothing.
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onFragmentInteraction(Uri uri) {
	}
}
