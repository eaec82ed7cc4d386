/*
 * Formats millisecond times as date text through one static formatter shared by every caller. It
 * starts with a fixed year/month/day pattern, and setFormat swaps in the device's pattern for
 * every later call.
 */
package info.androidx.iconcalenf.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日付表示ユーティリティ
 * Formats dates in the device's date format once setFormat has read it.
 */
public class RecodeDateTime {

	/**
	 * Used until setFormat replaces it, and the replacement then holds for the whole process.
	 */
	private static DateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd");

	/**
	 * Takes the device's date format, such as "12/16/26", without the weekday.
	 */
	public static void setFormat(Context context) {
		mDateFormat = android.text.format.DateFormat.getDateFormat(context);
	}

	/**
	 * The date of millis without the time.
	 */
	public static String toStaticStringNotime(long millis) {
		return mDateFormat.format(new Date(millis));
	}
}
