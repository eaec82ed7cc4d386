package info.androidx.iconcalenf.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日付表示ユーティリティ
 * Formats dates in the device's date format once setFormat has read it.
 */
public class RecodeDateTime {

	private static DateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd");

	/**
	 * Takes the device's date format for a day with its weekday, such as "Wed, 12/16/2026".
	 */
	public static void setFormat(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		mDateFormat = new SimpleDateFormat(
				android.text.format.DateFormat.getBestDateTimePattern(locale, "yMdEEE"), locale);
	}

	/**
	 * The date of millis without the time.
	 */
	public static String toStaticStringNotime(long millis) {
		return mDateFormat.format(new Date(millis));
	}
}
