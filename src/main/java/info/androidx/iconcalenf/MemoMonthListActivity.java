/*
 * Lists memos grouped by date in an expandable list, either for one month or, once a search word
 * is set, for every date whose memos contain it. Either mode can be narrowed to one of five flag
 * columns, husen1 to husen5. onCreate takes the month prefix from the date passed under
 * KEY_HIDUKE, and onResume rebuilds the list through outList and setList. setList first fetches
 * one Memo per group, whose date becomes the group header. It then queries each date's memos and
 * hands both lists to MemoMonthListAdapter. The flag buttons and the search dialog change
 * mSeleHusen or mSeekWord and call setList again, and tapping a memo opens MemoEditActivity.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.util.UtilEtc;

import java.util.ArrayList;
import java.util.List;

/**
 * 月別メモリスト画面
 *
 */
public class MemoMonthListActivity extends Activity {

    /** 画面間パス　日付 */
    public static final String KEY_HIDUKE = "KEY_HIDUKE";
    private static final String KEY1 = "GROUP";
    private static final String KEY2 = "CHILD";

    private static Display mDisplay;				// 画面サイズ

    private SharedPreferences sharedPreferences;	// プリファレンス
    /**
     * outList rebuilds only while this is 0; the shown code never sets it to anything else.
     */
    private int mListNum = 0;
    /**
     * 0 means no flag filter; 1 to 5 select the column husen1 to husen5 in setList.
     */
    private int mSeleHusen = 0;
    private ExpandableListView mExapandlistView;
    private ExpandableListAdapter mExpAdapter;
    private ArrayList<String> groupData;
    /**
     * Parallel to groupData: entry i holds the memos for the date at groupData index i, which is
     * how MemoMonthListAdapter pairs headers with rows.
     */
    private ArrayList<ArrayList<Memo>> childData;
    private MemoDao mMemoDao;
    private EditText mEditTextTag;
    private Dialog mDialog;
    private String mHiduke;
    private String mNengetu;
    private String mSeekWord;
    private Memo mMemo;


