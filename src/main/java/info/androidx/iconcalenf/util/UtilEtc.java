/*
 * Shared helpers for activities: a short vibration, one database copy per installed app version,
 * keeping the screen awake, releasing the drawables of a view tree, and database file copies. The
 * backup helpers only hand work to UtilCipher and UtilFileCmn. verupBackup adds a default
 * preference that records the versionCode last copied for, so the copy runs once after each
 * install or update.
 */
package info.androidx.iconcalenf.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import info.androidx.library.util.UtilFileCmn;

/**
 * ユーティリティ
 * 振動・画面・バックアップ等の共通処理
 */
public class UtilEtc {

	/** 振動時間 */
	private static final int VIBRATE_TIME = 50;

	/**
	 * A short vibration when the vibration setting is on.
	 */
	public static void exeVibrator(Context context, boolean isVibrate) {
		if (isVibrate) {
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_TIME);
		}
	}

	/**
	 * Once per versionCode, keeps a copy of the database under that version, which the recovery
	 * menu restores as "this version" and, after the next update, as "previous version".
	 */
	public static void verupBackup(Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		try {
			int version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			// The default 0 means a first start with no stored key also makes a copy, unless
			// versionCode is itself 0.
			if (prefs.getInt("verupbackup_key", 0) != version) {
				UtilCipher.versionBackupFile(activity, version);
				// Written only after versionBackupFile returns, and with commit so the value is on
				// disk before the method ends; a NameNotFoundException skips both the copy and the
				// write.
				prefs.edit().putInt("verupbackup_key", version).commit();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("UtilEtc", "package can not be found", e);
		}
	}

	/**
	 * Keeps the screen on while the activity shows, or lets it sleep again.
	 */
	public static void doStandby(Activity activity, boolean standbyoff) {
		if (standbyoff) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Lets go of the images and backgrounds of view and all its children.
	 */
	public static void cleanupView(View view) {
		if (view == null) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
		// Every view loses its background, ImageView or not; a null view has already returned
		// above.
		view.setBackground(null);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// The recursion walks the children depth first, so nested groups are cleared at
				// every level.
				cleanupView(group.getChildAt(i));
			}
		}
	}

	/**
	 * A copy of the database in the app folder.
	 */
	public static void writeDb(Activity activity) {
		UtilCipher.backupFile(activity);
	}

	public static void copyFile(String from, String to) {
		UtilFileCmn.copyFile(from, to);
	}
}
