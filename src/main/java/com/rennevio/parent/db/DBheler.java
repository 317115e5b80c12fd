/*
 * Wraps one ScheduleDBOpenHelper to read and write the local SQLite file: addPerson inserts rows
 * into the person table, deleteScheduleById removes rows from the schedule table, selectDataBySql
 * runs raw queries, and cursorToPersonList turns a cursor over person rows into Person objects.
 * Each write method opens the writable database and closes it before returning. selectDataBySql
 * leaves the database open so its cursor can still be read.
 */
package com.rennevio.parent.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBheler {
	private ScheduleDBOpenHelper dbHelper;

	public DBheler(Context context) {
		dbHelper = new ScheduleDBOpenHelper(context);
	}

	/**
	 * 删除一条数据
	 */
	public boolean deleteScheduleById(int scheduleid) {
		// Returns true whenever delete does not throw, including when no row has the given
		// scheduleid.
		boolean isSuccess = false;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// The int becomes the bound argument, so 42 is passed as "42" for "scheduleid = ?".
			db.delete("schedule", "scheduleid = ?",
					new String[] { "" + scheduleid });
			isSuccess = true;
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		} finally {
			db.close();
		}
		return isSuccess;
	}

	/**
	 * 通过游标读取联系人列表
	 * 
	 * @param cursor
	 * @return
	 */
	public static List<Person> cursorToPersonList(Cursor cursor) {
		List<Person> list = new ArrayList<Person>();
		// Reads from the cursor's current position onward, so a fresh cursor, which starts before
		// its first row, yields every row; the cursor is left open for the caller.
		while (cursor.moveToNext()) {
			Person p = new Person();
			p.setFax(cursor.getString(cursor.getColumnIndex("Fax")));
			p.setUserFace(cursor.getString(cursor.getColumnIndex("UserFace")));
			p.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
			p.setUserName(cursor.getString(cursor.getColumnIndex("UserName")));
			list.add(p);
		}
		return list;
	}

	/**
	 * 使用sql语句来查询
	 * 
	 * @param sql
	 * @return
	 */
	public Cursor selectDataBySql(String sql, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		if (db != null)
			cursor = db.rawQuery(sql, selectionArgs);
		return cursor;
	}

	/**
	 * 增加人
	 * 
	 * @param persons
	 * @return
	 */
	public boolean addPerson(List<Person> persons, String tag) {
		boolean isSuccess = false;
		// A null or empty list returns false before any database is opened.
		if (persons == null || persons.size() == 0) {
			return isSuccess;
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		for (Person me : persons) {
			ContentValues values = new ContentValues();
			values.put("UserID", me.getUserID());
			values.put("UserName", me.getUserName());
			values.put("UserFace", me.getUserFace());
			values.put("Fax", me.getFax());
			db.insert("person", null, values);
			isSuccess = true;
		}
		// setTransactionSuccessful must come before endTransaction, otherwise every insert of this
		// call is rolled back together.
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		return isSuccess;

	}

	/**
	 * 增加联系人
	 * 
	 * @param me
	 * @return
	 */
	public boolean addPerson(Person me) {
		boolean isSuccess = false;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("UserID", me.getUserID());
			values.put("UserName", me.getUserName());
			values.put("UserFace", me.getUserFace());
			values.put("Fax", me.getFax());
			db.insert("person", null, values);
			isSuccess = true;
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		} finally {
			db.close();
		}
		return isSuccess;
	}
}
