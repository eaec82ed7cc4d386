/*
 * Creates and migrates the app's SQLite schema through Android's SQLiteOpenHelper. The framework
 * calls onCreate once, when the database file does not yet exist. It calls onUpgrade when a stored
 * database has a version below the one passed to the constructor. onCreate builds every table and
 * index of the current schema in one pass, while onUpgrade adds only what older databases lack, so
 * the osirase and iconhistory definitions appear twice and must be edited together. DayMemoDao
 * reads daymemo rows by column position, so the column order written here is part of how that
 * table is read.
 */
package info.androidx.iconcalenf.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
	/**
	 * Name of the database file; each helper built by this class opens the same file.
	 */
	public static final String DB_NAME = "ICONCALEN.db";
	
	/**
	 * Schema version 3 is what onUpgrade compares against: a database stored at 1 or 2 gets
	 * upgraded, and one built fresh by onCreate is already at 3. The null factory means the
	 * default cursor type is used.
	 */
	public DatabaseOpenHelper(Context context){
		super(context, DB_NAME, null, 3);
	}
	/**
	 * Runs only for a brand-new database. All statements share one transaction, and
	 * setTransactionSuccessful is reached only after the last execSQL. If any statement throws,
	 * endTransaction rolls back and no half-built schema is committed.
	 */
	public void onCreate(SQLiteDatabase db) {
		db.beginTransaction();
		try{
			// The daymemo column order (_id, title, content, hiduke, checka, markid, mark2id to
			// mark5id) must stay as written, because DayMemoDao.getRecord reads a select-all
			// cursor by indices 0 through 9 in exactly this order.
			StringBuilder sb = new StringBuilder();
			sb.append("create table ");
			sb.append(DayMemo.TABLE_NAME);
			sb.append(" (");
			sb.append(DayMemo.COLUMN_ID);
			sb.append(" integer primary key autoincrement not null,");
			sb.append(DayMemo.COLUMN_TITLE);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_CONTENT);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_HIDUKE);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_CHECK);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_MARKID);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_MARK2ID);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_MARK3ID);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_MARK4ID);
			sb.append(" text,");
			sb.append(DayMemo.COLUMN_MARK5ID);
			sb.append(" text");
			sb.append(")");
			String sql = sb.toString();
			db.execSQL(sql);
			
			// Same layout as the osirase table that onUpgrade creates for databases at version 1
			// or below. A change here needs the matching change there, or upgraded and fresh
			// databases end up with different columns.
			sb = new StringBuilder();
			sb.append("create table ");
			sb.append("osirase");
			sb.append(" (");
			sb.append("_id");
			sb.append(" integer primary key autoincrement not null,");
			sb.append("title");
			sb.append(" text,");
			sb.append("content");
			sb.append(" text,");
			sb.append("hidukefrom");
			sb.append(" text,");
			sb.append("hiduketo");
			sb.append(" text,");
			sb.append("jikanfrom");
			sb.append(" text,");
			sb.append("jikanto");
			sb.append(" text,");
			sb.append("sun");
			sb.append(" text,");
			sb.append("mon");
			sb.append(" text,");
			sb.append("tue");
			sb.append(" text,");
			sb.append("wed");
			sb.append(" text,");
			sb.append("thu");
			sb.append(" text,");
			sb.append("fri");
			sb.append(" text,");
			sb.append("sat");
			sb.append(" text,");
			// sortno and backid are the only integer columns in osirase. Every other field,
			// including the day-of-week and week1 to week6 flags, is stored as text.
			sb.append("sortno");
			sb.append(" integer,");
			sb.append("icon");
			sb.append(" text,");
			sb.append("filepath");
			sb.append(" text,");
			sb.append("btday");
			sb.append(" text,");
			sb.append("btyear");
			sb.append(" text,");
			sb.append("shiteibi");
			sb.append(" text,");
			sb.append("getumatu");
			sb.append(" text,");
			sb.append("weekkbn");
			sb.append(" text,");
			sb.append("week1");
			sb.append(" text,");
			sb.append("week2");
			sb.append(" text,");
			sb.append("week3");
			sb.append(" text,");
			sb.append("week4");
			sb.append(" text,");
			sb.append("week5");
			sb.append(" text,");
			sb.append("week6");
			sb.append(" text,");
			sb.append("alarma");
			sb.append(" text,");
			sb.append("alarmb");
			sb.append(" text,");
			sb.append("alarmc");
			sb.append(" text,");
			sb.append("jikana");
			sb.append(" text,");
			sb.append("jikanb");
			sb.append(" text,");
			sb.append("jikanc");
			sb.append(" text,");
			sb.append("daya");
			sb.append(" text,");
			sb.append("dayb");
			sb.append(" text,");
			sb.append("dayc");
			sb.append(" text,");
			sb.append("eata");
			sb.append(" text,");
			sb.append("eatb");
			sb.append(" text,");
			sb.append("eatc");
			sb.append(" text,");
			sb.append("days");
			sb.append(" text,");
			sb.append("backid");
			sb.append(" integer");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			
			// The table is literally named count. Its hiduke and rhiduke columns each get their
			// own index below, named buyhiduke and buyrhiduke.
			sb = new StringBuilder();
			sb.append("create table ");
			sb.append("count");
			sb.append(" (");
			sb.append("_id");
			sb.append(" integer primary key autoincrement not null,");
			sb.append("title");
			sb.append(" text,");
			sb.append("content");
			sb.append(" text,");
			sb.append("hiduke");
			sb.append(" text,");
			sb.append("checka");
			sb.append(" text,");
			sb.append("rhiduke");
			sb.append(" text,");
			sb.append("rjikan");
			sb.append(" text,");
			sb.append("husen1");
			sb.append(" text,");
			sb.append("husen2");
			sb.append(" text,");
			sb.append("husen3");
			sb.append(" text,");
			sb.append("husen4");
			sb.append(" text,");
			sb.append("husen5");
			sb.append(" text");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			
			// The holiday column order is _id, locale, hiduke, content, which differs from the
			// field order in Holiday. Code that reads holiday rows by position has to follow this
			// order.
			sb = new StringBuilder();
			sb.append("create table ");
			sb.append(Holiday.TABLE_NAME);
			sb.append(" (");
			sb.append(Holiday.COLUMN_ID);
			sb.append(" integer primary key autoincrement not null,");
			sb.append(Holiday.COLUMN_LOCALE);
			sb.append(" text,");
			sb.append(Holiday.COLUMN_HIDUKE);
			sb.append(" text,");
			sb.append(Holiday.COLUMN_CONTENT);
			sb.append(" text");
			sb.append(")");			
			sql = sb.toString();
			db.execSQL(sql);
			
			// iconhistory stores hidukei as an integer, unlike the text hiduke columns elsewhere,
			// so its values compare and sort numerically. onUpgrade repeats this definition for
			// databases at version 2 or below.
			sb = new StringBuilder();
			sb.append("create table ");
			sb.append("iconhistory");
			sb.append(" (");
			sb.append("_id");
			sb.append(" integer primary key autoincrement not null,");
			sb.append("markid");
			sb.append(" text,");
			sb.append("hidukei");
			sb.append(" integer");
			sb.append(")");
			
			sql = sb.toString();
			db.execSQL(sql);
			
			// countdetail keeps amount and weight as real (floating point) and shopid, itemid and
			// number as integers. shopid and itemid each get a separate index further down.
			sb = new StringBuilder();
			sb.append("create table ");
			sb.append("countdetail");
			sb.append(" (");
			sb.append("_id");
			sb.append(" integer primary key autoincrement not null,");
			sb.append("shopid");
			sb.append(" integer,");
			sb.append("name");
			sb.append(" text,");
			sb.append("itemid");
			sb.append(" integer,");
			sb.append("number");
			sb.append(" integer,");
			sb.append("amount");
			sb.append(" real,");
			sb.append("checka");
			sb.append(" text,");
			sb.append("weight");
			sb.append(" real");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);


			// Serves the daymemo queries that filter or sort by hiduke, which is the default sort
			// order in DayMemoDao's filtered lists.
			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("daymemohiduke");
			sb.append(" on ");
			sb.append(DayMemo.TABLE_NAME);
			sb.append(" (");
			sb.append(DayMemo.COLUMN_HIDUKE);
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			
			
			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("buyhiduke");
			sb.append(" on ");
			sb.append("count");
			sb.append(" (");
			sb.append("hiduke");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);

			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("buyrhiduke");
			sb.append(" on ");
			sb.append("count");
			sb.append(" (");
			sb.append("rhiduke");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);

			// Composite index on (locale, hiduke). A lookup that fixes locale and then matches or
			// ranges over hiduke can use it, but a filter on hiduke alone cannot, since hiduke is
			// not the leading column.
			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("holidayhiduke");
			sb.append(" on ");
			sb.append(Holiday.TABLE_NAME);
			sb.append(" (");
			sb.append(Holiday.COLUMN_LOCALE);
			sb.append(",");
			sb.append(Holiday.COLUMN_HIDUKE);
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			
			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("buydetailshopid");
			sb.append(" on ");
			sb.append("countdetail");
			sb.append(" (");
			sb.append("shopid");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			
			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("buydetailitemid");
			sb.append(" on ");
			sb.append("countdetail");
			sb.append(" (");
			sb.append("itemid");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			
			// iconhistory gets indexes in both column orders, (hidukei, markid) and (markid,
			// hidukei), so a query led by either column can use an index. onUpgrade builds the
			// same pair.
			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("hidukemark");
			sb.append(" on ");
			sb.append("iconhistory");
			sb.append(" (");
			sb.append("hidukei");
			sb.append(",");
			sb.append("markid");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			
			sb = new StringBuilder();
			sb.append("create index ");
			sb.append("markhiduke");
			sb.append(" on ");
			sb.append("iconhistory");
			sb.append(" (");
			sb.append("markid");
			sb.append(",");
			sb.append("hidukei");
			sb.append(")");
			sql = sb.toString();
			db.execSQL(sql);
			// Success is marked only after the last index, so every table and index commits
			// together at endTransaction.
			db.setTransactionSuccessful();
		}finally {
			db.endTransaction();
		}
		
	}
	/**
	 * The upgrade steps are cumulative, not else-if. A database at version 1 runs both blocks and
	 * gets osirase and then iconhistory. One at version 2 runs only the second block, and one
	 * already at 3 skips both.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldver, int newver) {
		// Databases at version 1 or below have no osirase table; this definition repeats the one
		// in onCreate.
		if (oldver <= 1) {
			db.beginTransaction();
			try {
				StringBuilder sb = new StringBuilder();
				sb.append("create table ");
				sb.append("osirase");
				sb.append(" (");
				sb.append("_id");
				sb.append(" integer primary key autoincrement not null,");
				sb.append("title");
				sb.append(" text,");
				sb.append("content");
				sb.append(" text,");
				sb.append("hidukefrom");
				sb.append(" text,");
				sb.append("hiduketo");
				sb.append(" text,");
				sb.append("jikanfrom");
				sb.append(" text,");
				sb.append("jikanto");
				sb.append(" text,");
				sb.append("sun");
				sb.append(" text,");
				sb.append("mon");
				sb.append(" text,");
				sb.append("tue");
				sb.append(" text,");
				sb.append("wed");
				sb.append(" text,");
				sb.append("thu");
				sb.append(" text,");
				sb.append("fri");
				sb.append(" text,");
				sb.append("sat");
				sb.append(" text,");
				sb.append("sortno");
				sb.append(" integer,");
				sb.append("icon");
				sb.append(" text,");
				sb.append("filepath");
				sb.append(" text,");
				sb.append("btday");
				sb.append(" text,");
				sb.append("btyear");
				sb.append(" text,");
				sb.append("shiteibi");
				sb.append(" text,");
				sb.append("getumatu");
				sb.append(" text,");
				sb.append("weekkbn");
				sb.append(" text,");
				sb.append("week1");
				sb.append(" text,");
				sb.append("week2");
				sb.append(" text,");
				sb.append("week3");
				sb.append(" text,");
				sb.append("week4");
				sb.append(" text,");
				sb.append("week5");
				sb.append(" text,");
				sb.append("week6");
				sb.append(" text,");
				sb.append("alarma");
				sb.append(" text,");
				sb.append("alarmb");
				sb.append(" text,");
				sb.append("alarmc");
				sb.append(" text,");
				sb.append("jikana");
				sb.append(" text,");
				sb.append("jikanb");
				sb.append(" text,");
				sb.append("jikanc");
				sb.append(" text,");
				sb.append("daya");
				sb.append(" text,");
				sb.append("dayb");
				sb.append(" text,");
				sb.append("dayc");
				sb.append(" text,");
				sb.append("eata");
				sb.append(" text,");
				sb.append("eatb");
				sb.append(" text,");
				sb.append("eatc");
				sb.append(" text,");
				sb.append("days");
				sb.append(" text,");
				sb.append("backid");
				sb.append(" integer");
				sb.append(")");
				String sql = sb.toString();
				db.execSQL(sql);

				db.setTransactionSuccessful();
			}finally {
				db.endTransaction();
			}
			
		}
		// Databases at version 2 or below lack iconhistory and its two indexes. All three are
		// created here, so an upgraded database matches a fresh one.
		if (oldver <= 2) {
			db.beginTransaction();
			try {
				StringBuilder sb = new StringBuilder();
				sb.append("create table ");
				sb.append("iconhistory");
				sb.append(" (");
				sb.append("_id");
				sb.append(" integer primary key autoincrement not null,");
				sb.append("markid");
				sb.append(" text,");
				sb.append("hidukei");
				sb.append(" integer");
				sb.append(")");
				
				String sql = sb.toString();
				db.execSQL(sql);

				sb = new StringBuilder();
				sb.append("create index ");
				sb.append("hidukemark");
				sb.append(" on ");
				sb.append("iconhistory");
				sb.append(" (");
				sb.append("hidukei");
				sb.append(",");
				sb.append("markid");
				sb.append(")");
				sql = sb.toString();
				db.execSQL(sql);
				
				sb = new StringBuilder();
				sb.append("create index ");
				sb.append("markhiduke");
				sb.append(" on ");
				sb.append("iconhistory");
				sb.append(" (");
				sb.append("markid");
				sb.append(",");
				sb.append("hidukei");
				sb.append(")");
				sql = sb.toString();
				db.execSQL(sql);
				db.setTransactionSuccessful();
			}finally {
				db.endTransaction();				
			}
		}
	}
}
