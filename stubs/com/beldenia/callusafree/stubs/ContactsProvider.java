// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// lacks: one SQLite table of phone rows (contact_id, display_name, data1) that answers a query with
// its own projection, selection, arguments and sort order. Register it with
// Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY) and fill it
// through ContentResolver.insert(Phone.CONTENT_URI, ...).
package com.beldenia.callusafree.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ContactsProvider extends ContentProvider {
	private static final String TABLE = "phone";
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE " + TABLE + " (contact_id TEXT, display_name TEXT, data1 TEXT)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// delete, like update below, changes nothing and returns 0 in this stub, whereas the
		// platform's contacts provider acts on matching rows and returns their count.
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
