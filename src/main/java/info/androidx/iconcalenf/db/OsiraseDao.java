/*
 * Stores and reads rows of the osirase table in SQLite, converting between Osirase objects and
 * table rows. Writes go through setValue, which maps each field to its column by name, and save
 * chooses insert or update from whether the row id is null, then re-reads the row through load.
 * Reads run a query and turn each cursor row into an Osirase with getRecord, which reads columns
 * by position and so depends on the table's column order. Every method opens its own database from
 * the shared helper and closes it in a finally block, so no connection stays open between calls.
 */
package info.androidx.iconcalenf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class OsiraseDao {
    
    /** データベース管理ヘルパー */
    private DatabaseOpenHelper helper = null;

    /**
     * コンストラクタ。
     * 
     * @param context コンテキスト
     */
    public OsiraseDao(Context context) {
        // The helper is kept for the object's lifetime; each method asks it for a readable or
        // writable database and closes that database before returning.
        this.helper = new DatabaseOpenHelper(context);
    }
    
    /**
     * 値の設定
     * @param osirase
     * @return
     */
    public ContentValues setValue(Osirase osirase){
        
        // Keys must match the column names of the osirase table; a key that is not a column makes
        // the write fail.
        ContentValues values = new ContentValues();
        // _id is not put, so an insert lets SQLite assign the key and an update never changes it.
        values.put("title", osirase.getTitle());
        values.put("content", osirase.getContent());
        values.put("hidukefrom", osirase.getHidukeFrom());
        values.put("hiduketo", osirase.getHidukeTo());
        values.put("jikanfrom", osirase.getJikanFrom());
        values.put("jikanto", osirase.getJikanTo());
        values.put("sun", osirase.getSun());
        values.put("mon", osirase.getMon());
        values.put("tue", osirase.getTue());
        values.put("wed", osirase.getWed());
        values.put("thu", osirase.getThu());
        values.put("fri", osirase.getFri());
        values.put("sat", osirase.getSat());
        // The field read by getSort is stored under the column name sortno.
        values.put("sortno", osirase.getSort());
        values.put("icon", osirase.getIcon());
        values.put("filepath", osirase.getFilepath() );
        values.put("btday", osirase.getBtday() );
        values.put("btyear", osirase.getBtyear() );

        values.put("shiteibi", osirase.getShiteibi() );
        values.put("getumatu", osirase.getGetumatu() );
        values.put("weekkbn", osirase.getWeekkbn() );
        values.put("week1", osirase.getWeek1() );
        values.put("week2", osirase.getWeek2() );
        values.put("week3", osirase.getWeek3() );
        values.put("week4", osirase.getWeek4() );
        values.put("week5", osirase.getWeek5() );
        values.put("week6", osirase.getWeek6() );
        values.put("alarma", osirase.getAlarma() );
        values.put("alarmb", osirase.getAlarmb() );
        values.put("alarmc", osirase.getAlarmc() );
        values.put("jikana", osirase.getJikana() );
        values.put("jikanb", osirase.getJikanb() );
        values.put("jikanc", osirase.getJikanc() );
        values.put("daya", osirase.getDaya() );
        values.put("dayb", osirase.getDayb() );
        values.put("dayc", osirase.getDayc() );
        values.put("eata", osirase.getEata() );
        values.put("eatb", osirase.getEatb() );
        values.put("eatc", osirase.getEatc() );
        values.put("days", osirase.getDays() );
        values.put("backid", osirase.getBackid() );
            

        // The same map serves both the insert and the update branch of save.
        return values;
        
    }
    
    /**
     * insert文
     * @param osirase
     * @return
     */
    public String getDirectInsert(Osirase osirase){
        
        // INSERTするSQL文を作成
        StringBuilder sqlBuf = new StringBuilder();
        // Only builds the statement text; nothing here runs it. Unlike setValue it lists _id
        // first, so the row keeps the key held by the object.
        sqlBuf.append("insert into osirase(");
        
        sqlBuf.append("_id,");
        sqlBuf.append("title,");
        sqlBuf.append("content,");
        sqlBuf.append("hidukefrom,");
        sqlBuf.append("hiduketo,");
        sqlBuf.append("jikanfrom,");
        sqlBuf.append("jikanto,");
        sqlBuf.append("sun,");
        sqlBuf.append("mon,");
        sqlBuf.append("tue,");
        sqlBuf.append("wed,");
        sqlBuf.append("thu,");
        sqlBuf.append("fri,");
        sqlBuf.append("sat,");
        sqlBuf.append("sortno,");
        sqlBuf.append("icon,");
        sqlBuf.append("filepath,");
        sqlBuf.append("btday,");
        sqlBuf.append("btyear,");
        
        sqlBuf.append("shiteibi,");
        sqlBuf.append("getumatu,");
        sqlBuf.append("weekkbn,");
        sqlBuf.append("week1,");
        sqlBuf.append("week2,");
        sqlBuf.append("week3,");
        sqlBuf.append("week4,");
        sqlBuf.append("week5,");
        sqlBuf.append("week6,");
        sqlBuf.append("alarma,");
        sqlBuf.append("alarmb,");
        sqlBuf.append("alarmc,");
        sqlBuf.append("jikana,");
        sqlBuf.append("jikanb,");
        sqlBuf.append("jikanc,");
        sqlBuf.append("daya,");
        sqlBuf.append("dayb,");
        sqlBuf.append("dayc,");
        sqlBuf.append("eata,");
        sqlBuf.append("eatb,");
        sqlBuf.append("eatc,");
        sqlBuf.append("days,");
        sqlBuf.append("backid");
                
        sqlBuf.append(") VALUES (");
        // Each value is spliced in as text between single quotes: a rowid of 5 becomes '5', and a
        // null value becomes the quoted word null.
        sqlBuf.append("'" + osirase.getRowid() + "',");
        sqlBuf.append("'" + osirase.getTitle() + "',");
        sqlBuf.append("'" + osirase.getContent() + "',");
        sqlBuf.append("'" + osirase.getHidukeFrom() + "',");
        sqlBuf.append("'" + osirase.getHidukeTo() + "',");
        sqlBuf.append("'" + osirase.getJikanFrom() + "',");
        sqlBuf.append("'" + osirase.getJikanTo() + "',");
        sqlBuf.append("'" + osirase.getSun() + "',");
        sqlBuf.append("'" + osirase.getMon() + "',");
        sqlBuf.append("'" + osirase.getTue() + "',");
        sqlBuf.append("'" + osirase.getWed() + "',");
        sqlBuf.append("'" + osirase.getThu() + "',");
        sqlBuf.append("'" + osirase.getFri() + "',");
        sqlBuf.append("'" + osirase.getSat() + "',");
        // sortno is the one value written without quotes, as a bare number.
        sqlBuf.append(osirase.getSort() + ",");
        sqlBuf.append("'" + osirase.getIcon() + "',");
        sqlBuf.append("'" + osirase.getFilepath() + "',");
        sqlBuf.append("'" + osirase.getBtday() + "',");
        sqlBuf.append("'" + osirase.getBtyear() + "',");
        
        sqlBuf.append("'" + osirase.getShiteibi() + "',");
        sqlBuf.append("'" + osirase.getGetumatu() + "',");
        sqlBuf.append("'" + osirase.getWeekkbn() + "',");
        sqlBuf.append("'" + osirase.getWeek1() + "',");
        sqlBuf.append("'" + osirase.getWeek2() + "',");
        sqlBuf.append("'" + osirase.getWeek3() + "',");
        sqlBuf.append("'" + osirase.getWeek4() + "',");
        sqlBuf.append("'" + osirase.getWeek5() + "',");
        sqlBuf.append("'" + osirase.getWeek6() + "',");
        sqlBuf.append("'" + osirase.getAlarma() + "',");
        sqlBuf.append("'" + osirase.getAlarmb() + "',");
        sqlBuf.append("'" + osirase.getAlarmc() + "',");
        sqlBuf.append("'" + osirase.getJikana() + "',");
        sqlBuf.append("'" + osirase.getJikanb() + "',");
        sqlBuf.append("'" + osirase.getJikanc() + "',");
        sqlBuf.append("'" + osirase.getDaya() + "',");
        sqlBuf.append("'" + osirase.getDayb() + "',");
        sqlBuf.append("'" + osirase.getDayc() + "',");
        sqlBuf.append("'" + osirase.getEata() + "',");
        sqlBuf.append("'" + osirase.getEatb() + "',");
        sqlBuf.append("'" + osirase.getEatc() + "',");
        sqlBuf.append("'" + osirase.getDays() + "',");
        sqlBuf.append("'" + osirase.getBackid() + "'");
        
        // The column list and the value list must keep the same order and length; a new column has
        // to be added to both.
        sqlBuf.append(")");
        
        String sql = sqlBuf.toString();
        
        return sql;
        
    }
    
    /**
     * インサート
     * @param osirase
     * @return Osirase
     */
    public Osirase save(Osirase osirase){
        
        // 処理開始
        SQLiteDatabase dba = this.helper.getWritableDatabase();
        ContentValues values;
        
        try {
            values = setValue(osirase);
            // INSERT
            if(osirase.getRowid() == null){
                // insert returns the new row id, or -1 if the row could not be written, in which
                // case load finds no row and save returns null.
                long id = dba.insert("osirase", null, values);
                // Re-reading the row gives the caller the stored state, including the id SQLite
                // assigned.
                return this.load(id);
            // UPDATE
            }else{
                // The row is matched by _id bound as a string; if no row has that id nothing is
                // written and the following load returns null.
                dba.update("osirase", values, "_id=?", new String[]{String.valueOf(osirase.getRowid())});
                return this.load(osirase.getRowid());
            }

        } finally {
            // 最後に必ずクローズ
            if (dba != null) {
                // The return value, including the nested load with its own connection, is computed
                // before this close runs.
                dba.close();
            }
            
        }
    }

    /**
     * delete
     * @param osirase
     */
    public void delete(Osirase osirase) {
        // 処理開始
        SQLiteDatabase dba = this.helper.getWritableDatabase();
        try {
            // Removes the row whose _id equals the object's id; the object's other fields play no
            // part.
            dba.delete("osirase", "_id=?", new String[]{String.valueOf(osirase.getRowid())});

        } finally {
            // 最後に必ずクローズ
            if (dba != null) {
                dba.close();
            }
        }
    }

    /**
     * KEY指定
     * @param rowid
     * @return
     */
    public Osirase load(Long rowid)
    {
        // 処理開始
        SQLiteDatabase dba = this.helper.getReadableDatabase();
        try {
            // SQL実行してCursolの取得
            Cursor cursor = dba.query("osirase", null, "_id=?", new String[]{String.valueOf(rowid)}, null, null, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the
            // isAfterLast check below chooses between a record and null.
            cursor.moveToFirst();

            Osirase osirase = null;

            // データが取得できていれば1レコード分を取得
            if (!cursor.isAfterLast()) {
                
                osirase = getRecord(cursor);

            }else{
                
                // A missing id yields null, not an empty object.
                osirase = null;
            }

            cursor.close();

            return osirase;

        } finally {
            // 最後に必ずクローズ
            if (dba != null) {
                // Exceptions from the query are not caught here; they reach the caller after the
                // database is closed.
                dba.close();
            }

            
        }

    }



    /**
     * 検索条件指定
     * 1レコードのみ
     * 
     * @param selection
     * @param selectionArgs
     * @return
     */
    public Osirase load(String selection, String selectionArgs[])
    {
        // 処理開始
        SQLiteDatabase dba = this.helper.getReadableDatabase();
        // Starts as an empty Osirase, so no match or an exception returns this blank object rather
        // than null, unlike load(Long).
        Osirase osirase = new Osirase();

        try {
            // SQL実行してCursolの取得
            Cursor cursor = dba.query("osirase", null, selection, selectionArgs, null, null, null);
            cursor.moveToFirst();

            // データが取得できていれば1レコード分を取得
            if (!cursor.isAfterLast()) {
                
                osirase = getRecord(cursor);
                
            }

            cursor.close();

        } catch (Exception e) {
            // Errors are logged and swallowed; the caller cannot tell a failure from an empty
            // match.
            Log.e("error -- ", e.toString(), e);

        }finally {
            // 最後に必ずクローズ
            if (dba != null) {
                dba.close();
            }

            
        }

        return osirase;
    }



    /**
     * リスト取得（全件）
     * @return List<Osirase>
     */
    public List<Osirase> list(){

        // 処理開始
        SQLiteDatabase dba = this.helper.getReadableDatabase();

        // Unlike the filtered lists, this one has no catch, so a query error reaches the caller.
        try {
            
            // SQL実行してCursolの取得
            Cursor cursor = dba.query("osirase", null, null, null, null, null, "_id" );
            // Rows arrive in ascending _id order, which becomes the order of this list.
            List<Osirase> results = new ArrayList<Osirase>();
            cursor.moveToFirst();

            Osirase osirase = null;

            // データが取得できているかぎり内ループ実行
            while (!cursor.isAfterLast()) {
                
                osirase = getRecord(cursor);
                    
                results.add(osirase);
                // Advancing after each add is what ends the loop once the last row has been read.
                cursor.moveToNext();
            }
            
            cursor.close();
            
            return results;

        } finally {
            // 最後に必ずクローズ
            if (dba != null) {
                dba.close();
            }

            
        }

    }

    /**
     * リスト取得(条件指定)
     * @param selection
     * @param selectionArgs
     * @return List<Osirase>
     */
    public List<Osirase> list(String selection, String selectionArgs[])
    {
        // 処理開始
        SQLiteDatabase dba = this.helper.getReadableDatabase();
        // Created before the try so that after an exception the caller still gets the rows read so
        // far, possibly none.
        List<Osirase> results = new ArrayList<Osirase>();

        try {
            // SQL実行してCursolの取得
            Cursor cursor = dba.query("osirase", null, selection, selectionArgs, null, null, "hidukefrom" );
            
            // Rows are sorted by hidukefrom; a null selection returns every row.
            cursor.moveToFirst();

            // データが取得できているかぎり内ループ実行
            while (!cursor.isAfterLast()) {
                
                
                Osirase osirase = getRecord(cursor);
                // 確定（リストに追加）

                results.add(osirase);
                cursor.moveToNext();
            }
            
            cursor.close();

        } catch (Exception e) {
            // As in load(String, String[]), a failure is only logged.
            Log.e("error -- ", e.toString(), e);
        }finally {
            // 最後に必ずクローズ
            if (dba != null) {
                dba.close();
            }

            
        }

        return results;
    }


    /**
     * リスト取得(条件指定)
     * @param selection
     * @param selectionArgs
     * @param orderby
     * @return
     */
    public List<Osirase> list(String selection, String selectionArgs[], String orderby)
    {
        // 処理開始
        SQLiteDatabase dba = this.helper.getReadableDatabase();

        // A null orderby falls back to hidukefrom; any other text is used as the ORDER BY clause
        // as it stands, for example "sortno, _id".
        if ( orderby == null){
            orderby = "hidukefrom";
        }
        
        List<Osirase> results = new ArrayList<Osirase>();

        try {
            // SQL実行してCursolの取得
            Cursor cursor = dba.query("osirase", null, selection, selectionArgs, null, null, orderby );

            cursor.moveToFirst();

            // データが取得できているかぎり内ループ実行
            while (!cursor.isAfterLast()) {
                
                Osirase osirase = getRecord(cursor);
                results.add(osirase);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception e) {
            Log.e("error -- ", e.toString(), e);
        }finally {
            // 最後に必ずクローズ
            if (dba != null) {
                dba.close();
            }
            
        }

        return results;
    }


    /**
     * Cursorから1レコード分を取得
     * @param cursor
     * @return
     */
    private Osirase getRecord(Cursor cursor){

        // Reads columns by index, not by name, so index n must be the nth column of the table: 0
        // is _id, 14 is sortno, 41 is backid.
        Osirase osirase = new Osirase();

        osirase.setRowid(cursor.getLong ( 0 ) );
        osirase.setTitle(cursor.getString ( 1 ) );
        osirase.setContent(cursor.getString ( 2 ) );
        osirase.setHidukeFrom(cursor.getString ( 3 ) );
        osirase.setHidukeTo(cursor.getString ( 4 ) );
        osirase.setJikanFrom(cursor.getString ( 5 ) );
        osirase.setJikanTo(cursor.getString ( 6 ) );
        osirase.setSun(cursor.getString ( 7 ) );
        osirase.setMon(cursor.getString ( 8 ) );
        osirase.setTue(cursor.getString ( 9 ) );
        osirase.setWed(cursor.getString ( 10 ) );
        osirase.setThu(cursor.getString ( 11 ) );
        osirase.setFri(cursor.getString ( 12 ) );
        osirase.setSat(cursor.getString ( 13 ) );
        // sortno is the one column read as an int; _id and backid are read as long, all others as
        // strings.
        osirase.setSort(cursor.getInt( 14 ) );
        osirase.setIcon(cursor.getString ( 15 ) );
        osirase.setFilepath(cursor.getString ( 16 ) );
        osirase.setBtday(cursor.getString ( 17) );
        osirase.setBtyear(cursor.getString ( 18) );

        osirase.setShiteibi(cursor.getString ( 19 ) );
        osirase.setGetumatu(cursor.getString ( 20 ) );
        osirase.setWeekkbn(cursor.getString ( 21 ) );
        osirase.setWeek1(cursor.getString ( 22 ) );
        osirase.setWeek2(cursor.getString ( 23 ) );
        osirase.setWeek3(cursor.getString ( 24 ) );
        osirase.setWeek4(cursor.getString ( 25 ) );
        osirase.setWeek5(cursor.getString ( 26 ) );
        osirase.setWeek6(cursor.getString ( 27 ) );
        osirase.setAlarma(cursor.getString ( 28 ) );
        osirase.setAlarmb(cursor.getString ( 29 ) );
        osirase.setAlarmc(cursor.getString ( 30 ) );
        osirase.setJikana(cursor.getString ( 31 ) );
        osirase.setJikanb(cursor.getString ( 32 ) );
        osirase.setJikanc(cursor.getString ( 33 ) );
        osirase.setDaya(cursor.getString ( 34 ) );
        osirase.setDayb(cursor.getString ( 35 ) );
        osirase.setDayc(cursor.getString ( 36 ) );
        osirase.setEata(cursor.getString ( 37 ) );
        osirase.setEatb(cursor.getString ( 38 ) );
        osirase.setEatc(cursor.getString ( 39 ) );
        osirase.setDays(cursor.getString ( 40) );
        // Index 41 is the last column read; any column after it in the table is ignored.
        osirase.setBackid(cursor.getLong ( 41 ) );


        return osirase;
    }




}
