/*
 * Static helpers for normalising and checking dialled numbers and for a blocking alert, plus
 * constants for the tabs, dial limits, call timestamps and contact queries.
 */
package com.beldenia.callusafree.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldenia.callusafree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Config {
	
	/**
	 * Strips brackets, spaces and hyphens, then reduces an international prefix to a leading 1;
	 * null or empty input comes back unchanged. Example: "+1 (555) 010-0100" becomes
	 * "+15550100100", matches "+1" and ends as "15550100100".
	 */
	public static String cleanRawNumber(String rawNumber){
		String formattedNumber = rawNumber; 
		
		if (rawNumber != null && rawNumber.length() != 0){
			formattedNumber = rawNumber.replace("(", "").replace(")", "").replace(" ", "").replace("-", "");
		        
			formattedNumber = formattedNumber.trim();
			
			// Order matters: "+001" is tested before "001" and "+01", so each prefix drops exactly
			// the characters before its 1.
			if (formattedNumber.startsWith("+001")){
				formattedNumber = formattedNumber.substring(3);
			}
			
			else if (formattedNumber.startsWith("001")){
				formattedNumber = formattedNumber.substring(2);
			}
			
			else if (formattedNumber.startsWith("+01")){
				formattedNumber = formattedNumber.substring(2);
			}
			
			else if (formattedNumber.startsWith("+1")){
				formattedNumber = formattedNumber.substring(1);
			}
		}
		
		return formattedNumber;
	}
	
    /**
     * Valid means 9 to 15 characters inclusive and a start that matches VALID_DIAL_PREFIX.
     * "15550100100" (11 characters, starting with 1) passes, and a 7-character number fails.
     */
    public static boolean isValidNumber(String rawNumber){
    	if (rawNumber == null){
    		return false;
    	}
    	
    	int length = rawNumber.length();
    	
    	return (length < App.MIN_DIAL_LENGTH || length > App.MAX_DIAL_LENGTH || !hasCorrectPrefix(rawNumber)) ? false : true; 
    }
    
    public static boolean hasCorrectPrefix(String phoneNumber){
    	if (phoneNumber != null){
    		for (int i = 0; i < App.VALID_DIAL_PREFIX.length; i++) {
        		if (phoneNumber.startsWith(App.VALID_DIAL_PREFIX[i])) 
    				return true;
        	}
    	}
    	return false;
    }
    
    /**
     * Builds a dialog that the back key cannot dismiss; its single button only closes it.
     */
    public static void showAlert(Context context, String message){
    	AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(context);
        dlgAlert.setMessage(message);
		dlgAlert.setPositiveButton(R.string.button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
        dlgAlert.setCancelable(false);
        dlgAlert.create().show();
   }
    
    public static class App{
    	public static final int TAB_COUNT = 4;
        public static final int MIN_DIAL_LENGTH = 9;  
        public static final int MAX_DIAL_LENGTH = 15;  
        public static String DEFAULT_CALL_NUMBER = "15555550100";
        public static final String[] VALID_DIAL_PREFIX = {"1"};
        public static String WEB_SERVICE_URL = "http://calls.example/free.php?source=Android&dest=";
        public static final String INFO_URL = "http://www.info-site.example";
        
	    /**
	     * Formats the current time with UK month names; a new formatter is built on each call.
	     */
	    public static String getCallTime(){
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.UK);
			return dateFormat.format(new Date());
		}
    }
    
    public static class Contacts{
    	/**
    	 * Needs four selection arguments in order: two for the name or number match and two for
    	 * the number prefixes.
    	 */
    	public static String searchQuery = "(display_name LIKE ? OR data1 LIKE ? ) AND ( data1 LIKE ? OR data1 LIKE ?)";
    	public static final String usNumberQuery = "data1 LIKE ? OR data1 LIKE ?";
    	/**
    	 * Selection args for usNumberQuery: numbers starting with 1 or +1.
    	 */
    	public static final String[] usNumberQueryArgs = {"1%","+1%"};
    }
}
