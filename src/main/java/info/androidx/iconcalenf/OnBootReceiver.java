package info.androidx.iconcalenf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.util.UtilString;

import java.util.Calendar;
import java.util.List;

/**
 * Todoリマインダ用のブートレシーバ
 * 
 */
public class OnBootReceiver extends BroadcastReceiver {

	private MemoDao mHandDao;

	@Override
	public void onReceive(Context context, Intent intent) {

		String _wk_rjikan = "";
		String _wk_rhiduke = "";
		boolean _flg = true;
	    Calendar mToday = Calendar.getInstance();
	    mHandDao = new MemoDao(context);

	    // 本日日付
	    int gentyou = mToday.get(Calendar.YEAR);
	    // Calendar.MONTH is zero-based, hence the +1.
	    int genntuki = mToday.get(Calendar.MONTH) + 1;
	    int gennhi = mToday.get(Calendar.DAY_OF_MONTH);
	    // 取得条件月日

	    _wk_rjikan = UtilString.timeFormat(mToday.get(Calendar.HOUR_OF_DAY),mToday.get(Calendar.MINUTE));

		_wk_rhiduke = UtilString.dateformat(gentyou, genntuki, gennhi);

		String[] _selectionsArgs = { _wk_rhiduke };

		// The lower bound is a string comparison on rhiduke.
		List<Memo> mResult =
			mHandDao.list("rhiduke >= ?", _selectionsArgs,
					"hiduke,_id");
		for ( int i=0 ; i<mResult.size() ; i++ ) {

			Memo worktoto = mResult.get(i);
			/* 抽出日は抽出時刻以降なら対象  違えば後は対象外 */
			_flg = true;
			if ( worktoto.getRhiduke().equals(_wk_rhiduke)) {
				// The string comparison matches time order only for fixed-width, zero-padded
				// formats: for example, "09:30" checked at "10:05" sorts lower and is skipped.
				if ( worktoto.getRjikan().compareTo(_wk_rjikan) < 0 ) {
					_flg = false;
				}
			}
			if ( _flg ) {
			    // Seconds ":00" are appended to form a full timestamp; mToday is passed as the
			    // working Calendar, and today's strings were already taken from it before the
			    // loop.
			    Calendar reminddate = UtilString.toCalendar(worktoto.getRhiduke()+" "+worktoto.getRjikan()+":00", mToday);

				//リマインダ用ブロードキャストレシーバーを起動
				Intent wk_intent = new Intent(context,TodoReceiver.class);
				//リマインダ用のパラメータセット
				wk_intent.setType(String.valueOf(worktoto.getRowid()));
				wk_intent.putExtra("KEY",worktoto.getRowid());
		    	//リマインダー用のPendingIntentを作成 
		    	PendingIntent sender = PendingIntent.getBroadcast(context, 0,wk_intent,
	                   	  	PendingIntent.FLAG_UPDATE_CURRENT);
				//アラーム設定
				AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
				// From API 23 the alarm is exact and may fire while the device is idle.
				if (Build.VERSION.SDK_INT >= 23) {
					am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,reminddate.getTimeInMillis(),sender);
				}
				else {
					am.set(AlarmManager.RTC_WAKEUP,reminddate.getTimeInMillis(),sender);
				}
			}
		}

	}
    /* インターバル(60分) */
    public static final int PERIOD = 60 * 60 * 1000;

}
