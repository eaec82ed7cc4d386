/*
 * Stores and reads countdetail rows, each described by a MemoDetail and linked to a memo row
 * through its shopid. Each method that touches the database takes a handle from its
 * DatabaseOpenHelper and closes it in a finally block. setValue and getRecord convert between
 * MemoDetail and column values. save inserts or updates and then rereads through load, and the two
 * delete overloads remove either one detail or all details of a memo. load(selection, args) and
 * the filtered list methods log and swallow exceptions, while the others let them propagate.
 */
package info.androidx.iconcalenf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MemoDetailDao {
	
	private DatabaseOpenHelper helper = null;
	
	public MemoDetailDao(Context context) {
		helper = new DatabaseOpenHelper(context);
	}
	
	/**
	 * Writes seven columns through the MemoDetail constants and leaves out _id, so insert lets
	 * SQLite assign it; the check flag goes to the column checka through COLUMN_CHECK.
	 */
	public ContentValues setValue(MemoDetail rec) {
    	ContentValues values = new ContentValues();
    	
    	values.put(MemoDetail.COLUMN_SHOPID, rec.getShopid());
    	values.put(MemoDetail.COLUMN_NAME, rec.getName());
    	values.put(MemoDetail.COLUMN_ITEMID, rec.getItemid());
    	values.put(MemoDetail.COLUMN_NUMBER, rec.getNumber());
    	values.put(MemoDetail.COLUMN_AMOUNT, rec.getAmount());
    	values.put(MemoDetail.COLUMN_CHECK, rec.getChecka());
    	values.put(MemoDetail.COLUMN_WEIGHT, rec.getWeight());
    	
    	return values;
    }
	
	public MemoDetail save(final MemoDetail rec) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues values = setValue(rec);
			Long rowid = rec.getRowid();
			// A null rowid means insert, which returns the new _id or -1 on failure, so load then
			// yields null; otherwise the row with that _id is updated.
			if (rowid == null) {
				rowid = db.insert(MemoDetail.TABLE_NAME, null, values);
			} else {
				db.update(MemoDetail.TABLE_NAME, values, "_id=?", new String[] {String.valueOf(rowid)} );
			}
			return this.load(rowid);
		} finally {
			db.close();
		}
	}
	
	public void delete(final MemoDetail rec) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// Removes a single detail, matched on its own _id.
			db.delete(MemoDetail.TABLE_NAME, "_id=?", new String[] {String.valueOf(rec.getRowid())} );
		} finally {
			db.close();
		}
	}

	// Deletes all details whose shopid refers to the given memo.
	public void delete(final Memo rec) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// The memo's rowid is bound as the shopid value, e.g. memo 7 removes every detail
			// whose shopid is 7.
			db.delete(MemoDetail.TABLE_NAME, "shopid=?", new String[] {String.valueOf(rec.getRowid())} );
		} finally {
			db.close();
		}
	}

	/**
	 * Returns the detail with the given _id, or null when none matches.
	 */
	public MemoDetail load(Long rowid) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {	
			Cursor c = db.query(MemoDetail.TABLE_NAME, null, "_id=?", new String[] { String.valueOf(rowid) }, null, null, null);
			
			c.moveToFirst();
			
			MemoDetail rec = null; 

			if ( ! c.isAfterLast() ) {
				rec = getRecord(c);
			}
			c.close();
			
			return rec;
		} finally {
			db.close();
		}
	}
	
	// select * from countdetail where selection
	public MemoDetail load(final String selection, final String[] selectionArgs) {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		// A fresh MemoDetail carries the ini defaults (shopid 0, checka "N"), so a miss or a
		// logged failure returns that object instead of null.
		MemoDetail rec = new MemoDetail();
		try {	
			Cursor c = db.query(MemoDetail.TABLE_NAME, null , selection, selectionArgs , null, null, null);
			
			c.moveToFirst();
		
			if ( ! c.isAfterLast() ) {
				rec = getRecord(c);
			}
			c.close();
		} catch (Exception ex) {
			Log.e("error -- ", ex.toString(),ex);
		} finally {
			db.close();
		}
		return rec;
	}

	public List<MemoDetail> list() {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		List<MemoDetail> list = new ArrayList<MemoDetail>();
		try {
			// Sorts by number and then _id, e.g. (number 2, id 5), (1, 4), (1, 3) come back as (1,
			// 3), (1, 4), (2, 5).
			Cursor c = db.query(MemoDetail.TABLE_NAME, null, null, null, null, null, MemoDetail.COLUMN_NUMBER + "," + MemoDetail.COLUMN_ID );
		
			c.moveToFirst();
			
			while ( ! c.isAfterLast() ) {
				MemoDetail rec = getRecord(c);
				
				list.add(rec);
				
				c.moveToNext();
			}
			c.close();
			
			return list;
		} finally {
			db.close();
		}
	}

	// select * from countdetail where selection order by number, _id
	public List<MemoDetail> list(String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		List<MemoDetail> list = new ArrayList<MemoDetail>();

		try {	
			// Uses the same number-then-_id order; if an exception occurs partway, the rows
			// already collected are still returned.
			Cursor c = db.query(MemoDetail.TABLE_NAME, null , selection, selectionArgs , null, null, MemoDetail.COLUMN_NUMBER + "," + MemoDetail.COLUMN_ID );
			
			c.moveToFirst();
		
			while ( ! c.isAfterLast() ) {
				MemoDetail rec = getRecord(c);
				
				list.add(rec);
				
				c.moveToNext();
			}
			c.close();
		} catch (Exception ex) {
			Log.e("error -- ", ex.toString(),ex);
		} finally {
			db.close();
		}
		return list;
	}

	// select * from countdetail where selection order by orderby (name by default)
	public List<MemoDetail> list(String selection, String[] selectionArgs, String orderby) {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		// A null orderby falls back to name, unlike the two-argument list, which sorts by number;
		// any other value goes into the ORDER BY clause as given.
		if ( orderby == null ) {
			orderby = MemoDetail.COLUMN_NAME ;
		}
		
		List<MemoDetail> list = new ArrayList<MemoDetail>();
		try {	
			Cursor c = db.query(MemoDetail.TABLE_NAME, null , selection, selectionArgs , null, null, orderby );
			
			c.moveToFirst();
		
			while ( ! c.isAfterLast() ) {
				MemoDetail rec = getRecord(c);
				
				list.add(rec);
				
				c.moveToNext();
			}
			c.close();
		} catch (Exception ex) {
			Log.e("error -- ", ex.toString(),ex);
		} finally {
			db.close();
		}
		return list;
	}
	
	/**
	 * Reads columns by position, so the query must return _id, shopid, name, itemid, number,
	 * amount, checka and weight in that order; fields not read here keep their ini defaults.
	 */
	private MemoDetail getRecord(Cursor c) {
		MemoDetail rec = new MemoDetail();
		int i = 0;
		rec.setRowid(c.getLong(i++));
		rec.setShopid(c.getLong(i++));
		rec.setName(c.getString(i++));
		rec.setItemid(c.getLong(i++));
		rec.setNumber(c.getInt(i++));
		rec.setAmount(c.getFloat(i++));
		rec.setChecka(c.getString(i++));
		rec.setWeight(c.getFloat(i++));
		return rec;
	}

}
