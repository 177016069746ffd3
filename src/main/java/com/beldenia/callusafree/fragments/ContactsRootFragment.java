/*
 * Gives the contacts tab a container, root_frame, and every time its view is created puts a new
 * ContactsFragment into that container through the activity's FragmentManager.
 */
package com.beldenia.callusafree.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldenia.callusafree.R;

/**
 * The contacts page: holds root_frame, where the contact list and then a contact's details show.
 */
public class ContactsRootFragment extends Fragment {

	/**
	 * The two arguments are not used.
	 */
	public static ContactsRootFragment newInstance(String param1, String param2) {
		return new ContactsRootFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contacts_root, container, false);
		// support-v4 r7 has no child fragment manager, so the list goes in through the activity's one,
		// as ContactsFragment's details do.
		FragmentTransaction trans = getFragmentManager().beginTransaction();
		// replace removes whatever root_frame held, details included, so a recreated view starts
		// back at the list. commit only schedules the change, so the list appears after the main
		// looper runs, which is why the tests idle after starting Main.
		trans.replace(R.id.root_frame, ContactsFragment.newInstance());
		trans.commit();
		return view;
	}
}
