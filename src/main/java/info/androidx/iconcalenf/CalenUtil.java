/*
 * Decides whether a memo belongs on a calendar day by comparing the numbers Memo.setHiduke parsed;
 * a memo whose date was never set keeps 0s and matches no day.
 */
package info.androidx.iconcalenf;

import info.androidx.iconcalenf.db.Memo;

/**
 * カレンダー判定
 */
public class CalenUtil {

	/**
	 * true when the memo's date is year/month/day. A memo has one date, so wday (day of week),
	 * week (of the month) and max (days in the month) do not change the answer.
	 */
	public static boolean chkCalen(Memo memo, int year, int month, int day, int wday, int week, int max) {
		return memo.getFromy() == year && memo.getFromm() == month && memo.getFromd() == day;
	}
}
