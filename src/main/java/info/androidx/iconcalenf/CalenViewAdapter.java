/*
 * Renders Memo rows for CalenViewActivity's list from the List given to the constructor. The same
 * List is kept as items and read directly by getView, getCount, getItem, getPosition and remove.
 * getView reuses a recycled row view when one is passed in. It fills the row with the first line
 * of content and with hiduke, which is parsed through UtilString and formatted through
 * RecodeDateTime.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.util.RecodeDateTime;
import info.androidx.iconcalenf.util.UtilString;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows the first line of each Memo's content and its date in black. Position lookup and
 * removal match on rowid, not on object identity.
 */
public class CalenViewAdapter extends ArrayAdapter<Memo> {

	public static final int ACTIVITY_EDIT = 0;
	public static final String KEY_ROWID = "KEY_ROWID";
	public static final String KEY_CATEGORI = "KEY_CATEGORI";

	private List<Memo> items;
	private LayoutInflater inflater;
	private Memo item;
	private MemoDao tododao;
	private ImageView imageviewEdit;

	private String mNowdate;

	private Calendar mTmpcal = Calendar.getInstance();
	private Calendar mTmpcal2 = Calendar.getInstance();
	private SharedPreferences sharedPreferences;
	private String mMode;

	private Context mcontext;



	public CalenViewAdapter(Context context, int textViewResourceId,
			List<Memo> objects) {
		super(context, textViewResourceId, objects);
		this.mcontext = context;

		((Activity) mcontext).getWindowManager()
				.getDefaultDisplay();
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		tododao = new MemoDao(mcontext);

		this.items = objects;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Non-letter characters in a SimpleDateFormat pattern are copied literally, so this gives
		// today's date followed by " 00:00:00".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
		mNowdate = sdf.format(new Date());

	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null) {
			// Rows use calen_row whatever resource id the constructor received, since that id only
			// reaches the superclass.
			view = inflater.inflate(R.layout.calen_row, null);
		}

		// item is a field that is overwritten on every call, so after drawing it holds the last
		// row drawn.
		item = items.get(position);
		if (item != null) {

			item.setTostringLong(false);

			// テキスト
			TextView textviewCalen = (TextView) view
					.findViewById(R.id.TextviewCalen);

			// 期日
			TextView TextviewDate = (TextView) view
					.findViewById(R.id.TextviewDate);

			// 内容の1行目
			textviewCalen.setText(this.item.getContent().split("\n", 2)[0]);

			// The content line above keeps the text before the first newline ("a\nb" shows "a",
			// and text without a newline shows in full); this line shows the formatted hiduke.
			TextviewDate.setText(getDateFormat(this.item));

				textviewCalen.setTextColor(Color.BLACK);
				TextviewDate.setTextColor(Color.BLACK);



		}

		return view;

	}

	private String getDateFormat(Memo item){

		String tmpstring = "";
		Calendar cal = Calendar.getInstance();

		// An empty hiduke skips parsing and returns ""; otherwise the string is parsed into cal
		// and formatted without its time part.
		if (!item.getHiduke().equals("")) {
			tmpstring = RecodeDateTime.toStaticStringNotime(UtilString
					.toCalendar(item.getHiduke(), cal).getTimeInMillis());
		}

		return tmpstring;
	}



	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getPosition(Memo item) {
		// Compares rowids with equals and returns the first match, or -1 when no row matches.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getRowid().equals(item.getRowid())) {
				return i;
			}
		}
		return -1;
	}



	@Override
	public void remove(Memo object) {
		// Removes only the first row with a matching rowid, directly from items, the same List the
		// superclass holds.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getRowid().equals(object.getRowid())) {
				items.remove(i);
				break;
			}
		}
	}

	@Override
	public Memo getItem(int index) {
		return items.get(index);
	}

}
