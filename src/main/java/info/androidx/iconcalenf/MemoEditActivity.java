/*
 * An Android screen for editing one memo tied to a calendar date. onCreate loads the memo by date
 * (KEY_HIDUKE) or by row id (KEY_ROWID) into the shared mMemo field, then shows its content,
 * sticky-note button and title. Buttons and menu items then change mMemo through confirmation or
 * picker dialogs: move it one day earlier or later, choose a sticky note, set a reminder date and
 * time and schedule an alarm, delete it, or mail its text. The editor text reaches the database
 * through saveMemo, which the OK button, the back key, leaving the app and onDestroy all call.
 * mDialog holds the dialog that was created most recently, and the register and cancel listeners
 * act on that one.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TimePicker;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.db.MemoDetailDao;
import info.androidx.iconcalenf.util.LinedEditText;
import info.androidx.iconcalenf.util.RecodeDateTime;
import info.androidx.iconcalenf.util.UtilEtc;
import info.androidx.iconcalenf.util.UtilString;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * <P>
 * 
 * ハンド編集画面.
 * 
 */
public class MemoEditActivity extends Activity {

	/** ハンド一覧画面OR戻るボタン */
	public static final int REQUEST_EDIT = 0;

	// 検索条件のマップのキー
	/** オブジェクトのキー */
	public static final String KEY_ROWID = "KEY_ROWID";
	/** 日付のキー */
	public static final String KEY_HIDUKE = "KEY_HIDUKE";

	// コンボ数定数
	/** 合計消費 */
	public static final int NUM_SUMPRICE = 0;

	// 共通変数
	/** 日付 */
	private Calendar mTmpcal;

	// ウィジット
	/** 内容 */
	private LinedEditText mEditTextMemo;
	/** タグ */
	private EditText mEditTextTag;
	/** 削除ボタン */
	private Button mBtnDelete;
	/** 次へ送るボタン */
	private Button mBtnNextMove;
	/** 前へ戻すボタン */
	private Button mBtnPrevMove;
	/** OKボタン */
	private Button mBtnOk;
	/** 予定日付ボタン */
	private Button mBtnRhiduke;
	/** 予定日付消去ボタン */
	private Button mBtnRhidukeClear;
	/** 予定時刻ボタン */
	private Button mBtnRjikan;
	/** ダイアログ */
	private Dialog mDialog;
	/**
	 * Holds the sticky button's own background, taken once, so setHusen can put it back when no
	 * sticky flag is set.
	 */
	private Drawable mHusenBack;
	/** テーブルレイアウトタイトル */
	private TableRow mTableLayoutTitle;

	// 変数
	/** 位置 */
	private int mPosition = -1;

	/** 日付 */
	private String mHiduke;
	/** 画面の幅 */
	private int mviewWidth;
	/** 画面の高さ */
	private int mviewHeight;

	/** 24時間テキスト表示モード */
	private boolean mIs24Hours = true;

	// オブジェクト変数
	/** ハンドオブジェクト */
	private Memo mMemo;
	/** ハンド詳細オブジェクト */
	private MemoDetailDao mMemoDetailDao;

	/** ファイル置き場 */
	public static final String SCREENFILE;
	/**
	 * Static initializers run in textual order, so APPDIR is already set when the static block
	 * below builds SCREENFILE from it, even though SCREENFILE is declared first.
	 */
	private static final String APPDIR = Environment
			.getExternalStorageDirectory().getPath() + "/memocalen/";
	static {
		SCREENFILE = APPDIR + "pic.png";
	}
	/** スクリーンサイズ */
	private static Display mDisplay;

	/**
	 * Handed to FuncApp.getSharedPreferences in onCreate before any FuncApp setting is read on
	 * this screen.
	 */
	private SharedPreferences sharedPreferences;

	private MemoDao mMemoDao;
	/**
	 * Stays null unless the starting Intent carries KEY_ROWID.
	 */
	private Long mrowid;

