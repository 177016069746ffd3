/*
 * Supplies the four tabbed pages, which are the history, contacts, dial and info fragments at
 * positions 0 to 3, with upper-cased titles from string resources. Two helper lookups map a
 * position to a flag and to an index for callers.
 */
package com.beldenia.callusafree.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.config.Config.App;
import com.beldenia.callusafree.fragments.ContactsRootFragment;
import com.beldenia.callusafree.fragments.DialFragment;
import com.beldenia.callusafree.fragments.HistoryFragment;
import com.beldenia.callusafree.fragments.InfoFragment;

import java.util.Locale;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	
	public SectionsPagerAdapter(FragmentManager fm, Context context) {
			super(fm);
			this.context = context;
	}

	/**
	 * True only for position 2, the dial page.
	 */
	public boolean getIsSelected(int position){
		boolean isSelected = false;
		
		switch (position){
			case 2: {
				isSelected = true;
				break;
			}
			default: {
				break;
			}
		}
		return isSelected;
	}
	
	/**
	 * Maps 0 to 1, 1 to 2 and 3 to 3; position 2 and any other value give 0.
	 */
	public int getAddIndex(int position){
		int addIndex = 0;
		
		switch (position){
			case 0: {
				addIndex = 1;
				break;
			}
			case 1:{
				addIndex = 2;
				break;
			}
			case 3: {
				addIndex = 3;
				break;
			}
			default: {
				break;
			}
		}
		
		return addIndex;
	}
	
	@Override
	public Fragment getItem(int position) {
		// A position outside 0 to 3 logs a message and returns null.
		Fragment fragment = null;
		switch (position) {
			case 0:{
				fragment = HistoryFragment.newInstance();
				break;
			}
			case 1:{
				fragment = ContactsRootFragment.newInstance("","");
				break;
			}
			case 2:{
				fragment = DialFragment.newInstance();
				break;
			}
			case 3:{
				fragment = InfoFragment.newInstance();
				break;
			}
			default: {
				Log.d("", "Fragment cannot be found for the selected page view index");
				break;
			}
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Must match the cases handled in getItem and getPageTitle, which cover positions 0 to 3.
		return App.TAB_COUNT;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String pageLabel = null;
		// Titles are upper-cased with the device's default locale; an unmatched position returns
		// null.
		Locale locale = Locale.getDefault();
		switch (position) {
			case 0:{
				pageLabel = context.getString(R.string.title_section_history).toUpperCase(locale);	
				break;
			}
			case 1:{
				pageLabel = context.getString(R.string.title_section_contacts).toUpperCase(locale);
				break;
			}
			case 2:{
				pageLabel = context.getString(R.string.title_section_dial).toUpperCase(locale);
				break;
			}
			case 3:{
				pageLabel = context.getString(R.string.title_section_info).toUpperCase(locale);
				break;
			}
		}
		
		return pageLabel;
	}
}
