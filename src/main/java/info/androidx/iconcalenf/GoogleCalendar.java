/*
 * Reads events from the device calendar provider for every selected calendar within a time window
 * and turns each into a Memo. The static initializer runs once when the class loads and fixes the
 * provider authority and CONTENT_URI from the OS version. getCalendar first queries the calendars
 * table for the ids of selected calendars. It then queries event instances over the window for
 * each id in turn and appends one memo per instance, whose content is the description followed by
 * the location.
 */
package info.androidx.iconcalenf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.util.UtilString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GoogleCalendar{

	public static String AUTHORITY;
	public static final Uri CONTENT_URI;

	// The calendar provider authority differs before Android 2.2
	static {
		// Only the first three characters of the release are parsed, so "2.3.3" gives 2.3; a
		// non-numeric prefix, or a release shorter than three characters such as "15", falls back
		// to the SDK level, where 8 or more means 2.2.
		int sdkver = Build.VERSION.SDK_INT;
		String androidver = Build.VERSION.RELEASE;
		float ver = 0.0f;
		if(androidver.length() >= 3){
			androidver = androidver.substring(0, 3);
			if(UtilString.checkNum(androidver)){
				ver = Float.valueOf(androidver);
			} else {
				if(sdkver >= 8){
					ver = 2.20f;
				} else {
					ver = 0.00f;
				}
			}
		} else if(sdkver >= 8){
			ver = 2.20f;
		}
		// Float.valueOf("2.2") gives 2.2f, which widens to about 2.2000000477, so it is not below
		// the double 2.2 and selects the newer authority.
		if(ver < 2.2){
			AUTHORITY = "calendar";
		} else {
			AUTHORITY = "com.android.calendar";
		}
		CONTENT_URI = Uri.parse("content://" + AUTHORITY);
	}

	Context mcontext;
	public GoogleCalendar(Context context){
		mcontext = context;
	}

	/**
	 * Returns an empty list when startCal is null, when the calendars query gives no cursor or no
	 * rows, or when no events match. diffTime is the window length in milliseconds, added to
	 * startCal's time.
	 */
	public List<Memo> getCalendar(Calendar startCal, long diffTime) {
		List<Memo> memoList = new ArrayList<Memo>();
		if (startCal == null){
			return memoList;
		}

		 SimpleDateFormat dfYMD = new SimpleDateFormat("yyyy-MM-dd");
		 SimpleDateFormat dfHm = new SimpleDateFormat("HH:mm");

		ContentResolver cr = mcontext.getContentResolver();

		Uri calendarUri = Uri.parse("content://" + AUTHORITY + "/calendars");
		Cursor cursor = cr.query(calendarUri, new String[] { "_id", "displayName" }, "selected=1", null, null);

		if (cursor == null || !cursor.moveToFirst()){
			if (cursor != null) {
				cursor.close();
			}
			return memoList;
		}

		String[] CalNames = new String[cursor.getCount()];
		int[] CalIds = new int[cursor.getCount()];
		// Each pass reads the current row's id and name and then advances, so the arrays hold the
		// rows in cursor order.
		for (int i = 0; i < CalNames.length; i++) {
			CalIds[i] = cursor.getInt(0);
			CalNames[i] = cursor.getString(1);
			cursor.moveToNext();
		}
		cursor.close();

		if (CalIds.length <= 0){
			return memoList;
		}

		for (int i = 0; i < CalIds.length; i++) {
			Uri.Builder builder = Uri.parse("content://" + AUTHORITY + "/instances/when").buildUpon();
			long startLongTime = startCal.getTimeInMillis();

			// The minus one keeps the end inside the window, so a midnight start with diffTime
			// 86400000 ends at 23:59:59.999 of the same day.
			long endLongTime = startLongTime + diffTime - 1;
			// The two values become path segments, giving a URI of the form
			// instances/when/<start>/<end>.
			ContentUris.appendId(builder, startLongTime);
			ContentUris.appendId(builder, endLongTime);

			// The selection restricts instances to the current calendar id, and the sort orders
			// them by start day, then start minute.
			Cursor eventCursor = cr.query(builder.build(),
			    new String[] { "_id", "title", "begin", "end", "allDay", "color", "hasAlarm", "description", "eventLocation", "htmlUri" }, "Calendars._id=" + CalIds[i],
			    null, "startDay ASC, startMinute ASC");

			if (eventCursor != null) {
				while (eventCursor.moveToNext()) {
					Long mRowId = eventCursor.getLong(0);
					String title = eventCursor.getString(1);
					Date begin = new Date(eventCursor.getLong(2));
					Date end = new Date(eventCursor.getLong(3));
					// Any stored value other than the string "0" counts as true.
					Boolean allDay = !eventCursor.getString(4).equals("0");
					int color = eventCursor.getInt(5);
					Boolean hasAlarm = !eventCursor.getString(6).equals("0");

					String description = eventCursor.getString(7);
					String eventLocation = eventCursor.getString(8);
					String htmlUri = eventCursor.getString(9);
					if(description == null){
						description = "";
					}
					if(eventLocation == null){
						eventLocation = "";
					}
					// The location goes on its own line after the description, so an event with
					// only a location gets content that starts with a line separator.
					if (!eventLocation.equals("")) {
						description = description + System.getProperty("line.separator") + eventLocation;
					}
					Memo memo = new Memo();
					// The provider's event id is shifted by 100000, so event id 42 becomes memo
					// rowid 100042.
					memo.setRowid(mRowId + 100000L);
					memo.setTitle(title);
					memo.setContent(description);
					memoList.add(memo);
				}
				eventCursor.close();
			}
		}
		return memoList;
	}
}
