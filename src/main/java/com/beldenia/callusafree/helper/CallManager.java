/*
 * Starts a phone call by cleaning and checking a typed number, asking a web service through
 * LocalNumber for a local number, and dialing that number when the answer comes back. tryCall
 * keeps the context and numbers in fields because the answer arrives later in
 * localNumberServiceResult, which needs them to dial and to write history. A second tryCall before
 * the first answer arrives replaces the stored caller.
 */
package com.beldenia.callusafree.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.beldenia.callusafree.R;
import com.beldenia.callusafree.config.Config;
import com.beldenia.callusafree.data.DataWriter;
import com.beldenia.callusafree.data.HistoryModel;

public class CallManager implements LocalNumber.ILocalNumberResult{

	private String caller;
	private String rawNumber;
	private Context context;
	
	@Override
	public void localNumberServiceResult(String localNumber) {
Toast.makeText(context, localNumber, Toast.LENGTH_SHORT).show();
		// The answer is used only if it has at least three characters and is not the "ERROR"
		// marker that WebServiceCall returns when the request fails.
		if (localNumber != null && localNumber.length() >= 3 && !localNumber.equals("ERROR")){
			placeCall(localNumber);
			addToHistoryTable();
			
		}else{
			Config.showAlert(context, context.getString(R.string.alert_not_a_valid_usa_number_returned));
			
		}	
		
	}
	
	private void placeCall(String localNumber){
		Uri number = Uri.parse("tel:" + localNumber);
		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
		// ACTION_CALL dials at once rather than opening the dialer for confirmation.
		context.startActivity(callIntent); 
		
	}
	
	private void addToHistoryTable(){
		//add call to history table to keep track where they call and when
		HistoryModel model = new HistoryModel();
		// History stores the caller given to tryCall, not the local number that was dialed.
		model.CallNumber = caller;
		model.Time = Config.App.getCallTime();

		DataWriter.getInstance().AddHistory(model);
	}
	
	/**
	 * This is the starting method of this CallManager class. It cleans and validates the number,
	 * and then calls the execute method on the LocalNumber class. This calls a Webservice asynchronously
	 * to get a local number, and when the result comes in, the decision of making the call or not 
	 * depends on the result.
	 * @param context calling context
	 * @param caller unclean number calling from
	 * @param rawNumber unclean number the users want to call
	 */
	public void tryCall(Context context, String caller, String rawNumber){
		//put these variables as the global variables
		this.context = context;
		this.rawNumber = rawNumber;
		this.caller = caller;
		
		String cleanNumber = Config.cleanRawNumber(rawNumber); 
		
		//only a valid US Phone Number is looked up
		if (Config.isValidNumber(cleanNumber)){
			LocalNumber ln = new LocalNumber(context);
			// The task passes its result back to this object on the UI thread.
			ln.result = this;
			ln.execute(cleanNumber);
		}else{
			//Populate alert Dialogbox if the number is not valid
			Config.showAlert(context, context.getString(R.string.alert_not_a_valid_usa_number_entered));
		}
	}
	
}
