/*
 * Turns a list of ContactModel into ListView rows that show only each contact's Name, in the
 * list's order.
 */
package com.beldenia.callusafree.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.data.ContactModel;

import java.util.ArrayList;

/**
 * Shows one name row per contact, in the list's own order.
 */
public class ContactsAdapter extends BaseAdapter {
	Context context;
	ArrayList<ContactModel> contactList;

	public ContactsAdapter(Context context, ArrayList<ContactModel> contactList) {
		this.contactList = contactList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows. getItem and getView index the list directly, so they
		// rely on ListView asking only for positions below this count.
		return contactList == null ? 0 : contactList.size();
	}

	@Override
	public Object getItem(int pos) {
		return contactList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are plain positions and change if the list is reordered. BaseAdapter's hasStableIds
		// stays false.
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup view) {
		// A new row is inflated on every call and the recycled view v is ignored. Passing the
		// parent with attachToRoot false gives the row the parent's layout params without adding
		// it.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.list_item_contact, view, false);

		TextView textViewName = (TextView) rowView.findViewById(R.id.contactName);
		textViewName.setText(contactList.get(pos).Name);

		return rowView;
	}
}
