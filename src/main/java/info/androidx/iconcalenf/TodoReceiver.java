/*
 * Turns a broadcast carrying a memo key into a status-bar notification. onReceive loads the memo
 * through MemoDao and builds text from its date and the first line of its content. It then
 * vibrates and posts a notification whose tap opens MainActivity on that date. Nothing happens
 * unless the intent carries extras with a "KEY" entry.
 */
package info.androidx.iconcalenf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;

import java.util.Calendar;

/**
 * 内部インテントにより連携されているBroadcastReceiverのハンドラクラス
 * todoの表示処理
 *
 */
public class TodoReceiver extends BroadcastReceiver
{
    private Memo mHand;
    private MemoDao mHandDao;
    // SharedPreferences(アプリケーション共通データ)
    private SharedPreferences sharedPreferences;
    // デフォルトのバイブ時間
    private int mVibTime = 100;

    // 作業用Calendarオブジェクト
    private Calendar mTmpcal = Calendar.getInstance();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        mHandDao = new MemoDao(context);

        // SharedPreferences(個人設定)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Bundleのデータを取得する
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            // get() is checked rather than relying on getLong() alone, because getLong() returns 0
            // for a missing key and would then load memo 0.
            if( extras.get("KEY")!=null )
            {
                // キーを取得する
                Long key = extras.getLong("KEY");

                // イベントを取得
                mHand = mHandDao.load(key);

                // アラーム設定されたイベントの日付
                String hdt = ""+mHand.getHiduke() ;

                // 内容の1行目を付け加える
                String[] cnt = mHand.getContent().split("\n", 0);
                // split with limit 0 drops trailing empty strings, so content made only of line
                // breaks gives an empty array, and this guard keeps cnt[0] from throwing. For
                // content "Buy milk\nat 5" the text becomes the date plus " Buy milk".
                if(cnt.length > 0){
                	hdt += " " + cnt[0];
                }

                // hdt is empty only when the date text is empty and the content yields no lines;
                // only then are the vibration and notification skipped.
                if (!hdt.equals(""))
                {
                    // バイブ
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    // mVibTime is a duration in milliseconds.
                    vibrator.vibrate(mVibTime);

                    final NotificationManager notificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // The pending intent of the notification
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.putExtra(  MainActivity.ALARM_KEY, true  );
                    // MainActivity opens on the day it finds under ALARM_DATE when ALARM_KEY is set
                    mainIntent.putExtra(  MainActivity.ALARM_DATE, mHand.getHiduke()  );

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // overwrites its extras, so a tap opens the date of the latest notification.
                    PendingIntent pi = PendingIntent.getActivity(context, 0, mainIntent ,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    Notification oNotification  = new Notification(
                            android.R.drawable.btn_star_big_on,
                            context.getText(R.string.app_name),
                            System.currentTimeMillis());

                    // Notification.Builderのインスタンス化
                    NotificationCompat.Builder oNotificationbuilder = new NotificationCompat.Builder(
                                                                          context.getApplicationContext()
                                                                      );
                    oNotificationbuilder.setContentIntent(pi);
                    oNotificationbuilder.setTicker(context.getText(R.string.app_name));
                    oNotificationbuilder.setSmallIcon(R.drawable.icon);
                    oNotificationbuilder.setContentTitle(context.getText(R.string.app_name));
                    oNotificationbuilder.setContentText(hdt);
                    oNotificationbuilder.setWhen(System.currentTimeMillis());
                    // The notification is removed once the user taps it.
                    oNotificationbuilder.setAutoCancel(true);

                    notificationManager.notify(R.string.app_name, oNotificationbuilder.build());
                }
            }
        }
    }
}
