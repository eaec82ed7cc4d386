/*
 * Drives the backup features end to end through MainActivity's menus and dialogs, then checks the
 * database through the DAOs and the screen text. Helpers choose a menu item with RoboMenuItem,
 * pick a list row or radio button, and press OK on each AlertDialog that follows, draining the
 * main looper after each click. A @Before step keeps external storage and FileProvider in line
 * with folder constants that outlive single tests. Each test changes data after a backup and
 * expects the restore to bring back exactly the saved state: rows, settings, or the right one of
 * several version copies.
 */
package info.androidx.iconcalenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import info.androidx.iconcalenf.db.DatabaseOpenHelper;
import info.androidx.iconcalenf.db.DayMemo;
import info.androidx.iconcalenf.db.DayMemoDao;
import info.androidx.iconcalenf.db.Holiday;
import info.androidx.iconcalenf.db.HolidayDao;
import info.androidx.iconcalenf.db.Iconhistory;
import info.androidx.iconcalenf.db.IconhistoryDao;
import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.util.UtilFile;
import info.androidx.iconcalenf.util.UtilString;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Export and import, net backup and recover, recovery, automatic backup and the screenshot mail,
 * each started from the main screen's menu.
 */
public class BackupTest extends AppTestBase {

    /**
     * Row positions in the Import/Export choice list, in the order the list shows them.
     */
    private static final int NETBACKUP = 0;
    private static final int IMPORT = 1;
    private static final int EXPORT = 2;

