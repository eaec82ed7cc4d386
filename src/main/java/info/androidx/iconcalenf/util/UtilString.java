/*
 * Helpers for date, time, number and export-line text. Dates move between "yyyy-MM-dd" text,
 * Calendar objects and day counts, and times between "HH:mm" and a 12-hour form. replaceDbtoCsv
 * and replaceCsvtoDb are a matched pair: one writes reserved characters as "%" plus two hex digits
 * and the other reads them back. So every stored value survives a tab-separated export line
 * unchanged.
 */
package info.androidx.iconcalenf.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * ユーティリティ
 * 日付・時刻・CSV用の文字列処理
 */
public class UtilString {

	/**
	 * Characters that would break a tab-separated CSVReader line (separator, line breaks, its
	 * quote and escape characters) and the marker itself, written as "%" and two hex digits.
	 */
	private static final String CSV_ESCAPED = "%\t\n\r\"\\";

	/**
	 * 年月日を yyyy-MM-dd にする
	 */
	public static String dateformat(int year, int month, int day) {
		// Locale.US keeps the digits ASCII on any device; e.g. (7, 3, 9) gives "0007-03-09".
		return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
	}

	/**
	 * Brings an imported date such as "2024/1/5" or "2024-01-05 00:00:00" to "yyyy-MM-dd". Text
	 * that is not three numbers is returned as it is, so an empty date stays empty.
	 */
	public static String dateformat(String hiduke) {
		// A trailing time adds parts after the first three; only those three are read, so the time
		// is dropped.
		String[] parts = hiduke.trim().split("[-/. ]");
		if (parts.length >= 3 && checkNum(parts[0]) && checkNum(parts[1]) && checkNum(parts[2])) {
			return dateformat(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		}
		return hiduke;
	}

	/**
	 * 時分を HH:mm にする
	 */
	public static String timeFormat(int hour, int minute) {
		return pad(hour) + ":" + pad(minute);
	}

	/**
	 * 2桁にゼロ埋めする
	 */
	public static String pad(int value) {
		// Only 0 to 9 get a leading zero: 5 gives "05", 12 gives "12", and -3 stays "-3".
		return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
	}

	/**
	 * true for an optionally signed decimal number such as "12", "-3" or "2.3".
	 */
	public static boolean checkNum(String value) {
		return value != null && value.matches("-?[0-9]+(\\.[0-9]+)?");
	}

	/**
	 * Reads "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" into cal and returns it. Empty or unreadable
	 * text returns null and leaves cal as it was.
	 */
	public static Calendar toCalendar(String hiduke, Calendar cal) {
		if (hiduke == null || hiduke.equals("")) {
			return null;
		}
		// "yyyy-MM-dd" is exactly 10 characters, so any longer text is read with the time pattern.
		String pattern = hiduke.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
		// Non-lenient parsing makes month 13 or day 32 a ParseException, hence null, instead of
		// rolling into the next month.
		sdf.setLenient(false);
		try {
			cal.setTime(sdf.parse(hiduke));
		} catch (ParseException e) {
			return null;
		}
		return cal;
	}

	/**
	 * Sets year, month (1-12) and day on a cleared, non-lenient cal, so an impossible day such as
	 * February 30 throws at the first get.
	 */
	public static Calendar toCalendar(int year, int month, int day, Calendar cal) {
		// Clearing first zeroes the time fields and any leftover millis, so the result is midnight
		// of that day.
		cal.clear();
		cal.setLenient(false);
		cal.set(year, month - 1, day);
		return cal;
	}

	/**
	 * "HH:mm" as it is when is24, else as "h:mm AM" / "h:mm PM". Other text is returned unchanged.
	 */
	public static String getHour12(String jikan, boolean is24) {
		String[] strs = jikan.split(":");
		if (is24 || strs.length != 2 || !checkNum(strs[0])) {
			return jikan;
		}
		int hour = Integer.parseInt(strs[0]);
		String ampm = hour < 12 ? " AM" : " PM";
		// For example, "00:30" is AM and becomes "12:30 AM"; "13:05" becomes "1:05 PM"; "12:00"
		// becomes "12:00 PM".
		hour = hour % 12 == 0 ? 12 : hour % 12;
		return hour + ":" + strs[1] + ampm;
	}

	/**
	 * The number of days from the first "yyyy-MM-dd" date to the second, e.g. "1" for the next
	 * day; "" when either date is unreadable.
	 */
	public static String getKeika(String from, String to) {
		Calendar calFrom = toCalendar(from, Calendar.getInstance());
		Calendar calTo = toCalendar(to, Calendar.getInstance());
		if (calFrom == null || calTo == null) {
			return "";
		}
		// Both calendars are in the default time zone. Dividing by 86400000, the millis in a day,
		// gives a negative count when to is before from, e.g. -1 for the previous day.
		long diff = calTo.getTimeInMillis() - calFrom.getTimeInMillis();
		// Rounded, so a daylight saving change inside the range still counts as whole days.
		return String.valueOf(Math.round(diff / 86400000d));
	}

	/**
	 * Escapes a stored value for a tab-separated export line; replaceCsvtoDb reverses it.
	 */
	public static String replaceDbtoCsv(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (CSV_ESCAPED.indexOf(c) >= 0) {
				// A tab, code 9, becomes "%09". The "%" itself becomes "%25", so stored text that
				// already holds "%41" comes back unchanged instead of being read as an escape.
				sb.append(String.format(Locale.US, "%%%02X", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Turns an exported value back into the stored text.
	 */
	public static String replaceCsvtoDb(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// A "%" counts as an escape only when two hex digits follow it; otherwise it is copied
			// as it is. The i + 2 check keeps both digit reads inside the string.
			if (c == '%' && i + 2 < value.length() && isHex(value.charAt(i + 1)) && isHex(value.charAt(i + 2))) {
				sb.append((char) Integer.parseInt(value.substring(i + 1, i + 3), 16));
				// Skips the two digits; the loop's own increment then moves past the escape.
				i += 2;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static boolean isHex(char c) {
		return Character.digit(c, 16) >= 0;
	}
}
