/*
 * Opens the app's SQLite file at schema version 1 and creates the person and schedule tables only
 * when that file is first created. onUpgrade leaves the tables unchanged, so edits to onCreate
 * reach only new installs.
 */
package com.rennevio.parent.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScheduleDBOpenHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "yihziniao.sqlite";
	private static int VERSION = 1;

	public ScheduleDBOpenHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column type "String" gives these columns numeric affinity, so text such as "007" may
		// be stored as 7.
		String sql = "create table person(_id integer primary key autoincrement, UserID String , UserName String ,Fax String,myuserid String,UserFace String,tag String)";
		db.execSQL(sql);
		db.execSQL("create table schedule(_id integer primary key autoincrement, scheduleid integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
