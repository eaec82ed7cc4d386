/*
 * Stores and reads memo rows in the SQLite table named count, through a DatabaseOpenHelper built
 * from the caller's context. Each method that touches the database takes its own handle and closes
 * it in a finally block, so no connection is held between calls. Writes go through setValue, which
 * maps a Memo to column values. Reads go through getRecord or the two single-column readers, which
 * turn a cursor row back into a Memo. save ends by calling load, and load(selection, args) and the
 * two filtered list methods log and swallow exceptions while the other reads let them propagate.
 */
package info.androidx.iconcalenf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MemoDao {
	
	/**
	 * Shared by every database call of this DAO; each call asks it for a handle and closes that
	 * handle before returning.
	 */
	private DatabaseOpenHelper helper = null;
	
	public MemoDao(Context context) {
		helper = new DatabaseOpenHelper(context);
	}
	
	/**
	 * Maps every Memo field except the row id to its column, so the same values serve both insert
	 * and update; _id is left out so SQLite assigns it on insert, and an update targets it only
	 * through the where clause.
	 */
	public ContentValues setValue(Memo rec) {
    	ContentValues values = new ContentValues();
    	
    	values.put("title", rec.getTitle());
    	values.put("content", rec.getContent());
    	values.put("hiduke", rec.getHiduke());
    	values.put("checka", rec.getChecka());
    	values.put("rhiduke", rec.getRhiduke());
    	values.put("rjikan", rec.getRjikan());
    	values.put("husen1", rec.getHusen1());
    	values.put("husen2", rec.getHusen2());
    	values.put("husen3", rec.getHusen3());
    	values.put("husen4", rec.getHusen4());
    	values.put("husen5", rec.getHusen5());
    	
    	return values;
    }
	
	// The first statement is built but discarded; a fixed test insert is returned instead.
	public String getDirectInsert(final Memo rec ) {
		StringBuilder sql = new StringBuilder();
		sql.append("insert into count(")
			.append("_id,")
			.append("title,")
			.append("content,")
			.append("hiduke,")
			.append("checka,")
			.append("rhiduke,")
			.append("rjikan")
			.append(") VALUES (")
		.append( rec.getRowid() + ",")
		.append( "'" + rec.getTitle() + "',")
		.append( "'" + rec.getContent() + "',")
		.append( "'" + rec.getHiduke() + "',")
		.append( "'" + rec.getChecka() + "',")
		.append(  "'" + rec.getRhiduke() + "',")
		.append(  "'" + rec.getRjikan() + "'")
		.append(  ")");
		
		sql = new StringBuilder();
		sql.append("insert into buyder (")
			.append("_id,")
			.append("title")
			.append(") values (")
		.append( "99,")
		.append( "'aaa'")
		.append(  ")");
		
		return sql.toString();
	}

	public Memo save(final Memo rec) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues values = setValue(rec);
			Long rowid = rec.getRowid();
			// A null row id means the memo was never stored: insert returns the new _id, or -1 if
			// the insert fails, which makes the following load find nothing and return null. A
			// non-null id updates that row in place.
			if (rowid == null) {
				rowid = db.insert("count", null, values);
			} else {
				db.update("count", values, "_id=?", new String[] {String.valueOf(rowid)} );
			}
			// Rereading through load hands back the row as stored, so a newly inserted memo comes
			// back with its _id set.
			return this.load(rowid);
		} finally {
			db.close();
		}
	}
	
	public void delete(final Memo rec) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// Matches on the memo's row id only; detail rows that point at this memo through
			// shopid are not touched here, and MemoDetailDao.delete(Memo) removes them.
			db.delete("count", "_id=?", new String[] {String.valueOf(rec.getRowid())} );
		} finally {
			db.close();
		}
	}

	/**
	 * Returns the row with the given _id, or null when none matches; the id is bound as a string
	 * argument, e.g. 5 becomes "5".
	 */
	public Memo load(Long rowid) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {	
			Cursor c = db.query("count", null, "_id=?", new String[] { String.valueOf(rowid) }, null, null, null);
			
			// On an empty cursor moveToFirst leaves the position past the end, so the isAfterLast
			// check below is what detects that no row matched.
			c.moveToFirst();
			
			Memo rec = null; 

			if ( ! c.isAfterLast() ) {
				rec = getRecord(c);
			}
			c.close();
			
			return rec;
		} finally {
			db.close();
		}
	}
	
	// select * from count where selection
	public Memo load(final String selection, final String[] selectionArgs) {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		// Starts as a new Memo rather than null, so a miss or a logged failure returns this empty
		// object, unlike load(Long), which returns null.
		Memo rec = new Memo();
		try {	
			Cursor c = db.query("count", null , selection, selectionArgs , null, null, null);
			
			c.moveToFirst();
		
			if ( ! c.isAfterLast() ) {
				rec = getRecord(c);
			}
			c.close();
		} catch (Exception ex) {
			// Any query failure, such as a malformed selection, is only logged; the caller then
			// gets the empty Memo.
			Log.e("error -- ", ex.toString(),ex);
		} finally {
			db.close();
		}
		return rec;
	}

	public List<Memo> list() {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		List<Memo> list = new ArrayList<Memo>();
		try {
			// Returns every memo ordered by _id; an empty table gives an empty list, never null.
			Cursor c = db.query("count", null, null, null, null, null, "_id");
		
			c.moveToFirst();
			
			while ( ! c.isAfterLast() ) {
				Memo rec = getRecord(c);
				
				list.add(rec);
				
				c.moveToNext();
			}
			c.close();
			
			return list;
		} finally {
			db.close();
		}
	}

	// select * from count where selection order by hiduke
	public List<Memo> list(String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		List<Memo> list = new ArrayList<Memo>();

		try {	
			// Rows are sorted by the stored hiduke values; if an exception occurs partway, the
			// rows already added are still returned.
			Cursor c = db.query("count", null , selection, selectionArgs , null, null, "hiduke" );
			
			c.moveToFirst();
		
			while ( ! c.isAfterLast() ) {
				Memo rec = getRecord(c);
				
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

	// select * from count where selection order by orderby (hiduke by default)
	public List<Memo> list(String selection, String[] selectionArgs, String orderby) {
		SQLiteDatabase db = helper.getReadableDatabase();
		
		// A null orderby falls back to hiduke; any other value is placed into the ORDER BY clause
		// as given, e.g. "title desc".
		if ( orderby == null ) {
			orderby = "hiduke" ;
		}
		
		List<Memo> list = new ArrayList<Memo>();
		try {	
			Cursor c = db.query("count", null , selection, selectionArgs , null, null, orderby );
			
			c.moveToFirst();
		
			while ( ! c.isAfterLast() ) {
				Memo rec = getRecord(c);
				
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

	// select title from count where selection group by title
	public List<Memo> listTitleGroup(String selection) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {	
			// Selects each distinct title with its row count, sorted by title. The selection has
			// no argument array, so any values must be written into it directly. getRecTitle reads
			// only column 0, so the count is dropped and each Memo carries just a title, e.g.
			// titles A, A, B give two Memos, A then B.
			String[] columns = new String[2];
			columns[0] = "title";
			columns[1] = "count(*)";
			Cursor c = db.query("count", 
					columns , selection , null, "title", null, "title" );

			List<Memo> list = new ArrayList<Memo>();

			c.moveToFirst();
		
			while ( ! c.isAfterLast() ) {
				Memo rec = getRecTitle(c);
				
				list.add(rec);
				
				c.moveToNext();
			}
			c.close();
			
			return list;
		} finally {
			db.close();
		}
	}

	// select hiduke from count where selection group by hiduke
	public List<Memo> listHidukeGroup(String selection) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {	
			// Same grouping as listTitleGroup but on hiduke, giving one Memo per distinct hiduke
			// value in ascending order, with the count column ignored.
			String[] columns = new String[2];
			columns[0] = "hiduke";
			columns[1] = "count(*)";
			Cursor c = db.query("count", 
					columns , selection , null, "hiduke", null, "hiduke" );

			List<Memo> list = new ArrayList<Memo>();

			c.moveToFirst();
		
			while ( ! c.isAfterLast() ) {
				Memo rec = getRecHiduke(c);
				
				list.add(rec);
				
				c.moveToNext();
			}
			c.close();
			
			return list;
		} finally {
			db.close();
		}
	}

	/**
	 * Reads only the first column; every other field keeps whatever a new Memo holds.
	 */
	private Memo getRecTitle(Cursor c) {
		Memo rec = new Memo();
		int i = 0;
		rec.setTitle(c.getString(i++));
		return rec;
	}
	
	private Memo getRecHiduke(Cursor c) {
		Memo rec = new Memo();
		int i = 0;
		rec.setHiduke(c.getString(i++));
		return rec;
	}
	
	/**
	 * Reads columns by position, so the query must return every column in the order _id, title,
	 * content, hiduke, checka, rhiduke, rjikan, husen1 to husen5; adding or reordering table
	 * columns shifts every value after the change.
	 */
	private Memo getRecord(Cursor c) {
		Memo rec = new Memo();
		int i = 0;
		rec.setRowid(c.getLong(i++));
		rec.setTitle(c.getString(i++));
		rec.setContent(c.getString(i++));
		rec.setHiduke(c.getString(i++));
		rec.setChecka(c.getString(i++));
		rec.setRhiduke(c.getString(i++));
		rec.setRjikan(c.getString(i++));
		rec.setHusen1(c.getString(i++));
		rec.setHusen2(c.getString(i++));
		rec.setHusen3(c.getString(i++));
		rec.setHusen4(c.getString(i++));
		rec.setHusen5(c.getString(i++));
		return rec;
	}

}
