/*
 * Shows one contact's name and those of its phone numbers that Config.Contacts.usNumberQuery
 * selects, and places a call through CallManager when a number is tapped. newInstance packs the
 * name and contact id into the fragment arguments, and onCreateView reads them back. It then
 * queries the contacts provider once and gives the same list to both the adapter and the click
 * listener, so a tapped row's position indexes straight into its number.
 */
package com.beldenia.callusafree.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.adapters.ContactPhoneNumbersAdapter;
import com.beldenia.callusafree.config.Config;
import com.beldenia.callusafree.helper.CallManager;

import java.util.ArrayList;

/**
 * A contact's name and its USA numbers; a tap on a number calls it as the dial tab does.
 */
public class ContactDetails extends Fragment {
	/**
	 * The argument keys that newInstance writes and onCreateView reads; the two must match.
	 */
	private static final String ARG_NAME = "name";
	private static final String ARG_CONTACT_ID = "contactId";

	public static ContactDetails newInstance(String name, String contactId) {
		ContactDetails fragment = new ContactDetails();
		Bundle args = new Bundle();
		args.putString(ARG_NAME, name);
		args.putString(ARG_CONTACT_ID, contactId);
		// The arguments Bundle is kept when the framework recreates the fragment, which a
		// constructor parameter would not be.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contact_details, container, false);
		((TextView) view.findViewById(R.id.contactName)).setText(getArguments().getString(ARG_NAME));

		// The provider query runs on the UI thread each time the view is built. Making the list
		// final lets the listener read the very list the adapter shows.
		final ArrayList<String> phoneNumbers = getPhoneNumbers(getArguments().getString(ARG_CONTACT_ID));
		ListView list = (ListView) view.findViewById(R.id.list);
		list.setAdapter(new ContactPhoneNumbersAdapter(getActivity(), phoneNumbers));
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String number = phoneNumbers.get(position);
				// The stored number goes in unchanged, formatting included. ContactsTest taps "+1
				// 555 555 0101" and expects a call to the local number assigned to 15555550101, so
				// the cleaning happens in CallManager.
				new CallManager().tryCall(getActivity(), number, number);
			}
		});
		return view;
	}

	/**
	 * The contact's numbers that start with 1 or +1.
	 */
	private ArrayList<String> getPhoneNumbers(String contactId) {
		ArrayList<String> phoneNumbers = new ArrayList<String>();
		// The placeholders fill in order: the contact id for CONTACT_ID, then the two
		// usNumberQueryArgs. Those must therefore line up with the two ? in usNumberQuery.
		String[] args = {contactId, Config.Contacts.usNumberQueryArgs[0], Config.Contacts.usNumberQueryArgs[1]};
		// Only NUMBER is projected, which makes it column 0 below. With a null sort order, numbers
		// come back in the provider's own order.
		Cursor cursor = getActivity().getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER},
				Phone.CONTACT_ID + " = ? AND (" + Config.Contacts.usNumberQuery + ")", args, null);
		// A null cursor gives an empty list rather than an error. A cursor that was returned is
		// closed once it has been read through.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				phoneNumbers.add(cursor.getString(0));
			}
			cursor.close();
		}
		return phoneNumbers;
	}
}
