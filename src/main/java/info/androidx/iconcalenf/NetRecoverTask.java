/*
 * Restores app data from a zip archive on a background thread while a non-cancelable spinner
 * covers the activity. doInBackground checks the archive with UtilZip.unzipCheckFile, which yields
 * a folder name. Only when that name is non-empty does the task run the restore. The restore
 * closes the database helper, renames any existing folder of that name on external storage to the
 * name plus "back", and unzips into the storage root. It then sets gallerydisp_key, reloads the
 * FuncApp settings and calls UtilCipher.recoverFile. mCheckdir carries the outcome to
 * onPostExecute, which cycles the database, re-initialises a MainActivity and shows an error only
 * when mCheckdir is empty.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import info.androidx.iconcalenf.db.DatabaseOpenHelper;
import info.androidx.iconcalenf.db.HolidayDao;
import info.androidx.iconcalenf.util.UtilCipher;
import info.androidx.iconcalenf.util.UtilFile;
import info.androidx.iconcalenf.util.UtilZip;

import java.io.File;

/**
 * ネットリカバリ非同期処理
 * 
 */
public class NetRecoverTask extends AsyncTask<String, Integer, Boolean>
{
	private Activity mActivity = null;
	private ProgressDialog mProgressDialog = null;
	private String mFilename = "";
	/**
	 * An empty value is the failure signal that onPostExecute tests.
	 */
	private String mCheckdir = "";
	
	/** タグ */
	public static final String TAG = "NetBackupTask";

	public NetRecoverTask(Activity _activity, String _filename) {
		this.mActivity = _activity;
		this.mFilename = _filename;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		this.mProgressDialog = new ProgressDialog(this.mActivity);
		this.mProgressDialog.setIndeterminate(false);
		this.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.mProgressDialog.setMessage(this.mActivity.getText(R.string.exeing));
		// The dialog cannot be dismissed by the user; only onPostExecute dismisses it.
		this.mProgressDialog.setCancelable(false);
    	this.mProgressDialog.show();
	}

	@Override
	protected Boolean doInBackground(String... params) {
    	
		File dir = null;

		try{

	        // 展開前ファイルのチェック
	        this.mCheckdir	= UtilZip.unzipCheckFile(this.mFilename, "iconcalen", ".iconcalen");
	        if ( !this.mCheckdir.equals("") ) {

				//////////////////////////////////////////////////////////////////
				// DB処理
				//////////////////////////////////////////////////////////////////
				HolidayDao mDBHoliday = new HolidayDao(this.mActivity);
            	mDBHoliday.list("_id = 0",null);

            	DatabaseOpenHelper mDBOpenHelper = new DatabaseOpenHelper( this.mActivity );
        	    // Errors from closing are ignored so the restore continues.
        	    try {
        		    mDBOpenHelper.close();
        		} catch (Exception e){
        		}

		    	dir = new File(Environment.getExternalStorageDirectory().getPath()+"/"+this.mCheckdir+"/");
		    	// ファイルが存在しているなら
		    	if (dir.exists()) {
		    		// 以前に退避があるなら消去する
		    		UtilFile.deleteDirectory(Environment.getExternalStorageDirectory().getPath()+"/"+this.mCheckdir+"back");
		    		// rename処理
		    		dir.renameTo(new File(Environment.getExternalStorageDirectory().getPath()+"/"+this.mCheckdir+"back/"));
		    	}

		    	// 解凍実施
		    	UtilZip.unzipFile(mFilename,Environment.getExternalStorageDirectory().getPath());

				//プリファレンス読込み
		        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences( this.mActivity );
	    	    SharedPreferences.Editor editor = sharedPreferences.edit();
		        // The flag is true only when the restored folder is named "iconcalen".
		        if(mCheckdir.equals("iconcalen")){
		    	    editor.putBoolean("gallerydisp_key", true);
		        }else{
		    	    editor.putBoolean("gallerydisp_key", false);
		        }
		        // Committed before FuncApp reloads the settings, so the reload sees the new flag.
		        editor.commit();
		        FuncApp.getSharedPreferences(sharedPreferences,this.mActivity);

		        UtilCipher.recoverFile(this.mActivity);
	        }

	        // 圧縮ファイルの消去
	        UtilFile.deleteFile(this.mFilename);

		} catch (Exception e) {
			// A failed unpack or restore empties mCheckdir, so onPostExecute shows the error.
			Log.e("DEBUGTAG", "Exception", e);
			this.mCheckdir = "";
		}
        // Always true; success or failure is read from mCheckdir instead.
        return true;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		this.mProgressDialog.setProgress(progress[0]);
	}

	@Override
	protected void onPostExecute(Boolean result) {

        //メインデータベースの開放・クローズ
        try {
        	// Opens and closes the database once after the files were replaced; any error is
        	// ignored.
        	DatabaseOpenHelper mDBOpenHelper = new DatabaseOpenHelper( this.mActivity );
		    SQLiteDatabase mDBs = mDBOpenHelper.getWritableDatabase();
     	    mDBs.close();
	    	mDBOpenHelper.close();
        } catch (Exception e) {
        }
		// Only a MainActivity caller is re-initialised with the restored data.
		if(this.mActivity instanceof MainActivity)
		{
	        ((MainActivity)this.mActivity).init();
		}
		// The spinner is dismissed before any error alert appears.
		this.mProgressDialog.dismiss();
		
		// A message appears only when the archive check or the restore failed. A successful
		// restore shows nothing.
		if(this.mCheckdir.equals("")){
            //メッセージ 処理確認 
    		final AlertDialog.Builder alert = new AlertDialog.Builder( this.mActivity );
    		alert.setTitle(R.string.netrecover);
    		alert.setMessage(R.string.msgerrnetrecover);
    		// The OK button only closes the alert.
    		alert.setPositiveButton("OK", new DialogInterface.OnClickListener(){
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    			}
    		});
    		alert.create().show();
		}
	}
}
