/*
 * Wraps a one-table SQLite database, userinfo, keyed by username and opened with the context from
 * Game2SDKParms. Every method opens the database, runs one statement or query and closes the
 * helper again, so no connection stays open between calls. readLastLogin builds on readAllLogin's
 * ordering.
 */
package com.valrevia.Utility;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The accounts saved on this device, newest login first.
 */
public class SDKSQLiteManager extends SQLiteOpenHelper {

	public SDKSQLiteManager()
	{
		// Game2SDKParms must hold a context before construction. onUpgrade runs only if the
		// version 1 given here is raised.
		super(Game2SDKParms.getInstance().GetContext(), "o4games_userinfo.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE userinfo (username TEXT PRIMARY KEY, password TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * A saved account is replaced, so its row becomes the newest.
	 */
	public void saveUserInfo(String account, String password)
	{
		ContentValues values = new ContentValues();
		values.put("username", account);
		values.put("password", password);
		// REPLACE deletes the old row and inserts a new one with a larger rowid, which is what
		// moves a re-saved account to the front of readAllLogin's rowid DESC order.
		getWritableDatabase().insertWithOnConflict("userinfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		close();
	}

	public ArrayList<HashMap<String, Object>> readAllLogin()
	{
		ArrayList<HashMap<String, Object>> users = new ArrayList<HashMap<String, Object>>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT username, password FROM userinfo ORDER BY rowid DESC", null);
		while (cursor.moveToNext()) {
			HashMap<String, Object> user = new HashMap<String, Object>();
			user.put("username", cursor.getString(0));
			user.put("password", cursor.getString(1));
			users.add(user);
		}
		cursor.close();
		close();
		return users;
	}

	public HashMap<String, String> readLastLogin()
	{
		HashMap<String, String> last = new HashMap<String, String>();
		ArrayList<HashMap<String, Object>> users = readAllLogin();
		// An empty store gives an empty map, not null, so callers must check for the keys.
		if (users.size() > 0) {
			last.put("username", (String) users.get(0).get("username"));
			last.put("password", (String) users.get(0).get("password"));
		}
		return last;
	}

	public String getPassword(String account)
	{
		// An unknown account yields an empty string rather than null.
		String password = "";
		Cursor cursor = getReadableDatabase().rawQuery("SELECT password FROM userinfo WHERE username = ?", new String[] { account });
		if (cursor.moveToFirst()) {
			password = cursor.getString(0);
		}
		cursor.close();
		close();
		return password;
	}
}
