/*
 * Stand-in for the maker's shared library info.androidx.library, which no registry serves: the
 * names of Japan's national holidays, handed on to jollyday's HolidayCalendar.JAPAN.
 */
package info.androidx.library.date;

import android.content.Context;

import de.jollyday.Holiday;
import de.jollyday.HolidayCalendar;
import de.jollyday.HolidayManager;

import java.time.LocalDate;

public class Syukujitu {

    private static HolidayManager mManager;

    /**
     * The name of the national holiday on hiduke ("yyyy-MM-dd"), or "" for any other day.
     */
    public static synchronized String getSyukuName(Context context, String hiduke) {
        if (mManager == null) {
            mManager = HolidayManager.getInstance(HolidayCalendar.JAPAN);
        }
        LocalDate date = LocalDate.parse(hiduke);
        for (Holiday holiday : mManager.getHolidays(date.getYear())) {
            if (holiday.getDate().equals(date)) {
                return holiday.getDescription();
            }
        }
        return "";
    }
}
