/*
 * Opens the app database at process start and holds its handles and a contact cache in static
 * fields that the data and fragment classes read directly.
 */
package com.beldenia.callusafree;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.beldenia.callusafree.data.ContactModel;
import com.beldenia.callusafree.helper.SQLiteHelper;

import java.util.ArrayList;

public class MyApp extends Application {
	public static SQLiteDatabase dbWritable;
	public static SQLiteDatabase dbReadable;
	/**
	 * Null means contacts have not been loaded yet.
	 */
	public static ArrayList<ContactModel> contactList = null;
	
	@Override
	   public void onCreate() {
		SQLiteHelper helper = new SQLiteHelper(getApplicationContext());
		dbWritable = helper.getWritableDatabase();
		dbReadable = helper.getReadableDatabase();
	}
}