	/**
     * Activity
     * オブジェクトが最初に作成されるときに呼び出されます。
     * このメソッドを使って、必要な静的初期化を実行します。
     * このメソッドはActivityが作成されているときに（すでにonCreateは1回も呼び出されていない）
     * ライフサイクルの中で1回だけ実行されます。
     * このActivityのインスタンスがすでに破棄されていて、もう一度動作を始めようとしているときは、別のActivityでこのメソッドが再び呼び出されます。
     * このメソッドの中では、Bundleオブジェクトをチェックすればどのような状態だったかがわかります。
     */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.handedit);

		// ディスプレイ情報
		mDisplay = getWindowManager().getDefaultDisplay();
		mviewWidth = mDisplay.getWidth();
		mviewHeight = mDisplay.getHeight();

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Must run before the header check below, which reads FuncApp.mColor_key.
		FuncApp.getSharedPreferences(sharedPreferences, this);

		// 変数設定
		mTmpcal = Calendar.getInstance();
		mrowid = null;

		mMemoDao = new MemoDao(this);
		mMemoDetailDao = new MemoDetailDao(this);

		// ヘッダー部の作成
		LinearLayout header = (LinearLayout) this.findViewById(R.id.header);
		// Only the keys "0" and "1" pick a header background; any other value leaves the
		// background from the layout.
		if (FuncApp.mColor_key.equals("0")) {
			header.setBackgroundResource(R.drawable.haikeifoot);
		} else if (FuncApp.mColor_key.equals("1")) {
			header.setBackgroundResource(R.drawable.haikeifootp);
		}
		// ボタンツールバーのイベント処理
		// 内容
		mEditTextMemo = (LinedEditText) findViewById(R.id.EditTextContent);

		// 削除
		mBtnDelete = (Button) findViewById(R.id.BtnDelete);
		// The listener fields are instance initializers, so they are already assigned when
		// onCreate attaches them here.
		mBtnDelete.setOnClickListener(deleteClickListener);

		// 前へ戻す
		mBtnPrevMove = (Button) findViewById(R.id.BtnPrevMove);
		mBtnPrevMove.setOnClickListener(prevMoveClickListener);

		// 次へ送る
		mBtnNextMove = (Button) findViewById(R.id.BtnNextMove);
		mBtnNextMove.setOnClickListener(nextMoveClickListener);

		// 保存して閉じる
		mBtnOk = (Button) findViewById(R.id.BtnOk);
		mBtnOk.setOnClickListener(newClickListener);

		// 貼り出し
		findViewById(R.id.BtnHusen).setOnClickListener(husenClickListener);

		// 呼び出し元からのデータ取得
		mHiduke = "";
		// A blank Memo is created first so setHusen and setTitleEx below have an object even when
		// no stored memo matches.
		mMemo = new Memo();
		// With no extras, or neither KEY_HIDUKE nor KEY_ROWID, a blank Memo is edited.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.get(KEY_HIDUKE) != null) {
				// The date is written into the blank Memo before the lookup, so a new memo carries
				// this date when nothing is found for it.
				mHiduke = extras.getString(KEY_HIDUKE);
				mMemo.setHiduke(mHiduke);
				List<Memo> results = null;
				String where = "hiduke = ?";
				String[] selectionArgs = { mHiduke };
				// Memos for the date come back sorted by hiduke, and only the first one is edited.
				results = mMemoDao.list(where, selectionArgs, "hiduke");
				if (results.size() > 0) {
					mMemo = results.get(0);
					mEditTextMemo.setText(mMemo.getContent());
				}
			}
			// A memo chosen in a list comes by its row id.
			if (extras.get(KEY_ROWID) != null) {
				// This check runs after the date lookup, so when both extras are given the memo
				// loaded by row id replaces the one found by date.
				mrowid = extras.getLong(KEY_ROWID);
				mMemo = mMemoDao.load(mrowid);
				mEditTextMemo.setText(mMemo.getContent());
			}
		}
		// Both calls read mMemo, so they must come after it is finally chosen above.
		setHusen();
		setTitleEx();

	}

	/**
	 * タイトルテキストセット
	 * 
	 */
	private void setTitleEx() {
		String str = "";
		// The title changes only when the memo has a non-empty date; otherwise the default title
		// stays.
		if (!mMemo.getHiduke().equals("")) {
			str = RecodeDateTime
					.toStaticStringNotime(UtilString.toCalendar(
							mMemo.getHiduke(), mTmpcal).getTimeInMillis());
			setTitle(getString(R.string.app_name) + " " + str);
		}
	}

	/**
	 * 
	 * 日付移動処理
	 * 
	 * @param intmove
	 * 
	 */
	private void exeMovdHand(final int intmove) {

		// 移動前に確認する
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(mMemo.getTitle());
		String strWarrning = "";
		// A negative step shows the "previous" warning, and zero or a positive step shows the
		// "next" one; the move itself happens only when OK is pressed.
		if (intmove < 0) {
			strWarrning = getString(R.string.moveprev);
		} else {
			strWarrning = getString(R.string.movenext);
		}
		builder.setMessage(strWarrning);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				moveHand(intmove);
			}
		});

		// CANCELボタン
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		// ダイアログを表示する
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * 
	 * ハンド移動
	 * 
	 */
	private void moveHand(int days) {
		// --
		// ハンドオブジェクトの作成
		// --
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the time fields, and the month is stored 1-based, so one is taken off for
		// Calendar and added back below.
		calendar.clear();
		calendar.set(mMemo.getFromy(), mMemo.getFromm() - 1, mMemo.getFromd());
		// The new date is counted from the memo's from-year/month/day fields, not from hiduke, and
		// add() carries over month and year ends, for example day 31 of month 1 plus one gives day
		// 1 of month 2.
		calendar.add(Calendar.DATE, days);
		int newYear = calendar.get(Calendar.YEAR);
		int newMonth = calendar.get(Calendar.MONTH) + 1;
		int newDate = calendar.get(Calendar.DATE);
		String strFrom = "";
		// 月日の設定
		strFrom = UtilString.dateformat(newYear, newMonth, newDate);

		mMemo.setHiduke(strFrom);
		// The memo is saved at once with its new date, without copying the editor text in; that
		// text is written later by saveMemo.
		mMemo = mMemoDao.save(mMemo);

		setTitleEx();
	}

	/**
	 * 
	 * メモ保存
	 * 
	 */
	private void saveMemo() {
		// Empty editor text saves nothing, so clearing the text does not clear the stored content;
		// the delete handler relies on this.
		if (!mEditTextMemo.getText().toString().equals("")) {
			mMemo.setContent(mEditTextMemo.getText().toString());
			mMemo = mMemoDao.save(mMemo);
		}
	}

	/**
	 * 
	 * アクティビティキー制御(オーバーライド)
	 * 
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Saving only on ACTION_DOWN gives one save per press instead of two, and the event
			// still goes on to super, which handles the back key as usual.
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
				saveMemo();
			}
		}
		return super.dispatchKeyEvent(keyEvent);
	}

	/**
	 * 
	 * タスク切り替え(オーバーライド)
	 * 
	 */
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
		// Saves when the user leaves for another task, for example with the home key.
		saveMemo();
	}

	/**
	 * 貼り出しセット
	 */
	private void setHusen() {
		Button btnHusen = (Button) findViewById(R.id.BtnHusen);
		// 付箋なしは元のボタン
		if (mHusenBack == null) {
			// Only the first call stores the background, because later calls would otherwise store
			// a sticky image set by an earlier call.
			mHusenBack = btnHusen.getBackground();
		}
		// The plain background is restored first, and each flag that is "Y" then overrides it, so
		// when several are set the highest-numbered one wins; mThumbIds[n] is the image for
		// husenN. Every getHusenN value must be non-null, since equals is called on it.
		btnHusen.setBackground(mHusenBack);
		String check = "";
		check = mMemo.getHusen1();
		if (check.equals("Y")) {
			btnHusen.setBackgroundResource(SelectHusenAdapter.mThumbIds[1]);
		}
		check = mMemo.getHusen2();
		if (check.equals("Y")) {
			btnHusen.setBackgroundResource(SelectHusenAdapter.mThumbIds[2]);
		}

		check = mMemo.getHusen3();
		if (check.equals("Y")) {
			btnHusen.setBackgroundResource(SelectHusenAdapter.mThumbIds[3]);
		}

		check = mMemo.getHusen4();
		if (check.equals("Y")) {
			btnHusen.setBackgroundResource(SelectHusenAdapter.mThumbIds[4]);
		}

		check = mMemo.getHusen5();
		if (check.equals("Y")) {
			btnHusen.setBackgroundResource(SelectHusenAdapter.mThumbIds[5]);
		}

	}

	/**
	 * 貼り出しセット
	 */
	private void setHusen(final int type) {
		// All five flags are reset to "N" before one is set, so at most one is "Y"; type 0 or any
		// value outside 1 to 5 leaves the memo without a sticky note.
		mMemo.setHusen1("N");
		mMemo.setHusen2("N");
		mMemo.setHusen3("N");
		mMemo.setHusen4("N");
		mMemo.setHusen5("N");
		switch (type) {
		case 0:

			break;

		case 1:
			mMemo.setHusen1("Y");
			break;

		case 2:
			mMemo.setHusen2("Y");

			break;

		case 3:
			mMemo.setHusen3("Y");

			break;

		case 4:
			mMemo.setHusen4("Y");

			break;

		case 5:
			mMemo.setHusen5("Y");

			break;
		default:

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Saves once more as the screen is destroyed, which repeats an earlier save when the memo
		// was already saved on OK, back or leave.
		saveMemo();
	}

	/**
	 * 
	 * オプションメニュー作成コールバックメソッド
	 * 
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Only ids 1 and 2 are added to the menu, and onMenuItemSelected switches on these ids.
		menu.add(Menu.NONE, 1, Menu.NONE, R.string.reminder).setIcon(
				android.R.drawable.ic_menu_my_calendar);
		menu.add(Menu.NONE, 2, Menu.NONE, R.string.mail).setIcon(
				android.R.drawable.ic_menu_send);
		return true;
	}

	/**
	 * 
	 * オプションメニューアイテム選択コールバックメソッド
	 * 
	 */
	@Override
	public boolean onMenuItemSelected(final int featureId, final MenuItem item) {
		super.onMenuItemSelected(featureId, item);

		switch (item.getItemId()) {
		case 0:
			// タグ
			mDialog = new Dialog(this);
			mDialog.setContentView(R.layout.dialogtag);
			mDialog.setTitle(R.string.tagtitle);
			// タグ
			mTableLayoutTitle = (TableRow) mDialog
					.findViewById(R.id.TableRowTitle);
			mTableLayoutTitle.setBackgroundColor(FuncApp.mBuyMainBackColor);
			mEditTextTag = (EditText) mDialog.findViewById(R.id.EditTextTag);
			// The tag field starts with the memo's content, but the register button saves through
			// saveMemo, which reads mEditTextMemo.
			mEditTextTag.setText(mMemo.getContent());

			Button registButton = (Button) mDialog.findViewById(R.id.BtnRegist);
			Button cancelButton = (Button) mDialog
					.findViewById(R.id.BtnCancel);
			registButton.setOnClickListener(registDialogClickListener);
			cancelButton.setOnClickListener(cancelDialogClickListener);
			mDialog.show();

			break;

		case 1:
			// 予定登録
			mDialog = new Dialog(this);
			mDialog.setContentView(R.layout.dialogreminder);
			mDialog.setTitle(R.string.reminder);
			// 予定
			mTableLayoutTitle = (TableRow) mDialog
					.findViewById(R.id.TableRowTitle);
			mTableLayoutTitle.setBackgroundColor(FuncApp.mHeaderMainBackColor);
			Button registButton2 = (Button) mDialog
					.findViewById(R.id.BtnRegist);
			Button cancelButton2 = (Button) mDialog
					.findViewById(R.id.BtnCancel);
			registButton2.setOnClickListener(registRemainderDialogClickListener);
			cancelButton2.setOnClickListener(cancelDialogClickListener);
			// The date and time buttons are kept in fields so that setHideuke and the picker
			// callbacks can update their text while this dialog is open.
			mBtnRhiduke = (Button) mDialog.findViewById(R.id.BtnHiduke);
			mBtnRhiduke.setOnClickListener(hidukeClickListener);
			mBtnRhidukeClear = (Button) mDialog
					.findViewById(R.id.BtnHidukeClear);
			mBtnRhidukeClear.setOnClickListener(clearClickListener);
			mBtnRjikan = (Button) mDialog.findViewById(R.id.BtnJikan);
			mBtnRjikan.setOnClickListener(jikanClickListener);
			mBtnRjikan.setText(UtilString.getHour12(mMemo.getRjikan(),
					mIs24Hours));
			// Fills the date button and, when no time is stored yet, the current time.
			setHideuke();
			mDialog.show();

			break;

		case 2:
			execMail();
			break;
		}
		return true;

	}

	/**
	 * 予定日付セット
	 */
	private void setHideuke() {
		String strdate = "";
		String strpad = "";
		Calendar calendar = Calendar.getInstance();
		int nowHour = 0;
		int nowMin = 0;
		// Parses the stored reminder date; if the conversion throws, the date button is blanked
		// and the time is left as it was.
		strdate = mMemo.getRhiduke().toString();
		try {
			calendar = UtilString
					.toCalendar(strdate, Calendar.getInstance());
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			// DateFormat.getDateFormat formats the date in the device's locale style.
			mBtnRhiduke.setText(DateFormat.getDateFormat(this).format(
					calendar.getTime()));
			if (mMemo.getRjikan().equals("")) {
				calendar = Calendar.getInstance();
				nowHour = calendar.get(Calendar.HOUR_OF_DAY);
				nowMin = calendar.get(Calendar.MINUTE);
				// A missing time defaults to the current time, zero-padded, for example 9:05
				// becomes "09:05".
				strpad = UtilString.pad(nowHour) + ":"
						+ UtilString.pad(nowMin);
				mMemo.setRjikan(strpad);
				mBtnRjikan.setText(UtilString.getHour12(mMemo.getRjikan(),
						mIs24Hours));
			}
		} catch (Exception e) {
			mBtnRhiduke.setText("");
			Log.e("error -- ", e.toString(), e);
		}
	}

	/**
	 * メール
	 * 
	 */
	private void execMail() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Sends the editor's current text, which may differ from the stored content when it has
		// not been saved yet.
		intent.putExtra(Intent.EXTRA_TEXT, mEditTextMemo.getText().toString());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/** チェックボタンクリックイベント処理 */
	private View.OnClickListener checkClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// バイブレータ処理
			UtilEtc.exeVibrator(MemoEditActivity.this, FuncApp.mIsVibrate);
		}

	};

	/** 前へ戻すボタンイベント処理 */
	private View.OnClickListener prevMoveClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// バイブレータ処理
			UtilEtc.exeVibrator(MemoEditActivity.this, FuncApp.mIsVibrate);
			// One day back, after the confirmation dialog.
			exeMovdHand(-1);
		}
	};

	/** 次へ送るボタンイベント処理 */
	private View.OnClickListener nextMoveClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// バイブレータ処理
			UtilEtc.exeVibrator(MemoEditActivity.this, FuncApp.mIsVibrate);
			// One day forward, after the confirmation dialog.
			exeMovdHand(1);
		}
	};

	/** 削除ボタンクリックイベント処理 */
	private View.OnClickListener deleteClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// 削除前に確認する
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MemoEditActivity.this);
			builder.setTitle(mMemo.getTitle());
			builder.setMessage(R.string.deleteMsg);
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The memo is deleted before finish(); with the editor emptied, the
							// save in onDestroy writes nothing.
							mMemoDao.delete(mMemo);
							// An empty editor is not saved again when the screen closes.
							mEditTextMemo.setText("");
							finish();
						}
					});

			// CANCELボタン
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

			// ダイアログを表示する
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};

	/** 保存して閉じるボタンクリックイベント処理 */
	private View.OnClickListener newClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			// バイブレータ処理
			UtilEtc.exeVibrator(MemoEditActivity.this, FuncApp.mIsVibrate);

			// Saves before finish() so the text is written while the screen still exists.
			saveMemo();
			finish();
		}
	};

	/** 貼り出しボタンイベント処理 */
	private View.OnClickListener husenClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// バイブレータ処理
			UtilEtc.exeVibrator(MemoEditActivity.this, FuncApp.mIsVibrate);

			mDialog = new Dialog(MemoEditActivity.this);
			mDialog.setContentView(R.layout.selectgallary);
			mDialog.setTitle(getText(R.string.sticky));
			GridView gridView = (GridView) mDialog.findViewById(R.id.gridview);
			// A choice in the grid is handled by husenSelectDialogClickListener, which also
			// dismisses mDialog.
			gridView.setOnItemClickListener(husenSelectDialogClickListener);
			gridView.setAdapter(new SelectHusenAdapter(MemoEditActivity.this));
			mDialog.show();

		}
	};

	/** 選択ダイアログ */
	private AdapterView.OnItemClickListener husenSelectDialogClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// バイブレータ処理
			UtilEtc.exeVibrator(MemoEditActivity.this, FuncApp.mIsVibrate);

			// The grid position is used as the sticky type, so item 0 means no note and items 1 to
			// 5 set husen1 to husen5. The new flags reach the database only on a later save, and
			// saveMemo skips saving when the editor is empty.
			setHusen(position);
			setHusen();
			mDialog.dismiss();
		}
	};

	/** タグ登録ボタンクリックイベント処理 */
	private View.OnClickListener registDialogClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Saves the main editor text, not the tag field, then closes the tag dialog.
			saveMemo();
			mDialog.dismiss();
		}
	};

	/** 予定登録ボタンクリックイベント処理 */
	private View.OnClickListener registRemainderDialogClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// ハンドテーブルへ登録
			mMemo = mMemoDao.save(mMemo);
			// 現在の情報を取得(フォーマットはフリースタイル)
			Calendar today = Calendar.getInstance();
			int year = today.get(Calendar.YEAR);
			int month = today.get(Calendar.MONTH) + 1;
			int date = today.get(Calendar.DAY_OF_MONTH);
			int hour = today.get(Calendar.HOUR_OF_DAY);
			int minute = today.get(Calendar.MINUTE);
			String strNow = UtilString.dateformat(year, month, date);
			String fmtTNow = UtilString.timeFormat(hour, minute);
			// --
			// AlarmManagerを取得
			// --
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

			// --
			// Launch BroadcastIntent
			// --
			Intent broadcastIntent = new Intent(getApplicationContext(),
					TodoReceiver.class);
			// The type is part of Intent.filterEquals, so with request code 0 each memo id still
			// gets its own PendingIntent; FLAG_UPDATE_CURRENT and cancel then affect only this
			// memo's alarm.
			broadcastIntent.setType(String.valueOf(mMemo.getRowid()));
			broadcastIntent.putExtra("KEY", mMemo.getRowid());
			PendingIntent sender = PendingIntent.getBroadcast(
					getApplicationContext(), 0, broadcastIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// --
			// タイマーセット処理
			// --
			Calendar calendar = UtilString.toCalendar(mMemo.getRhiduke()
					+ " " + mMemo.getRjikan() + ":00", today);
			// Dates are compared as strings, which orders them correctly only for zero-padded
			// year-month-day text. An empty reminder date sorts before any date, so clearing the
			// date cancels the alarm.
			if (mMemo.getRhiduke().compareTo(strNow) >= 0) {
				boolean isFuture = true;
				// 日付は今日で時間は過ぎていたら処理しない
				if (mMemo.getRhiduke().equals(strNow)) {
					// On the same day a passed time, for example "08:30" against "09:00", gives no
					// new alarm, and any existing alarm is not cancelled either.
					if (mMemo.getRjikan().compareTo(fmtTNow) < 0) {
						isFuture = false;
					}
				}
				if (isFuture) {
					// 設定された日付から処理する
					am.set(AlarmManager.RTC_WAKEUP,
							calendar.getTimeInMillis(), sender);
				}
			} else {
				// 過去のものはすべてクリアする
				am.cancel(sender);
			}

			// Dismissed whatever the alarm result, so the user gets no sign of whether an alarm
			// was set.
			mDialog.dismiss();
		}
	};

	/** 予定日付クリアイベント処理 */
	private View.OnClickListener clearClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Clears both date and time on the memo and on the buttons; the change is stored only
			// when the memo is next saved.
			if (v == mBtnRhidukeClear) {
				mBtnRhiduke.setText("");
				mMemo.setRhiduke("");
				mMemo.setRjikan("");
				mBtnRjikan.setText("");
			} else {
			}
		}
	};

	/** 日付ボタンクリックイベント処理 */
	private View.OnClickListener hidukeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Calendar cal = Calendar.getInstance();
			try {
				// The picker opens at the stored reminder date, or at today when the conversion
				// throws.
				cal = UtilString.toCalendar(mMemo.getRhiduke(), cal);
			} catch (Exception e) {
				Log.e("error -- ", e.toString(), e);
			}
			if (cal == null) {
				cal = Calendar.getInstance();
			}
			int mYear = cal.get(Calendar.YEAR);
			int mMonth = cal.get(Calendar.MONTH);
			int mDay = cal.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear,
						int dayOfMonth) {
					// yyyy-MM-dd 形式に整形する
					String yyyy = "0000" + String.valueOf(year);
					// Zero-pads to yyyy-MM-dd: year 987 gives "0987", monthOfYear 2 (0-based)
					// gives "03", and day 5 gives "05".
					String yyyy2 = yyyy.substring(yyyy.length() - 4);
					String MM = "00" + String.valueOf(monthOfYear + 1);
					String MM2 = yyyy2 + "-" + MM.substring(MM.length() - 2);
					String dd = "00" + String.valueOf(dayOfMonth);
					String dd2 = MM2 + "-" + dd.substring(dd.length() - 2);

					mMemo.setRhiduke(dd2);
					// Refreshes the date button and fills in the current time when no time is set.
					setHideuke();
				}

			};

			// 日付入力させて、OKボタンをおしたら処理してくれる
			DatePickerDialog picker = new DatePickerDialog(MemoEditActivity.this,
					dateSetListener, mYear, mMonth, mDay);

			picker.onCreatePanelView(mYear);
			picker.onCreatePanelView(mMonth);
			picker.onCreatePanelView(mDay);
			picker.show();

		}

	};

	/** 時刻日付ボタンクリックイベント処理 */
	private View.OnClickListener jikanClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Calendar calendar = Calendar.getInstance();
			int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
			int nowMin = calendar.get(Calendar.MINUTE);
			if (mMemo.getRjikan() != "") {
				String[] strs = mMemo.getRjikan().split(":");
				// A stored time with two colon-separated parts seeds the picker, for example
				// "07:45" gives 7 and 45; anything else uses the current time. Both parts must be
				// numeric, or Integer.valueOf throws.
				if (strs.length == 2) {
					nowHour = Integer.valueOf(strs[0]);
					nowMin = Integer.valueOf(strs[1]);
				}
			}
			TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					// The time is always stored as zero-padded 24-hour "HH:mm", and only the
					// button text follows mIs24Hours.
					mMemo.setRjikan(UtilString.pad(hourOfDay) + ":"
							+ UtilString.pad(minute));
					mBtnRjikan.setText(UtilString.getHour12(mMemo.getRjikan(),
							mIs24Hours));
				}
			};
			// 時刻入力させて、OKボタンをおしたら処理してくれる
			TimePickerDialog picker = new TimePickerDialog(MemoEditActivity.this,
					timeSetListener, nowHour, nowMin, mIs24Hours);
			picker.show();
		}

	};

	/** キャンセルダイアログボタンクリックイベント処理 */
	private View.OnClickListener cancelDialogClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Shared by the tag and reminder dialogs. Closing does not undo reminder changes
			// already made to mMemo, and these can still be saved later.
			mDialog.dismiss();
		}
	};
}
