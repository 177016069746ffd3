/*
 * Names the history table and its columns and builds the query that reads all rows, newest id
 * first; DataReader relies on its column order.
 */
package com.beldenia.callusafree.data;

public class HistoryDef {
	public static final String TABLE_NAME = "History";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_TIME = "time";
	public static final String COLUMN_CALL_NUMBER = "call_number";
	
	public static final String SELECT_ALL = "SELECT " + COLUMN_ID + ", " + COLUMN_TIME + 
            ", " + COLUMN_CALL_NUMBER +
            " FROM " + TABLE_NAME + " ORDER BY " + COLUMN_ID + " DESC";
}
