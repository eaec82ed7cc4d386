/*
 * Checks the day memo editor, MemoEditActivity, end to end. Memos are stored or read through a
 * MemoDao on the application context, and the editor is started by KEY_HIDUKE for a new memo or by
 * KEY_ROWID for an existing row. The tests cover typing and saving, the sticky flag picker, moving
 * a memo by day and deleting it, each after a confirm dialog, and reminders from scheduling
 * through the boot receiver to the notification. The last test sends the memo text by mail.
 */
package info.androidx.iconcalenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.util.RecodeDateTime;
import info.androidx.iconcalenf.util.UtilString;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The day memo editor: typing, opening by row id, sticky flags, moving, deleting, reminders, mail.
 */
public class MemoEditTest extends AppTestBase {

    /**
     * JUnit makes a new test object for each test method, so each test gets its own context and
     * dao fields.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final MemoDao dao = new MemoDao(context);

    /**
     * Uses Calendar.add, so today(1) on a month's last day gives the next month's 1st; the month
     * is passed 1-based.
     */
    private static String today(int addDays) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, addDays);
        return UtilString.dateformat(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Sets only the date and the content; the flags and reminder fields are left as the Memo
     * defaults.
     */
    private Memo store(String hiduke, String content) {
        Memo memo = new Memo();
        memo.setHiduke(hiduke);
        memo.setContent(content);
        return dao.save(memo);
    }

    /** The editor the app starts with this intent. */
    private static MemoEditActivity edit(Intent intent) {
        return Robolectric.buildActivity(MemoEditActivity.class, intent).setup().get();
    }

    private static void type(MemoEditActivity editor, String text) {
        ((android.widget.EditText) editor.findViewById(R.id.EditTextContent)).setText(text);
    }

    /** The flag whose image the sticky button shows, 0 for the plain button. */
    private static int stickyShown(MemoEditActivity editor) {
        // The button background's resource id is looked up in the sticky images; the plain image
        // is not in the list, so indexOf gives -1, which becomes 0. Index 0 of the list would read
        // as 0 too.
        int image = shadowOf(editor.findViewById(R.id.BtnHusen).getBackground()).getCreatedFromResId();
        return Math.max(0, Arrays.asList(SelectHusenAdapter.mThumbIds).indexOf(image));
    }

    private static void confirm() {
        // Presses the positive button of the latest alert, then idles so the confirmed action
        // finishes before the test checks it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void memoTypedForADayIsSavedOnBackAndShownForThatDay() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting the 10th and clicking the memo text starts the editor with that day's
        // KEY_HIDUKE.
        tap(cell(main.get(), 10));
        main.get().findViewById(R.id.TextviewMemo).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        String hiduke = intent.getStringExtra(MemoEditActivity.KEY_HIDUKE);
        assertTrue(hiduke.endsWith("-10"));

        MemoEditActivity editor = edit(intent);
        type(editor, "dentist\nat ten");
        // The back key stores the typed memo under that date, as the lookup by hiduke shows.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<Memo> stored = dao.list("hiduke = ?", new String[] { hiduke });
        assertEquals(1, stored.size());
        assertEquals("dentist\nat ten", stored.get(0).getContent());

        // Pause and resume make the calendar show the new memo; the 11th has none and shows " ".
        main.pause().resume();
        idle();
        assertEquals("dentist\nat ten", text(main.get(), R.id.TextviewMemo));
        tap(cell(main.get(), 11));
        assertEquals(" ", text(main.get(), R.id.TextviewMemo));
    }

    @Test
    public void memoChosenInTheWeekViewOpensByRowIdAndSavesIntoItsRow() {
        String hiduke = today(0);
        store(hiduke, "first");
        Memo second = store(hiduke, "second");
        MainActivity main = startMain();
        main.findViewById(R.id.BtnWeek).performClick();
        WeekActivity week = Robolectric.buildActivity(WeekActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = null;
        // Walks the day cells of the first week page and keeps the last one whose list has an
        // adapter; here only today has memos.
        for (Integer id : WeekActivity.mWeekView) {
            ListView candidate = (ListView) week.findViewById(R.id.LinearLayoutWeek1).findViewById(id).findViewById(R.id.ListView01);
            if (candidate.getAdapter() != null) {
                list = candidate;
            }
        }
        // the week's lists are sorted by title, both are "" here, so look the row up by its text
        int position = ((Memo) list.getAdapter().getItem(0)).getRowid().equals(second.getRowid()) ? 0 : 1;
        list.performItemClick(null, position, position);

        MemoEditActivity editor = edit(shadowOf(week).getNextStartedActivity());
        assertEquals("second", text(editor, R.id.EditTextContent));
        type(editor, "second, changed");
        // OK writes into the opened row: the content changes and the memo count stays at two.
        editor.findViewById(R.id.BtnOk).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("second, changed", dao.load(second.getRowid()).getContent());
        assertEquals(2, dao.list().size());
    }

    @Test
    public void stickyChosenInTheEditorIsStoredWithTheMemo() {
        // With only KEY_HIDUKE the editor makes a new memo for that day.
        Intent intent = new Intent(context, MemoEditActivity.class).putExtra(MemoEditActivity.KEY_HIDUKE, today(0));
        MemoEditActivity editor = edit(intent);
        type(editor, "pay rent");
        assertEquals(0, stickyShown(editor));
        editor.findViewById(R.id.BtnHusen).performClick();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        assertEquals(SelectHusenAdapter.mThumbIds.length, grid.getAdapter().getCount());
        // Position 3 of the sticky grid shows image 3 on the button and stores husen3 as "Y", with
        // every other flag "N".
        grid.performItemClick(null, 3, 3);
        assertEquals(3, stickyShown(editor));
        editor.findViewById(R.id.BtnOk).performClick();

        Memo memo = dao.list().get(0);
        assertEquals("N,N,Y,N,N", memo.getHusen1() + "," + memo.getHusen2() + "," + memo.getHusen3() + ","
                + memo.getHusen4() + "," + memo.getHusen5());
        // Opening by row id shows the stored sticky again.
        MemoEditActivity reopened = edit(new Intent(context, MemoEditActivity.class)
                .putExtra(MemoEditActivity.KEY_ROWID, memo.getRowid()));
        assertEquals(3, stickyShown(reopened));
    }

    @Test
    public void movingAndDeletingAskFirst() {
        // The memo starts on a month's last day, so the next-day move has to cross into the
        // following month.
        Memo memo = store("2026-01-31", "report");
        MemoEditActivity editor = edit(new Intent(context, MemoEditActivity.class)
                .putExtra(MemoEditActivity.KEY_ROWID, memo.getRowid()));
        // Nothing moves until the dialog is confirmed.
        editor.findViewById(R.id.BtnNextMove).performClick();
        assertEquals("2026-01-31", dao.load(memo.getRowid()).getHiduke());
        confirm();
        assertEquals("2026-02-01", dao.load(memo.getRowid()).getHiduke());
        // The window title is the app name followed by the memo's new date.
        assertEquals(editor.getString(R.string.app_name) + " " + RecodeDateTime.toStaticStringNotime(
                UtilString.toCalendar("2026-02-01", Calendar.getInstance()).getTimeInMillis()), editor.getTitle());

        // Two confirmed back moves go from the next month's 1st back over the month end to the day
        // before the last one.
        editor.findViewById(R.id.BtnPrevMove).performClick();
        confirm();
        editor.findViewById(R.id.BtnPrevMove).performClick();
        confirm();
        assertEquals("2026-01-30", dao.load(memo.getRowid()).getHiduke());

        // A confirmed delete closes the editor and removes the row, so load returns null.
        editor.findViewById(R.id.BtnDelete).performClick();
        confirm();
        assertTrue(editor.isFinishing());
        assertNull(dao.load(memo.getRowid()));
    }

    @Test
    public void deletingANewMemoLeavesNoneBehind() {
        ActivityController<MemoEditActivity> editor = Robolectric.buildActivity(MemoEditActivity.class,
                new Intent(context, MemoEditActivity.class).putExtra(MemoEditActivity.KEY_HIDUKE, today(0))).setup();
        type(editor.get(), "never mind");
        editor.get().findViewById(R.id.BtnDelete).performClick();
        confirm();
        // Even after the editor is destroyed, the deleted new memo leaves no row, so the text
        // typed before the delete is not stored.
        editor.pause().stop().destroy();
        assertEquals(0, dao.list().size());
    }

    @Test
    public void registeredReminderRingsWithTheMemosFirstLine() {
        // Tomorrow is used so the reminder time is in the future.
        String tomorrow = today(1);
        MemoEditActivity editor = edit(new Intent(context, MemoEditActivity.class)
                .putExtra(MemoEditActivity.KEY_HIDUKE, tomorrow));
        type(editor, "call mother\nabout the trip");
        // The back key stores the memo before the reminder is set on it.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // Menu item 1 opens the reminder dialog; the date picker takes Calendar's 0-based month.
        editor.onMenuItemSelected(0, new RoboMenuItem(1));
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.BtnHiduke).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar cal = UtilString.toCalendar(tomorrow, Calendar.getInstance());
        datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        reminder.findViewById(R.id.BtnJikan).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 and 5 are stored as "09:05", zero padded.
        timePicker.updateTime(9, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        reminder.findViewById(R.id.BtnRegist).performClick();

        Memo memo = dao.list().get(0);
        assertEquals(tomorrow + " 09:05", memo.getRhiduke() + " " + memo.getRjikan());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm fires at tomorrow 09:05:00 in local time.
        assertEquals(UtilString.toCalendar(tomorrow + " 09:05:00", Calendar.getInstance()).getTimeInMillis(),
                alarm.getTriggerAtMs());

        // Passing the alarm's saved intent to the receiver fires the reminder by hand; the
        // notification text is the date and the memo's first line only.
        new TodoReceiver().onReceive(context, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(tomorrow + " call mother", notification.extras.getCharSequence("android.text").toString());

        // the notification opens the calendar on the memo's day
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        // Opening the notification starts the calendar on the memo's day, with the whole memo text
        // shown.
        assertEquals("call mother\nabout the trip", text(main, R.id.TextviewMemo));
    }

    @Test
    public void reminderInThePastIsNotScheduled() {
        Memo memo = store(today(0), "old");
        memo.setRhiduke(today(-1));
        // The reminder lies a day in the past.
        memo.setRjikan("10:00");
        dao.save(memo);
        MemoEditActivity editor = edit(new Intent(context, MemoEditActivity.class)
                .putExtra(MemoEditActivity.KEY_ROWID, memo.getRowid()));
        editor.onMenuItemSelected(0, new RoboMenuItem(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.BtnRegist).performClick();
        // Registering the past reminder schedules no alarm.
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void bootRearmsOnlyFutureReminders() {
        Memo future = store(today(0), "future");
        future.setRhiduke(today(2));
        future.setRjikan("08:30");
        dao.save(future);
        Memo past = store(today(0), "past");
        past.setRhiduke(today(-2));
        past.setRjikan("08:30");
        dao.save(past);

        // A boot broadcast makes the receiver re-arm reminders from the stored memos.
        new OnBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Only the future reminder gets an alarm, and the row id rides in the intent under "KEY".
        assertEquals(1, scheduled.size());
        assertEquals(future.getRowid().longValue(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getLongExtra("KEY", 0));
    }

    @Test
    public void mailSharesTheMemoText() {
        Memo memo = store(today(0), "shopping list");
        MemoEditActivity editor = edit(new Intent(context, MemoEditActivity.class)
                .putExtra(MemoEditActivity.KEY_ROWID, memo.getRowid()));
        type(editor, "shopping list\nmilk"); // not saved yet
        // Menu item 2 sends ACTION_SEND with the text now in the editor, not the stored content.
        editor.onMenuItemSelected(0, new RoboMenuItem(2));
        Intent sent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("shopping list\nmilk", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
