/*
 * Holds the app's settings and theme colours in static fields that every screen reads, so none of
 * them is current until getSharedPreferences has run. getImageList rebuilds the list of marks in
 * use from mNouseMark. It must run again after that setting changes and before DialogMark reads
 * mImageList. Holidays come from the holiday table. When a range has none, a background
 * HolidayReqTask is started. The two getHolidayGoogle methods turn the device's calendar into
 * tab-separated lines and store those lines as holidays.
 */
package info.androidx.iconcalenf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import info.androidx.iconcalenf.db.Holiday;
import info.androidx.iconcalenf.db.HolidayDao;
import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.util.UtilString;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * アプリ共通処理
 * The settings and theme colours every screen reads, loaded by getSharedPreferences, and the
 * holidays of the calendar.
 */
public class FuncApp {

	/** 色テーマ "0"～"5" (ConstApp の配列の添字) */
	public static String mColor_key = "0";
	/** 週の開始曜日 0:日曜～6:土曜 */
	public static int mStartweek_key = 0;
	/** スワイプ感度 1～5 */
	public static int mTouchsensitivity = 3;
	/** カレンダーの高さ 0:大 1:小 2:中 */
	public static int mCalenderwide = 0;
	public static boolean mIsVibrate = false;
	/** 画面を消さない */
	public static boolean mStandbyoff_key = false;
	/**
	 * Empty when no password setting has been saved.
	 */
	public static String mPassword = "";
	/** 選択中のマーク (SelectMarkAdapter.mThumbIds の位置) */
	public static int mMarkPos = 0;
	/** 使わないマークの drawable id (10進) のカンマ区切り */
	public static String mNouseMark = "";
	/** 終了時の表示 */
	public static boolean mIsOpenEnd = false;
	/** 使うマークの drawable id (10進) */
	public static List<String> mImageList = new ArrayList<String>();

	/**
	 * Theme colours, each set by getSharedPreferences from the ConstApp array of the same name at
	 * the theme index; they stay 0 until then.
	 */
	public static int mCalenderbackcolor;
	public static int mCalendertitlecolor;
	public static int mCalendertitle_Fontcolor;
	public static int mCalendertitle2_Fontcolor;
	public static int mFont_WeekTitleColor;
	public static int mCalendertitleSuncolor;
	public static int mFont_WeekTitleSunColor;
	public static int mCalendertitleSatcolor;
	public static int mFont_WeekTitleSatColor;
	public static int mNoTodoColor;
	public static int mNoColor;
	public static int mFontTodayNowColor;
	public static int mFontTodayNowSeleColor;
	public static int mFontSunColor;
	public static int mFontSatColor;
	public static int mFontNoColor;
	public static int mTodayTitle_FontColor;
	public static int mBuyMainBackColor;
	public static int mHeaderMainBackColor;

	/** 1日のミリ秒 */
	private static final long ONEDAY = 86400000L;

	/**
	 * Loads every setting of the preference screen and the colours of the chosen theme.
	 */
	public static void getSharedPreferences(SharedPreferences prefs, Context context) {
		mColor_key = prefs.getString("color_key", "0");
		// List settings are kept as strings, so they are parsed here. A value that is not a whole
		// number throws NumberFormatException.
		mStartweek_key = Integer.parseInt(prefs.getString("startweek_key", "0"));
		mTouchsensitivity = Integer.parseInt(prefs.getString("touchsensitivity_key", "3"));
		mCalenderwide = Integer.parseInt(prefs.getString("calenderwide_key", "0"));
		mIsVibrate = prefs.getBoolean("vibrate_key", false);
		mStandbyoff_key = prefs.getBoolean("standbyoff_key", false);
		mPassword = prefs.getString("password_key", "");
		// Stored as an int, unlike the list settings, so it is read with getInt.
		mMarkPos = prefs.getInt("mMarkPos", 0);
		mNouseMark = prefs.getString("nousemark", "");

		// The theme key is the index into every ConstApp colour array, so "2" takes element 2 of
		// each. It must be below each array's length, and each entry must be a colour string
		// Color.parseColor accepts, or the call throws.
		int color = Integer.parseInt(mColor_key);
		mCalenderbackcolor = Color.parseColor(ConstApp.CALENDERBACKCOLOR[color]);
		mCalendertitlecolor = Color.parseColor(ConstApp.CALENDERTITLECOLOR[color]);
		mCalendertitle_Fontcolor = Color.parseColor(ConstApp.CALENDERTITLE_FONTCOLOR[color]);
		mCalendertitle2_Fontcolor = Color.parseColor(ConstApp.CALENDERTITLE2_FONTCOLOR[color]);
		mFont_WeekTitleColor = Color.parseColor(ConstApp.FONT_WEEKTITLECOLOR[color]);
		mCalendertitleSuncolor = Color.parseColor(ConstApp.CALENDERTITLESUNCOLOR[color]);
		mFont_WeekTitleSunColor = Color.parseColor(ConstApp.FONT_WEEKTITLESUNCOLOR[color]);
		mCalendertitleSatcolor = Color.parseColor(ConstApp.CALENDERTITLESATCOLOR[color]);
		mFont_WeekTitleSatColor = Color.parseColor(ConstApp.FONT_WEEKTITLESATCOLOR[color]);
		mNoTodoColor = Color.parseColor(ConstApp.NOTODOCOLOR[color]);
		mNoColor = Color.parseColor(ConstApp.NOCOLOR[color]);
		mFontTodayNowColor = Color.parseColor(ConstApp.FONT_TODAYNOWCOLOR[color]);
		mFontTodayNowSeleColor = Color.parseColor(ConstApp.FONT_TODAYNOWSELECOLOR[color]);
		mFontSunColor = Color.parseColor(ConstApp.FONT_SUNCOLOR[color]);
		mFontSatColor = Color.parseColor(ConstApp.FONT_SATCOLOR[color]);
		mFontNoColor = Color.parseColor(ConstApp.FONT_NOCOLOR[color]);
		mTodayTitle_FontColor = Color.parseColor(ConstApp.TODAYTITLE_FONTCOLOR[color]);
		mBuyMainBackColor = Color.parseColor(ConstApp.BUYMAINBACKCOLOR[color]);
		mHeaderMainBackColor = Color.parseColor(ConstApp.HEADERMAINBACKCOLOR[color]);
	}

