/*
 * Checks how holidays are coloured and named on the calendar grid. When no holidays are stored,
 * startup fetches them from the device's calendar provider and stores them. DeviceCalendar plays
 * that provider: it answers the calendar list with one calendar and an instance query with the
 * events in EVENTS whose start lies in the asked range. A stored holiday in the future is reached
 * by swiping month by month. A reflection test saves an Osirase with every String column filled,
 * reads it back, updates it, and re-inserts it from its direct-insert SQL.
 */
package info.androidx.iconcalenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import info.androidx.iconcalenf.db.Holiday;
import info.androidx.iconcalenf.db.HolidayDao;
import info.androidx.iconcalenf.db.DatabaseOpenHelper;
import info.androidx.iconcalenf.db.Osirase;
import info.androidx.iconcalenf.db.OsiraseDao;
import info.androidx.iconcalenf.util.UtilString;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holidays in the month, fetched from the device's calendar when none are stored, and the
 * osirase table.
 */
public class HolidayTest extends AppTestBase {

    /** The device's calendar provider as the test sees it: one selected calendar and its events. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Static, so a test fills it before registering the provider; it is shared by all tests
         * and cleared before each use.
         */
        static final List<Object[]> EVENTS = new ArrayList<Object[]>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the projection the app asks for, and rows are filled by position, so
            // their order must match that projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<String> path = uri.getPathSegments();
            // The calendar list has one row: id 1, named "Holidays".
            if (path.get(0).equals("calendars")) {
                cursor.addRow(new Object[] { 1, "Holidays" });
                return cursor;
            }
            // instances/when/<start>/<end>
            long start = Long.parseLong(path.get(2));
            // Segments 2 and 3 are the range bounds in millis; events that start inside the range,
            // ends included, become rows.
            long end = Long.parseLong(path.get(3));
            for (Object[] event : EVENTS) {
                long begin = (Long) event[0];
                if (begin >= start && begin <= end) {
                    // Each row has id 1, the title, the start, an end one hour later, and fixed
                    // values for the remaining columns.
                    cursor.addRow(new Object[] { 1, event[1], begin, begin + 3600000L, "1", 0, "0", null, null, null });
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: writes store nothing and report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static int dayColor(MainActivity activity, int day) {
        // The day number is the calday next to the calcell in the same parent, and its text colour
        // shows holiday colouring.
        return ((TextView) ((View) cell(activity, day).getParent()).findViewById(R.id.calday)).getCurrentTextColor();
    }

    @Test
    public void aMonthWithoutHolidaysTakesThemFromTheDeviceCalendar() {
        Calendar event = Calendar.getInstance();
        // a day that is not today, so that it is not drawn as the selected day
        event.set(Calendar.DAY_OF_MONTH, event.get(Calendar.DAY_OF_MONTH) == 20 ? 21 : 20);
        // Ten o'clock keeps the event inside that day in the default time zone.
        event.set(Calendar.HOUR_OF_DAY, 10);
        DeviceCalendar.EVENTS.clear();
        DeviceCalendar.EVENTS.add(new Object[] { event.getTimeInMillis(), "Festival" });
        // Registered under the authority the app's calendar queries use, so those queries reach
        // DeviceCalendar.
        Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");

        MainActivity activity = startMain();
        List<Holiday> stored = new HolidayDao(activity).list();
        // Startup stored the one event as a holiday.
        assertEquals(1, stored.size());
        String hiduke = UtilString.dateformat(event.get(Calendar.YEAR), event.get(Calendar.MONTH) + 1,
                event.get(Calendar.DAY_OF_MONTH));
        // It is stored under locale "US" with the event's date and title.
        assertEquals("US " + hiduke + " Festival", stored.get(0).getLocale() + " " + stored.get(0).getHiduke()
                + " " + stored.get(0).getContent());

        activity.findViewById(R.id.BtnToday).performClick();
        // Going back to today redraws the month; the holiday's day takes the Sunday colour, and
        // the count stays one, so the redraw fetched nothing more.
        assertEquals(FuncApp.mFontSunColor, dayColor(activity, event.get(Calendar.DAY_OF_MONTH)));
        assertEquals(1, new HolidayDao(activity).list().size());
    }

    @Test
    public void storedHolidayIsColouredAndTheTitleNamesAJapaneseHoliday() {
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        Holiday holiday = new Holiday();
        holiday.setLocale("US");
        // January 1 of next year is always in the future, so the test must move forward to reach
        // it.
        holiday.setHiduke(nextYear + "-01-01");
        holiday.setContent("New Year");
        new HolidayDao(RuntimeEnvironment.getApplication()).save(holiday);

        MainActivity activity = startMain();
        tap(cell(activity, 2));
        View flipper = activity.findViewById(R.id.flipper);
        while (!text(activity, R.id.txtyear).equals(String.valueOf(nextYear))) {
            // A swipe from x 200 to x 50 moves one month forward; the first month whose header
            // shows next year is January.
            swipe(flipper, 200, 100, 50, 100);
        }
        assertEquals(FuncApp.mFontSunColor, dayColor(activity, 1));

        tap(cell(activity, 1));
        // Tapping a holiday puts its name at the end of the title; an ordinary day leaves it out.
        assertTrue(text(activity, R.id.txttodotitle).endsWith(" New Year"));
        tap(cell(activity, 5));
        assertFalse(text(activity, R.id.txttodotitle).contains("New Year"));
    }

    @Test
    public void osiraseKeepsEveryColumn() throws Exception {
        OsiraseDao dao = new OsiraseDao(RuntimeEnvironment.getApplication());
        Osirase osirase = new Osirase();
        List<Method> getters = new ArrayList<Method>();
        for (Method setter : Osirase.class.getMethods()) {
            // Every public one-String setter gets its own property name, e.g. setTitle("Title"),
            // and its matching getter is kept.
            if (setter.getName().startsWith("set") && setter.getParameterTypes()[0] == String.class) {
                setter.invoke(osirase, setter.getName().substring(3));
                getters.add(Osirase.class.getMethod("get" + setter.getName().substring(3)));
            }
        }
        osirase.setSort(7);
        // The non-String fields are set separately because the loop skips them.
        osirase.setBackid(9L);
        Osirase saved = dao.save(osirase);

        Osirase loaded = dao.load(saved.getRowid());
        for (Method getter : getters) {
            // Each getter must return its own property name; the getter's name is the failure
            // message.
            assertEquals(getter.getName(), getter.getName().substring(3), getter.invoke(loaded));
        }
        assertEquals(7, loaded.getSort());
        assertEquals(Long.valueOf(9L), loaded.getBackid());

        loaded.setTitle("changed");
        dao.save(loaded);
        List<Osirase> all = dao.list();
        // Saving the loaded row updates it rather than inserting, so there is still exactly one
        // row.
        assertEquals(1, all.size());
        assertEquals("changed", all.get(0).getTitle());
        // Fails when the number of String setters changes, so a new text column also gets
        // round-trip coverage.
        assertEquals("every text column", 39, getters.size());

        // the direct insert puts the same row back
        String insert = dao.getDirectInsert(all.get(0));
        // The SQL was built before the delete; running it restores the row under the same rowid,
        // which the load by saved's rowid shows.
        dao.delete(all.get(0));
        new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(insert);
        Osirase back = dao.load(saved.getRowid());
        assertEquals("changed", back.getTitle());
        // Content keeps the value the reflection loop gave it, so the direct insert carried the
        // other columns too.
        assertEquals("Content", back.getContent());
    }
}
