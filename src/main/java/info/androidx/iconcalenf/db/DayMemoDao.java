/*
 * Reads and writes daymemo rows through DatabaseOpenHelper, converting between DayMemo objects and
 * ContentValues or cursors. Each method that touches the database opens it, runs one operation and
 * closes it in a finally block. Rows are read with a select-all projection and mapped by column
 * position in getRecord, which ties this class to the column order created in DatabaseOpenHelper.
 * The lookups differ in failure handling: some let exceptions propagate, while others log them and
 * return an empty result.
 */
package info.androidx.iconcalenf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DayMemoDao {
	private DatabaseOpenHelper helper = null;

	public DayMemoDao(Context context) {
		helper = new DatabaseOpenHelper(context);
	}
	/**
	 * Maps the nine data columns but not _id, so an insert lets SQLite assign the autoincrement id
	 * and an update never changes it.
	 */
	public ContentValues setValue(DayMemo daymemo){
		ContentValues values = new ContentValues();
		
		values.put(DayMemo.COLUMN_TITLE, daymemo.getTitle());
		values.put(DayMemo.COLUMN_CONTENT, daymemo.getContent());
		values.put(DayMemo.COLUMN_HIDUKE, daymemo.getHiduke());
		values.put(DayMemo.COLUMN_CHECK, daymemo.getChecka());
		values.put(DayMemo.COLUMN_MARKID, daymemo.getMarkid());
		values.put(DayMemo.COLUMN_MARK2ID, daymemo.getMark2id());
		values.put(DayMemo.COLUMN_MARK3ID, daymemo.getMark3id());
		values.put(DayMemo.COLUMN_MARK4ID, daymemo.getMark4id());
		values.put(DayMemo.COLUMN_MARK5ID, daymemo.getMark5id());
		
		return values;
	}
	
	//直接のSQL文を利用したい場合
	public String getDirectInsert(DayMemo daymemo){
		StringBuilder sb = new StringBuilder();
		sb.append("insert into daymemo(");
		sb.append("_id,");
		sb.append("title,");
		sb.append("content,");
		sb.append("hiduke,");
		sb.append("checka,");
		sb.append("markid,");
		sb.append("mark2id,");
		sb.append("mark3id,");
		sb.append("mark4id,");
		sb.append("mark5id");
		
		sb.append(") VALUES (");
		sb.append(daymemo.getRowid() + ",");
		sb.append("'" + daymemo.getTitle() + "',");
		sb.append("'" + daymemo.getContent() + "',");
		sb.append("'" + daymemo.getHiduke() + "',");
		sb.append("'" + daymemo.getChecka() + "',");
		sb.append("'" + daymemo.getMarkid() + "',");
		sb.append("'" + daymemo.getMark2id() + "',");
		sb.append("'" + daymemo.getMark3id() + "',");
		sb.append("'" + daymemo.getMark4id() + "',");
		sb.append("'" + daymemo.getMark5id() + "'");
		
		sb.append(")");
		String sql = "insert into dayMemoder (_id,title) values (99,'aaa')";
		return sql;
	}
	
	
	/**
	 * A null rowid means insert; otherwise the row with that _id is updated. Either way the stored
	 * row is read back with load, so the caller gets database values. The result is null when the
	 * insert returned -1 or when no row has the given id.
	 */
	public DayMemo save(DayMemo record) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues values = setValue(record);
			
			Long createdId = record.getRowid();
			if (createdId == null) {
				// insert
				createdId = db.insert(DayMemo.TABLE_NAME, null, values);
			} else {
				// update
				String[] whereArgs = new String[] {String.valueOf(createdId)};
				db.update(DayMemo.TABLE_NAME, values, DayMemo.COLUMN_ID + "=?", whereArgs);
			}
			return load(createdId);
		} finally {
			db.close();
		}
		
	}
	
	/**
	 * Deletes by _id. A null rowid becomes the argument "null", which matches no integer id, so
	 * nothing is deleted.
	 */
	public void delete(DayMemo record) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			String[] whereArgs = new String[] {String.valueOf(record.getRowid())};
			db.delete(DayMemo.TABLE_NAME, DayMemo.COLUMN_ID + "=?", whereArgs);
		} finally {
			db.close();
		}
		
	}

	/**
	 * Returns null when no row has this id; query errors are not caught.
	 */
	public DayMemo load(Long id) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			String[] whereArgs = new String[] { String.valueOf(id) };
			Cursor c = db.query(DayMemo.TABLE_NAME, null, DayMemo.COLUMN_ID + "=?", whereArgs, null, null, null);
			c.moveToFirst();
			DayMemo memo = null;
			if (!c.isAfterLast()) {
				memo = getRecord(c);
			}
			c.close();
			return memo;
		} finally {
			db.close();
		}
	}
	/**
	 * Unlike load(Long), this never returns null. With no match, or after an exception that is
	 * only logged, it returns a fresh empty DayMemo, so callers should test getRowid for null.
	 * Only the first matching row is used.
	 */
	public DayMemo load(String where,String[] args) {
		SQLiteDatabase db = helper.getReadableDatabase();
		DayMemo memo = new DayMemo();
		try {
			Cursor c = db.query(DayMemo.TABLE_NAME, null, where, args, null, null, null);
			c.moveToFirst();
			if (!c.isAfterLast()) {
				memo = getRecord(c);
			}
			c.close();
		} catch (Exception e) {
			Log.e("error -- ", e.toString(), e);

		}finally {
			db.close();
		}
		return memo;
	}


	/**
	 * Returns every row ordered by _id; exceptions propagate to the caller.
	 */
	public List<DayMemo> list() {
		SQLiteDatabase db = helper.getReadableDatabase();

		try {
			// order by ID
			Cursor c = db.query(DayMemo.TABLE_NAME, null, null, null, null, null, DayMemo.COLUMN_ID);
			c.moveToFirst();
			List<DayMemo> list = new ArrayList<DayMemo>();
			while (!c.isAfterLast()) {
				DayMemo daymemo = getRecord(c);
				list.add(daymemo);
				c.moveToNext(); 
			}
			c.close();
			return list;

		} finally {
			db.close();
		}
	}

	/**
	 * Results are ordered by hiduke. An exception is logged and the list built so far is returned,
	 * so an empty list can mean either no match or a failed query.
	 */
	public List<DayMemo> list(String where, String[] args) {
		SQLiteDatabase db = helper.getReadableDatabase();
		//order by hiduke
		String order = DayMemo.COLUMN_HIDUKE;
		List<DayMemo> list = new ArrayList<DayMemo>();
		try {
			Cursor c = db.query(DayMemo.TABLE_NAME, null, where, args, null, null, order);
			c.moveToFirst();
			while (!c.isAfterLast()) {
				DayMemo daymemo = getRecord(c);
				list.add(daymemo);
				c.moveToNext(); 
			}
			c.close();
		} catch (Exception e) {
			Log.e("error -- ", e.toString(), e);
		}finally {
			db.close();
		}
		return list;
	}


	/**
	 * A null sort falls back to hiduke; any other value is passed as the raw ORDER BY clause.
	 */
	public List<DayMemo> list(String where, String[] args,String sort) {
		SQLiteDatabase db = helper.getReadableDatabase();
		//order by hiduke
		String order = DayMemo.COLUMN_HIDUKE;
		if(sort != null) order = sort;
		List<DayMemo> list = new ArrayList<DayMemo>();
		try {
			Cursor c = db.query(DayMemo.TABLE_NAME, null, where, args, null, null, order);
			c.moveToFirst();
			while (!c.isAfterLast()) {
				DayMemo daymemo = getRecord(c);
				list.add(daymemo);
				c.moveToNext(); 
			}
			c.close();
		} catch (Exception e) {
			Log.e("error -- ", e.toString(), e);
		}finally {
			db.close();
		}
		return list;
	}

	//タイトル別にグルーピング
	public List<DayMemo> listTitleGroup(String where) {
		// Returns one DayMemo per distinct title, in title order, with only the title set. The
		// count(*) column is queried, but getRecTitle reads only index 0. where is raw SQL with no
		// bound arguments.
		SQLiteDatabase db = helper.getReadableDatabase();

		try {
			// group by title
			Cursor c = db.query(DayMemo.TABLE_NAME,
					new String[] {
								DayMemo.COLUMN_TITLE ,
								"count(*)"
							}, where, null, DayMemo.COLUMN_TITLE,null, DayMemo.COLUMN_TITLE);
			List<DayMemo> reclist;
			reclist = new ArrayList<DayMemo>();
		    c.moveToFirst();
			while (!c.isAfterLast()) {
				DayMemo record = getRecTitle(c);
				reclist.add(record);
		         c.moveToNext(); // cursor を次の項目へ
			}
		    c.close(); // cursor を閉じる
	          return reclist;
	     }
	    finally {
	          db.close(); // DBからの切断
	     }
	}
	
	//日付別にグルーピング
	public List<DayMemo> listHidukeGroup(String where) {
		// Groups by hiduke in the same way. getRecHiduke routes each value through setHiduke, so
		// every result also has fromy, fromm and fromd parsed.
		SQLiteDatabase db = helper.getReadableDatabase();

		try {
			// group by hiduke
			Cursor c = db.query(DayMemo.TABLE_NAME,
					new String[] {
								DayMemo.COLUMN_HIDUKE ,
								"count(*)"
							}, where, null, DayMemo.COLUMN_HIDUKE,null, DayMemo.COLUMN_HIDUKE);
			List<DayMemo> reclist;
			reclist = new ArrayList<DayMemo>();
		    c.moveToFirst();
			while (!c.isAfterLast()) {
				DayMemo record = getRecHiduke(c);
				reclist.add(record);
		         c.moveToNext(); // cursor を次の項目へ
			}
		    c.close(); // cursor を閉じる
	          return reclist;
	     }
	    finally {
	          db.close(); // DBからの切断
	     }
	}
	private DayMemo getRecTitle(Cursor c) {
		DayMemo memo = new DayMemo();
		memo.setTitle(c.getString(0));
		return memo;
	}
	
	private DayMemo getRecHiduke(Cursor c) {
		DayMemo memo = new DayMemo();
		memo.setHiduke(c.getString(0));
		return memo;
	}
	
	/**
	 * Positions 0-9 follow the daymemo CREATE statement: _id, title, content, hiduke, checka,
	 * markid, then mark2id to mark5id. Adding or reordering columns there shifts these indices.
	 */
	private DayMemo getRecord(Cursor c) {
		DayMemo memo = new DayMemo();
		memo.setRowid(c.getLong(0));
		memo.setTitle(c.getString(1));
		memo.setContent(c.getString(2));
		memo.setHiduke(c.getString(3));
		memo.setChecka(c.getString(4));
		memo.setMarkid(c.getString(5));
		memo.setMark2id(c.getString(6));
		memo.setMark3id(c.getString(7));
		memo.setMark4id(c.getString(8));
		memo.setMark5id(c.getString(9));
		
		return memo;
	}
	
}
