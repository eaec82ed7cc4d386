/*
 * Fixes the database file name and the directory MainActivity.APPDIR for the shared UtilCipherCmn
 * routines, so callers pass only a context and, for the versioned pair, a version number. The
 * three recover methods and both version methods afterwards pass the default SharedPreferences to
 * FuncApp.getSharedPreferences, always after the file step has returned. prebackupFile, backupFile
 * and backupBeforFile make no such call.
 */
package info.androidx.iconcalenf.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import info.androidx.iconcalenf.FuncApp;
import info.androidx.iconcalenf.MainActivity;
import info.androidx.library.util.UtilCipherCmn;

/**
 *
 * ファイル暗号化ユーティリティ（現プロジェクト依存部分）
 *
 */
public class UtilCipher {

    /**
     * バックアップ準備（起動時）
     * （ファイルチェック）
     * @param tContext
     */
    public static void prebackupFile(Context tContext){
        UtilCipherCmn.prebackupFile(tContext, "ICONCALEN.db", MainActivity.APPDIR);
    }

    /**
     * バックアップ（ファイルコピー処理）
     * @param tContext
     */
    public static void backupFile(Context tContext){
        UtilCipherCmn.backupFile(tContext, "ICONCALEN.db", MainActivity.APPDIR);
    }




    /**
     * 世代バックアップ（ファイルコピー処理）
     * @param tContext
     */
    public static void backupBeforFile(Context tContext){

        String excludefile = "iconcalen";
        // excludefile is passed through unchanged as the last argument; this is the only method
        // here that supplies one.
        UtilCipherCmn.backupBeforFile(tContext, "ICONCALEN.db", MainActivity.APPDIR, excludefile);



    }

    /**
     * 本体データ復元処理
     * 復元後に設定を読み込む
     */
    public static void recoverFile(Context tContext){
        // The file step runs first, so preferences are handed to FuncApp only after recoverFile
        // has returned.
        UtilCipherCmn.recoverFile(tContext, "ICONCALEN.db", MainActivity.APPDIR);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tContext);

        FuncApp.getSharedPreferences(prefs, tContext);
    }

    /**
     * 本体データ復元処理　過去バージョンに戻す
     * 復元後に設定を読み込む
     */
    public static void recoverBeforFile(Context tContext){

        UtilCipherCmn.recoverBeforFile(tContext, "ICONCALEN.db", MainActivity.APPDIR);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tContext);

        FuncApp.getSharedPreferences(prefs, tContext);
    }

    /**
     * 本体データ復元処理（朝ケース用）
     * 復元後に設定を読み込む
     */
    public static void recoverMorningFile(Context tContext){

        UtilCipherCmn.recoverMorningFile(tContext, "ICONCALEN.db", MainActivity.APPDIR);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tContext);

        FuncApp.getSharedPreferences(prefs, tContext);
    }



    /**
     * バージョン指定のバックアップ後に設定を読み込む
     * @param tContext
     */
    public static void versionBackupFile(Context tContext, int version){

        // Unlike backupFile, this backup also hands the preferences to FuncApp afterwards.
        UtilCipherCmn.versionBackupFile(tContext, version, "ICONCALEN.db", MainActivity.APPDIR);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tContext);

        FuncApp.getSharedPreferences(prefs, tContext);
    }

    /**
     * Mirrors versionBackupFile: the version number goes to the common restore routine, then the
     * default preferences are passed to FuncApp.
     */
    public static void versionRecoverFile(Context tContext, int version){

        UtilCipherCmn.versionRecoverFile(tContext, version, "ICONCALEN.db", MainActivity.APPDIR);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tContext);

        FuncApp.getSharedPreferences(prefs, tContext);
    }

}