	/**
	 * Fills mImageList with the marks in use: every drawable id of SelectMarkAdapter.mThumbIds
	 * that mNouseMark does not name.
	 */
	public static List<String> getImageList() {
		List<String> nouse = new ArrayList<String>();
		// An empty mNouseMark splits to one empty string, which matches no id, so every mark is in
		// use. A value of "12,34" leaves out the ids 12 and 34.
		for (String id : mNouseMark.split(",")) {
			nouse.add(id);
		}
		// A new list replaces the old one, so lists returned earlier keep their old contents.
		mImageList = new ArrayList<String>();
		for (Integer id : SelectMarkAdapter.mThumbIds) {
			if (!nouse.contains(String.valueOf(id))) {
				mImageList.add(String.valueOf(id));
			}
		}
		return mImageList;
	}

	/**
	 * The position of a mark's drawable id in SelectMarkAdapter.mThumbIds, -1 when it is none.
	 */
	public static int getImagePos(int drawableId) {
		// Linear search that returns the first match.
		for (int i = 0; i < SelectMarkAdapter.mThumbIds.length; i++) {
			if (SelectMarkAdapter.mThumbIds[i] == drawableId) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The stored holidays from startDay to endDay ("yyyy-MM-dd") of the device's country. When
	 * there are none, HolidayReqTask fetches them from the device's calendar, to be shown when the
	 * month is drawn next.
	 */
	public List<Holiday> getHoliday(Context context, String startDay, String endDay) {
		HolidayDao dao = new HolidayDao(context);
		// Dates are compared as text, and "yyyy-MM-dd" strings sort in the same order as the days
		// they name.
		String[] args = { getLocale(context), startDay, endDay };
		List<Holiday> list = dao.list("locale = ? and hiduke >= ? and hiduke <= ?", args);
		// The task runs in the background, so this call still returns the empty list. The holidays
		// appear on a later call once they are stored.
		if (list.size() <= 0) {
			new HolidayReqTask(context, startDay, endDay).execute();
		}
		return list;
	}

	/**
	 * Reads the device's calendar one day at a time from startDay to endDay and gives one line
	 * "yyyy-MM-dd\ttitle" per event.
	 */
	public String getHolidayGoogle(Context context, String startDay, String endDay) {
		GoogleCalendar googleCalendar = new GoogleCalendar(context);
		StringBuilder sb = new StringBuilder();
		Calendar cal = UtilString.toCalendar(startDay, Calendar.getInstance());
		Calendar end = UtilString.toCalendar(endDay, Calendar.getInstance());
		// The end day is included. The loop stops only once cal is past end, so an equal start and
		// end read one day, and a start after end reads none.
		while (!cal.after(end)) {
			String hiduke = UtilString.dateformat(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
					cal.get(Calendar.DAY_OF_MONTH));
			// Each day is queried for a span of one day in milliseconds, starting from cal's time.
			for (Memo memo : googleCalendar.getCalendar(cal, ONEDAY)) {
				sb.append(hiduke).append("\t").append(memo.getTitle()).append("\n");
			}
			// Calendar.add rolls over the ends of months and years.
			cal.add(Calendar.DATE, 1);
		}
		return sb.toString();
	}

	/**
	 * Stores each line of getHolidayGoogle as a holiday of the device's country, unless one is
	 * stored for that date already.
	 */
	public void getHolidayGoogleSub(Context context, String startDay, String endDay, String result) {
		HolidayDao dao = new HolidayDao(context);
		String locale = getLocale(context);
		// The text ends in "\n", and split drops trailing empty strings. Any line without a tab is
		// skipped below.
		for (String line : result.split("\n")) {
			// A limit of 2 keeps any tab inside the title as part of cols[1].
			String[] cols = line.split("\t", 2);
			if (cols.length < 2) {
				continue;
			}
			String[] args = { locale, cols[0] };
			// Only one holiday per country and date is kept. If two events share a day, the first
			// line is stored, and the second finds it and is skipped.
			if (dao.list("locale = ? and hiduke = ?", args).size() <= 0) {
				Holiday holiday = new Holiday();
				holiday.setLocale(locale);
				holiday.setHiduke(cols[0]);
				holiday.setContent(cols[1]);
				dao.save(holiday);
			}
		}
	}

	/**
	 * The country code of the device's locale, such as "JP"; it is part of every holiday query and
	 * row.
	 */
	private static String getLocale(Context context) {
		return context.getResources().getConfiguration().locale.getCountry();
	}
}
