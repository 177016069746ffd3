/*
 * Opens the app's SQLite file at schema version 1. The first time the file is created, it makes
 * the History table with an autoincrementing id and text columns for time and call number.
 */
package com.beldenia.callusafree.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldenia.callusafree.data.HistoryDef;

/**
 * Creates the History table that DataReader and DataWriter use.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "callusafree.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
	 * it is higher. onUpgrade changes nothing, so the table stays as onCreate made it.
	 */
	private static final int DATABASE_VERSION = 1;

	public SQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT never hands a deleted row's id out again, so ids only grow in insert
		// order. Time is TEXT, so any comparison on it is by string.
		db.execSQL("CREATE TABLE " + HistoryDef.TABLE_NAME + " (" + HistoryDef.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ HistoryDef.COLUMN_TIME + " TEXT, " + HistoryDef.COLUMN_CALL_NUMBER + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// only version 1 exists
	}
}
