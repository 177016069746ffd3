/*
 * Shows DataReader's call history in a ListView, or the tvEmptyList message when DataReader has
 * none. onCreateView only looks up the two views and keeps them in fields. onResume, which the
 * framework calls after the view exists, fills them, so the fields are set by the time they are
 * used.
 */
package com.beldenia.callusafree.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.adapters.HistoryAdapter;
import com.beldenia.callusafree.data.DataReader;
import com.beldenia.callusafree.data.HistoryModel;

import java.util.ArrayList;

/**
 * The calls made so far, newest first, or a message when there are none.
 */
public class HistoryFragment extends Fragment {
	TextView tvNoHistory;
	ListView list;

	public static HistoryFragment newInstance() {
		return new HistoryFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_history, container, false);
		tvNoHistory = (TextView) view.findViewById(R.id.tvEmptyList);
		list = (ListView) view.findViewById(R.id.list);
		return view;
	}

	// Read again on every resume, so a call placed since, which left the app for the dialer, shows.
	@Override
	public void onResume() {
		super.onResume();
		ArrayList<HistoryModel> history = DataReader.getInstance().getHistory();
		// A new adapter each time replaces the old data outright, so no change notification is
		// needed.
		list.setAdapter(new HistoryAdapter(getActivity(), history));
		// Only null counts as empty. A non-null empty list would hide the message and show no
		// rows.
		tvNoHistory.setVisibility(history == null ? View.VISIBLE : View.GONE);
	}
}
