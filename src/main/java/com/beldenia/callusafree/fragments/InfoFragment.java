/*
 * Shows App.INFO_URL as the text of infoLink and, on a tap, asks the system to view that address
 * with an ACTION_VIEW intent.
 */
package com.beldenia.callusafree.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.config.Config.App;

/**
 * A short text on the app and a link that opens App.INFO_URL.
 */
public class InfoFragment extends Fragment {

	public static InfoFragment newInstance() {
		return new InfoFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info, container, false);
		TextView tvInfoLink = (TextView) view.findViewById(R.id.infoLink);
		tvInfoLink.setText(App.INFO_URL);
		tvInfoLink.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same constant feeds both the shown text and the intent, so what the user
				// reads is what opens. InfoTest checks that the two are equal.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.INFO_URL)));
			}
		});
		return view;
	}
}
