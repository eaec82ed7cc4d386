/*
 * Drives MainActivity under Robolectric to check two things: values chosen in the settings screen
 * reach the calendar once the main screen resumes, and a password set from the menu is asked for
 * on launch and after Home. The helpers chain together: setPassword opens the password dialog, and
 * keypad types each entry into whichever DialogCalc is latest, so the order of clicks matters.
 * Every test starts logged out, and password reads back what the dialogs stored in the default
 * preferences.
 */
package info.androidx.iconcalenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * The settings screen and the password lock of the main screen.
 */
public class SettingsTest extends AppTestBase {

    /**
     * Runs before each test; without it, a login made by an earlier test in the same process would
     * let the main screen open without asking.
     */
    @Before
    public void loggedOut() throws Exception {
        // a successful login is kept in a static of MainActivity for the life of the process
        Field login = MainActivity.class.getDeclaredField("bolLogin");
        // setAccessible lets the reflective write go through whatever access the field declares.
        login.setAccessible(true);
        // The target is null because the field is static.
        login.set(null, false);
    }

    /** Types digits on the DialogCalc now showing and presses OK. */
    private static void keypad(String digits) {
        // Works on the latest dialog, so it must be called right after the click that opened the
        // keypad; the assert fails at once if another dialog is on top.
        Dialog calc = ShadowDialog.getLatestDialog();
        assertTrue(calc instanceof DialogCalc);
        int[] keys = { R.id.BtnCalc0, R.id.BtnCalc1, R.id.BtnCalc2, R.id.BtnCalc3, R.id.BtnCalc4,
                R.id.BtnCalc5, R.id.BtnCalc6, R.id.BtnCalc7, R.id.BtnCalc8, R.id.BtnCalc9 };
        // Each character indexes keys by its digit value, e.g. '7' - '0' = 7 picks BtnCalc7, so
        // only the characters 0 to 9 are allowed; an empty string presses only OK.
        for (char c : digits.toCharArray()) {
            calc.findViewById(keys[c - '0']).performClick();
        }
        calc.findViewById(R.id.BtnOk).performClick();
        idle();
    }

    /** Menu Password: the first entry, the second entry, OK. */
    private static void setPassword(MainActivity activity, String first, String second) {
        activity.onMenuItemSelected(0, new RoboMenuItem(3));
        // The password dialog is held in a local because each keypad call makes a DialogCalc the
        // latest dialog, and the later clicks must still reach this one.
        Dialog passset = ShadowDialog.getLatestDialog();
        passset.findViewById(R.id.BtnPass).performClick();
        keypad(first);
        passset.findViewById(R.id.BtnRepass).performClick();
        keypad(second);
        // OK on the password dialog comes only after both entries are typed.
        passset.findViewById(R.id.BtnOk).performClick();
        idle();
    }

    private static String password(Activity activity) {
        // Gives an empty string when nothing is stored, so an unset password and a cleared one
        // read the same.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("password_key", "");
    }

    @Test
    public void settingsChangeTheCalendarOnReturn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // This menu item starts the settings screen; the intent it started is used both to build
        // that activity and to answer the main screen.
        activity.onMenuItemSelected(0, new RoboMenuItem(android.view.Menu.FIRST + 1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PreferenceAppActivity prefs = Robolectric.buildActivity(PreferenceAppActivity.class, intent).setup().get();
        ((ListPreference) prefs.findPreference("startweek_key")).setValue("1");
        ((ListPreference) prefs.findPreference("color_key")).setValue("3");

        // The result is cancelled and carries no data, yet the asserts below expect the new
        // settings, so the main screen must take them from the preferences rather than from the
        // result.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        main.pause().resume();
        idle();
        assertEquals("Mon", text(activity, R.id.caltitle01));
        assertEquals("Sun", text(activity, R.id.caltitle07));
        // the 1st now stands one column further left than with Sunday first
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and (d + 5) % 7 gives the Monday-first
        // column: a 1st on Wednesday (4) gives (4 + 5) % 7 = 2, the third column, and Sunday (1)
        // gives 6, the last.
        int column = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        View firstCell = activity.findViewById(MainActivity.mCellsId[0][column]);
        assertEquals("1", text(firstCell, R.id.calday));
        // Colour value 3 is expected to give the blue add button.
        assertEquals(R.drawable.addicon_blue,
                shadowOf(activity.findViewById(R.id.BtnNew).getBackground()).getCreatedFromResId());
    }

    @Test
    public void passwordSetTwiceIsAskedAtStartAndAfterHome() {
        MainActivity first = startMain();
        setPassword(first, "1234", "1234");
        assertEquals("1234", password(first));

        // A new launch with a stored password shows the keypad first, and a wrong code finishes
        // the activity.
        MainActivity wrong = startMain();
        keypad("9999");
        assertTrue(wrong.isFinishing());

        MainActivity cancelled = startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.BtnCancel).performClick();
        idle();
        assertTrue(cancelled.isFinishing());

        // Kept as a controller so the same activity can be taken through Home and back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        keypad("1234");
        assertFalse(main.get().isFinishing());

        // Home, then back to the calendar: asked again
        main.userLeaving().pause().stop().restart().start().resume();
        idle();
        keypad("0000");
        assertTrue(main.get().isFinishing());

        // a wrong entry or Cancel ends the login: the next launch asks again
        MainActivity relaunched = startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.BtnCancel).performClick();
        idle();
        assertTrue(relaunched.isFinishing());
        // The prompt must still show after a cancelled launch, so cancelling leaves no login
        // behind.
        startMain();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCalc);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyPairClearsThePassword() {
        MainActivity activity = startMain();
        setPassword(activity, "1234", "1234");
        // Empty entries press only OK on each keypad, and the pair clears the stored value.
        setPassword(activity, "", "");
        assertEquals("", password(activity));
        // Counting the shown dialogs before and after the launch proves the launch opened none,
        // not merely that the latest dialog differs.
        int shown = ShadowDialog.getShownDialogs().size();
        startMain();
        assertEquals("no password asked", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void unequalEntriesStoreNothing() {
        MainActivity activity = startMain();
        // Preferences start empty here, so an empty read means the mismatched pair was never
        // stored; the alert then carries the passwordconfirm text.
        setPassword(activity, "1234", "4321");
        assertEquals("", password(activity));
        assertEquals(activity.getString(R.string.passwordconfirm),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
