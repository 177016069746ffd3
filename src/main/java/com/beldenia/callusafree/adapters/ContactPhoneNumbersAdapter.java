/*
 * Feeds a list view one row per phone-number string, inflating a row layout and putting the number
 * in its text view.
 */
package com.beldenia.callusafree.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldenia.callusafree.R;

import java.util.ArrayList;

public class ContactPhoneNumbersAdapter extends BaseAdapter {
	Context context; 
	ArrayList<String> phoneNumberList;

	public ContactPhoneNumbersAdapter(Context context, ArrayList<String> phoneNumList) { 
		this.phoneNumberList = phoneNumList;
		this.context = context; 
	}

	@Override 
	public int getCount() { 
		// A null list shows as an empty list.
		return phoneNumberList == null ? 0 : phoneNumberList.size();
	}

	@Override 
	public Object getItem(int pos) { 
		// Items and ids are not exposed; rows are built straight from phoneNumberList.
		return null; 
	}

	@Override 
	public long getItemId(int pos) { 
		return 0; 
	}

	@Override 
	public View getView(int pos, View v, ViewGroup view) {
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and the parent is used only for layout parameters;
		// pos indexes phoneNumberList directly.
		View rowView = inflater.inflate(R.layout.list_item_contact_phone_numbers, view, false);
	    
	    TextView textViewNumber = (TextView) rowView.findViewById(R.id.phoneNumber);
	    textViewNumber.setText(phoneNumberList.get(pos));
	    
		return rowView; 
	}
	
}