    private Button mBtnHusen0;
    private Button mBtnHusen1;
    private Button mBtnHusen2;
    private Button mBtnHusen3;
    private Button mBtnHusen4;
    private Button mBtnHusen5;
    public ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener()  {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                int childPosition, long id) {
        	UtilEtc.exeVibrator(MemoMonthListActivity.this ,FuncApp.mIsVibrate);
            // The adapter's children are Memo objects, so the cast holds for any child position.
            Memo tmptodo = (Memo)mExpAdapter.getChild(groupPosition, childPosition);
            Intent intent = new Intent( MemoMonthListActivity.this, MemoEditActivity.class);
            intent.putExtra(MemoEditActivity.KEY_ROWID, tmptodo.getRowid());
            // When the editor returns, onResume runs outList again, so edits show up in the
            // rebuilt list.
            startActivityForResult(intent, 0);
            // Returning false leaves the click unconsumed by this listener.
            return false;
        }
    };
    private View.OnClickListener husenClickListener = new View.OnClickListener()  {
        @Override
        public void onClick(View v)
        {
        	UtilEtc.exeVibrator(MemoMonthListActivity.this ,FuncApp.mIsVibrate);
        	// Buttons are matched by identity; button 0 clears the flag filter, and any other view
        	// leaves mSeleHusen unchanged.
        	if(v == mBtnHusen0){
        		mSeleHusen = 0;
        	}
        	if(v == mBtnHusen1){
        		mSeleHusen = 1;
        	}
        	if(v == mBtnHusen2){
        		mSeleHusen = 2;
        	}
        	if(v == mBtnHusen3){
        		mSeleHusen = 3;
        	}
        	if(v == mBtnHusen4){
        		mSeleHusen = 4;
        	}
        	if(v == mBtnHusen5){
        		mSeleHusen = 5;
        	}
        	// The rebuild keeps the current search word, so flag and search filters combine.
        	setList();
        }
    };


    /*
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.handmonthlist);

        mDisplay = getWindowManager().getDefaultDisplay();

        //プリファレンス読込み
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences( this );
        // Runs before the FuncApp colour values are read for the backgrounds below.
        FuncApp.getSharedPreferences(sharedPreferences,this);

        mListNum = 0;

        mMemoDao = new MemoDao(this);
		// An empty search word puts setList in month mode.
		mSeekWord = "";

        // 背景色

        LinearLayout mLinearLayout = (LinearLayout)findViewById(R.id.main);
        mLinearLayout.setBackgroundColor(FuncApp.mBuyMainBackColor);
        LinearLayout mLinearLayout2 = (LinearLayout)findViewById(R.id.header);
        mLinearLayout2.setBackgroundColor(FuncApp.mHeaderMainBackColor);

        mExapandlistView = (ExpandableListView) findViewById(R.id.ExpandableListView);
        // Shown in place of the list when the adapter has no groups.
        mExapandlistView.setEmptyView(findViewById(R.id.TextviewEmpty));

        // 付箋ボタンにクリック処理を設定
        mBtnHusen0 = (Button) findViewById(R.id.BtnHusen0);
        mBtnHusen0.setOnClickListener(husenClickListener);
        mBtnHusen1 = (Button) findViewById(R.id.BtnHusen1);
        mBtnHusen1.setOnClickListener(husenClickListener);
        mBtnHusen2 = (Button) findViewById(R.id.BtnHusen2);
        mBtnHusen2.setOnClickListener(husenClickListener);
        mBtnHusen3 = (Button) findViewById(R.id.BtnHusen3);
        mBtnHusen3.setOnClickListener(husenClickListener);
        mBtnHusen4 = (Button) findViewById(R.id.BtnHusen4);
        mBtnHusen4.setOnClickListener(husenClickListener);
        mBtnHusen5 = (Button) findViewById(R.id.BtnHusen5);
        mBtnHusen5.setOnClickListener(husenClickListener);

        mHiduke = "";
        Bundle extras = getIntent().getExtras();
        if ( extras != null && extras.get(KEY_HIDUKE) != null ) {
        	mHiduke = extras.getString(KEY_HIDUKE);
        	// Keeps the first seven characters as the month prefix that setList matches with LIKE;
        	// a date string shorter than seven characters throws StringIndexOutOfBoundsException.
        	mNengetu = mHiduke.substring(0,7);
        }

    }


	@Override
	public void onResume() {
	    super.onResume();
	    outList();
	}

   /**
    * 画面表示
    */
    public void outList() {

        if ( mListNum == 0 ){
 	        setList();
	    }
    }

    /**
     * リスト取得
     */
    public void setList() {
        // Fresh lists each time, so no rows from an earlier filter survive a rebuild.
        groupData = new ArrayList<String>();
        childData = new ArrayList<ArrayList<Memo>>();

        // 検索語中の引用符をエスケープ
        String seekWord = mSeekWord.replace("'", "''");
        String _selections = "";
        // A search word takes priority over the month, so a search spans all dates rather than
        // only the month shown.
        if(!mSeekWord.equals("")){
        	_selections = "content like \'%"+seekWord+"%\'";
        }else{
        	_selections = "hiduke like \'"+mNengetu+"%\'";
        }
        String _husenwhere = "";
        // The flag clause is kept in _husenwhere so the per-date child queries below apply the
        // same filter as the group query.
        if(mSeleHusen > 0){
	        if(mSeleHusen == 1) _husenwhere = " AND husen1 = \'Y'";
	        if(mSeleHusen == 2) _husenwhere = " AND husen2 = \'Y'";
	        if(mSeleHusen == 3) _husenwhere = " AND husen3 = \'Y'";
	        if(mSeleHusen == 4) _husenwhere = " AND husen4 = \'Y'";
	        if(mSeleHusen == 5) _husenwhere = " AND husen5 = \'Y'";
	        _selections = _selections + _husenwhere;
        }

        List<Memo> result =
        		mMemoDao.listHidukeGroup(_selections);
        for(int i=0;i<result.size();i++){
        	groupData.add(result.get(i).getHiduke());

        	// Rebuilt per date so each group's children repeat the group query's search and flag
        	// conditions; the date itself is bound as an argument.
        	_selections = "hiduke = ?";
            if(!mSeekWord.equals("")){
            	_selections = "hiduke = ? AND content like \'%"+seekWord+"%\'";
            }
            _selections = _selections + _husenwhere;
            String[] _selectionsArgs = { result.get(i).getHiduke() };


        	List<Memo> mResult =
        			mMemoDao.list(_selections, _selectionsArgs, "title");
        	ArrayList<Memo> li = new ArrayList<Memo>();
        	// Copied into an ArrayList because the adapter takes ArrayList<ArrayList<Memo>>.
        	for(int j=0;j<mResult.size();j++){
        		li.add(mResult.get(j));
        	}
        	childData.add(li);
        }

        // The adapter holds these lists directly, so a refresh means building new lists and a new
        // adapter, as this method does.
        mExpAdapter = new MemoMonthListAdapter(this, groupData, childData);
        mExapandlistView.setAdapter(mExpAdapter);

        // 子要素のクリックの処理
        mExapandlistView.setOnChildClickListener(childClickListener);

    }

    /*
     * onCreateOptionsMenu
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Item id 0 is the only one onMenuItemSelected reacts to.
        menu.add(0, 0, 0, R.string.tagtitle).setIcon(android.R.drawable.ic_menu_search);
        return true;
    }


    /*
     * onMenuItemSelected
     * @see android.app.Activity#onMenuItemSelected(int, android.view.MenuItem)
     */
    @Override
    public boolean onMenuItemSelected( int featureId, MenuItem item) {
        super.onMenuItemSelected(featureId, item);
        if ( item.getItemId() == 0 ){
	    	// A new dialog is built on every selection, and mEditTextTag is repointed at its
	    	// field, which the search listener reads.
	    	mDialog = new Dialog(this);
	    	mDialog.setContentView(R.layout.dialogtag);
	    	mDialog.setTitle(R.string.tagtitle);
	        TableRow mTableRow = (TableRow)mDialog.findViewById(R.id.TableRowTitle);
	        mTableRow.setBackgroundColor(FuncApp.mBuyMainBackColor);

	        mEditTextTag = (EditText)mDialog.findViewById(R.id.EditTextTag);
	        Button seekButton = (Button)mDialog.findViewById(R.id.BtnRegist);
	        // The dialog layout's register button is relabelled and reused as the search button.
	        seekButton.setText(R.string.todosearch);
	        Button cancelButton = (Button)mDialog.findViewById(R.id.BtnCancel);
	        seekButton.setOnClickListener(seekDialogClickListener);
	        cancelButton.setOnClickListener(cancelDialogClickListener);
	        mDialog.show();
        }
        // Returns true for every item, including ids other than 0.
        return true;
    }

    // 以下ダイアログ
    private View.OnClickListener seekDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// Submitting an empty field clears the search and returns to month mode.
        	mSeekWord = mEditTextTag.getText().toString();
		    // The list is rebuilt before the dialog is dismissed.
		    setList();
		    mDialog.dismiss();
        }
    };
    private View.OnClickListener cancelDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialog.dismiss();
        }
    };


}
