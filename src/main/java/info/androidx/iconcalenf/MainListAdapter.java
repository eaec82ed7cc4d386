/*
 * Renders memos as list rows, each showing the first line of the memo's content behind a coloured
 * day label, a check icon and a sticky-note icon. The constructor stores the list passed in and
 * also hands it to ArrayAdapter. getView, getCount, getItem, getPosition and remove all work
 * directly on that list. getPosition and remove match memos by rowid, not by object identity.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.util.UtilString;

import java.util.List;

public class MainListAdapter extends ArrayAdapter<Memo> {
	public static final String KEY_CATEGORI = "KEY_CATEGORI";
	public static final String KEY_ROWID = "KEY_ROWID";
	public static final int ACTIVITY_EDIT = 0;

	private int mviewWidth = 0;
	private int mviewHeight = 0;

	private List<Memo> items;
	private Memo item;
	private LayoutInflater inflater;
	private Context mcontext;
	private String mHiduke ;
	private boolean mIs24Hours;
	private SharedPreferences sharedPreferences;
	private MemoDao mMemoDao;

	private TextView textviewMemo;

	/**
	 * ctx is cast to Activity, so it must be one. hiduke is the reference date that each memo's
	 * date is counted from.
	 */
	public MainListAdapter(Context ctx, int textViewResourceId, List<Memo> objects, String hiduke){
		super(ctx, textViewResourceId, objects);
		mcontext = ctx;
		mHiduke = hiduke;
		Display display = ((Activity) mcontext).getWindowManager().getDefaultDisplay();
		mviewWidth = display.getWidth();
		mviewHeight= display.getHeight();
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mcontext);
		mIs24Hours = sharedPreferences.getBoolean("time24_key", true);
		mMemoDao = new MemoDao(mcontext);
		this.items = objects;
		this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/*--- "mainlist_row.xml"のレイアウトをViewとして取得 ---*/
		View view = convertView;
		// A recycled row is reused, so every branch below sets or clears each view to avoid
		// showing a previous row's values.
		if (view == null) {
			view = inflater.inflate(R.layout.mainlist_row, null);
		}

		/*--- 表示するデータの取得 ---*/
		item = items.get(position);

		/*---各Viewに表示するデータを設定する ---*/
		TextView textviewMemo = (TextView)view.findViewById(R.id.TextviewTitle);
		String memo = item.getContent();
		String title ="";
		// split drops trailing empty strings, so the array is empty only when the content is
		// nothing but newlines. Content "Buy milk\n2 bottles" shows "Buy milk", while "\n\n" falls
		// to the else branch and sets the whole content.
		String[] memoArray = memo.split("\n");
		if (memoArray.length > 0){
			title = memoArray[0];
			textviewMemo.setText(title);
		} else {
			title = memo;
			textviewMemo.setText(title);
		}
		String day_bloom = "";
		String hiduke = item.getHiduke();
		// A count of "0" gives a red today label and "1" a green tomorrow label. Any other count,
		// such as "3", is shown in grey as the number followed by the nisu string.
		String keika = UtilString.getKeika(mHiduke, hiduke);
		if(keika.equals("0")){
			day_bloom = "<font color='red'>" + mcontext.getText(R.string.today).toString() + "</font>";
		}else if(keika.equals("1")){
			day_bloom = "<font color='green'>" + mcontext.getText(R.string.tomorrow).toString() + "</font>";
		}else{
			day_bloom = "<font color='#9D9D9E'>" + keika + mcontext.getText(R.string.nisu).toString() + "</font>";
		}

		// The title is parsed as HTML with the prefix, so markup in the title is interpreted;
		// image sources resolve by drawable name in this package. A name with no drawable gives null,
		// and Html shows its own placeholder.
		textviewMemo.setText(Html.fromHtml(day_bloom + " " + textviewMemo.getText(), new Html.ImageGetter() {
		    @Override
		    public Drawable getDrawable(String source) {
		        int id = mcontext.getResources().getIdentifier(source, "drawable", mcontext.getPackageName());
		        if (id == 0) return null;
		        Drawable d = mcontext.getResources().getDrawable(id);
		        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		        return d;
		    }
		}, null));

		// チェックボタンの表示
		ImageView imgCheck = (ImageView)view.findViewById(R.id.imgCheck);
		if(item.getChecka().equals("Y")){
			imgCheck.setBackgroundResource(R.drawable.check_on);
		} else {
			// Resource 0 clears the background, removing a check icon left on a recycled row.
			imgCheck.setBackgroundResource(0);
		}

		// 付箋の表示
		ImageView imgHusen = (ImageView) view.findViewById(R.id.imgHusen);
		// Later flags override earlier ones, so the highest set flag wins. With husen2 and husen4
		// both "Y", index 4 is used; index 0 of mThumbIds is never read here.
		int husen = 0;
		if(item.getHusen1().equals("Y")){
			husen = 1;
		}
		if(item.getHusen2().equals("Y")){
			husen = 2;
		}
		if(item.getHusen3().equals("Y")){
			husen = 3;
		}
		if(item.getHusen4().equals("Y")){
			husen = 4;
		}
		if(item.getHusen5().equals("Y")){
			husen = 5;
		}
		if(husen > 0){
			imgHusen.setBackgroundResource(SelectHusenAdapter.mThumbIds[husen]);
		} else {
			imgHusen.setBackgroundResource(0);
		}

		return view;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getPosition(Memo memo) {
		// Returns -1 when no item has a rowid equal to the memo's.
		int position = -1;
		for(int i = 0; i < items.size(); i ++){
			if(items.get(i).getRowid().equals(memo.getRowid())){
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public void remove(Memo memo) {
		// Removes only the first item with a matching rowid, straight from the backing list; no
		// notifyDataSetChanged is called here.
		for(int i = 0; i < items.size(); i ++){
			if(items.get(i).getRowid().equals(memo.getRowid())){
				items.remove(i);
				break;
			}
		}
	}

	@Override
	public Memo getItem(int position) {
		return items.get(position);
	}

}
