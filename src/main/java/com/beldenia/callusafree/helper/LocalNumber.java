/*
 * Fetches a local number from the web service for a cleaned US number in the background and hands
 * it to a listener. onPreExecute shows a progress dialog that cannot be cancelled. doInBackground
 * makes the blocking request off the UI thread. onPostExecute closes the dialog and passes the
 * result to the result callback, if one is set.
 */
package com.beldenia.callusafree.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.config.Config;

public class LocalNumber extends AsyncTask<String, Void, String>{
	public interface ILocalNumberResult{
		void localNumberServiceResult(String localNumber);	
	}
	public ILocalNumberResult result;
	ProgressDialog progress;
	Context context;
	public LocalNumber(Context context){
		this.context = context;
	}
	@Override
	protected String doInBackground(String... params) {
		String webCall;
		String number = params[0];

		webCall = Config.App.WEB_SERVICE_URL + number;

		number = WebServiceCall.getResponse(webCall);

		//Perform the clean
		number = clean(number);
		
		return number;
	}
	
	/**
	 * Cleaning code for getting the local number out of a
	 * messy string
	 * @param number
	 * @return crystal number
	 */
	private String clean(String number){
		String removeString = "<br>";
		if (number != null && number.length() > 0){
			if (number.contains(removeString)){
				// Only the text after the first "<br>" is kept, and then every newline is removed,
				// so "Local<br>5551234\n" becomes "5551234".
				int index = number.indexOf(removeString);
				number = number.substring(index + removeString.length());				
			}
		}
		number = number.replace("\n", "");
		return number;
		
	}
	
	@Override
	public void onPreExecute() {
		progress = ProgressDialog.show(context, "", context.getResources().getString(R.string.getting_local_number));
		progress.setCancelable(false);
	}
	
	@Override
	public void onPostExecute(String localNumber) {
		progress.dismiss();
		if (result != null){
			result.localNumberServiceResult(localNumber);
		}
		
	}
	
}
