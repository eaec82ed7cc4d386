/*
 * Checks stamping icon marks on calendar days from the + panel, and the screen that picks which
 * marks are in use. Marks are chosen in the DialogMark grid opened from the panel's sample image,
 * stamped by tapping day cells, and checked both in the cells' corner images and in the DayMemo
 * and Iconhistory tables. What persists is checked by restarting MainActivity or by reading shared
 * preferences.
 */
package info.androidx.iconcalenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import info.androidx.iconcalenf.db.DayMemo;
import info.androidx.iconcalenf.db.DayMemoDao;
import info.androidx.iconcalenf.db.IconhistoryDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Icon stamps on days through the + panel, and the marks in use.
 */
public class MarkTest extends AppTestBase {

    /** The drawable shown in a corner image of the cell of that day, 0 for none. */
    private static int corner(MainActivity activity, int day, int imageId) {
        // The day cell's parent holds the corner images; the resource id the drawable was created
        // from identifies the mark.
        ImageView image = (ImageView) ((View) cell(activity, day).getParent()).findViewById(imageId);
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Opens DialogMark from the panel's sample and gives its grid. */
    private static GridView openMarkDialog(MainActivity activity) {
        // Clicking the sample image opens the mark dialog, and the test works on the grid of the
        // latest dialog.
        activity.findViewById(R.id.marksample).performClick();
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
    }

    private static boolean lists(ListAdapter adapter, int drawableId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter's items are drawable resource ids held as Integer.
            if (((Integer) adapter.getItem(i)) == drawableId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chosenMarkIsStampedInTheChosenCornersAndRemovedByASecondTap() {
        // The controller is kept so this activity can be paused, stopped and destroyed before the
        // restart check.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        activity.findViewById(R.id.BtnNew).performClick();
        // A panel with no earlier choice shows the first mark as its sample.
        assertEquals(SelectMarkAdapter.mThumbIds[0].intValue(),
                shadowOf(((ImageView) activity.findViewById(R.id.marksample)).getDrawable()).getCreatedFromResId());

        int mark = SelectMarkAdapter.mThumbIds[5];
        // Picking grid position 5 chooses that mark and closes the dialog.
        openMarkDialog(activity).performItemClick(null, 5, 5);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With no corner chosen, the tap stamps the right-top image; after the left-bottom radio
        // is checked, the tap on the 12th stamps left-bottom.
        tap(cell(activity, 10));
        ((android.widget.RadioGroup) activity.findViewById(R.id.radioMark)).check(R.id.RadioMarkLB);
        tap(cell(activity, 12));
        assertEquals(mark, corner(activity, 10, R.id.calcellimgrt));
        assertEquals(0, corner(activity, 10, R.id.calcellimglb));
        assertEquals(mark, corner(activity, 12, R.id.calcellimglb));
        DayMemoDao dao = new DayMemoDao(activity);
        // Rows come back with day 10 first; the right-top corner is stored in markid and the
        // left-bottom in mark5id, as the position "5" and not the drawable id.
        List<DayMemo> days = dao.list();
        assertEquals("5", days.get(0).getMarkid());
        assertEquals("5", days.get(1).getMark5id());
        // The icon history records the mark by the same position, and the adapter built with "099"
        // lists it.
        assertEquals("5", new IconhistoryDao(activity).list().get(0).getMarkid());
        assertTrue(lists(new SelectMarkAdapter(activity, "099"), mark));

        // Tapping the same corner again with the same mark removes the stamp and deletes that
        // day's row, so one row is left.
        tap(cell(activity, 12));
        assertEquals(0, corner(activity, 12, R.id.calcellimglb));
        assertEquals(1, dao.list().size());

        // closing the panel keeps the mark for next time; the stamp stays after a restart
        activity.findViewById(R.id.BtnMarkClose).performClick();
        // The chosen position is kept under mMarkPos.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("mMarkPos", 0));
        main.pause().stop().destroy();
        MainActivity again = startMain();
        // After the restart the stamp on the 10th still shows, so it is read back from storage.
        assertEquals(mark, corner(again, 10, R.id.calcellimgrt));
        again.findViewById(R.id.BtnNew).performClick();
        assertEquals(mark, shadowOf(((ImageView) again.findViewById(R.id.marksample)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStampedMarkStaysAcrossMonthChanges() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.BtnNew).performClick();
        tap(cell(activity, 3));
        View flipper = activity.findViewById(R.id.flipper);
        swipe(flipper, 200, 100, 50, 100);
        // The swipe moves to the next month, whose 3rd has no stamp.
        assertEquals(0, corner(activity, 3, R.id.calcellimgrt));
        swipe(flipper, 50, 100, 200, 100);
        // Swiping back shows the stamp again, with the first mark, which the panel uses when
        // nothing was chosen.
        assertEquals(SelectMarkAdapter.mThumbIds[0].intValue(), corner(activity, 3, R.id.calcellimgrt));
    }

    @Test
    public void hiddenMarksLeaveTheAllCategoryUntilUsedAgain() {
        MainActivity activity = startMain();
        // Menu item 5 opens the used-marks screen; its intent is kept to open the screen a second
        // time below.
        activity.onMenuItemSelected(0, new RoboMenuItem(5));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        UseMarkActivity useMark = Robolectric.buildActivity(UseMarkActivity.class, intent).setup().get();
        GridView grid = (GridView) useMark.findViewById(R.id.gridview);
        // Clicks position 2 with a real item view; after Regist, that mark is the one left out of
        // the all-marks grid.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        useMark.findViewById(R.id.BtnRegist).performClick();
        assertTrue(useMark.isFinishing());

        int hidden = SelectMarkAdapter.mThumbIds[2];
        activity.findViewById(R.id.BtnNew).performClick();
        ListAdapter all = openMarkDialog(activity).getAdapter();
        // The all-marks dialog lists one mark fewer and leaves out the hidden one.
        assertEquals(SelectMarkAdapter.mThumbIds.length - 1, all.getCount());
        assertFalse(lists(all, hidden));

        useMark = Robolectric.buildActivity(UseMarkActivity.class, intent).setup().get();
        // Select all followed by Regist brings the hidden mark back into the dialog.
        useMark.findViewById(R.id.BtnSelectAll).performClick();
        useMark.findViewById(R.id.BtnRegist).performClick();
        assertTrue(lists(openMarkDialog(activity).getAdapter(), hidden));
    }
}
