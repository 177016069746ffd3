/*
 * Turns a list of HistoryModel rows into ListView rows that show each call's CallNumber and Time,
 * in the list's order.
 */
package com.beldenia.callusafree.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.data.HistoryModel;

import java.util.ArrayList;

/**
 * Shows one row per call: the number called and when.
 */
public class HistoryAdapter extends BaseAdapter {
	Context context;
	ArrayList<HistoryModel> historyList;

	public HistoryAdapter(Context context, ArrayList<HistoryModel> historyList) {
		this.historyList = historyList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// DataReader gives null when there is no history.
		return historyList == null ? 0 : historyList.size();
	}

	@Override
	public Object getItem(int pos) {
		return historyList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Unlike ContactsAdapter, ids are each row's stored Id, not its position. Code that treats
		// the id as a position gets a different value here.
		return historyList.get(pos).Id;
	}

	@Override
	public View getView(int pos, View v, ViewGroup view) {
		// Inflates a fresh row on every call and ignores the recycled view v. The parent is used
		// only for layout params, not to attach the row.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.list_item_history, view, false);

		// CallNumber and Time are shown exactly as stored; no formatting happens here.
		HistoryModel call = historyList.get(pos);
		((TextView) rowView.findViewById(R.id.callNumber)).setText(call.CallNumber);
		((TextView) rowView.findViewById(R.id.callTime)).setText(call.Time);

		return rowView;
	}
}
