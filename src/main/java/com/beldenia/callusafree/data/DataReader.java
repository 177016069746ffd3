/*
 * Reads call history rows from the shared readable database into models, through a single instance
 * created on first use.
 */
package com.beldenia.callusafree.data;

import android.database.Cursor;

import com.beldenia.callusafree.MyApp;

import java.util.ArrayList;

public class DataReader {
	private static DataReader instance = null;
	private static final int MAX_LIMIT = 30;
   
	private DataReader(){   
	}   
   
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static DataReader getInstance(){   
	   if(instance == null){   
	 	   instance = new DataReader();   
	   }
	   return instance;   
	}
	
	/**
	 * Returns at most 30 entries, newest id first as SELECT_ALL orders them. With 45 rows, only
	 * the 30 highest ids come back, and an empty table gives null rather than an empty list.
	 */
	public ArrayList<HistoryModel> getHistory(){
		Cursor cursorHistory = MyApp.dbReadable.rawQuery(HistoryDef.SELECT_ALL, null);
		
		ArrayList<HistoryModel> arrayHistory = null;
    	
    	if (cursorHistory.getCount() > 0 && cursorHistory != null){
            cursorHistory.moveToFirst();
            arrayHistory = new ArrayList<HistoryModel>();
            
            int maxLimit = Math.min(cursorHistory.getCount(), MAX_LIMIT);
            
            for (int i = 0; i < maxLimit; i++){
            	HistoryModel historyModel = new HistoryModel();
	    	   	// Column indexes follow the column order in SELECT_ALL: id, time, call number.
	    	   	historyModel.Id = cursorHistory.getInt(0);
	    	   	historyModel.Time = cursorHistory.getString(1);
	    	   	historyModel.CallNumber = cursorHistory.getString(2);
	    	   	
	    	   	cursorHistory.moveToNext();
	    	   	
	    	   	arrayHistory.add(historyModel);
	    	}
    	}   	
    	cursorHistory.close();
    		
    	return arrayHistory;
	}
}
