/*
 * Imports tab-separated backup files into the database on a background thread while a horizontal
 * progress dialog shows how many rows have been read. onPreExecute counts the lines of the memo,
 * day-memo, holiday and icon-history files to set the dialog's maximum. doInBackground then reads
 * holidays, memos with their details, day memos and icon history in that order. Each reader skips
 * its header row and matches existing records so that their row ids are passed to the DAO saves.
 * mFileRecs is shared by all the readers, so the published progress keeps rising from one file to
 * the next. onPostExecute dismisses the dialog and asks MainActivity to refresh its title and
 * calendar display.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;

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
import info.androidx.iconcalenf.util.UtilString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * The String parameters are never read, and the Boolean result is always true.
 */
public class FileReqTask extends AsyncTask<String, Integer, Boolean> {

    /**
     * LogCat
     */
    public static final String TAG = "FileReqTask";

    private BufferedReader mBr;

    /** アクティビティ **/
    private Activity mActivity = null;
    /** 読込み件数 **/
    private int mFileRecs;
    /** ProgressDialog **/
    private ProgressDialog mProgressDialog = null;

    /**
     * Memo and memo-detail DAOs, used by readCsv together with its setBuy and setBuyDetail
     * helpers.
     */
    private MemoDao mBuyDao;
    private MemoDetailDao mBuyDetailDao;
    private HolidayDao mHolidayDao;
    //カレンダーメモ
    private DayMemoDao mDayMemoDao;
    //アイコン使用履歴
    private IconhistoryDao mIconhistoryDao;

    /**
     * Creates every DAO from the activity when the task is built. The same activity later hosts
     * the progress dialog and receives the refresh calls in onPostExecute.
     */
    public FileReqTask(Activity activity) {
    	mActivity = activity;
        mBuyDao = new MemoDao(mActivity);
        mBuyDetailDao = new MemoDetailDao(mActivity);
        mHolidayDao = new HolidayDao(mActivity);
        mDayMemoDao = new DayMemoDao(mActivity);
        mIconhistoryDao = new IconhistoryDao(mActivity);
    }

