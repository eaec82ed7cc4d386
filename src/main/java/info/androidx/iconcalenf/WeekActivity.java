/*
 * Shows one week of memos, each day in its own cell with a list, and moves through weeks and
 * months by swiping. onCreate reads the base date from the intent, sizes the cells from the
 * display and calls setData. setData shifts the base date by the given command, switches to the
 * other of two week layouts and rebuilds the cells through initView. It then fills each day's list
 * with the memos in the week's date range, marking a memo "Y" when all its detail rows are
 * checked. One touch listener on the flipper and on every cell turns swipes into commands, and
 * tapping a memo opens the edit screen; returning from it redraws the week.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.db.MemoDetail;
import info.androidx.iconcalenf.db.MemoDetailDao;
import info.androidx.iconcalenf.util.Kubun;
import info.androidx.iconcalenf.util.RecodeDateTime;
import info.androidx.iconcalenf.util.UtilEtc;
import info.androidx.iconcalenf.util.UtilString;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 週カレンダー
 */
public class WeekActivity extends Activity {

	/**
	 * Intent extra holding the base date string that setData parses with UtilString.toCalendar.
	 */
	public static final String KEY_HIDUKE = "KEY_HIDUKE";
	/**
	 * Command codes for setData: INICAL redraws around the current base date without switching
	 * layouts, and the other codes move the base date by a month or a week and switch layouts.
	 */
	public static final int INICAL = 9;
	private static final int PREVCALNUM = 1;
	private static final int NEXTCALNUM = 0;
	private static final int NEXTCAL = 2;
	private static final int NOWCAL = 3;
	private static final int PREVCAL = 4;
	private String mStartHiduke, mEndHiduke;
	/**
	 * Scratch calendar that setData reassigns many times; initView uses mTmpcal2 so it does not
	 * overwrite this one in the middle of setData.
	 */
	private Calendar mTmpcal = Calendar.getInstance();
	private Calendar mTmpcal2 = Calendar.getInstance();
	/**
	 * Seven day cells in display order; index 0 is the first day of the week chosen by
	 * FuncApp.mStartweek_key.
	 */
	public static final Integer mWeekView[] = { R.id.weekviewcell1,
			R.id.weekviewcell2, R.id.weekviewcell3, R.id.weekviewcell4,
			R.id.weekviewcell5, R.id.weekviewcell6, R.id.weekviewcell7 };

	private String mHiduke;
	private ViewFlipperExt mFlipper;
	private SharedPreferences sharedPreferences;
	private MemoDao mBuyDao;
	private MemoDetailDao mBuyDetailDao;
	
	/**
	 * Produces the yyyy-MM-dd strings compared with the hiduke column; in this format, string
	 * order matches date order.
	 */
	private DateFormat dfyyyymmdd = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Touch-down position, kept until ACTION_UP to measure the drag.
	 */
	private float lastTouchX, lastTouchY;

