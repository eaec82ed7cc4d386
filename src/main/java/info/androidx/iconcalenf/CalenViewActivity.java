/*
 * Runs the memo list screen. onCreate loads the stored sort settings, and each onResume rebuilds
 * the list through setList. setList turns mSerachTodo, mSort and mAscdesc into a where clause and
 * an order string for MemoDao.list, then wraps the rows in a new CalenViewAdapter. The options
 * menu opens a search dialog that sets mSerachTodo, and a sort dialog whose radio groups change
 * the sort fields in place. Tapping a row starts MemoEditActivity with that row's rowid. Search
 * and sort changes show up only when setList runs again.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;

import java.util.List;

/**
 * Lists Memo rows, filtered by an optional search text and ordered by hiduke, title or content.
 * The order and direction are read from the default shared preferences.
 */
public class CalenViewActivity extends Activity {

	public static final boolean FREE = false;

	private static final int REQUEST_TEXT = 0;
	private static final int REQUEST_ID = 0;

	private Vibrator vibrator;// バイブ用
	private ListView listView;
	private MemoDao calenDao;
	private Memo mCalen;
	private ArrayAdapter<Memo> adapter;

	private SharedPreferences sharedPreferences;
	private String mSerachTodo;
	private Display mDisplay;

	/**
	 * Working copies of the stored "sort" and "ascdesc" preferences; setList reads these fields,
	 * not the preferences.
	 */
	private int mSort;
	private int mAscdesc;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calenview);

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		WindowManager wm = getWindowManager();
		mDisplay = wm.getDefaultDisplay();

		setPreferences();
		// Starting empty makes setList pass a null where clause, so the first load is unfiltered.
		mSerachTodo = "";
	}

	private void setPreferences(){
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Missing keys default to 0, which gives hiduke order, ascending.
		mSort = sharedPreferences.getInt("sort", 0);
		mAscdesc= sharedPreferences.getInt("ascdesc", 0);
	}

	@Override
	public void onResume() {
		super.onResume();

		setList();

	}

	private void setList(){

		// Each call creates a new MemoDao and a new adapter that replace the previous ones; the
		// click listener reads the adapter field, so taps always index the current list.
		calenDao = new MemoDao(this);

		String where = null;
		String[] whereValues = null;

		// One pattern is bound to both placeholders, so a row matches when either title or content
		// contains the text; for "abc" both values become "%abc%", and a % or _ typed into the
		// search acts as a LIKE wildcard.
		if (!mSerachTodo.equals("")) {

			where = "title" + " like ?" + " or " + "content" + " like ?";

			whereValues = new String[2];

			whereValues[0] = "%" + mSerachTodo + "%";
			whereValues[1] = "%" + mSerachTodo + "%";
		}

		String sort = "";
		String ascdesc = "";

		//0:asc 1:desc
		if(mAscdesc==0){
			ascdesc = "";
		}else{
			ascdesc = " DESC ";
		}


		// 0 orders by hiduke, then title, 1 by title and 2 by content, e.g. "content DESC " when
		// mAscdesc is 1.
		if (mSort == 0) {
			// With mSort 0 and mAscdesc 1 this yields "hiduke DESC ,title"; the direction covers
			// hiduke only, and title breaks ties in default ascending order.
			sort = "hiduke"+ascdesc+"," +"title" ;
		} else if (mSort ==  1) {
			sort = "title"+ascdesc ;
		}else{
			sort = "content"+ascdesc ;
		}




		List<Memo> list = calenDao.list(
				where, whereValues, sort);



		adapter = new CalenViewAdapter(this, R.layout.calenview_row, list);

		listView = (ListView) findViewById(R.id.ListView01);
		// ListView shows this view instead of rows when the adapter is empty, for example after a
		// search with no match.
		listView.setEmptyView(findViewById(R.id.TextviewEmpty));
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(listOnItemClickListener);

	}

	private AdapterView.OnItemClickListener listOnItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(CalenViewActivity.this, MemoEditActivity.class);
			// The rowid of the tapped row comes from the adapter's list at that position and is
			// passed under CalenViewAdapter.KEY_ROWID.
			intent.putExtra(CalenViewAdapter.KEY_ROWID, adapter.getItem(position).getRowid());
			startActivityForResult(intent, REQUEST_ID);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		switch (requestCode) {
		// REQUEST_TEXT and REQUEST_ID are both 0, so the result from the edit screen opened on a
		// row tap is handled here; onResume, which runs after this callback, also calls setList.
		case REQUEST_TEXT:
			if (resultCode == Activity.RESULT_OK) {

				setList();
			}
			break;

		default:
			break;
		}



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Item ids 0 and 1 are the values onMenuItemSelected switches on.
		menu.add(Menu.FIRST, 0, Menu.NONE, R.string.todosearch).setIcon(android.R.drawable.ic_menu_search);
		menu.add(Menu.FIRST, 1, Menu.NONE, R.string.sort).setIcon(android.R.drawable.ic_menu_sort_by_size);

		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Returns true for every item, whether or not the switch handles it.
		super.onMenuItemSelected(featureId, item);
		// メニューアイテム選択時の処理
		switch (item.getItemId()) {

		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// レイアウトを設定
			LinearLayout layout = new LinearLayout(this);

			EditText editTextMap = new EditText(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			editTextMap.setLayoutParams(params);

			layout.addView(editTextMap);

			builder.setTitle(R.string.todosearch);

			builder.setView(layout);
			// 「OK」ボタンを設定
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// An empty entry sets the text back to "" so setList drops the filter; only OK
					// applies the text, and closing the dialog any other way keeps the current
					// search.
					mSerachTodo = editTextMap.getText().toString();
					setList();
				}
			});

			// ダイアログを表示
			builder.show();

			break;

		case 1:

			// The radio listeners write mSort and mAscdesc directly. Only OK stores them to
			// preferences and reloads the list; Cancel reads the stored ones back.
			mDialogsort = new Dialog(CalenViewActivity.this);
			mDialogsort.setContentView(R.layout.dialogsort);
			mDialogsort.setTitle(R.string.sort);

			mBtnOk = (Button) mDialogsort.findViewById(R.id.BtnOk);
			mBtnCancel = (Button) mDialogsort.findViewById(R.id.BtnCancel);

			mBtnOk.setOnClickListener(okClickListener);
			mBtnCancel.setOnClickListener(cancelClickListener);

			mRadioGroupSort = (RadioGroup)mDialogsort.findViewById(R.id.radiogroupSort);

			// This listener is registered before the check calls below, so a check that changes
			// the selected button runs it with the matching id and leaves mSort unchanged.
			mRadioGroupSort.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// 選択に応じてソート条件を設定
					if(checkedId==R.id.radiobuttonSort1){
						mSort = 0;
					}else if(checkedId==R.id.radiobuttonSort2){
						mSort = 1;
					}else{
						// Any checked id other than the first two buttons, including the third
						// button, maps to 2.
						mSort = 2;
					}
				}
			});

			if(mSort==0){
				mRadioGroupSort.check(R.id.radiobuttonSort1);
			}else if(mSort==1){
				mRadioGroupSort.check(R.id.radiobuttonSort2);
			}else{
				mRadioGroupSort.check(R.id.radiobuttonSort3);
			}

			mRadioGroupAscdesc = (RadioGroup)mDialogsort.findViewById(R.id.radiogroupAscDesc);

			mRadioGroupAscdesc.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// 選択に応じて昇順・降順を設定
					if(checkedId==R.id.radiobuttonAsc){
						mAscdesc = 0;
					}else{
						mAscdesc = 1;
					}
				}
			});

			if(mAscdesc==0){
				mRadioGroupAscdesc.check(R.id.radiobuttonAsc);
			}else{
				mRadioGroupAscdesc.check(R.id.radiobuttonDesc);
			}

			mDialogsort.show();
			break;
		}
		return true;

	}

	/**
	 * A new dialog is built each time the sort item is chosen; okClickListener and
	 * cancelClickListener dismiss whichever one is current.
	 */
	private Dialog mDialogsort;
	private Button mBtnOk, mBtnCancel;
	private RadioGroup mRadioGroupSort,mRadioGroupAscdesc;


	private View.OnClickListener okClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			//ソート条件変更保存

			SharedPreferences.Editor ed = sharedPreferences.edit();
			ed.putInt("sort", mSort);
			ed.putInt("ascdesc", mAscdesc);
			// commit writes synchronously, so the new choice is stored before the reload; setList
			// itself uses the fields.
			ed.commit();

			//再描画
			setList();

			mDialogsort.dismiss();
		}
	};

	private View.OnClickListener cancelClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Takes back the order and direction the radio buttons changed.
			setPreferences();
			mDialogsort.dismiss();
		}
	};




	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