    @Override
    protected void onCancelled() {
    	// Closes mBr if it was set and ignores any failure on close before the default cancel
    	// handling runs.
    	try{
    		if (mBr != null) mBr.close();
    	}catch (Exception e){}
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; the line count gathered below becomes the
        // bar's maximum.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(mActivity.getText(R.string.importing));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();
        // Counts every line of the four import files, header lines included. Example: files of 5,
        // 4, 3 and 2 lines give a maximum of 14. If one file is missing or unreadable, the files
        // after it are not counted, and the maximum comes from the lines counted so far.
        try {
            File file = new File(MainActivity.LOADFILEMEMO);
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            mFileRecs = 0;
            while ((line = br.readLine()) != null) {
                mFileRecs++;
            }
            br.close();
             file = new File(MainActivity.LOADFILEDAYMEMO);
             br = new BufferedReader(new FileReader(file));
            while ((line = br.readLine()) != null) {
                mFileRecs++;
            }
            br.close();
            
            file = new File(MainActivity.LOADFILEHOLIDAY);
            br = new BufferedReader(new FileReader(file));
            while ((line = br.readLine()) != null) {
                mFileRecs++;
            }
            br.close();
            
            file = new File(MainActivity.LOADFILEICONHISTORY);
            br = new BufferedReader(new FileReader(file));
            while ((line = br.readLine()) != null) {
                mFileRecs++;
            }
            br.close();
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mProgressDialog.setMax(mFileRecs);
    }

    @Override
    protected Boolean doInBackground(String... params) {
    	// Resets the shared counter so the readers count from zero, each continuing where the
    	// previous one stopped. Example: a 3-line holiday file leaves mFileRecs at 3; readCsv
    	// counts its own header as 4, so its first data row publishes 5.
    	mFileRecs = 0;

    	// Holidays must be read first, because readHolidayCsv recognises its header by mFileRecs
    	// being 1 right after the reset above.
    	readHolidayCsv();
    	readCsv();
        //カレンダーメモ
    	readDayMemoCsv();
        //アイコン使用履歴
        readIconhistoryCsv();
    	
    	// Each reader logs and swallows its own I/O errors, so true is returned even when a file
    	// could not be read.
    	return true;
    }

	@Override
	protected void onProgressUpdate(Integer... values) {
        // values[0] is the running row count published by the readers, across all files read so
        // far.
        mProgressDialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Boolean result) {
        // The casts below require the activity given to the constructor to be a MainActivity; any
        // other Activity throws ClassCastException here.
        mProgressDialog.dismiss();

        //APPLICATIONBARの変更アイコンタイトル表示
		((MainActivity)mActivity).selectedTask();
        //画面表示
		((MainActivity)mActivity).setData(MainActivity.INICAL);

	}

	/***************************************************************************************************
	 * メモの項目を設定する
	 * @param menu メモ
	 * @param seisu 項目番号
	 * @param value 値
	 * @return メモ
	 ***************************************************************************************************/
	private Memo setBuy(Memo menu, int seisu, String value) {
		// Unescapes the field with replaceCsvtoDb before storing it. Indexes 1 to 11 match the
		// title through husen5 columns that FileWriteReqTask.writeCsv writes after the type flag.
		// The two date columns, 3 and 5, also pass through UtilString.dateformat, and any other
		// index is ignored.
		String text = UtilString.replaceCsvtoDb(value);
		
		        switch(seisu) {
		        case 1:
		        	menu.setTitle(text);
		            break;
		        case 2:
		        	menu.setContent(text);
		            break;
		        case 3:
		        	menu.setHiduke(UtilString.dateformat(text));
		            break;
		        case 4:
		        	menu.setChecka(text);
		            break;
		        case 5:
		        	menu.setRhiduke(UtilString.dateformat(text));
		            break;
		        case 6:
		        	menu.setRjikan(text);
		            break;
		        case 7:
		        	menu.setHusen1(text);
		            break;
		        case 8:
		        	menu.setHusen2(text);
		            break;
		        case 9:
		        	menu.setHusen3(text);
		            break;
		        case 10:
		        	menu.setHusen4(text);
		            break;
		        case 11:
		        	menu.setHusen5(text);
		            break;
		        }
        return menu;
	}

	/***************************************************************************************************
	 * メモ明細の項目を設定する
	 * @param menuDetail メモ明細
	 * @param seisu 項目番号
	 * @param value 値
	 * @return メモ明細
	 ***************************************************************************************************/
	private MemoDetail setBuyDetail(MemoDetail menuDetail, int seisu, String value) {
		// Reads the detail columns that follow the type flag: 1 is the name, 3 the number, 4 the
		// amount, 5 the check flag and 6 the weight. Column 2, where the export writes itemid, is
		// not read. Numeric fields are set only when UtilString.checkNum accepts the text;
		// otherwise that field is not set here.
		String text = UtilString.replaceCsvtoDb(value);
		
		        switch(seisu) {
		        case 1:
		        	menuDetail.setName(text);
		            break;
		        case 3:
		            if (UtilString.checkNum(text)) {
		            	menuDetail.setNumber(Integer.valueOf(text));
		            }
		            break;
		        case 4:
		            if (UtilString.checkNum(text)) {
		            	menuDetail.setAmount(Float.valueOf(text));
		            }
		            break;
		        case 5:
		        	menuDetail.setChecka(text);
		            break;
		        case 6:
		            if (UtilString.checkNum(text)) {
		            	menuDetail.setWeight(Float.valueOf(text));
		            }
		            break;
		        }
        return menuDetail;
	}

	/**
	 * Reads the memo file, where column 0 of each data row is a type flag. A value of 1 marks a
	 * memo row; any other value marks a detail row that belongs to the last memo row above it.
	 */
	private void readCsv() {
		CSVReader csvr;
		String [] rec;
		Memo menu = new Memo();
		MemoDetail menuDetail = null;
		boolean headerflag = false;;
		// Holds the row id of the most recently saved memo. It stays 0 until a memo row is saved,
		// so detail rows that come before any memo row get shopid 0.
		long shopid = 0;
		String whereStr;
		String[] whereArgs;

		try {
			csvr = new CSVReader(new FileReader(MainActivity.LOADFILEMEMO), '\t');
 		       //読む
			int count = 0;
			while (((rec = csvr.readNext()) != null)) {
					count++;
					mFileRecs++;
					if(count > 1){//ヘッダーをスキップ
						Integer[] progInt = new Integer[1];
						progInt[0] = mFileRecs;
						publishProgress(progInt);
						menu = new Memo();
						menuDetail = new MemoDetail();
						headerflag = false;
						for(int seisu =0;seisu <rec.length;seisu++){
							String value = rec[seisu];
							// The flag in column 0 decides whether the rest of the row fills the
							// memo or the detail. A detail's shopid is set here, before its other
							// columns are parsed.
							if(seisu == 0){
								if(value.equals("1")){
									headerflag = true;
								}else{
									menuDetail.setShopid(shopid);
									headerflag = false;
								}
							}else{
								if(headerflag){
									menu = setBuy(menu,seisu,value);
								}else{
									menuDetail = setBuyDetail(menuDetail,seisu,value);
								}
							}
						}
						//レコードがある場合削除して上書き
						if(headerflag){
							// A memo is matched on date and content; when a match exists, its row
							// id is copied before the save. The saved memo is then passed to
							// mBuyDetailDao.delete, and its row id becomes the shopid of the
							// detail rows that follow it.
							whereStr = "hiduke=?"+" AND content=?";
							whereArgs = new String[]{menu.getHiduke(), menu.getContent()};
							List<Memo> list = mBuyDao.list(whereStr,whereArgs);
							if(list.size()>0)menu.setRowid(list.get(0).getRowid());
							menu = mBuyDao.save(menu);
							mBuyDetailDao.delete(menu);
							shopid = menu.getRowid();
						}else{
							// Every existing detail with the same memo id and name is deleted
							// before this detail is saved.
							whereStr = "shopid=? AND name=?";
							whereArgs = new String[]{String.valueOf(menuDetail.getShopid()), menuDetail.getName()};
							List<MemoDetail> list = mBuyDetailDao.list(whereStr,whereArgs);
							if(list.size()>0){
								for(int k=0;k<list.size();k++){
									mBuyDetailDao.delete(list.get(k));
								}
							}
							mBuyDetailDao.save(menuDetail);
						}
					}
 		       }
 			 // csvrをクローズ。
			csvr.close();
		} catch (FileNotFoundException e) {
	    	// A missing memo file is only logged, and doInBackground still runs the readers after
	    	// this one.
	    	Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
	    	Log.e("DEBUGTAG", "IOException", e);
		}
	}


	/**
	 * Column 0 is skipped. Columns 1 to 3 are the locale, the date (passed through dateformat) and
	 * the holiday name, each unescaped with replaceCsvtoDb.
	 */
	private void readHolidayCsv() {
		CSVReader csvr;
		String [] rec;
		Holiday holidaye;
		String whereStr;
		String[] whereArgs;
		List<Holiday> list;

		try {
			csvr = new CSVReader(new FileReader(MainActivity.LOADFILEHOLIDAY), '\t');
		       //読む
			
			while (((rec = csvr.readNext()) != null)) {
				mFileRecs++;
				// Spots the header with the shared counter rather than a local one. The header is
				// row 1 only because doInBackground resets mFileRecs and calls this reader first.
				if(mFileRecs > 1){//ヘッダーをスキップ
					Integer[] progInt = new Integer[1];
					progInt[0] = mFileRecs;
					publishProgress(progInt);
					holidaye = new Holiday();
					for(int seisu =0;seisu <rec.length;seisu++){
						String value = UtilString.replaceCsvtoDb(rec[seisu]);
						switch(seisu) {
						case 0:
							//calenidは使用しない
				            break;
						case 1:
							holidaye.setLocale(value);
				            break;
				        case 2:
				        	holidaye.setHiduke(UtilString.dateformat(value));
				            break;
				        case 3:
				        	holidaye.setContent(value);
				            break;
						}
					}
					//レコードがあるか調べる
					whereStr = "locale = ?"+" and hiduke = ?";
					// A holiday is matched on locale and date, and the first match's row id is set
					// on the record before it is passed to save.
					whereArgs = new String[]{holidaye.getLocale(),holidaye.getHiduke()};
					list = mHolidayDao.list(whereStr, whereArgs, null);
					if(list.size()>0)holidaye.setRowid(list.get(0).getRowid());
					mHolidayDao.save(holidaye);
				}
	       }
			
			 // csvrをクローズ。
			csvr.close();
		} catch (FileNotFoundException e) {
	    	Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
	    	Log.e("DEBUGTAG", "IOException", e);
		}
	}


	/**
	 * アイコン使用履歴を読み込む
	 */
	private void readIconhistoryCsv() {
		CSVReader csvr;
		String [] rec;
        Iconhistory iconhistory;
		String whereStr;
		String[] whereArgs;
		List<Iconhistory> list;

		try {
			// Column 0 is skipped and column 1 is the mark id. Column 2 is the numeric hidukei,
			// set only when checkNum accepts it.
			csvr = new CSVReader(new FileReader(MainActivity.LOADFILEICONHISTORY), '\t');
		       //読む
			int count = 0;
			while (((rec = csvr.readNext()) != null)) {
				count++;
				mFileRecs++;
				if(count > 1) { //ヘッダーをスキップ
					Integer[] progInt = new Integer[1];
					progInt[0] = mFileRecs;
					publishProgress(progInt);
                    iconhistory = new Iconhistory();
					for(int seisu =0;seisu <rec.length;seisu++){
						String value = UtilString.replaceCsvtoDb(rec[seisu]);
						switch(seisu) {
						    case 0:
							    //calenidは使用しない
				                break;
                            case 1:
                                iconhistory.setMarkid(value);
                                break;
                            case 2:
                                if(UtilString.checkNum(value)) iconhistory.setHidukei(Long.valueOf(value));
                                break;
						}
					}
					//レコードがあるか調べる
					whereStr = "markid = ?";
					// Looks up existing entries with the same mark id and copies the row id of the
					// first one returned before saving.
					whereArgs = new String[]{iconhistory.getMarkid()};
					list = mIconhistoryDao.list(whereStr, whereArgs, "hidukei");
					if(list.size()>0)iconhistory.setRowid(list.get(0).getRowid());
					mIconhistoryDao.save(iconhistory);
				}
	       }
			
			 // csvrをクローズ。
			csvr.close();
		} catch (FileNotFoundException e) {
	    	Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
	    	Log.e("DEBUGTAG", "IOException", e);
		}
	}


	/**
	 * カレンダーメモを読み込む
	 */
	private void readDayMemoCsv() {
		CSVReader csvr;
		String [] rec;
		DayMemo daymemo;
		String whereStr;
		String[] whereArgs;
		List<DayMemo>list;

		try {
			// Columns 1 to 9 are the title, content, date, check flag and five mark ids, in the
			// order writeDayMemoCsv writes them. Column 0, the exported row id, is ignored.
			csvr = new CSVReader(new FileReader(MainActivity.LOADFILEDAYMEMO), '\t');
		       //読む
			int count = 0;
			while (((rec = csvr.readNext()) != null)) {
				count++;
				mFileRecs++;
				if(count > 1){//ヘッダーをスキップ
					Integer[] progInt = new Integer[1];
					progInt[0] = mFileRecs;
					publishProgress(progInt);
                    daymemo = new DayMemo();
					for(int seisu =0;seisu <rec.length;seisu++){
						String value = UtilString.replaceCsvtoDb(rec[seisu]);
						switch(seisu) {
							case 0:
								//calenidは使用しない
								break;
							case 1:
                                daymemo.setTitle(value);
								break;
							case 2:
                                daymemo.setContent(value);
								break;
							case 3:
                                daymemo.setHiduke(UtilString.dateformat(value));
								break;
							case 4:
                                daymemo.setChecka(value);
								break;
                            case 5:
                                daymemo.setMarkid(value);
                                break;
                            case 6:
                                daymemo.setMark2id(value);
                                break;
                            case 7:
                                daymemo.setMark3id(value);
                                break;
                            case 8:
                                daymemo.setMark4id(value);
                                break;
                            case 9:
                                daymemo.setMark5id(value);
                                break;
						}
					}
					//レコードがあるか調べる
					whereStr = "hiduke = ?";
                    // A day memo is keyed by its date alone; if the date already has a memo, the
                    // first one returned lends its row id to this record before the save.
                    whereArgs = new String[]{daymemo.getHiduke()};
					list = mDayMemoDao.list(whereStr, whereArgs, null);
                    if(list.size()>0) daymemo.setRowid(list.get(0).getRowid());
                    mDayMemoDao.save(daymemo);
				}
	       }
			
			// csvrをクローズ。
			csvr.close();
		} catch (FileNotFoundException e) {
            Log.e("DEBUGTAG", "FileNotFoundException", e);
		} catch (IOException e) {
            Log.e("DEBUGTAG", "IOException", e);
		}
	}

}
