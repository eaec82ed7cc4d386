/*
 * Base class for the Robolectric tests. Before each test it makes AsyncTask work run at once and
 * recreates an empty app folder. Its helpers start MainActivity fully and drain the main looper,
 * read TextView text by id, find a calendar cell by the day number it shows, and send touches.
 * Subclasses call idle after anything that posts work to the main thread, so assertions see the
 * finished screen.
 */
package info.androidx.iconcalenf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import info.androidx.iconcalenf.util.UtilFile;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * Shared steps of the tests: a clean app folder, AsyncTasks run at once, the main screen started
 * as the launcher does, and touches on its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void cleanState() {
        // The executor runs each task on the calling thread, so a task's result is in place before
        // the next statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // MainActivity.APPDIR is fixed when the class loads, so files of an earlier test stay there.
        UtilFile.deleteDirectory(MainActivity.APPDIR);
        // Recreated at once, so code that writes into the folder finds it present but empty.
        new File(MainActivity.APPDIR).mkdirs();
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what startup posted to the main looper, such as UI updates, before the activity is
        // handed to the test.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The calcell of the day number shown in the grid, null when the month has no such day. */
    static TextView cell(MainActivity activity, int day) {
        for (Integer[] row : MainActivity.mCellsId) {
            for (Integer id : row) {
                View cell = activity.findViewById(id);
                // Rows are scanned top to bottom, and the first cell whose calday shows the number
                // wins.
                if (text(cell, R.id.calday).equals(String.valueOf(day))) {
                    return (TextView) cell.findViewById(R.id.calcell);
                }
            }
        }
        return null;
    }

    /** A touch that goes down at (x1, y1) and up at (x2, y2); equal points make a tap. */
    static void swipe(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        // Both events use the same down time, with the up 100 ms later and no meta state; idle
        // then runs whatever handlers the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    static void tap(View view) {
        // Down and up at the same point (10, 10), so there is no movement to read as a swipe.
        swipe(view, 10, 10, 10, 10);
    }
}
