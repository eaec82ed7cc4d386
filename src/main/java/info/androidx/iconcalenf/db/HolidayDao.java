/*
 * Turns Holiday objects into rows of the holiday table and back. save writes through setValue and
 * re-reads through load. load, like every query, goes through list, and getRecord maps each cursor
 * row by column position.
 */
package info.androidx.iconcalenf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the holiday table. Every method opens its own database and closes it before
 * returning.
 */
public class HolidayDao {
	/**
	 * One helper serves every call, and each method gets its own database from it.
	 */
	private DatabaseOpenHelper helper = null;

	public HolidayDao(Context context) {
		helper = new DatabaseOpenHelper(context);
	}

	/**
	 * _id is left out, so insert lets the table assign it and update never changes it.
	 */
	public ContentValues setValue(Holiday holiday) {
		ContentValues values = new ContentValues();
		values.put(Holiday.COLUMN_LOCALE, holiday.getLocale());
		values.put(Holiday.COLUMN_HIDUKE, holiday.getHiduke());
		values.put(Holiday.COLUMN_CONTENT, holiday.getContent());
		return values;
	}

	/**
	 * Inserts when rowid is null, otherwise updates by _id, then re-reads the row.
	 */
	public Holiday save(Holiday record) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues values = setValue(record);
			Long createdId = record.getRowid();
			if (createdId == null) {
				// insert returns the new row id, or -1 when it fails. load(-1) then finds no row,
				// and save returns null.
				createdId = db.insert(Holiday.TABLE_NAME, null, values);
			} else {
				String[] whereArgs = new String[] {String.valueOf(createdId)};
				db.update(Holiday.TABLE_NAME, values, Holiday.COLUMN_ID + "=?", whereArgs);
			}
			// The row is read back, so the caller gets what the table holds, including the
			// assigned id.
			return load(createdId);
		} finally {
			// The database is closed even when the write or the re-read throws.
			db.close();
		}
	}

	/**
	 * Returns null when no row has this id.
	 */
	public Holiday load(Long id) {
		List<Holiday> list = list(Holiday.COLUMN_ID + "=?", new String[] { String.valueOf(id) });
		return list.size() > 0 ? list.get(0) : null;
	}

	public List<Holiday> list() {
		// Every row, ordered by _id rather than by date.
		return list(null, null, Holiday.COLUMN_ID);
	}

	/**
	 * Sorted by hiduke.
	 */
	public List<Holiday> list(String where, String[] args) {
		return list(where, args, null);
	}

	/**
	 * sort is the raw ORDER BY clause; null falls back to hiduke. Exceptions are logged and the
	 * rows read so far are returned.
	 */
	public List<Holiday> list(String where, String[] args, String sort) {
		SQLiteDatabase db = helper.getReadableDatabase();
		String order = Holiday.COLUMN_HIDUKE;
		if (sort != null) order = sort;
		List<Holiday> list = new ArrayList<Holiday>();
		try {
			Cursor c = db.query(Holiday.TABLE_NAME, null, where, args, null, null, order);
			// On an empty result moveToFirst fails and isAfterLast is already true, so the loop
			// adds nothing and an empty list comes back.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				list.add(getRecord(c));
				c.moveToNext();
			}
			c.close();
		} catch (Exception e) {
			Log.e("error -- ", e.toString(), e);
		} finally {
			db.close();
		}
		return list;
	}

	/**
	 * Columns in table order: _id, locale, hiduke, content.
	 */
	private Holiday getRecord(Cursor c) {
		// Reads by position, so it depends on the table's column order and not on column names.
		Holiday holiday = new Holiday();
		holiday.setRowid(c.getLong(0));
		holiday.setLocale(c.getString(1));
		holiday.setHiduke(c.getString(2));
		holiday.setContent(c.getString(3));
		return holiday;
	}
}
