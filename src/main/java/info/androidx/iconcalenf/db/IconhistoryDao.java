/*
 * Reads and writes rows of the iconhistory table as Iconhistory objects. Every query, including
 * the load after save, runs through the three-argument list. That method builds each object with
 * getRecord from column positions.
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
 * Data access for the iconhistory table. Every method opens its own database and closes it before
 * returning.
 */
public class IconhistoryDao {
	private DatabaseOpenHelper helper = null;

	public IconhistoryDao(Context context) {
		helper = new DatabaseOpenHelper(context);
	}

	/**
	 * _id is left out, so the table assigns it on insert and update leaves it as it is.
	 */
	public ContentValues setValue(Iconhistory iconhistory) {
		ContentValues values = new ContentValues();
		values.put(Iconhistory.COLUMN_MARKID, iconhistory.getMarkid());
		values.put(Iconhistory.COLUMN_HIDUKEI, iconhistory.getHidukei());
		return values;
	}

	/**
	 * Inserts when rowid is null, otherwise updates by _id, then re-reads the row.
	 */
	public Iconhistory save(Iconhistory record) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues values = setValue(record);
			Long createdId = record.getRowid();
			if (createdId == null) {
				// This is the new row id, or -1 if the insert fails. load(-1) finds nothing, so
				// save then returns null.
				createdId = db.insert(Iconhistory.TABLE_NAME, null, values);
			} else {
				String[] whereArgs = new String[] {String.valueOf(createdId)};
				db.update(Iconhistory.TABLE_NAME, values, Iconhistory.COLUMN_ID + "=?", whereArgs);
			}
			// Re-reading returns the stored values and the id the table gave.
			return load(createdId);
		} finally {
			db.close();
		}
	}

	/**
	 * Returns null when no row has this id.
	 */
	public Iconhistory load(Long id) {
		// A null sort falls back to _id; with one row per id the order has no effect here.
		List<Iconhistory> list = list(Iconhistory.COLUMN_ID + "=?", new String[] { String.valueOf(id) }, null);
		return list.size() > 0 ? list.get(0) : null;
	}

	public List<Iconhistory> list() {
		return list(null, null, Iconhistory.COLUMN_ID);
	}

	/**
	 * sort is the raw ORDER BY clause; null falls back to _id. Exceptions are logged and the rows
	 * read so far are returned.
	 */
	public List<Iconhistory> list(String where, String[] args, String sort) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// A sort such as "hidukei desc" lists the most recently used marks first.
		String order = Iconhistory.COLUMN_ID;
		if (sort != null) order = sort;
		List<Iconhistory> list = new ArrayList<Iconhistory>();
		try {
			Cursor c = db.query(Iconhistory.TABLE_NAME, null, where, args, null, null, order);
			// When nothing matches, moveToFirst fails and isAfterLast is true at once, so the list
			// stays empty.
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
	 * Columns in table order: _id, markid, hidukei.
	 */
	private Iconhistory getRecord(Cursor c) {
		Iconhistory iconhistory = new Iconhistory();
		// Indexes 0 to 2 follow the table's column order.
		iconhistory.setRowid(c.getLong(0));
		iconhistory.setMarkid(c.getString(1));
		iconhistory.setHidukei(c.getLong(2));
		return iconhistory;
	}
}
