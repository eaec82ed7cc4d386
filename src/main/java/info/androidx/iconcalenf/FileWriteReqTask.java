/*
 * Exports the memos with their details, the day memos, the holidays and the icon history to
 * tab-separated UTF-8 files on a background thread, then backs up the database with
 * UtilEtc.writeDb. Each writer opens its backup file into the shared mFileOutputStream and mBw,
 * writes a header and one line per record, and closes both. If it wrote at least one record, it
 * copies the file to the matching load path that FileReqTask reads. The writers run one after
 * another, so the shared streams hold one file at a time. Each writer also resets the progress
 * maximum and mFileRecs for its own file.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import info.androidx.iconcalenf.db.DayMemo;
import info.androidx.iconcalenf.db.DayMemoDao;
import info.androidx.iconcalenf.db.Holiday;
import info.androidx.iconcalenf.db.HolidayDao;
import info.androidx.iconcalenf.db.Iconhistory;
import info.androidx.iconcalenf.db.IconhistoryDao;
import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.db.MemoDetail;
import info.androidx.iconcalenf.db.MemoDetailDao;
import info.androidx.iconcalenf.util.UtilEtc;
import info.androidx.iconcalenf.util.UtilString;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class FileWriteReqTask extends AsyncTask<String, Integer, Boolean> {

    /**
     * LogCat
     */
    public static final String TAG = "FileWriteReqTask";

	/**
	 * Shared by all four writers in turn: each writer reassigns the pair, and onCancelled closes
	 * whichever pair is current.
	 */
	private FileOutputStream mFileOutputStream;
	private BufferedWriter mBw;

    /** アクティビティ **/
    private Activity mActivity = null;
    /** 書込み件数 **/
    private int mFileRecs;
    /** ProgressDialog **/
    private ProgressDialog mProgressDialog = null;

    /** メモ **/
    private MemoDao mMemoDao;
    /** メモ明細 **/
    private MemoDetailDao mMemoDetailDao;
    //カレンダーメモ
    private DayMemoDao mDayMemoDao;
    //祝祭日情報
    private HolidayDao mHolidayDao;
    //アイコン使用履歴
    private IconhistoryDao mIconhistoryDao;

   public FileWriteReqTask(Activity activity) {
    	mActivity = activity;
        mMemoDao = new MemoDao(mActivity);
        mMemoDetailDao = new MemoDetailDao(mActivity);
        mDayMemoDao = new DayMemoDao(mActivity);
        mHolidayDao = new HolidayDao(mActivity);
        mIconhistoryDao = new IconhistoryDao(mActivity);
    }

    @Override
    protected void onCancelled() {
    	// The writer is closed before the stream it wraps. Each close has its own try, so a
    	// failure on the first does not stop the second.
    	try{
    		if (mBw != null) mBw.close();
    	}catch (Exception e){
        	Log.e("DEBUGTAG", "Exception",  e);
    	}
    	try{
    		if (mFileOutputStream != null) mFileOutputStream.close();
    	}catch (Exception e){
        	Log.e("DEBUGTAG", "Exception",  e);
    	}
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        // Runs before doInBackground. The maximum is not set here; each writer sets it from the
        // size of the table it exports.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(mActivity.getText(R.string.exporting));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();
    }

    @Override
    protected Boolean doInBackground(String... params) {

    	// Runs the memos, day memos, holidays and icon history in that order, then the database
    	// copy. Each writer logs and swallows its own errors, so the later steps still run and the
    	// result is always true.
    	writeCsv();
        //カレンダーメモ
        writeDayMemoCsv();
        //祝祭日情報
        writeHolidayCsv();
        //アイコン使用履歴
        writeIconhistoryCsv();
    	
    	//データベースをバックアップする
    	UtilEtc.writeDb(mActivity);
    	return true;
    }

	@Override
	protected void onProgressUpdate(Integer... values) {
        // values[0] is the number of records written so far in the current file.
        mProgressDialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Boolean result) {
        mProgressDialog.dismiss();
	}

	/**
	 * Writes each memo row, flagged 1, followed by its detail rows, flagged 2. readCsv relies on
	 * this layout, because it attaches each detail row to the memo row above it.
	 */
	private void writeCsv() {
	    //ヘッダー
		String header = "";
		List<Memo> list;
		List<MemoDetail> listd;
		String whereStr;
		String[] whereArgs;
		
		  // csv出力  
	    try {  
			list = mMemoDao.list();
			listd = mMemoDetailDao.list();
 	        mProgressDialog.setMax(list.size()+listd.size());
 	       // false truncates any earlier backup file instead of appending to it.
 	       mFileOutputStream = new FileOutputStream(MainActivity.BACKFILEMEMO, false);  
	       mBw = new BufferedWriter(new OutputStreamWriter(mFileOutputStream,"UTF-8"));  
	       header += "";
	       header = header + "calenid"+"\t";
	 	  header = header + "title"+"\t";
	 	   header = header + "content"+"\t";
	 	   header = header + "date"+"\t";
	 	   header = header + "check"+"\t";
	 	   header = header + "rhiduke"+"\t";
	 	   header = header + "rjikan"+"\t";
	 	   header = header + "husen1"+"\t";
	 	   header = header + "husen2"+"\t";
	 	   header = header + "husen3"+"\t";
	 	   header = header + "husen4"+"\t";
	 	   header = header + "husen5"+'\n';
	 	  mBw.write(header);
 	       
	 	    mFileRecs = 0;
	 	    String line;  
 	        for(int k=0;k<list.size();k++) {
 					        	mFileRecs++;
					        	Integer[] progInt = new Integer[1];
					        	progInt[0] = mFileRecs;
					        	publishProgress(progInt);
 	        	// The memo fields pass through replaceDbtoCsv so that readCsv can restore them
 	        	// with replaceCsvtoDb.
 	        	line = "1" +"\t";
				//メモのデータを出力
 	    		line += UtilString.replaceDbtoCsv(list.get(k).getTitle())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getContent())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getHiduke())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getChecka())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getRhiduke())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getRjikan())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getHusen1())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getHusen2())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getHusen3())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getHusen4())+"\t"
 	    		+ UtilString.replaceDbtoCsv(list.get(k).getHusen5())+'\n';
 	        	mBw.write(line);  

 	        	// A memo's details are the rows whose shopid equals its row id; readCsv rebuilds
 	        	// the same link on import.
 	        	whereStr = "shopid = ?";
 	        	whereArgs = new String[]{String.valueOf(list.get(k).getRowid())};
 	        	listd = mMemoDetailDao.list(whereStr,whereArgs); 
 	        	for(int i=0;i<listd.size();i++){
	        	// Only the name is escaped. itemid goes into column 2, which setBuyDetail does not
	        	// read, and the numeric fields use Java's default string form.
	        	line = "2" +"\t";
				line += UtilString.replaceDbtoCsv(listd.get(i).getName())+"\t"
				+ listd.get(i).getItemid()+"\t"
				+ listd.get(i).getNumber()+"\t"
				+ listd.get(i).getAmount()+"\t"
				+ listd.get(i).getChecka()+"\t"
				+ listd.get(i).getWeight()+'\n';
 	        	mBw.write(line);  
 	        	}
 	        }  
 	       // Closing before the copy flushes the buffered text to the file. When no memo was
 	       // written, the load file is left as it was.
 	       mBw.close();  
 	       mFileOutputStream.close(); 
 	       //書き込んだファイルを読込み用にコピーする
 	       if(mFileRecs > 0)UtilEtc.copyFile(MainActivity.BACKFILEMEMO,MainActivity.LOADFILEMEMO);
	    } catch (FileNotFoundException e) {
	    	Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
	    	Log.e("DEBUGTAG", "IOException", e);
	    	// Closing the writer also closes its file stream.
	    	try { mBw.close(); } catch (IOException e2) { }
		}  
	}


    //アイコン使用履歴
	private void writeIconhistoryCsv() {
	    //ヘッダー
        String header = "";
        List<Iconhistory> list;

		// csv出力
	    try {  
			// Writes a header and then one line per history record, holding the row id, mark id
			// and hidukei.
			list = mIconhistoryDao.list();
 	        mProgressDialog.setMax(list.size());
 	       mFileOutputStream = new FileOutputStream(MainActivity.BACKFILEICONHISTORY, false);  
	       mBw = new BufferedWriter(new OutputStreamWriter(mFileOutputStream,"UTF-8"));  
	       header = header + "calenid"+"\t";
	       header = header + "markid"+"\t";
	       header = header + "hidukei"+'\n';
	 	  mBw.write(header);
 	       
	 	  mFileRecs = 0;
 	        for(int k=0;k<list.size();k++) {
 	        	mFileRecs++;
 	        	Integer[] progInt = new Integer[1];
 	        	progInt[0] = mFileRecs;
 	        	publishProgress(progInt);

                String line = "";
                // Column 0 is the row id under the calenid header; readIconhistoryCsv skips it and
                // matches records on mark id instead.
                line = line + list.get(k).getRowid()+"\t";
                line = line + list.get(k).getMarkid()+"\t";
                line = line + String.valueOf(list.get(k).getHidukei())+'\n';
	        	mBw.write(line);
 	        }  
 	       mBw.close();  
 	       mFileOutputStream.close(); 
 	       //書き込んだファイルを読込み用にコピーする
 	       if(mFileRecs > 0)UtilEtc.copyFile(MainActivity.BACKFILEICONHISTORY,MainActivity.LOADFILEICONHISTORY);
	    } catch (FileNotFoundException e) {
	    	Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
	    	Log.e("DEBUGTAG", "IOException", e);
	    	// Closing the writer also closes its file stream.
	    	try { mBw.close(); } catch (IOException e2) { }
		}  
	}

	/**
	 * 祝祭日ファイルに書き込む
	 */
	private void writeHolidayCsv() {
	    //ヘッダー
		String header = "";
		List<Holiday> list;

		// csv出力
	    try {  
			// Each line holds the row id, locale, date and name. readHolidayCsv ignores the row id
			// and matches records on locale and date.
			list = mHolidayDao.list();
 	        mProgressDialog.setMax(list.size());
 	       mFileOutputStream = new FileOutputStream(MainActivity.BACKFILEHOLIDAY, false);  
	       mBw = new BufferedWriter(new OutputStreamWriter(mFileOutputStream,"UTF-8"));  
	       header = header + "calenid"+"\t";
	       header = header + "locale"+"\t";
	 	   header = header + "hiduke"+"\t";
	 	   header = header + "content"+'\n';
	 	  mBw.write(header);
 	       
	 	  mFileRecs = 0;
 	        for(int k=0;k<list.size();k++) {
 	        	mFileRecs++;
 	        	Integer[] progInt = new Integer[1];
 	        	progInt[0] = mFileRecs;
 	        	publishProgress(progInt);

				String line = "";
				line = line + list.get(k).getRowid()+"\t";
				line = line + list.get(k).getLocale()+"\t";
				line = line + list.get(k).getHiduke()+"\t";
				line = line + list.get(k).getContent()+'\n';
	        	mBw.write(line);
 	        }  
 	       mBw.close();  
 	       mFileOutputStream.close(); 
 	       //書き込んだファイルを読込み用にコピーする
 	       if(mFileRecs > 0)UtilEtc.copyFile(MainActivity.BACKFILEHOLIDAY,MainActivity.LOADFILEHOLIDAY);
	    } catch (FileNotFoundException e) {
	    	Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
	    	Log.e("DEBUGTAG", "IOException", e);
	    	// Closing the writer also closes its file stream.
	    	try { mBw.close(); } catch (IOException e2) { }
		}  
	}

	/**
	 * 日メモをファイルに書き込む
	 */
	private void writeDayMemoCsv() {
	    //ヘッダー
		String header = "";
		List<DayMemo> list;

		// csv出力
	    try {  
			 // Only the title and content pass through replaceDbtoCsv. The columns follow the
			 // header order, which matches the indexes readDayMemoCsv reads.
			 list = mDayMemoDao.list();
 	        mProgressDialog.setMax(list.size());
 	       mFileOutputStream = new FileOutputStream(MainActivity.BACKFILEDAYMEMO, false);  
	       mBw = new BufferedWriter(new OutputStreamWriter(mFileOutputStream,"UTF-8"));  
	       header = header + "calenid"+"\t";
	       header = header + "title"+"\t";
	 	   header = header + "content"+"\t";
	 	   header = header + "hiduke"+"\t";
	 	   header = header + "checka"+"\t";
            header = header + "markid"+"\t";
            header = header + "mark2id"+"\t";
            header = header + "mark3id"+"\t";
            header = header + "mark4id"+"\t";
            header = header + "mark5id"+'\n';
	 	  mBw.write(header);

	 	  mFileRecs = 0;
 	        for(int k=0;k<list.size();k++) {
 	        	mFileRecs++;
 	        	Integer[] progInt = new Integer[1];
 	        	progInt[0] = mFileRecs;
 	        	publishProgress(progInt);

                String line = "";
                // The row id goes into column 0, but the import matches day memos by date, so the
                // row ids in the file do not have to match the target database.
                line = line + list.get(k).getRowid()+"\t";
                line = line + UtilString.replaceDbtoCsv(list.get(k).getTitle())+"\t";
                line = line + UtilString.replaceDbtoCsv(list.get(k).getContent())+"\t";
                line = line + list.get(k).getHiduke()+"\t";
                line = line + list.get(k).getChecka()+"\t";
                line = line + list.get(k).getMarkid()+"\t";
                line = line + list.get(k).getMark2id()+"\t";
                line = line + list.get(k).getMark3id()+"\t";
                line = line + list.get(k).getMark4id()+"\t";
                line = line + list.get(k).getMark5id()+'\n';
	        	mBw.write(line);
 	        }  
 	       mBw.close();  
 	       mFileOutputStream.close(); 
 	       //書き込んだファイルを読込み用にコピーする
 	       if(mFileRecs > 0)UtilEtc.copyFile(MainActivity.BACKFILEDAYMEMO,MainActivity.LOADFILEDAYMEMO);
	    } catch (FileNotFoundException e) {
	    	Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
	    	Log.e("DEBUGTAG", "IOException", e);
	    	// Closing the writer also closes its file stream.
	    	try { mBw.close(); } catch (IOException e2) { }
		}  
	}
}
