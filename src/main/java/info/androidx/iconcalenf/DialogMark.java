/*
 * Lets the user pick a mark from a grid that a spinner can narrow to one category. The activity
 * that opens it must implement DialogMarkImple, because the click listener casts to it. The grid
 * opens on the marks in use, and each spinner change swaps in a new SelectMarkAdapter for the
 * chosen category.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;

/**
 * マーク選択ダイアログ
 * A category choice over a grid of SelectMarkAdapter. A tapped mark goes to the activity's
 * DialogMarkImple.execMark as its drawable id, with the flag the dialog was opened with.
 */
public class DialogMark extends Dialog {

	private Activity mActivity;
	private int mFlag;
	private GridView mGridView;

	/**
	 * pos is the position in SelectMarkAdapter.mThumbIds of the mark chosen now; the grid of all
	 * marks opens on it.
	 */
	public DialogMark(Activity activity, int pos, int flag) {
		super(activity);
		mActivity = activity;
		mFlag = flag;
		setContentView(R.layout.dialogmark);
		setTitle(R.string.settingmark);

		mGridView = (GridView) findViewById(R.id.gridview);
		mGridView.setOnItemClickListener(markClickListener);
		// Opens on category "0", the same code getCate gives the spinner's first entry.
		mGridView.setAdapter(new SelectMarkAdapter(activity, "0"));
		if (pos >= 0) {
			// pos is turned into its drawable id and looked up in mImageList, because the grid
			// lists the marks in use and not all of mThumbIds. Example: if mThumbIds[5] is the
			// third id in mImageList, the grid scrolls to position 2. If that mark is turned off,
			// indexOf gives -1 and Math.max opens the grid at the top. pos must be below
			// mThumbIds.length.
			mGridView.setSelection(Math.max(0, FuncApp.mImageList.indexOf(String.valueOf(SelectMarkAdapter.mThumbIds[pos]))));
		}

		Spinner spinner = (Spinner) findViewById(R.id.spinnerCate);
		spinner.setOnItemSelectedListener(cateSelectedListener);
	}

	/**
	 * Category codes of SelectMarkAdapter in the order of R.array.markcategory_entries: "0" all
	 * marks in use, "099" the recently used ones, then "a01" to "x01".
	 */
	static String getCate(int position) {
		if (position == 0) {
			return "0";
		}
		if (position == 1) {
			return "099";
		}
		// Example: position 2 gives 'a' and "a01", position 3 gives "b01", and position 25 gives
		// "x01".
		return (char) ('a' + position - 2) + "01";
	}

	private AdapterView.OnItemSelectedListener cateSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			mGridView.setAdapter(new SelectMarkAdapter(mActivity, getCate(position)));
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	private AdapterView.OnItemClickListener markClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The adapter's items are drawable ids as Integer. execMark runs before dismiss.
			Integer drawableId = (Integer) parent.getAdapter().getItem(position);
			((DialogMarkImple) mActivity).execMark(drawableId, mFlag);
			dismiss();
		}
	};
}
