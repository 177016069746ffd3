/*
 * Inserts call history rows into the shared writable database, through a single instance created
 * on first use.
 */
package com.beldenia.callusafree.data;

import android.content.ContentValues;
import android.util.Log;

import com.beldenia.callusafree.MyApp;

public class DataWriter {
	private static DataWriter instance = null;
   
	private DataWriter(){   
	}   
   
	public static DataWriter getInstance(){   
	   if(instance == null){   
	 	   instance = new DataWriter();   
	   }
	   return instance;   
	}
	
	/**
	 * Stores only the time and call number. Returns the new row id, or -1 when data is null, the
	 * insert fails or an exception is caught and logged.
	 */
	public long AddHistory(HistoryModel data){
		long rowId = -1;
		
		if (data != null){
			try {
			    ContentValues content = new ContentValues();
			    content.put(HistoryDef.COLUMN_TIME, data.Time);
			    content.put(HistoryDef.COLUMN_CALL_NUMBER, data.CallNumber);
			    
			    rowId = MyApp.dbWritable.insert(HistoryDef.TABLE_NAME, null, content);
			} 
			catch (Exception e) {
				Log.e("", e.getMessage());
			}
		}
		
		return rowId;
	}
}
