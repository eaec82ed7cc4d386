package info.androidx.iconcalenf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, in Robolectric, and prints what the main screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder sb = new StringBuilder();
        sb.append(text(activity, R.id.txtyear)).append(' ').append(text(activity, R.id.txtmonth))
                .append(text(activity, R.id.txtmonth2)).append('\n');
        for (int id : new int[] { R.id.caltitle01, R.id.caltitle02, R.id.caltitle03, R.id.caltitle04,
                R.id.caltitle05, R.id.caltitle06, R.id.caltitle07 }) {
            // %4s right-aligns each entry in four characters, e.g. "Sun" becomes " Sun", so the
            // titles and day numbers line up in columns.
            sb.append(String.format("%4s", text(activity, id)));
        }
        sb.append('\n');
        for (Integer[] row : MainActivity.mCellsId) {
            for (Integer cell : row) {
                sb.append(String.format("%4s", ((TextView) activity.findViewById(cell).findViewById(R.id.calday)).getText()));
            }
            sb.append('\n');
        }
        sb.append(text(activity, R.id.txttodotitle)).append('\n');
        sb.append("memo: ").append(text(activity, R.id.TextviewMemo).trim()).append('\n');
        System.out.println(sb);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
