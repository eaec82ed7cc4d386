/*
 * Checks the week view, the month list, the memo list and the graph page through Robolectric. Each
 * test writes memos straight through MemoDao, starts MainActivity, and clicks the control or menu
 * item that opens a screen. It then builds that screen from the intent MainActivity recorded as
 * started, and reads the screen's adapters. The helpers turn each screen into one flat string,
 * such as "content|" per day cell or "heading:memo;" per group, so a whole screen can be checked
 * with a single assertEquals.
 */
package info.androidx.iconcalenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.db.MemoDetail;
import info.androidx.iconcalenf.db.MemoDetailDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The week view, the month list, the memo list with search and sort, and the graph page.
 */
public class ListsTest extends AppTestBase {

    /**
     * Uses the yyyy-MM-dd text that save writes into hiduke, so a memo stored for a Calendar day
     * matches the dates the tests work out from that Calendar.
     */
    private static String ymd(Calendar cal) {
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * Every flag is "N" except husen2, which the caller picks; the month list test passes "Y" to
     * get the one memo that the husen2 filter button keeps.
     */
    private static Memo save(Calendar day, String title, String content, String husen2) {
        Memo m = new Memo();
        m.setHiduke(ymd(day));
        m.setTitle(title);
        m.setContent(content);
        m.setChecka("N");
        m.setHusen1("N");
        m.setHusen2(husen2);
        m.setHusen3("N");
        m.setHusen4("N");
        m.setHusen5("N");
        // The tests use the returned memo for its row id, which they compare with the KEY_ROWID
        // extra of the editor intents.
        return new MemoDao(RuntimeEnvironment.getApplication()).save(m);
    }

    /** The memo contents of each day cell of the shown week page, cells ended by "|". */
    private static String weekCells(ViewFlipperExt flipper) {
        StringBuilder sb = new StringBuilder();
        // Visits the cells in mWeekView order and ends each cell with a bar, so the result always
        // has one bar per cell: the seven day cells give seven bars even when every cell is empty.
        for (Integer id : WeekActivity.mWeekView) {
            ListAdapter adapter = ((ListView) flipper.getCurrentView().findViewById(id)
                    .findViewById(R.id.ListView01)).getAdapter();
            // A cell whose list has no adapter counts as empty, but it still gets its bar, so the
            // columns stay in place.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                sb.append(((Memo) adapter.getItem(i)).getContent());
            }
            sb.append('|');
        }
        return sb.toString();
    }

    /** A month list group heading: the date and its weekday. */
    private static String heading(Calendar cal) {
        // "%ta" is the locale's short weekday name, so a heading looks like the yyyy-MM-dd date,
        // that weekday in brackets, and a colon.
        return ymd(cal) + "(" + String.format("%ta", cal) + "):";
    }

