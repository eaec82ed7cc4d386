/*
 * Fetches holiday data for a date range on a background thread and hands the result to FuncApp on
 * the UI thread. The range comes from the constructor, and execute parameters are ignored.
 * doInBackground calls getHolidayGoogle, and onPostExecute passes its string to
 * getHolidayGoogleSub.
 */
package info.androidx.iconcalenf;

import android.content.Context;
import android.os.AsyncTask;

public class HolidayReqTask extends AsyncTask<String, Integer, String> {
	public static final String TAG = "HttpReqTask";
	private FuncApp mFuncApp;

	private Context mContext = null;
	private String mStartDay = null;
	private String mEndDay = null;

	public HolidayReqTask(Context context, String startDay, String endDay) {
		mContext = context;
		mStartDay = startDay;
		mEndDay = endDay;
		mFuncApp = new FuncApp();
	}

	private String getOperations() {
		String ret = "";
		// Any exception is printed and swallowed, so onPostExecute still runs, receiving an empty
		// string.
		try{
			ret = mFuncApp.getHolidayGoogle(mContext, mStartDay, mEndDay);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... param) {
		return getOperations();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(String result) {
		mFuncApp.getHolidayGoogleSub(mContext, mStartDay, mEndDay, result);
	}
}