    /**
     * MainActivity.APPDIR and ZIPDIR stay in the external storage of the first test that loaded
     * the class, and FileProvider keeps the folders it first read, while each test gets new ones:
     * the storage is pointed back at ZIPDIR and FileProvider made to read its folders again.
     */
    @Before
    public void oneExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(new File(MainActivity.ZIPDIR).toPath());
        // sCache is a private static field, so reflection opens it and get(null) reads it without
        // an instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Menu Import/Export, the row, OK, then OK on the confirmation when there is one. */
    private static void impexp(MainActivity activity, int row) {
        // Feature id 0 with menu item id 4 runs the same path as tapping that item.
        activity.onMenuItemSelected(0, new RoboMenuItem(4));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = choice.getListView();
        // The row is clicked before OK, so the dialog's positive button acts on it.
        list.performItemClick(null, row, row);
        ok(choice);
        // Compared by identity: a different latest dialog means the action asked for confirmation;
        // otherwise nothing more is pressed.
        if (ShadowAlertDialog.getLatestAlertDialog() != choice) {
            ok(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    private static void ok(AlertDialog dialog) {
        // Idling after the click lets the work the button posted finish before the caller checks
        // anything.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Memo memo(Context activity, String hiduke, String content) {
        Memo memo = new Memo();
        memo.setHiduke(hiduke);
        memo.setContent(content);
        // The saved memo is returned, so tests can later rewrite or delete that same row.
        return new MemoDao(activity).save(memo);
    }

    private static List<String> contents(MainActivity activity) {
        List<String> list = new ArrayList<String>();
        // The tests check this list with contains or a one-element list, so they never depend on
        // the DAO's order.
        for (Memo memo : new MemoDao(activity).list()) {
            list.add(memo.getContent());
        }
        return list;
    }

    @Test
    public void exportThenImportIntoAnEmptiedDatabaseGivesEverythingBack() {
        MainActivity activity = startMain();
        // Dated today so the main screen shows it, and holding a tab, a line break and quotes,
        // which a tab-separated line cannot carry as they are.
        memo(activity, today(), "tab\there\nline \"quoted\"");
        memo(activity, "2024-03-06", "plain");
        DayMemo mark = new DayMemo();
        mark.setHiduke("2024-03-05");
        mark.setMarkid("12");
        mark.setMark3id("7");
        mark.setContent("line one\nline two");
        new DayMemoDao(activity).save(mark);
        Holiday holiday = new Holiday();
        holiday.setLocale("JP");
        holiday.setHiduke("2024-03-20");
        holiday.setContent("Vernal Equinox Day");
        new HolidayDao(activity).save(holiday);
        Iconhistory history = new Iconhistory();
        history.setMarkid("12");
        history.setHidukei(1709600000000L);
        new IconhistoryDao(activity).save(history);

        impexp(activity, EXPORT);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // The export is a file named icon.txt in the app's folder under the public documents
        // directory.
        assertTrue(new File(documents, MainActivity.APPNAME + "/icon.txt").isFile());

        SQLiteDatabase db = new DatabaseOpenHelper(activity).getWritableDatabase();
        // Rows are deleted directly through the helper, so the import must fill these tables from
        // the exported file alone.
        for (String table : new String[] { "count", "daymemo", "holiday", "iconhistory" }) {
            db.delete(table, null, null);
        }
        db.close();

        impexp(activity, IMPORT);
        impexp(activity, IMPORT); // a second import updates the rows instead of adding them again

        // TextviewMemo shows the memo dated today, which is why the first memo was saved with
        // today().
        assertEquals("tab\there\nline \"quoted\"", text(activity, R.id.TextviewMemo));
        List<String> memos = contents(activity);
        // Exactly two memos after two imports shows the second import did not add duplicates.
        assertEquals(2, memos.size());
        assertTrue(memos.contains("tab\there\nline \"quoted\""));
        assertTrue(memos.contains("plain"));
        List<DayMemo> marks = new DayMemoDao(activity).list();
        assertEquals(1, marks.size());
        // The three fields are joined into one string, so a single assertion shows all of them
        // when it fails.
        assertEquals("2024-03-05 12 7", marks.get(0).getHiduke() + " " + marks.get(0).getMarkid()
                + " " + marks.get(0).getMark3id());
        assertEquals("line one\nline two", marks.get(0).getContent());
        List<Holiday> holidays = new HolidayDao(activity).list();
        assertEquals(1, holidays.size());
        assertEquals("JP 2024-03-20 Vernal Equinox Day", holidays.get(0).getLocale() + " "
                + holidays.get(0).getHiduke() + " " + holidays.get(0).getContent());
        List<Iconhistory> histories = new IconhistoryDao(activity).list();
        assertEquals(1, histories.size());
        assertEquals(1709600000000L, histories.get(0).getHidukei());
    }

    /** What the graph page, opened from the main menu, gets from GraphActivity. */
    private static String graphData(MainActivity activity) {
        activity.onMenuItemSelected(0, new RoboMenuItem(8));
        // getNextStartedActivity yields the intent the menu started, and building GraphActivity
        // from it runs onCreate with that intent.
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView web = graph.findViewById(R.id.web_view);
        // The test reads the object the page registered under the name "graph", the same data the
        // page's script would read.
        return ((GraphActivity.GraphObj) shadowOf(web).getJavascriptInterface("graph")).getData();
    }

    @Test
    public void importKeepsEveryDetailRowAndReadsTheAppsOwnExport() throws Exception {
        MainActivity activity = startMain();
        new File(MainActivity.APPDIR).mkdirs();
        try (FileWriter file = new FileWriter(MainActivity.LOADFILEMEMO)) {
            // A hand-written import file: each row starting with "2" belongs to the row starting
            // with "1" above it, as the expected graph rows show by taking that row's date.
            file.write("calenid\ttitle\tcontent\tdate\n"
                    + "1\t\tShopping\t2026-12-05\tN\t\t\tN\tN\tN\tN\tN\n"
                    + "2\tRice\t0\t2\t450\tN\t0\n"
                    + "2\tMiso\t0\t1\t320\tY\t0\n"
                    + "1\t\tFuel\t2026-12-12\tN\t\t\tN\tN\tN\tN\tN\n"
                    + "2\tPetrol\t0\t30\t5100\tN\t0\n");
        }
        // Miso comes before Rice on the same day although it was imported after it, and the fourth
        // value comes back as a decimal; the expected text follows the graph's order, not the
        // file's.
        String rows = "2026-12-05\tMiso\t1\t320.0\n2026-12-05\tRice\t2\t450.0\n2026-12-12\tPetrol\t30\t5100.0\n";

        impexp(activity, IMPORT);
        assertEquals(rows, graphData(activity));

        // The app's own export is re-imported twice into emptied tables, so it must be readable
        // and must not duplicate the detail rows.
        impexp(activity, EXPORT);
        SQLiteDatabase db = new DatabaseOpenHelper(activity).getWritableDatabase();
        db.delete("count", null, null);
        db.delete("countdetail", null, null);
        db.close();
        impexp(activity, IMPORT);
        impexp(activity, IMPORT);
        assertEquals(rows, graphData(activity));
    }

    /** MainActivity opened on a zip as another app opens it, and OK on its question. */
    private static MainActivity openZip(Uri zip) {
        // Opened the way another app would open it, with ACTION_VIEW and the zip MIME type,
        // instead of from the menu.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(zip, "application/zip");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        idle();
        // OK on the restore question the opened activity shows.
        ok(ShadowAlertDialog.getLatestAlertDialog());
        return activity;
    }

    @Test
    public void netBackupZipRestoresAMemoDeletedAfterIt() {
        MainActivity activity = startMain();
        Memo kept = memo(activity, today(), "kept by the net backup");

        // The net backup zips the app folder and shares it through ACTION_SEND.
        impexp(activity, NETBACKUP);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri zip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows the zip is shared through a provider rather than as a file path.
        assertEquals("content", zip.getScheme());

        // The backed-up memo is deleted and another written, so only a full restore from the zip
        // gives the expected result.
        new MemoDao(activity).delete(kept);
        UtilFile.deleteDirectory(MainActivity.APPDIR); // no copy left but the zip's
        memo(activity, today(), "written after the backup");
        MainActivity opened = openZip(zip);

        // The memo written after the backup is gone too, so the zip replaces the database instead
        // of merging into it.
        assertEquals("kept by the net backup", text(opened, R.id.TextviewMemo));
        assertEquals(Arrays.asList("kept by the net backup"), contents(activity));
    }

    @Test
    public void aZipWithoutTheAppFolderOrThatCannotBeUnpackedRestoresNothing() throws Exception {
        MainActivity activity = startMain();
        impexp(activity, NETBACKUP); // leaves a copy without the memo below in the app folder
        memo(activity, "2024-03-05", "stays");
        File zip = new File(MainActivity.ZIPDIR, "other.zip");
        // An archive whose top folder is "other", not APPNAME, holding a single byte.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("other/ICONCALEN.db"));
            out.write(1);
        }

        MainActivity opened = openZip(Uri.fromFile(zip));

        // The error text is read from the latest alert shown after OK.
        assertEquals(opened.getText(R.string.msgerrnetrecover),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(Arrays.asList("stays"), contents(activity));
        // The earlier copy in the app folder is left in place by the refused restore.
        assertTrue(new File(MainActivity.APPDIR, "ICONCALEN.db").isFile());

        // the app folder, but the archive ends within its first file
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(MainActivity.APPNAME + "/ICONCALEN.db"));
            // 4096 zero bytes, more than the cut-down file below keeps.
            out.write(new byte[4096]);
        }
        try (FileOutputStream out = new FileOutputStream(zip)) {
            // Only the start of the archive is written, so the entry's header is present but its
            // data ends early.
            out.write(bytes.toByteArray(), 0, 60);
        }
        opened = openZip(Uri.fromFile(zip));
        assertEquals(opened.getText(R.string.msgerrnetrecover),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(Arrays.asList("stays"), contents(activity));
    }

    /** Menu Recovery, the choice, OK, then OK on the confirmation. */
    private static void recover(MainActivity activity, int choice) {
        // Menu item 6 opens the recovery dialog; choice is the id of the radio button to select
        // before BtnOk.
        activity.onMenuItemSelected(0, new RoboMenuItem(6));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        dialog.findViewById(R.id.BtnOk).performClick();
        ok(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String today() {
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the + 1 before formatting as "yyyy-MM-dd".
        return UtilString.dateformat(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private static void rewrite(Context context, Memo memo, String content) {
        memo.setContent(content);
        new MemoDao(context).save(memo);
    }

    @Test
    public void eachRecoveryChoiceRestoresItsOwnCopy() {
        Context app = RuntimeEnvironment.getApplication();
        // The mutable package info is what getPackageInfo returns, so changing versionCode below
        // changes what verupBackup reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Memo memo = memo(app, today(), "previous version");
        info.versionCode = 1;
        // With versionCode 1 the memo still says "previous version", and that is the copy kept for
        // version 1.
        startMain(); // the update's first start keeps a copy for versionCode 1
        rewrite(app, memo, "this version");
        info.versionCode = 2;
        // The new versionCode 2 makes this start keep another copy, one holding "this version".
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        rewrite(app, memo, "automatic backup");
        // The stop and restart make the app write its automatic copy, which holds "automatic
        // backup"; the BackupManager check shows the app also reported a change.
        main.pause().stop().start().resume();
        assertTrue(shadowOf(new BackupManager(app)).isDataChanged());
        // "now" never comes back from any choice, so each recovery replaces the database with its
        // own copy.
        rewrite(app, memo, "now");

        // Each recovery restores a whole copy, so the three checks do not depend on one another.
        recover(activity, R.id.radioRecover1);
        assertEquals("automatic backup", text(activity, R.id.TextviewMemo));
        recover(activity, R.id.radioRecover2);
        assertEquals("this version", text(activity, R.id.TextviewMemo));
        recover(activity, R.id.radioRecover3);
        assertEquals("previous version", text(activity, R.id.TextviewMemo));
    }

    @Test
    public void aReinstallOffersTheAutomaticBackup() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        memo(main.get(), today(), "before the reinstall");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main.get());
        // A setting changed before the reinstall, so its return can be checked afterwards.
        prefs.edit().putString("startweek_key", "1").commit();
        main.pause().stop().destroy();
        // the reinstall removes the database and the settings, the app folder stays
        main.get().deleteDatabase(DatabaseOpenHelper.DB_NAME);
        prefs.edit().clear().commit();

        // The first start with no database and no settings but an app folder shows the
        // recoveryreinstall offer.
        MainActivity activity = startMain();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getText(R.string.recoveryreinstall), shadowOf(offer).getMessage());
        ok(offer);

        assertEquals("before the reinstall", text(activity, R.id.TextviewMemo));
        // The setting comes back as well, so the automatic backup holds the preferences and not
        // only the database.
        assertEquals("1", prefs.getString("startweek_key", "0"));
    }

    @Test
    public void screenshotMailWritesTheImageAndSharesAContentUri() {
        MainActivity activity = startMain();
        // Menu item 1 is the screenshot mail.
        activity.onMenuItemSelected(0, new RoboMenuItem(1));

        assertTrue(new File(MainActivity.SCREENFILE).length() > 0);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the app's own FileProvider, so the shared image is reached through it.
        assertEquals("info.androidx.iconcalenf.fileprovider", uri.getAuthority());
    }
}