    /** The month list as "group heading: memo;memo; " lines. */
    private static String monthGroups(MemoMonthListActivity activity) {
        ExpandableListView view = activity.findViewById(R.id.ExpandableListView);
        ExpandableListAdapter adapter = view.getExpandableListAdapter();
        StringBuilder sb = new StringBuilder();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Reads groups and children straight from the adapter with fresh views, so children
            // are listed even when their group is collapsed.
            sb.append(text(adapter.getGroupView(g, false, null, view), R.id.textgroup)).append(':');
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                sb.append(text(adapter.getChildView(g, c, false, null, view), R.id.TextviewMemo)).append(';');
            }
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Uses one TextviewCalen text per row, each ended by ";"; the memo list test expects only the
     * first line of a multi-line memo here.
     */
    private static String calenRows(CalenViewActivity activity) {
        ListView view = activity.findViewById(R.id.ListView01);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            sb.append(text(view.getAdapter().getView(i, null, view), R.id.TextviewCalen)).append(';');
        }
        return sb.toString();
    }

    /**
     * Searches depth-first and returns the first EditText under the view, or null if there is
     * none; the search AlertDialog's input is found this way because the test has no id for it.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void weekViewShowsTheDaysMemosSwipesAWeekAndOpensATappedMemo() {
        Calendar sunday = Calendar.getInstance();
        // DAY_OF_WEEK is 1 for Sunday, so this steps back to the Sunday of this week; for a
        // Wednesday (4) it goes back 3 days, which puts the memos in the same order as the
        // Sunday-first cells.
        sunday.add(Calendar.DATE, 1 - sunday.get(Calendar.DAY_OF_WEEK));
        Calendar day = (Calendar) sunday.clone();
        // Sunday + 2 is Tuesday; the next step adds 2 to reach Thursday, and the step after adds 8
        // to reach next week's Friday (Sunday + 12).
        day.add(Calendar.DATE, 2);
        save(day, "", "tue", "N");
        day.add(Calendar.DATE, 2);
        save(day, "", "thu", "N");
        day.add(Calendar.DATE, 8);
        Memo next = save(day, "", "nextfri", "N");
        MainActivity main = startMain();

        main.findViewById(R.id.BtnWeek).performClick();
        WeekActivity week = Robolectric.buildActivity(WeekActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewFlipperExt flipper = week.findViewById(R.id.flipper);
        // Tuesday is the third cell and Thursday the fifth; next week's Friday is not on this
        // page.
        assertEquals("||tue||thu|||", weekCells(flipper));

        View title = flipper.getCurrentView().findViewById(R.id.TextviewTitle);
        // The swipe runs from x 200 to x 50 at the same height, so it is purely horizontal; the
        // next week page has the Friday memo in its sixth cell.
        swipe(title, 200, 10, 50, 10); // right to left: next week
        assertEquals("|||||nextfri||", weekCells(flipper));

        ((ListView) flipper.getCurrentView().findViewById(R.id.weekviewcell6)
                .findViewById(R.id.ListView01)).performItemClick(null, 0, 0);
        // Tapping row 0 of the sixth cell opens the editor; the -1 default makes a missing
        // KEY_ROWID fail the row id comparison.
        Intent edit = shadowOf(week).getNextStartedActivity();
        assertEquals(MemoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(next.getRowid(), (Long) edit.getLongExtra("KEY_ROWID", -1));

        // the week of tomorrow: its memo's row counts from today, and shows though its picture
        // names no drawable
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        save(tomorrow, "", "call <img src=\"nosuch\">", "N");
        // Moving the selection to tomorrow first means the week page opened is tomorrow's week,
        // even when today is Saturday and tomorrow falls on the next page.
        main.findViewById(R.id.BtnNextDay).performClick();
        main.findViewById(R.id.BtnWeek).performClick();
        week = Robolectric.buildActivity(WeekActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // DAY_OF_WEEK minus 1 gives tomorrow's cell index, so a Sunday maps to cell 0.
        ListView row = ((ViewFlipperExt) week.findViewById(R.id.flipper)).getCurrentView()
                .findViewById(WeekActivity.mWeekView[tomorrow.get(Calendar.DAY_OF_WEEK) - 1])
                .findViewById(R.id.ListView01);
        assertTrue(text(row.getAdapter().getView(0, null, row), R.id.TextviewTitle).startsWith("Tomorrow "));
    }

    @Test
    public void monthTitleOpensTheMonthListWithStickyFilterAndSearch() {
        Calendar first = Calendar.getInstance();
        // The memos go on the 1st and 2nd of this month and on the 1st of last month; the memo
        // from last month must stay out of the month list until a search finds it.
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar second = (Calendar) first.clone();
        second.add(Calendar.DATE, 1);
        Calendar lastMonth = (Calendar) first.clone();
        lastMonth.add(Calendar.MONTH, -1);
        save(first, "", "plain", "N");
        Memo flagged = save(first, "", "flagged", "Y");
        save(second, "", "second", "N");
        save(lastMonth, "", "old apple", "N");
        MainActivity main = startMain();

        main.findViewById(R.id.txtmonth).performClick();
        MemoMonthListActivity list = Robolectric.buildActivity(MemoMonthListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Gives one group per day that has memos, in date order; both memos of the 1st share one
        // heading, in the order they were saved.
        assertEquals(heading(first) + "plain;flagged; " + heading(second) + "second; ", monthGroups(list));

        // Only the memo saved with husen2 "Y" passes this filter, and the 2nd's group vanishes
        // with it.
        list.findViewById(R.id.BtnHusen2).performClick();
        assertEquals(heading(first) + "flagged; ", monthGroups(list));

        ExpandableListView view = list.findViewById(R.id.ExpandableListView);
        // Expanding the group matters: the flat position 1 then maps to the group's first child
        // and not to the next group.
        view.expandGroup(0);
        view.performItemClick(null, 1, 0); // the first child of the first group
        assertEquals(flagged.getRowid(),
                (Long) shadowOf(list).getNextStartedActivity().getLongExtra("KEY_ROWID", -1));

        // The search below must find a memo whose husen2 is "N", so this button has to lift the
        // husen2 filter first.
        list.findViewById(R.id.BtnHusen0).performClick();
        // Menu item 0 opens the tag search dialog; "apple" matches only last month's memo, so the
        // list can reach beyond the shown month.
        list.onMenuItemSelected(0, new RoboMenuItem(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.EditTextTag)).setText("apple");
        dialog.findViewById(R.id.BtnRegist).performClick();
        // Lets the work posted by the dialog finish before the list is read.
        idle();
        assertEquals(heading(lastMonth) + "old apple; ", monthGroups(list));
    }

    @Test
    public void memoListFromTheMenuSearchesSortsAndOpensATappedMemo() {
        Calendar day = Calendar.getInstance();
        // The memos fall on today, 20 days back and 20 days ahead, so date order is shopping,
        // dentist, apples.
        Memo dentist = save(day, "", "dentist\nat ten", "N");
        day.add(Calendar.DATE, -20);
        save(day, "", "shopping", "N");
        day.add(Calendar.DATE, 40);
        save(day, "", "apples", "N");
        MainActivity main = startMain();
        // Menu item 7 opens the memo list screen.
        main.onMenuItemSelected(0, new RoboMenuItem(7));
        CalenViewActivity calen = Robolectric.buildActivity(CalenViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("shopping;dentist;apples;", calenRows(calen)); // by date, first lines

        calen.onMenuItemSelected(0, new RoboMenuItem(0));
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        // "pp" occurs in "shopping" and "apples" but not in the dentist memo.
        editText(search.getWindow().getDecorView()).setText("pp");
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("shopping;apples;", calenRows(calen));

        // Menu item 1 opens the sort dialog; the third sort option puts apples before shopping.
        calen.onMenuItemSelected(0, new RoboMenuItem(1));
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.radiobuttonSort3).performClick();
        sort.findViewById(R.id.BtnOk).performClick();
        idle();
        assertEquals("apples;shopping;", calenRows(calen));
        // the order is stored, so a new start lists all memos by content
        CalenViewActivity again = Robolectric.buildActivity(CalenViewActivity.class).setup().get();
        // The new screen lists the dentist memo again, so the search is not carried over, while
        // the sort order is.
        assertEquals("apples;dentist;shopping;", calenRows(again));

        ((ListView) again.findViewById(R.id.ListView01)).performItemClick(null, 1, 0);
        // In content order, position 1 is the dentist memo, so its row id must come through.
        Intent edit = shadowOf(again).getNextStartedActivity();
        assertEquals(MemoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(dentist.getRowid(), (Long) edit.getLongExtra("KEY_ROWID", -1));
    }

    @Test
    public void graphFromTheMenuHandsTheDetailRowsToItsPage() throws Exception {
        Memo memo = save(Calendar.getInstance(), "", "shop", "N");
        // The detail row points at the memo through shopid, which is how the graph data is tied to
        // the memo's date.
        MemoDetail detail = new MemoDetail();
        detail.setShopid(memo.getRowid());
        detail.setName("milk");
        detail.setNumber(2);
        detail.setAmount(1.5f);
        new MemoDetailDao(RuntimeEnvironment.getApplication()).save(detail);
        MainActivity main = startMain();
        // Menu item 8 opens the graph page.
        main.onMenuItemSelected(0, new RoboMenuItem(8));
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = graph.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/graph.html", shadowOf(web).getLastLoadedUrl());
        // The page reaches the app through the "graph" JavaScript object; getData gives one line
        // per detail row, with date, name, number and amount split by tabs, so 2 prints as "2" and
        // 1.5f as "1.5".
        GraphActivity.GraphObj page = (GraphActivity.GraphObj) shadowOf(web).getJavascriptInterface("graph");
        assertEquals(memo.getHiduke() + "\tmilk\t2\t1.5\n", page.getData());
        // Since API 17, a WebView page can call only methods that carry @JavascriptInterface, so
        // getData would be out of the page's reach without the annotation.
        assertTrue(GraphActivity.GraphObj.class.getMethod("getData").isAnnotationPresent(JavascriptInterface.class));
    }
}
