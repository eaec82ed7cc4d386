/*
 * Checks the month calendar on MainActivity from a normal start. The expected grid is built on its
 * own from java.util.Calendar, with Sunday first, and compared cell by cell with the day numbers
 * read through MainActivity.mCellsId. Swipes, the day buttons, the today button and taps on cells
 * are then checked by the year text, the grid and the selected day's title.
 */
package info.androidx.iconcalenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.Calendar;

/**
 * The month calendar and its navigation, from the launcher start.
 */
public class MainActivityTest extends AppTestBase {

    /** The day numbers of the grid, row by row, "" for an empty cell. */
    private static String grid(MainActivity activity) {
        // Goes through the rows in order and ends every cell with a comma, so empty cells keep
        // their places and the string lines up with expectedGrid.
        StringBuilder sb = new StringBuilder();
        for (Integer[] row : MainActivity.mCellsId) {
            for (Integer id : row) {
                sb.append(text(activity.findViewById(id), R.id.calday)).append(',');
            }
        }
        return sb.toString();
    }

    /** The grid a month should show with Sunday first. */
    private static String expectedGrid(int year, int month) {
        // clear() drops the current time fields, so set() gives exactly the 1st of the month asked
        // for.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        // Counts the blank cells before the 1st; a month that starts on a Wednesday (DAY_OF_WEEK
        // 4) gets 3 blanks.
        int lead = cal.get(Calendar.DAY_OF_WEEK) - 1;
        int max = cal.getActualMaximum(Calendar.DATE);
        StringBuilder sb = new StringBuilder();
        // 42 cells make six rows of seven; with 3 blanks, cell 3 is day 1 and cell 33 is day 31,
        // and every cell outside 1 to max stays "".
        for (int i = 0; i < 42; i++) {
            int day = i - lead + 1;
            sb.append(day >= 1 && day <= max ? String.valueOf(day) : "").append(',');
        }
        return sb.toString();
    }

    /** The "M/d" part of the selected day's title. */
    private static String monthDay(Calendar cal) {
        // Calendar months start at 0, so 1 is added; the trailing slash stops day 3 from also
        // matching day 31.
        return (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DAY_OF_MONTH) + "/";
    }