	/**
	 * Two week layouts used in turn, so the new week is drawn into the hidden one while the
	 * flipper animates away from the old one.
	 */
	private View mViewNow, mViewWeek1, mViewWeek2;
	private int mViewHeight, mViewWidth;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekview);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		FuncApp.getSharedPreferences(sharedPreferences, this);

		mBuyDao = new MemoDao(this);
		mBuyDetailDao = new MemoDetailDao(this);

		mHiduke = "";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.get(KEY_HIDUKE) != null) {
				mHiduke = extras.getString(KEY_HIDUKE);
			}
		}

		Display display = getWindowManager().getDefaultDisplay();
		int mstatusHeight = 0;
		// Known sums of display height and width map to fixed status bar heights; any other size
		// falls back to the intrinsic height of a system drawable.
		int wh = display.getHeight() + display.getWidth();
		if (wh == 560) {
			mstatusHeight = 19;
		} else if (wh == 800) {
			mstatusHeight = 25;
		} else if (wh == 1280) {
			mstatusHeight = 38;
		} else if (wh == 1334) {
			mstatusHeight = 29;
		} else {
			int resourceId = getResources().getIdentifier(
					"stat_notify_sync_noanim", "drawable", "android");
			// Read as a drawable, since on some platforms it is not a bitmap that can be decoded.
			mstatusHeight = getResources().getDrawable(resourceId).getIntrinsicHeight();
		}

		// 画面幅と高さ取得
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape lays out three cells across by two rows, and portrait two across by three
			// rows. For example, a portrait height of 800 with a status height of 25 gives (800 -
			// 50) / 3 = 250.
			mViewHeight = (display.getHeight() - mstatusHeight * 2) * 1 / 2;
			mViewWidth = display.getWidth() * 1 / 3;
		} else {
			mViewHeight = (display.getHeight() - mstatusHeight * 2) * 1 / 3;
			mViewWidth = display.getWidth() * 1 / 2;
		}

		mViewWeek1 = findViewById(R.id.LinearLayoutWeek1);
		mViewWeek2 = findViewById(R.id.LinearLayoutWeek2);
	    mViewNow = mViewWeek1;
	    
		mFlipper = (ViewFlipperExt) findViewById(R.id.flipper);
		mFlipper.setOnTouchListener(flipperTouchListener);

		setData(INICAL);
	}

	public void setData(int cmd) {
		mTmpcal = UtilString.toCalendar(mHiduke, mTmpcal);
		// The switch happens before initView, so the cells are rebuilt in the layout that the
		// flipper is about to show.
		if (cmd != INICAL) {
			if (mViewNow == mViewWeek1) {
				mViewNow = mViewWeek2;
			} else {
				mViewNow = mViewWeek1;
			}
		}

		if (cmd == NEXTCALNUM) {
			mTmpcal.add(Calendar.MONTH, 1);
		}

		if (cmd == PREVCALNUM) {
			mTmpcal.add(Calendar.MONTH, -1);
		}
		if (cmd == NEXTCAL) {
			mTmpcal.add(Calendar.DATE, 7);
		}

		if (cmd == PREVCAL) {
			mTmpcal.add(Calendar.DATE, -7);
		}
		// Stores the shifted base date back as a string, which the next call starts from.
		mHiduke = dfyyyymmdd.format(mTmpcal.getTime());

		mTmpcal = UtilString.toCalendar(mHiduke, mTmpcal);

		initView();

		// 基準日の曜日
		int firstday = UtilString.toCalendar(mHiduke, mTmpcal).get(
				Calendar.DAY_OF_WEEK);

		mTmpcal = UtilString.toCalendar(mHiduke, mTmpcal);
		// Days to step back to the configured week start. With mStartweek_key 0 and a Wednesday
		// (4), rtn = -3, landing on Sunday. With key 1 and a Sunday (1), rtn = 1, which becomes
		// -6, landing on the previous Monday.
		int rtn = -(firstday - 1 - FuncApp.mStartweek_key);
		if (rtn > 0) {
			rtn = rtn - 7;
		}

		mTmpcal.add(Calendar.DATE, rtn);

		mStartHiduke = dfyyyymmdd.format(mTmpcal.getTime());

		// The end date is six days after the start, so the range covers exactly seven days.
		mTmpcal.add(Calendar.DATE, 6);
		mEndHiduke = dfyyyymmdd.format(mTmpcal.getTime());

		// memoのデータを表示する
		String where = "hiduke >= '" + mStartHiduke + "'";
		where = where + " and hiduke <= '" + mEndHiduke + "'";

		// Each returned entry gives one date in the range; its hiduke is then used to fetch that
		// day's memos ordered by title.
		List<Memo> listHiduke = mBuyDao.listHidukeGroup(where);

		// 日付を繰り返す
		for (int i = 0; i < listHiduke.size(); i++) {
			// Calendar に変換
			int wk = UtilString.toCalendar(listHiduke.get(i).getFromy(),
					listHiduke.get(i).getFromm(), listHiduke.get(i).getFromd(),
					mTmpcal).get(Calendar.DAY_OF_WEEK);

			where = "";
			where = where + "hiduke = ?";
			String[] hidukeArgs = { listHiduke.get(i).getHiduke() };

			String orderby = "title";

			List<Memo> list = mBuyDao.list(where, hidukeArgs, orderby);

			// A date with no memos is skipped, so its list keeps the null adapter set by initView
			// and shows the empty view.
			if (list.size() <= 0) {
				continue;
			}

			// Column index of the date relative to the week start. For example, with key 1, Sunday
			// gives 1 - 1 - 1 = -1, which wraps to 6, the last cell.
			int fnum = wk - 1 - FuncApp.mStartweek_key;
			if (fnum < 0) {
				fnum = fnum + 7;
			}

			for (int j = 0; j < list.size(); j++) {

				// Detail rows are linked to a memo through shopid, which equals the memo's rowid.
				String[] arggu = { String.valueOf(list.get(j).getRowid()) };
				List<MemoDetail> listGitem = mBuyDetailDao.list(
						"shopid= ?", arggu);

				// 明細がすべてチェック済みなら Y
				boolean bsaxtu = true;
				// A memo with no detail rows keeps true and is marked "Y".
				for (int a = 0; a < listGitem.size(); a++) {
					if (!listGitem.get(a).getChecka().equals("Y")) {
						bsaxtu = false;
						break;
					}
				}
				if (bsaxtu) {
					list.get(j).setExtetion("Y");
				} else {
					list.get(j).setExtetion("N");
				}

			}

			ListView listview = (ListView) mViewNow
					.findViewById(mWeekView[fnum])
					.findViewById(R.id.ListView01);
			listview.setOnItemClickListener(listOnItemClickListener); // Listenerを登録
			// The adapter receives today's date in the same yyyy-MM-dd format.
			MainListAdapter buyListAdapter = new MainListAdapter(this,
					R.layout.mainlist_row, list, dfyyyymmdd.format(Calendar.getInstance().getTime()));
			
			listview.setAdapter(buyListAdapter);
		}

	}

	private View.OnTouchListener flipperTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			boolean rtn = false;
			// Drag threshold in pixels, taken from sensitivity settings 1 to 5; any other value
			// uses 25.
			int tstv = 25;
			switch (FuncApp.mTouchsensitivity) {
			case 1:
				tstv = 10;
				break;
			case 2:
				tstv = 15;
				break;
			case 3:
				tstv = 25;
				break;
			case 4:
				tstv = 30;
				break;
			case 5:
				tstv = 40;
				break;

			default:
				tstv = 25;
				break;
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchX = event.getX();
				lastTouchY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				float currentX = event.getX();
				float currentY = event.getY();
				int direction = 0;

				// Direction codes are 1 for a drag up, 2 for down, 3 for right and 4 for left. A
				// horizontal drag wins only when there is no vertical one or it is longer. For
				// example, dx 40 and dy 30 with a threshold of 25 ends as 3.
				if (lastTouchY > currentY && lastTouchY - currentY > tstv) {
					direction = 1;
				}
				if (lastTouchY < currentY && currentY - lastTouchY > tstv) {
					direction = 2;
				}
				if (lastTouchX < currentX && currentX - lastTouchX > tstv) {
					if (direction == 0
							|| Math.abs(currentX - lastTouchX) > Math.abs(currentY
									- lastTouchY)) {
						direction = 3;
					}
				}
				if (lastTouchX > currentX && lastTouchX - currentX > tstv) {
					if (direction == 0
							|| Math.abs(currentX - lastTouchX) > Math.abs(currentY
									- lastTouchY)) {
						direction = 4;
					}
				}

				// On a list, a vertical drag counts only beyond five times the threshold and
				// becomes 11 or 12. Shorter drags keep 1 or 2, which are ignored on lists, so the
				// list can scroll.
				if (view instanceof ListView) {
					if (direction == 1 || direction == 2) {
						if (Math.abs(lastTouchY - currentY) > tstv * 5) {
							direction = direction + 10;
						}
					}
				}

				switch (direction) {
				case 0:
					Log.v("aaa", "click");
					break;
				case 1:
					if (!(view instanceof ListView)) {
						Log.v("aaa", "up");
						mFlipper.setInAnimation(Kubun.inFromButtom);
						mFlipper.setOutAnimation(Kubun.outToUp);
						setData(NEXTCALNUM);
						mFlipper.showNext();
					}
					break;
				case 2:
					if (!(view instanceof ListView)) {
						Log.v("aaa", "down");
						mFlipper.setInAnimation(Kubun.inFromUp);
						mFlipper.setOutAnimation(Kubun.outToButtom);
						setData(PREVCALNUM);
						mFlipper.showNext();
					}
					break;
				case 3:
					Log.v("aaa", "right");
					mFlipper.setInAnimation(Kubun.inFromLeft);
					mFlipper.setOutAnimation(Kubun.outToRight);
					// A right swipe goes back one week, and a left swipe goes forward one week.
					setData(PREVCAL);
					mFlipper.showPrevious();
					rtn = true;
					break;
				case 4:
					Log.v("aaa", "left");
					mFlipper.setInAnimation(Kubun.inFromRight);
					mFlipper.setOutAnimation(Kubun.outToLeft);
					setData(NEXTCAL);
					mFlipper.showNext();
					rtn = true;
					break;
				case 11:

					if (view instanceof ListView) {
						Log.v("aaa", "up");
						mFlipper.setInAnimation(Kubun.inFromButtom);
						mFlipper.setOutAnimation(Kubun.outToUp);
						setData(NEXTCALNUM);
						mFlipper.showNext();
						rtn = true;
					}
					break;
				case 12:

					if (view instanceof ListView) {
						Log.v("aaa", "down");
						mFlipper.setInAnimation(Kubun.inFromUp);
						mFlipper.setOutAnimation(Kubun.outToButtom);
						setData(PREVCALNUM);
						mFlipper.showNext();
						rtn = true;
					}
					break;

				default:
					break;
				}
				break;
			default:
				break;
			}
			// True only when a swipe changed the calendar; otherwise returning false leaves the
			// event to the view for scrolling and item clicks.
			return rtn;
		}
	};

	private AdapterView.OnItemClickListener listOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The adapter items are the Memo rows passed to MainListAdapter in setData.
			Memo item = (Memo) parent.getAdapter().getItem(position);
			// 振動する
			UtilEtc.exeVibrator(WeekActivity.this, FuncApp.mIsVibrate);
			Intent intent = new Intent(WeekActivity.this,
					MemoEditActivity.class);

			intent.putExtra(MemoEditActivity.KEY_ROWID, item.getRowid());

			// Request code 0 is the code that onActivityResult answers by redrawing the week.
			startActivityForResult(intent, 0);
		}
	};

	private View.OnLongClickListener weekLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			// Returning false leaves the long press unconsumed.
			return false;
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// Redraws the same week into the current layout, whatever the result code, so edits
			// show up.
			setData(INICAL);
			break;
		default:
			break;
		}
	}

	private void initView() {
		// 基準日の曜日
		Calendar cal = UtilString.toCalendar(mHiduke, mTmpcal2);
		int firstday = cal.get(Calendar.DAY_OF_WEEK);

		int rtn = -(firstday - 1 - FuncApp.mStartweek_key);
		if (rtn > 0) {
			rtn = rtn - 7;
		}
		cal.add(Calendar.DATE, rtn);

		for (int i = 0; i < mWeekView.length; i++) {
			View viewCal = mViewNow.findViewById(mWeekView[i]);
			LinearLayout cellLayout = (LinearLayout) viewCal
					.findViewById(R.id.weekviewcell);
			cellLayout.setBackgroundColor(FuncApp.mCalenderbackcolor);
			cellLayout.getLayoutParams().width = mViewWidth;

			// The last two cells are half height; for example, 250 becomes 125.
			if (i >= 5 ) {
				cellLayout.getLayoutParams().height = mViewHeight / 2;
			} else {
				cellLayout.getLayoutParams().height = mViewHeight;
			}

			cellLayout.setOnTouchListener(flipperTouchListener);
			cellLayout.setOnLongClickListener(weekLongClickListener);

			// タイトル
			TextView textTitle = (TextView) viewCal
					.findViewById(R.id.TextviewTitle);

			// 0 is Sunday and 6 is Saturday; the value also indexes ConstApp.WEEKNANME.
			int wkday = cal.get(Calendar.DAY_OF_WEEK) - 1;

			switch (wkday) {
			case 0:
				textTitle.setBackgroundColor(FuncApp.mCalendertitleSuncolor);
				textTitle.setTextColor(FuncApp.mFont_WeekTitleSunColor);
				break;
			case 6:
				textTitle.setBackgroundColor(FuncApp.mCalendertitleSatcolor);
				textTitle.setTextColor(FuncApp.mFont_WeekTitleSatColor);
				break;
			default:
				textTitle.setBackgroundColor(FuncApp.mCalendertitlecolor);
				textTitle.setTextColor(FuncApp.mFont_WeekTitleColor);
				break;
			}

			textTitle.setText(RecodeDateTime.toStaticStringNotime(cal
					.getTimeInMillis())
					+ " "
					+ getText(ConstApp.WEEKNANME[wkday]).toString());

			textTitle.setOnTouchListener(flipperTouchListener);
			textTitle.setOnLongClickListener(weekLongClickListener);

			// 明細
			ListView mainListView = (ListView) viewCal
					.findViewById(R.id.ListView01);

			TextView textview_empty = (TextView) viewCal
					.findViewById(R.id.TextviewEmpty);

			textview_empty.setOnTouchListener(flipperTouchListener);
			textview_empty.setOnLongClickListener(weekLongClickListener);

			mainListView.setEmptyView(textview_empty);

			mainListView.setOnTouchListener(flipperTouchListener);
			// Clears the previous week's rows; setData sets adapters only for days that have
			// memos.
			mainListView.setAdapter(null);
			cal.add(Calendar.DATE, 1);
		}

	}

}