    @Test
    public void startShowsTheCurrentMonthWithTodaySelected() {
        Calendar now = Calendar.getInstance();
        MainActivity activity = startMain();

        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(activity, R.id.txtyear));
        assertEquals(expectedGrid(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), grid(activity));
        assertEquals("Sun", text(activity, R.id.caltitle01));
        assertEquals("Sat", text(activity, R.id.caltitle07));
        // each weekday title stands over its column
        int[] titles = { R.id.caltitle01, R.id.caltitle02, R.id.caltitle03, R.id.caltitle04,
                R.id.caltitle05, R.id.caltitle06, R.id.caltitle07 };
        // Each weekday title has to start at the same left edge as the cell below it in the first
        // grid row.
        for (int i = 0; i < 7; i++) {
            assertEquals(activity.findViewById(MainActivity.mCellsId[0][i]).getLeft(),
                    activity.findViewById(titles[i]).getLeft());
        }
        // today is underlined, and the selected day's title is the date in the device's format
        View today = (View) cell(activity, now.get(Calendar.DAY_OF_MONTH)).getParent();
        // The cell's parent holds the calday text, which must carry exactly one underline span for
        // today.
        CharSequence day = ((TextView) today.findViewById(R.id.calday)).getText();
        assertEquals(1, ((Spanned) day).getSpans(0, day.length(), UnderlineSpan.class).length);
        // The title starts with the date in the device's short date format, and the next check
        // shows it has no weekday name.
        assertTrue(text(activity, R.id.txttodotitle).startsWith(
                android.text.format.DateFormat.getDateFormat(activity).format(now.getTime())));
        assertFalse(text(activity, R.id.txttodotitle).contains(String.format("%ta", now)));
    }

    @Test
    public void swipesMoveByMonthAndYearAndTodayComesBack() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        MainActivity activity = startMain();
        View flipper = activity.findViewById(R.id.flipper);

        swipe(flipper, 200, 100, 50, 100); // right to left: next month
        // A swipe forward from December wraps to January of the next year.
        int nextMonth = month == 12 ? 1 : month + 1;
        int nextYear = month == 12 ? year + 1 : year;
        assertEquals(expectedGrid(nextYear, nextMonth), grid(activity));

        swipe(flipper, 50, 100, 200, 100); // left to right: back a month
        assertEquals(expectedGrid(year, month), grid(activity));

        // This swipe moves only vertically, from y 300 to y 100, and the year text and grid follow
        // it to the same month a year on.
        swipe(flipper, 100, 300, 100, 100); // upwards: next year
        assertEquals(String.valueOf(year + 1), text(activity, R.id.txtyear));
        assertEquals(expectedGrid(year + 1, month), grid(activity));

        // Two downward swipes are needed because the previous step left the calendar a year ahead.
        swipe(flipper, 100, 100, 100, 300); // downwards: back a year
        swipe(flipper, 100, 100, 100, 300);
        assertEquals(String.valueOf(year - 1), text(activity, R.id.txtyear));

        // The today button brings back the current year and month from any other month.
        activity.findViewById(R.id.BtnToday).performClick();
        assertEquals(String.valueOf(year), text(activity, R.id.txtyear));
        assertEquals(expectedGrid(year, month), grid(activity));
    }

    @Test
    public void dayButtonsCrossMonthEndsAndTapSelectsADay() {
        MainActivity activity = startMain();
        String year = text(activity, R.id.txtyear);
        // Tapping day 1 selects the 1st of the current month.
        tap(cell(activity, 1));
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertTrue(text(activity, R.id.txttodotitle).contains(monthDay(first)));

        // the day before the 1st is the last day of the previous month
        activity.findViewById(R.id.BtnPrevDay).performClick();
        idle();
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.DATE, -1);
        assertTrue(text(activity, R.id.txttodotitle).contains(monthDay(last)));
        // The grid follows the selection into the previous month; the expected year comes from the
        // moved date, so a step back from January lands in December of the year before.
        assertEquals(expectedGrid(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1), grid(activity));

        // and the day after it is the 1st again
        activity.findViewById(R.id.BtnNextDay).performClick();
        idle();
        assertTrue(text(activity, R.id.txttodotitle).contains(monthDay(first)));
        // After stepping back and forward again, the year text has its starting value.
        assertEquals(year, text(activity, R.id.txtyear));
    }

    @Test
    public void selectedDayPastTheEndOfTheNextMonthBecomesItsLastDay() {
        MainActivity activity = startMain();
        View flipper = activity.findViewById(R.id.flipper);
        // Swipes forward until a month has a 31st, selects it, then swipes forward until a month
        // has no 31st.
        while (cell(activity, 31) == null) {
            swipe(flipper, 200, 100, 50, 100);
        }
        tap(cell(activity, 31));
        do {
            swipe(flipper, 200, 100, 50, 100);
        } while (cell(activity, 31) != null);
        // Finds that month's last day: 30 if it exists, then 29, else 28.
        int last = cell(activity, 30) != null ? 30 : cell(activity, 29) != null ? 29 : 28;
        assertTrue(text(activity, R.id.txttodotitle).contains("/" + last + "/"));
        // The selected day is drawn in bold, so the bold cell shows that the selection was moved
        // to the month's last day.
        assertEquals(Typeface.BOLD, ((TextView) ((View) cell(activity, last).getParent())
                .findViewById(R.id.calday)).getTypeface().getStyle());
    }

    @Test
    public void backEndsTheApp() {
        MainActivity activity = startMain();
        // The back key finishes MainActivity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
